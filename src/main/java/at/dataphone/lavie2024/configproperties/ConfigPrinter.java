/*
 * Keeps the configured printers as one semicolon-joined string in a static field and persists it
 * under a single key in a properties file. getPrinterList splits the string and parses each entry
 * with Printer.CreateObject, while setPrinterList joins Printer.CreatePropertyString results back
 * into it. Each write to the file first round-trips the string through both methods, so what is
 * saved holds only parsable entries with distinct names. initProperties should run before the list
 * is read, since only it copies the file's value into the field.
 */
package at.dataphone.lavie2024.configproperties;

import android.content.Context;
import android.text.TextUtils;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.util.FileUtil;
import at.dataphone.lavie2024.vie.Printer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ConfigPrinter
{
    private static final String TAG = "ConfigPrinter";

    // ==============================================================================================
    static final String PROPERTIES_FILE_NAME = "printer_l4.properties";

    // ==============================================================================================

    private static final String IDENTITY_PRINTER = "IDENTITY_PRINTER";
    /**
     * Joined printer entries shared by all methods here; only setPrinter assigns it.
     */
    private static String printer;

    // ==============================================================================================

    public static final String DEFAULT_PRINTER = "";

    // ==============================================================================================

    private static String getPrinter()
    {
        // A null or empty field is replaced by DEFAULT_PRINTER when read.
        return (!TextUtils.isEmpty(printer)) ? printer : DEFAULT_PRINTER;
    }

    /**
     * Empty or null input stores DEFAULT_PRINTER with a warning; anything else is stored unparsed,
     * so bad entries stay until the list is rebuilt.
     */
    private static void setPrinter(String value)
    {
        if (TextUtils.isEmpty(value))
        {
            ConfigPrinter.printer = DEFAULT_PRINTER;
            FLog.w(TAG, String.format("setPrinter default [value %s].", DEFAULT_PRINTER));
        }
        else
        {
            ConfigPrinter.printer = value;
            FLog.i(TAG, String.format("setPrinter [value %s].", value));
        }
    }

    // ==============================================================================================
    // Printer
    // When objects are not iterable,
    // one solution is to implode the members into a single string property,
    // then split that string to store the iterable values.
    // ==============================================================================================

    public static List<Printer> getPrinterList()
    {
        // Returns null, not an empty list, when the stored string is empty. Example: A;B;C where B
        // fails to parse and C has A's Bezeichnung gives [A], with only C logged.
        List<Printer> printerList = new ArrayList<>();

        String printer = getPrinter();
        if (TextUtils.isEmpty(printer))
            return null;

        // skip entries that cannot be parsed and entries with a duplicate name
        String[] printerArray = printer.split(";");
        if (printerArray != null)
        {
            for (int i = 0; i < printerArray.length; i++)
            {
                Printer prn = Printer.CreateObject(printerArray[i]);
                if (prn != null)
                {
                    boolean bezeichnungDoppelt = false;
                    // The first entry with a given Bezeichnung wins; the match is exact and
                    // case-sensitive.
                    for (Printer p : printerList)
                    {
                        if (p.getBezeichnung().equals(prn.getBezeichnung()))
                            bezeichnungDoppelt = true;
                    }
                    if (bezeichnungDoppelt == true)
                        FLog.w(TAG, String.format("printer name already exists. remove [%s]. ", Printer.CreatePropertyString(prn)));
                    else
                        printerList.add(prn);
                }
            }
        }

        return printerList;
    }

    /**
     * Places ';' only between entries, so two printers serializing to x and y give x;y; a null or
     * empty list falls back to DEFAULT_PRINTER in setPrinter.
     */
    public static void setPrinterList(List<Printer> printerList)
    {
        String sb = "";

        if (printerList != null)
        {
            for (Printer prn : printerList)
            {
                if (!TextUtils.isEmpty(sb))
                    sb += ";";
                sb += Printer.CreatePropertyString(prn);
            }
        }

        setPrinter(sb);
    }

    // ==============================================================================================
    // ==============================================================================================
    // ==============================================================================================

    public static void initProperties()
    {
        FLog.i(TAG, String.format("about to load properties [filename %s].", PROPERTIES_FILE_NAME));

        Properties properties = FileUtil.getPropertiesFromFileOrTryCreateEmptyFile(PROPERTIES_FILE_NAME);
        if (properties == null || properties.size() == 0)
        {
            // property file does not exists.
            // assign default values to all properties
            FLog.w(TAG, String.format("unable to find file or properties. set default. [filename %s].", PROPERTIES_FILE_NAME));
            // The current in-memory value, normalized, is written to the file and then read back,
            // so field and file agree.
            Properties properties2 = getPropertiesFromVariablen();
            FileUtil.setPropertiesToFile(properties2, PROPERTIES_FILE_NAME);
            setVariablenFromProperties(properties2);
        }
        else
        {
            // got properties. 
            // some properties may have default values
            // some may have invalid values
            setVariablenFromProperties(properties);
            // Must follow setVariablenFromProperties; reversed, the file would be overwritten with
            // the old in-memory value instead of the loaded one.
            properties = getPropertiesFromVariablen();
            FileUtil.setPropertiesToFile(properties, PROPERTIES_FILE_NAME);
        }
    }

    /**
     * Normalizes the field as a side effect and returns FileUtil's success flag for the write.
     */
    public static boolean savePropertiesToFile(Context context)
    {
        Properties properties = getPropertiesFromVariablen();
        return FileUtil.setPropertiesToFile(properties, PROPERTIES_FILE_NAME);
    }

    // ==============================================================================================

    private static Properties getPropertiesFromVariablen()
    {
        // Not a pure getter: the get/set round trip rewrites the static field in normalized form
        // before it is copied out; a null list resets the field to DEFAULT_PRINTER.
        Properties properties = new Properties();

        List<Printer> printerList = getPrinterList();
        setPrinterList(printerList);

        properties.setProperty(IDENTITY_PRINTER, getPrinter());

        return properties;
    }
    
    // ==============================================================================================

    private static void setVariablenFromProperties(Properties properties)
    {
        // A null argument behaves like an empty file: getProperty then yields null, which
        // setPrinter turns into DEFAULT_PRINTER.
        if (properties == null)
        {
            FLog.w(TAG, "get defalut configuration.");
            properties = new Properties();
        }

        setPrinter(properties.getProperty(IDENTITY_PRINTER, null));


    }

}
