/*
 * Holds a printer's name, IP and port as strings and converts them to and from a colon-separated
 * property string "name:ip:port". CreateObject parses such a string, returning null when it
 * cannot, and CreatePropertyString builds one, returning null when a field is missing.
 */
package at.dataphone.lavie2024.vie;

import android.text.TextUtils;

import at.dataphone.lakernel.log.FLog;

public class Printer {
    private static String TAG = "Printer";

    private String bezeichnung;
    private String ip;
    private String port;

    public Printer(String bezeichnung, String ip, String port) {
        this.bezeichnung = bezeichnung;
        this.ip = ip;
        this.port = port;
    }

    public String getBezeichnung() {
        return this.bezeichnung;
    }

    public void setBezeichnung(String value) {
        this.bezeichnung = value;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String value) {
        this.ip = value;
    }

    public String getPort() {
        return this.port;
    }

    public void setPort(String value) {
        this.port = value;
    }

    /**
     * Splits on ":" and takes the first three parts, ignoring any more; for example "A:B:C:D"
     * yields name A, ip B and port C. Empty input returns null at once, without logging.
     */
    public static Printer CreateObject(String text) {
        if (TextUtils.isEmpty(text)) return null;

        Printer value = null;
        String[] items;
        try {
            items = text.split(":");
            String bezeichnung, ip, port;
            if (items != null && items.length >= 3) {
                bezeichnung = items[0];
                ip = items[1];
                port = items[2];

                // The non-short-circuit & evaluates all three checks; any empty part leaves value
                // null, which is logged below.
                if (!TextUtils.isEmpty(bezeichnung) & !TextUtils.isEmpty(ip) & !TextUtils.isEmpty(port)) {
                    value = new Printer(bezeichnung, ip, port);
                }
            }
            if (value == null) {
                FLog.e(TAG, String.format("CreateObject. unable to parse [value %s].", text));
            }
        } catch (Exception e) {
            FLog.e(TAG, String.format("CreateObject. unable to parse [value %s].", text), e);
        }

        return value;
    }

    public static String CreatePropertyString(Printer printer) {
        if (printer == null || TextUtils.isEmpty(printer.getBezeichnung()) || TextUtils.isEmpty(printer.getIp()) || TextUtils.isEmpty(printer.getPort())) {
            return null;
        } else {
            // Each part is trimmed here but not when parsed; a part that itself contains ":" would
            // split into different fields when read back.
            return printer.getBezeichnung().trim() + ":" + printer.getIp().trim() + ":" + printer.getPort().trim();
        }
    }
}
