/*
 * Holds form values for data-bound views in one shared object per process, and tells Android data
 * binding about every change. Four text fields (airline, flugnummer, uld, tag) each come with
 * their own error text and show-error flag, while date and flug stand alone. Each setter stores
 * its value first and then calls notifyPropertyChanged with the matching generated BR id, so a
 * bound view re-reads the getter and sees the new value. Callers reach the object through
 * instance, and dispose drops it so that the next instance call builds a fresh, empty model.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;

import java.util.Date;

public class GpModel extends BaseModel {

    private static final String TAG = "GpModel";

    /**
     * The one shared instance; it is null before the first instance call and again after dispose.
     */
    private static GpModel model = null;

    /**
     * Builds the model lazily on the first call. While a model exists, the context passed here is
     * ignored and the same object is returned with every field value it already holds.
     */
    public static GpModel instance(Context context) {
        if (model == null) {
            model = new GpModel(context);
        }
        return model;
    }

    /**
     * Clears only the static reference. Code still holding the old object keeps using it, and the
     * next instance call starts with null strings, false flags and a zero count.
     */
    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    /**
     * Private, so the only way to get a model is through instance.
     */
    private GpModel(Context context) {
        super(context);

        FLog.v(TAG, "initialise.");
    }

    /**
     * Value, message and flag are stored independently and no setter touches another, so callers
     * must set the error text and its show flag themselves.
     */
    private String airline;
    private String errorAirline;
    private boolean showErrorAirline;

    @Bindable
    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
        // The BR id must match the @Bindable getter's property name, or views bound to airline are
        // never refreshed.
        notifyPropertyChanged(BR.airline);
    }

    @Bindable
    public String getErrorAirline() {
        return errorAirline;
    }

    public void setErrorAirline(String errorAirline) {
        this.errorAirline = errorAirline;
        notifyPropertyChanged(BR.errorAirline);
    }

    @Bindable
    public boolean isShowErrorAirline() {
        return showErrorAirline;
    }

    public void setShowErrorAirline(boolean showErrorAirline) {
        this.showErrorAirline = showErrorAirline;
        notifyPropertyChanged(BR.showErrorAirline);
    }

    private String flugnummer;
    private String errorFlugnummer;
    private boolean showErrorFlugnummer;

    @Bindable
    public String getFlugnummer() {
        return flugnummer;
    }

    public void setFlugnummer(String flugnummer) {
        this.flugnummer = flugnummer;
        notifyPropertyChanged(BR.flugnummer);
    }

    @Bindable
    public String getErrorFlugnummer() {
        return errorFlugnummer;
    }

    public void setErrorFlugnummer(String errorFlugnummer) {
        this.errorFlugnummer = errorFlugnummer;
        notifyPropertyChanged(BR.errorFlugnummer);
    }

    @Bindable
    public boolean isShowErrorFlugnummer() {
        return showErrorFlugnummer;
    }

    public void setShowErrorFlugnummer(boolean showErrorFlugnummer) {
        this.showErrorFlugnummer = showErrorFlugnummer;
        notifyPropertyChanged(BR.showErrorFlugnummer);
    }

    private Date date;

    @Bindable
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    private String flug;

    @Bindable
    public String getFlug() {
        return flug;
    }

    public void setFlug(String flug) {
        this.flug = flug;
        notifyPropertyChanged(BR.flug);
    }

    private String uld;
    private String errorUld;
    private boolean showErrorUld;

    @Bindable
    public String getUld() {
        return uld;
    }

    public void setUld(String uld) {
        this.uld = uld;
        notifyPropertyChanged(BR.uld);
    }

    @Bindable
    public String getErrorUld() {
        return errorUld;
    }

    public void setErrorUld(String errorUld) {
        this.errorUld = errorUld;
        notifyPropertyChanged(BR.errorUld);
    }

    @Bindable
    public boolean isShowErrorUld() {
        return showErrorUld;
    }

    public void setShowErrorUld(boolean showErrorUld) {
        this.showErrorUld = showErrorUld;
        notifyPropertyChanged(BR.showErrorUld);
    }

    private String tag;
    private String errorTag;
    private boolean showErrorTag;

    @Bindable
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        notifyPropertyChanged(BR.tag);
    }

    @Bindable
    public String getErrorTag() {
        return errorTag;
    }

    public void setErrorTag(String errorTag) {
        this.errorTag = errorTag;
        notifyPropertyChanged(BR.errorTag);
    }

    @Bindable
    public boolean isShowErrorTag() {
        return showErrorTag;
    }

    public void setShowErrorTag(boolean showErrorTag) {
        this.showErrorTag = showErrorTag;
        notifyPropertyChanged(BR.showErrorTag);
    }

    private int cntTag;

    @Bindable
    public int getCntTag() {
        return cntTag;
    }

    /**
     * Negative input is clamped to zero before the notification, so bound views never see a
     * negative count. For example, setCntTag(-1) stores 0, while setCntTag(5) stores 5.
     */
    public void setCntTag(int cntTag) {
        this.cntTag = cntTag;
        if (this.cntTag < 0) this.cntTag = 0;
        notifyPropertyChanged(BR.cntTag);
    }

}
