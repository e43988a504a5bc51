/*
 * Holds the main configuration as static fields and loads it from, or saves it to, a properties
 * file through FileUtil. initProperties reads the file and passes each entry to its setter. Each
 * setter checks the value, falls back to a default for empty, unknown or non-positive input, and
 * logs the outcome. The log level setter also reconfigures FLog and FileLogger, and the password
 * is pushed into KernelConfiguration. Getters return the default while a field is unset, so the
 * properties written back carry every key with a non-empty value.
 */
package at.dataphone.lakernel.configproperties;

import android.content.Context;
import android.text.TextUtils;

import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.log.FLogLevel;
import at.dataphone.lakernel.log.FileLogger;
import at.dataphone.lakernel.util.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ConfigMain {
    private static final String TAG = ConfigMain.class.getSimpleName();

    /**
     * initProperties and savePropertiesToFile both read and write this one file name.
     */
    private static final String FILENAME_L4_PROPERTIES = "config_l4.properties";

    // Identify / Name des Eintrags
    private static final String IDENTITY_DPH_SERVICE_PW = "IDENTITY_DPH_SERVICE_PW";
    /**
     * Used whenever the given password is empty or null, both for the field and for
     * KernelConfiguration.
     */
    private static final String DEFAULT_DPH_SERVICE_PW = "SERVICE_PW_PLACEHOLDER";
    /**
     * Static state shared by all callers; it is null until set, and until then getDphServicePw
     * falls back to the default.
     */
    private static String dphServicePw;

    /**
     * Returns a new list on each call, in the order ERROR, WARN, INFO, DEBUG, VERBOSE.
     * setDphLogLevel validates against it, and a value added here without its own branch in
     * setFLogLevel would end up as INFO.
     */
    public static List<String> getArrayDphLoglevel() {

        List<String> arryLoglevel = new ArrayList<>();

        arryLoglevel.add(ConfigMain.VALUE_DPH_LOGLEVEL_ERROR);
        arryLoglevel.add(ConfigMain.VALUE_DPH_LOGLEVEL_WARN);
        arryLoglevel.add(ConfigMain.VALUE_DPH_LOGLEVEL_INFO);
        arryLoglevel.add(ConfigMain.VALUE_DPH_LOGLEVEL_DEBUG);
        arryLoglevel.add(ConfigMain.VALUE_DPH_LOGLEVEL_VERBOSE);

        return arryLoglevel;
    }

    /**
     * Property key under which the log level is stored; the other IDENTITY_ constants play the
     * same role for their values.
     */
    private static final String IDENTITY_DPH_LOG_LEVEL = "IDENTITY_DPH_LOG_LEVEL";

    public static final String VALUE_DPH_LOGLEVEL_INFO = "INFO";
    public static final String VALUE_DPH_LOGLEVEL_WARN = "WARN";
    public static final String VALUE_DPH_LOGLEVEL_ERROR = "ERROR";
    public static final String VALUE_DPH_LOGLEVEL_DEBUG = "DEBUG";
    public static final String VALUE_DPH_LOGLEVEL_VERBOSE = "VERBOSE";

    public static final String DEFAULT_DPH_LOGLEVEL = VALUE_DPH_LOGLEVEL_INFO;
    private static String dphLogLevel;

    private static final String IDENTITY_DPH_URL_CONSOLE = "IDENTITY_DPH_URL_CONSOLE";
    public static final String DEFAULT_DPH_URL_CONSOLE = "http://0.0.0.0:0000";
    private static String dphUrlConsole;

    private static final String IDENTITY_VIE_URL_SERVICE = "IDENTITY_VIE_URL_SERVICE";
    public static final String DEFAULT_VIE_URL_SERVICE = "http://0.0.0.0:0000";
    private static String vieUrlService;

    private static final String IDENTITY_VIE_PROG_MODUS = "IDENTITY_VIE_PROG_MODUS";
    public static final String VALUE_VIE_PROG_MODUS_GPVT = "GP-VT";
    public static final String VALUE_VIE_PROG_MODUS_GP = "GP";
    public static final String VALUE_VIE_PROG_MODUS_VT = "VT";
    public static final String DEFAULT_VIE_PROG_MODUS = VALUE_VIE_PROG_MODUS_GPVT;
    private static String vieProgModus;

    private static final String IDENTITY_VIE_CDM_UPDATETIME_SEC = "IDENTITY_VIE_CDM_UPDATETIME_SEC";
    public static final int DEFAULT_VIE_CDM_UPDATETIME_SEC = 30;
    /**
     * Stays 0 until set, and the getter maps 0 or below to the default of 30.
     */
    private static int vieCdmUpdatetimeSec;

    private static final String IDENTITY_VIE_FLUG_UPDATETIME_MIN = "IDENTITY_VIE_FLUG_UPDATETIME_MIN";
    public static final int DEFAULT_VIE_FLUG_UPDATETIME_MIN = 30;
    private static int vieFlightUpdatetimeMin;

    private static final String IDENTITY_VIE_LEISTUNG_UPDATETIME_HOUR = "IDENTITY_VIE_LEISTUNG_UPDATETIME_HOUR";

    public static final String DEFAULT_TENANT = "DEFAULT";


    //region id
    public static String getDphServicePw() {
        // Every read also pushes the effective password into KernelConfiguration, so
        // getPropertiesFromVariablen and savePropertiesToFile refresh it as a side effect.
        KernelConfiguration.setLaPasswort(TextUtils.isEmpty(dphServicePw)? DEFAULT_DPH_SERVICE_PW : dphServicePw);

        return !TextUtils.isEmpty(dphServicePw)? dphServicePw : DEFAULT_DPH_SERVICE_PW;
    }

    /**
     * Empty or null input stores the default instead of leaving the field empty, which keeps this
     * class and KernelConfiguration in step.
     */
    public static void setDphServicePw(String dphServicePw) {

        if (TextUtils.isEmpty(dphServicePw)) {
            KernelConfiguration.setLaPasswort(DEFAULT_DPH_SERVICE_PW);
            ConfigMain.dphServicePw = DEFAULT_DPH_SERVICE_PW;
            FLog.w(TAG, "setDphServicePw default.");
        } else {
            KernelConfiguration.setLaPasswort(dphServicePw);
            ConfigMain.dphServicePw = dphServicePw;
            FLog.i(TAG, "setDphServicePw.");
        }
    }


    public static String getDphLogLevel() {

        return (TextUtils.isEmpty(dphLogLevel))? DEFAULT_DPH_LOGLEVEL : dphLogLevel;
    }

    /**
     * Accepts only an exact, case-sensitive match from getArrayDphLoglevel. For example "DEBUG"
     * sets debug logging, while "debug", "TRACE" or null set INFO. Every path ends in
     * setFLogLevel, so the loggers always follow the stored value.
     */
    public static void setDphLogLevel(String dphLogLevel) {

        if (TextUtils.isEmpty(dphLogLevel)) {

            ConfigMain.dphLogLevel = DEFAULT_DPH_LOGLEVEL;
            FLog.w(TAG, String.format("setDphLogLevel default [value %s].", DEFAULT_DPH_LOGLEVEL));
            setFLogLevel(ConfigMain.dphLogLevel);
        } else {

            boolean loglevelGefunden = false;

            List<String> arryLoglevel = ConfigMain.getArrayDphLoglevel();

            if (arryLoglevel != null) {
                // The loop has no break, but the five values are distinct, so at most one item
                // matches.
                for (String item : arryLoglevel) {
                    if (item.equals(dphLogLevel)) {

                        ConfigMain.dphLogLevel = dphLogLevel;
                        FLog.i(TAG, String.format("setDphLogLevel [value %s].", dphLogLevel));
                        setFLogLevel(ConfigMain.dphLogLevel);
                        loglevelGefunden = true;
                    }
                }
            }

            if (!loglevelGefunden) {

                ConfigMain.dphLogLevel = DEFAULT_DPH_LOGLEVEL;
                FLog.w(TAG, String.format("setDphLogLevel default [value %s].", DEFAULT_DPH_LOGLEVEL));
                setFLogLevel(ConfigMain.dphLogLevel);
            }
        }
    }

    /**
     * Maps the level string to an FLogLevel and applies it to both FLog and FileLogger, keeping
     * the two loggers at the same threshold.
     */
    private static void setFLogLevel(final String loglevel) {


        // In each branch the announcing FLog.i runs before the new level is set, so the previous
        // level decides whether that message appears.
        if (loglevel.equals(VALUE_DPH_LOGLEVEL_ERROR)) {

            FLog.i(TAG, String.format("setFLogLevel [loglevel %s].", VALUE_DPH_LOGLEVEL_ERROR));
            FLog.setLogLevel(FLogLevel.E);
            FileLogger.setLogLevel(FLogLevel.E);

        } else if (loglevel.equals(VALUE_DPH_LOGLEVEL_WARN)) {

            FLog.i(TAG, String.format("setFLogLevel [loglevel %s].", VALUE_DPH_LOGLEVEL_WARN));
            FLog.setLogLevel(FLogLevel.W);
            FileLogger.setLogLevel(FLogLevel.W);

        } else if (loglevel.equals(VALUE_DPH_LOGLEVEL_INFO)) {

            FLog.i(TAG, String.format("setFLogLevel [loglevel %s].", VALUE_DPH_LOGLEVEL_INFO));
            FLog.setLogLevel(FLogLevel.I);
            FileLogger.setLogLevel(FLogLevel.I);

        } else if (loglevel.equals(VALUE_DPH_LOGLEVEL_DEBUG)) {

            FLog.i(TAG, String.format("setFLogLevel [loglevel %s].", VALUE_DPH_LOGLEVEL_DEBUG));
            FLog.setLogLevel(FLogLevel.D);
            FileLogger.setLogLevel(FLogLevel.D);

        } else if (loglevel.equals(VALUE_DPH_LOGLEVEL_VERBOSE)) {

            FLog.i(TAG, String.format("setFLogLevel [loglevel %s].", VALUE_DPH_LOGLEVEL_VERBOSE));
            FLog.setLogLevel(FLogLevel.V);
            FileLogger.setLogLevel(FLogLevel.V);

        } else {

            // niemals
            FLog.w(TAG, String.format("setFLogLevel not valid default2 [loglevel %s].", DEFAULT_DPH_LOGLEVEL));
            // Reached only for strings outside the five values; setDphLogLevel never passes one,
            // since it always hands over a listed value or the default.
            FLog.setLogLevel(FLogLevel.I);
            FileLogger.setLogLevel(FLogLevel.I);
        }
    }

    public static String getDphUrlConsole() {
        return (TextUtils.isEmpty(dphUrlConsole))? DEFAULT_DPH_URL_CONSOLE : dphUrlConsole;
    }

    /**
     * Any non-empty string is stored as given, with no format check, and is written back to the
     * file as is.
     */
    public static void setDphUrlConsole(String dphUrlConsole) {

        if (TextUtils.isEmpty(dphUrlConsole)) {

            ConfigMain.dphUrlConsole = DEFAULT_DPH_URL_CONSOLE;
            FLog.w(TAG, String.format("setDphUrlConsole default [value %s].", DEFAULT_DPH_URL_CONSOLE));
        } else {

            ConfigMain.dphUrlConsole = dphUrlConsole;
            FLog.i(TAG, String.format("setDphUrlConsole [value %s].", dphUrlConsole));
        }
    }

    public static String getVieUrlService() {
        return (TextUtils.isEmpty(vieUrlService))? DEFAULT_VIE_URL_SERVICE : vieUrlService;
    }

    public static void setVieUrlService(String vieUrlService) {

        if (TextUtils.isEmpty(vieUrlService)) {

            ConfigMain.vieUrlService = DEFAULT_VIE_URL_SERVICE;
            FLog.w(TAG, String.format("setVieUrlService default [value %s].", DEFAULT_VIE_URL_SERVICE));
        } else {

            ConfigMain.vieUrlService = vieUrlService;
            FLog.i(TAG, String.format("setVieUrlService [value %s].", vieUrlService));
        }
    }

    /**
     * A new list of the three accepted modes on each call; setVieProgModus validates against it.
     */
    public static List<String> getArrayVieProgModus() {

        List<String> arryViePrgModus = new ArrayList<>();

        arryViePrgModus.add(ConfigMain.VALUE_VIE_PROG_MODUS_GPVT);
        arryViePrgModus.add(ConfigMain.VALUE_VIE_PROG_MODUS_GP);
        arryViePrgModus.add(ConfigMain.VALUE_VIE_PROG_MODUS_VT);

        return arryViePrgModus;
    }

    public static String getVieProgModus() {
        return (TextUtils.isEmpty(vieProgModus))? DEFAULT_VIE_PROG_MODUS : vieProgModus;
    }

    /**
     * Needs an exact, case-sensitive match against getArrayVieProgModus. For example "GP" is kept,
     * while "gp" or "GP VT" falls back to GP-VT.
     */
    public static void setVieProgModus(String vieProgModus) {

        if (TextUtils.isEmpty(vieProgModus)) {
            ConfigMain.vieProgModus = DEFAULT_VIE_PROG_MODUS;
            FLog.w(TAG, String.format("setVieProgModus default [value %s].", DEFAULT_VIE_PROG_MODUS));
        } else {
            boolean progModusGefunden = false;

            List<String> arryViePrgModus = ConfigMain.getArrayVieProgModus();

            if (arryViePrgModus != null) {
                for (String item : arryViePrgModus) {
                    if (item.equals(vieProgModus)) {

                        ConfigMain.vieProgModus = vieProgModus;
                        FLog.i(TAG, String.format("setVieProgModus [value %s].", vieProgModus));
                        progModusGefunden = true;
                    }
                }
            }

            if (!progModusGefunden) {
                ConfigMain.vieProgModus = DEFAULT_VIE_PROG_MODUS;
                FLog.w(TAG,String.format("setVieProgModus default [value %s].", DEFAULT_VIE_PROG_MODUS));
            }
        }
    }

    public static int getVieCdmUpdatetimeSec() {
        return (vieCdmUpdatetimeSec <= 0)? DEFAULT_VIE_CDM_UPDATETIME_SEC : vieCdmUpdatetimeSec;
    }

    /**
     * Values of 0 or below store the default, so once set the field holds a positive number: 45 is
     * kept, -5 becomes 30.
     */
    public static void setVieCdmUpdatetimeSec(int vieCdmUpdatetimeSec) {

        if (vieCdmUpdatetimeSec <= 0) {

            ConfigMain.vieCdmUpdatetimeSec = DEFAULT_VIE_CDM_UPDATETIME_SEC;
            FLog.w(TAG, String.format("setVieCdmUpdatetimeSec default [value %s].", DEFAULT_VIE_CDM_UPDATETIME_SEC));
        } else {

            ConfigMain.vieCdmUpdatetimeSec = vieCdmUpdatetimeSec;
            FLog.i(TAG, String.format("setVieCdmUpdatetimeSec [value %s].", vieCdmUpdatetimeSec));
        }
    }

    /**
     * String overload used when loading the file. Empty, null or unparsable input leaves value at
     * 0, which the int setter then turns into the default. For example "abc" logs a parse error
     * and ends as 30, and "60" becomes 60.
     */
    public static void setVieCdmUpdatetimeSec(String vieCdmUpdatetimeSec) {

        int value = 0;

        if (!TextUtils.isEmpty(vieCdmUpdatetimeSec)) {
            try {
                value = Integer.parseInt(vieCdmUpdatetimeSec);
            } catch (Exception e) {
                FLog.e(TAG, String.format("setVieCdmUpdatetimeSec. unable to parse [value %s].", vieCdmUpdatetimeSec), e);
            }
        }

        ConfigMain.setVieCdmUpdatetimeSec(value);
    }

    public static int getVieFlightUpdatetimeMin() {
        return (vieFlightUpdatetimeMin <= 0)? DEFAULT_VIE_FLUG_UPDATETIME_MIN : vieFlightUpdatetimeMin;
    }

    /**
     * Same rule as the seconds setter: 0 or below stores the default of 30 minutes, and a positive
     * value is kept.
     */
    public static void setVieFlightUpdatetimeMin(int vieFlightUpdatetimeMin) {

        if (vieFlightUpdatetimeMin <= 0) {

            ConfigMain.vieFlightUpdatetimeMin = DEFAULT_VIE_FLUG_UPDATETIME_MIN;
            FLog.w(TAG, String.format("setVieFlightUpdatetimeMin default [value %s].", DEFAULT_VIE_FLUG_UPDATETIME_MIN));
        } else {

            ConfigMain.vieFlightUpdatetimeMin = vieFlightUpdatetimeMin;
            FLog.w(TAG, String.format("setVieFlightUpdatetimeMin [value %s].", vieFlightUpdatetimeMin));
        }
    }

    /**
     * Parses like setVieCdmUpdatetimeSec(String). An empty or unparsable string, or one beyond int
     * range such as "99999999999", ends up as the default.
     */
    public static void setVieFlightUpdatetimeMin(String vieFlightUpdatetimeMin) {

        int value = 0;

        if (!TextUtils.isEmpty(vieFlightUpdatetimeMin)) {
            try {
                value = Integer.parseInt(vieFlightUpdatetimeMin);
            } catch (Exception e) {
                FLog.e(TAG, String.format("setVieFlightUpdatetimeMin. unable to parse [value %s].", vieFlightUpdatetimeMin), e);
            }
        }


        ConfigMain.setVieFlightUpdatetimeMin(value);
    }
    //endregion

    //region methodes util
    public static void initProperties() {

        // Until this runs, every getter returns its default and no stored log level has been
        // applied to the loggers.
        FLog.i(TAG, String.format("about to load properties [filename %s].", FILENAME_L4_PROPERTIES));

        // A null result and an empty Properties are handled alike, by the default branch below.
        Properties readProperties = FileUtil.getPropertiesFromFileOrTryCreateEmptyFile(FILENAME_L4_PROPERTIES);

        if ((readProperties != null) && (readProperties.size() != 0)) {
            // Values are applied first and then written back through the getters, so the file is
            // rewritten in checked form. For example an invalid level such as "TRACE" is stored as
            // INFO, and a missing key is added with its default.
            ConfigMain.setVariablenFromProperties(readProperties);
            FileUtil.setPropertiesToFile(ConfigMain.getPropertiesFromVariablen(), FILENAME_L4_PROPERTIES);
        } else {

            FLog.w(TAG, String.format("unable to find file or properties. set default. [filename %s].", FILENAME_L4_PROPERTIES));
            // The getters fill every key from the current fields, which hold the defaults while
            // nothing has been set. Applying the same properties afterwards runs every setter, so
            // the log level and the password take effect.
            Properties properties = ConfigMain.getPropertiesFromVariablen();
            FileUtil.setPropertiesToFile(properties, FILENAME_L4_PROPERTIES);
            ConfigMain.setVariablenFromProperties(properties);
        }
    }

    /**
     * Writes the current field values, with defaults for unset ones, and returns FileUtil's
     * success flag.
     */
    public static boolean savePropertiesToFile(final Context context) {

        Properties properties = ConfigMain.getPropertiesFromVariablen();

        return FileUtil.setPropertiesToFile(properties, FILENAME_L4_PROPERTIES);
    }

    /**
     * Builds all seven keys through the getters, so no entry is empty. The int values become
     * strings by concatenation, so 30 gives "30".
     */
    private static Properties getPropertiesFromVariablen() {

        Properties properties = new Properties();
        properties.setProperty(IDENTITY_DPH_SERVICE_PW, ConfigMain.getDphServicePw());
        properties.setProperty(IDENTITY_DPH_LOG_LEVEL, ConfigMain.getDphLogLevel());
        properties.setProperty(IDENTITY_DPH_URL_CONSOLE, ConfigMain.getDphUrlConsole());
        properties.setProperty(IDENTITY_VIE_URL_SERVICE, ConfigMain.getVieUrlService());
        properties.setProperty(IDENTITY_VIE_PROG_MODUS, ConfigMain.getVieProgModus());
        properties.setProperty(IDENTITY_VIE_CDM_UPDATETIME_SEC, "" + ConfigMain.getVieCdmUpdatetimeSec());
        properties.setProperty(IDENTITY_VIE_FLUG_UPDATETIME_MIN, "" + ConfigMain.getVieFlightUpdatetimeMin());

        return properties;
    }

    /**
     * A null argument becomes an empty Properties, so each setter receives null and stores its
     * default.
     */
    private static void setVariablenFromProperties(Properties properties) {

        if (properties == null) {

            FLog.w(TAG, "get defalut configuration.");
            properties = new Properties();
        }

        // A missing key is read as null, which each setter treats like an empty value.
        ConfigMain.setDphServicePw(properties.getProperty(IDENTITY_DPH_SERVICE_PW, null));

//       loglevel wird hier auch gesetzt !!!
        ConfigMain.setDphLogLevel(properties.getProperty(IDENTITY_DPH_LOG_LEVEL, null));

        ConfigMain.setDphUrlConsole(properties.getProperty(IDENTITY_DPH_URL_CONSOLE, null));

        ConfigMain.setVieUrlService(properties.getProperty(IDENTITY_VIE_URL_SERVICE, null));

        ConfigMain.setVieProgModus(properties.getProperty(IDENTITY_VIE_PROG_MODUS, null));

        ConfigMain.setVieCdmUpdatetimeSec(properties.getProperty(IDENTITY_VIE_CDM_UPDATETIME_SEC, null));
        ConfigMain.setVieFlightUpdatetimeMin(properties.getProperty(IDENTITY_VIE_FLUG_UPDATETIME_MIN, null));
    }
    //endregion
}
