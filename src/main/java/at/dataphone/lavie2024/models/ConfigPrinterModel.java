/*
 * Holds the bindable values for editing printers. These are a list of Printer entries shown
 * through one adapter, the selected printer, and triples of value, error text and show flag for a
 * bezeichung, an IP, a port and a password. The adapter is built once in the constructor and
 * refilled on each list change. The selected printer and the text fields are independent
 * properties that this class does not sync with each other. One shared instance lives from the
 * first instance call until dispose, and each setter notifies data binding under its BR id.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.adapters.ConfigPrinter20Adapter;
import at.dataphone.lavie2024.vie.Printer;

import java.util.List;

/**
 * printer configurations
 */
public class ConfigPrinterModel extends BaseModel {
    private static final String TAG = ConfigPrinterModel.class.getSimpleName();

    /**
     * The last list passed to the setter, kept as the same reference. Null is allowed and leaves
     * the adapter empty.
     */
    private List<Printer> configPrinter20ListItems;
    private ConfigPrinter20Adapter configPrinter20Adapter;

    /**
     * Stored and notified on its own. Setting it does not fill bezeichung, ip, port or passwort.
     */
    private Printer printerSelected;

    private String bezeichung;
    private String errorBezeichung;
    private boolean showErrorBezeichung;

    private String ip;
    private String errorIp;
    private boolean showErrorIp;

    /**
     * Port kept as a String, so text such as "abc" is stored as is and not range checked here.
     */
    private String port;
    private String errorPort;
    private boolean showErrorPort;

    private String passwort;
    private String errorPasswort;
    private boolean showErrorPasswort;


    private ConfigPrinterModel(Context context) {
        super(context);
        FLog.v(TAG, "initialise.");

        // Created once per instance so the list setter can clear and refill it without a null
        // check.
        configPrinter20Adapter = new ConfigPrinter20Adapter(context);
    }

    private static ConfigPrinterModel model;

    /**
     * Later calls return the existing model and ignore their context.
     */
    public static ConfigPrinterModel instance(Context context) {
        if (model == null) {
            model = new ConfigPrinterModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    @Bindable
    public String getPasswort() {
        return passwort;
    }

    public void setPasswort(String passwort) {
        this.passwort = passwort;
        notifyPropertyChanged(BR.passwort);
    }

    @Bindable
    public String getErrorPasswort() {
        return errorPasswort;
    }

    public void setErrorPasswort(String errorPasswort) {
        this.errorPasswort = errorPasswort;
        notifyPropertyChanged(BR.errorPasswort);
    }

    @Bindable
    public boolean isShowErrorPasswort() {
        return showErrorPasswort;
    }

    public void setShowErrorPasswort(boolean showErrorPasswort) {
        this.showErrorPasswort = showErrorPasswort;
        notifyPropertyChanged(BR.showErrorPasswort);
    }

    @Bindable
    public ConfigPrinter20Adapter getConfigPrinter20Adapter() {
        return configPrinter20Adapter;
    }

    /**
     * The list setter also calls this, passing the current adapter back in only to fire
     * BR.configPrinter20Adapter.
     */
    public void setConfigPrinter20Adapter(ConfigPrinter20Adapter configPrinter20Adapter) {
        this.configPrinter20Adapter = configPrinter20Adapter;
        notifyPropertyChanged(BR.configPrinter20Adapter);
    }

    @Bindable
    public List<Printer> getConfigPrinter20ListItems() {
        return configPrinter20ListItems;
    }

    public void setConfigPrinter20ListItems(List<Printer> configPrinter20ListItems) {
        this.configPrinter20ListItems = configPrinter20ListItems;
        // Refills rather than replaces the adapter. It clears the adapter, then adds every Printer
        // if the list is not null, so with 2 printers the adapter ends holding exactly those 2.
        // Notification goes out only under the adapter's id, not the list's.
        configPrinter20Adapter.clear();
        if (this.configPrinter20ListItems != null) {
            configPrinter20Adapter.addAll(this.configPrinter20ListItems);
        }
        setConfigPrinter20Adapter(configPrinter20Adapter);
    }

    @Bindable
    public Printer getPrinterSelected() {
        return printerSelected;
    }

    public void setPrinterSelected(Printer printerSelected) {
        this.printerSelected = printerSelected;
        notifyPropertyChanged(BR.printerSelected);
    }

    @Bindable
    public String getBezeichung() {
        return bezeichung;
    }

    public void setBezeichung(String bezeichung) {
        this.bezeichung = bezeichung;
        notifyPropertyChanged(BR.bezeichung);
    }

    @Bindable
    public String getErrorBezeichung() {
        return errorBezeichung;
    }

    public void setErrorBezeichung(String errorBezeichung) {
        this.errorBezeichung = errorBezeichung;
        notifyPropertyChanged(BR.errorBezeichung);
    }

    @Bindable
    public boolean isShowErrorBezeichung() {
        return showErrorBezeichung;
    }

    public void setShowErrorBezeichung(boolean showErrorBezeichung) {
        this.showErrorBezeichung = showErrorBezeichung;
        notifyPropertyChanged(BR.showErrorBezeichung);
    }

    @Bindable
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
        notifyPropertyChanged(BR.ip);
    }

    @Bindable
    public String getErrorIp() {
        return errorIp;
    }

    public void setErrorIp(String errorIp) {
        this.errorIp = errorIp;
        notifyPropertyChanged(BR.errorIp);
    }

    @Bindable
    public boolean isShowErrorIp() {
        return showErrorIp;
    }

    public void setShowErrorIp(boolean showErrorIp) {
        this.showErrorIp = showErrorIp;
        notifyPropertyChanged(BR.showErrorIp);
    }

    @Bindable
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
        notifyPropertyChanged(BR.port);
    }

    @Bindable
    public String getErrorPort() {
        return errorPort;
    }

    public void setErrorPort(String errorPort) {
        this.errorPort = errorPort;
        notifyPropertyChanged(BR.errorPort);
    }

    @Bindable
    public boolean isShowErrorPort() {
        return showErrorPort;
    }

    public void setShowErrorPort(boolean showErrorPort) {
        this.showErrorPort = showErrorPort;
        notifyPropertyChanged(BR.showErrorPort);
    }

}
