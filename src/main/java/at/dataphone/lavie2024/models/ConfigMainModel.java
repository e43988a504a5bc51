/*
 * Holds the bindable values for a settings screen: a password, a log level, a console URL, a
 * service URL, a program mode and two update intervals. Most inputs come as a triple of value,
 * error text and a flag that shows the error, while dphLogLevel and vieProgModus have only a
 * value. All values are Strings, including the intervals, and setters store whatever they get
 * without parsing or checking it. One shared instance exists from the first instance call until
 * dispose. Each setter notifies data binding under its BR id so bound views re-read the getter.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;

/**
 * main configurations
 */
public class ConfigMainModel extends BaseModel {
    private static final String TAG = ConfigMainModel.class.getSimpleName();

    /**
     * Password triple. Its notification ids are the same BR.passwort ids that ClearModel and
     * ConfigPrinterModel use.
     */
    private String passwort;
    private String errorPasswort;
    private boolean showErrorPasswort;

    /**
     * Value only: the log level has no error text or flag.
     */
    private String dphLogLevel;
    private String dphUrlConsole;
    private String errorDphUrlConsole;
    private boolean showErrorDphUrlConsole;

    private String vieUrlService;
    private String errorVieUrlService;
    private boolean showErrorVieUrlService;

    /**
     * Value only, like the log level.
     */
    private String vieProgModus;

    /**
     * Interval kept as text with its own error pair. A value such as "30" stays the String "30",
     * because no conversion happens in this class.
     */
    private String vieCdmUpdatetimeSec;
    private String errorVieCdmUpdatetimeSec;
    private boolean showErrorVieCdmUpdatetimeSec;

    /**
     * Second interval, also kept as text with its own error pair.
     */
    private String vieFlightUpdatetimeMin;
    private String errorVieFlightUpdatetimeMin;
    private boolean showErrorVieFlightUpdatetimeMin;


    private ConfigMainModel(Context context) {
        super(context);
        FLog.v(TAG, "initialise.");
    }

    /**
     * Shared instance. dispose sets it to null, so the next instance call builds a model with
     * every field null or false.
     */
    private static ConfigMainModel model;

    /**
     * The context matters only on the call that creates the model. Later calls return the existing
     * one unchanged.
     */
    public static ConfigMainModel instance(Context context) {
        if (model == null) {
            model = new ConfigMainModel(context);
        }
        return model;
    }

    /**
     * Only drops the shared reference. Code that still holds the old model keeps using it, and
     * that model stays separate from the one instance builds next.
     */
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

    /**
     * Setting an error text does not show it. The show flag is a separate property, set through
     * setShowErrorPasswort. The same split holds for every error pair here.
     */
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
    public String getDphLogLevel() {
        return dphLogLevel;
    }

    public void setDphLogLevel(String dphLogLevel) {
        this.dphLogLevel = dphLogLevel;
        notifyPropertyChanged(BR.dphLogLevel);
    }

    @Bindable
    public String getDphUrlConsole() {
        return dphUrlConsole;
    }

    public void setDphUrlConsole(String dphUrlConsole) {
        this.dphUrlConsole = dphUrlConsole;
        notifyPropertyChanged(BR.dphUrlConsole);
    }

    @Bindable
    public String getErrorDphUrlConsole() {
        return errorDphUrlConsole;
    }

    public void setErrorDphUrlConsole(String errorDphUrlConsole) {
        this.errorDphUrlConsole = errorDphUrlConsole;
        notifyPropertyChanged(BR.errorDphUrlConsole);
    }

    @Bindable
    public boolean isShowErrorDphUrlConsole() {
        return showErrorDphUrlConsole;
    }

    public void setShowErrorDphUrlConsole(boolean showErrorDphUrlConsole) {
        this.showErrorDphUrlConsole = showErrorDphUrlConsole;
        notifyPropertyChanged(BR.showErrorDphUrlConsole);
    }

    @Bindable
    public String getVieUrlService() {
        return vieUrlService;
    }

    public void setVieUrlService(String vieUrlService) {
        this.vieUrlService = vieUrlService;
        notifyPropertyChanged(BR.vieUrlService);
    }

    @Bindable
    public String getErrorVieUrlService() {
        return errorVieUrlService;
    }

    public void setErrorVieUrlService(String errorVieUrlService) {
        this.errorVieUrlService = errorVieUrlService;
        notifyPropertyChanged(BR.errorVieUrlService);
    }

    @Bindable
    public boolean isShowErrorVieUrlService() {
        return showErrorVieUrlService;
    }

    public void setShowErrorVieUrlService(boolean showErrorVieUrlService) {
        this.showErrorVieUrlService = showErrorVieUrlService;
        notifyPropertyChanged(BR.showErrorVieUrlService);
    }

    @Bindable
    public String getVieProgModus() {
        return vieProgModus;
    }

    public void setVieProgModus(String vieProgModus) {
        this.vieProgModus = vieProgModus;
        notifyPropertyChanged(BR.vieProgModus);
    }

    @Bindable
    public String getVieCdmUpdatetimeSec() {
        return vieCdmUpdatetimeSec;
    }

    public void setVieCdmUpdatetimeSec(String vieCdmUpdatetimeSec) {
        this.vieCdmUpdatetimeSec = vieCdmUpdatetimeSec;
        notifyPropertyChanged(BR.vieCdmUpdatetimeSec);
    }

    @Bindable
    public String getErrorVieCdmUpdatetimeSec() {
        return errorVieCdmUpdatetimeSec;
    }

    public void setErrorVieCdmUpdatetimeSec(String errorVieCdmUpdatetimeSec) {
        this.errorVieCdmUpdatetimeSec = errorVieCdmUpdatetimeSec;
        notifyPropertyChanged(BR.errorVieCdmUpdatetimeSec);
    }

    @Bindable
    public boolean isShowErrorVieCdmUpdatetimeSec() {
        return showErrorVieCdmUpdatetimeSec;
    }

    public void setShowErrorVieCdmUpdatetimeSec(boolean showErrorVieCdmUpdatetimeSec) {
        this.showErrorVieCdmUpdatetimeSec = showErrorVieCdmUpdatetimeSec;
        notifyPropertyChanged(BR.showErrorVieCdmUpdatetimeSec);
    }

    @Bindable
    public String getVieFlightUpdatetimeMin() {
        return vieFlightUpdatetimeMin;
    }

    public void setVieFlightUpdatetimeMin(String vieFlightUpdatetimeMin) {
        this.vieFlightUpdatetimeMin = vieFlightUpdatetimeMin;
        notifyPropertyChanged(BR.vieFlightUpdatetimeMin);
    }

    @Bindable
    public String getErrorVieFlightUpdatetimeMin() {
        return errorVieFlightUpdatetimeMin;
    }

    public void setErrorVieFlightUpdatetimeMin(String errorVieFlightUpdatetimeMin) {
        this.errorVieFlightUpdatetimeMin = errorVieFlightUpdatetimeMin;
        notifyPropertyChanged(BR.errorVieFlightUpdatetimeMin);
    }

    @Bindable
    public boolean isShowErrorVieFlightUpdatetimeMin() {
        return showErrorVieFlightUpdatetimeMin;
    }

    public void setShowErrorVieFlightUpdatetimeMin(boolean showErrorVieFlightUpdatetimeMin) {
        this.showErrorVieFlightUpdatetimeMin = showErrorVieFlightUpdatetimeMin;
        notifyPropertyChanged(BR.showErrorVieFlightUpdatetimeMin);
    }

}
