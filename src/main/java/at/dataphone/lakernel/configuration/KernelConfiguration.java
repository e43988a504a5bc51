/*
 * Holds the shared file locations and names used by the kernel, plus a settable service password.
 * Each directory constant is a relative path under one root folder, joined with the platform
 * separator, so callers prefix their own base directory.
 */
package at.dataphone.lakernel.configuration;

import java.io.File;

public class KernelConfiguration {

    private static final String TAG = "KernelConfiguration";

    // The service password comes from the settings (ConfigMain); until the start has read them,
    // no password matches.
    public static String LA_PASSWORT = null;

    public static final String DIRECTORY_ROOT = "dataphone";
    /**
     * With "/" as separator this is "dataphone/db"; DatabaseContext appends it to the public
     * Downloads folder.
     */
    public static final String DIRECTORY_DATABASE = DIRECTORY_ROOT + File.separator + "db";
    public static final String DIRECTORY_CONFIGURATION = DIRECTORY_ROOT + File.separator + "config";
    public static final String DIRECTORY_SAVE = DIRECTORY_ROOT + File.separator + "save";
    public static final String DIRECTORY_RES = DIRECTORY_ROOT + File.separator + "res";
    public static final String DIRECTORY_LOG = DIRECTORY_ROOT + File.separator + "log";

    public static final String FILENAME_CONFIG_MAIN = "config_l4.properties";
    /**
     * Database keeps its own literal for this name, so both must change together.
     */
    public static final String FILENAME_DATABASE = "database_l4.db";
    public static final String FILENAME_CONFIG_PRINTER = "printer_l4.properties";

    public static void setLaPasswort(String laPasswort) {
        KernelConfiguration.LA_PASSWORT = laPasswort;
    }

}
