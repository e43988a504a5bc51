/*
 * Keeps data-bound screen state in one shared object per process. The state is a leistung text
 * field with its error pair, two list adapters filled from lists of Leistung rows, a selected
 * Leistung, a menge field with both an error pair and a warning pair, a name field and a
 * signature-overlay flag. Both adapters are created once, with the context of the first instance
 * call, and the list setters refill them in place instead of replacing them. Setting the le30 list
 * also rewrites cntErfassungen, so the count text always follows the last list given. Every setter
 * stores its value and then notifies data binding with the matching BR id.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.adapters.Le10Adapter;
import at.dataphone.lavie2024.adapters.Le30Adapter;
import at.dataphone.lavie2024.database.Leistung;

import java.util.List;

public class LeModel extends BaseModel {

    private static final String TAG = "LeModel";

    private static LeModel model = null;

    /**
     * Creates the model lazily; contexts passed on later calls are ignored while a model exists.
     */
    public static LeModel instance(Context context) {
        if (model == null) {
            model = new LeModel(context);
        }
        return model;
    }

    /**
     * A later instance call builds a new model, which also means new adapters with no rows.
     */
    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    private LeModel(Context context) {
        super(context);

        FLog.v(TAG, "initialise.");

        // The adapters exist from construction on, so the list setters call clear and addAll
        // without a null check. Passing null to an adapter setter would make the next list setter
        // fail.
        le10Adapter = new Le10Adapter(context);
        le30Adapter = new Le30Adapter(context);
    }

    private String leistung;
    private String errorLeistung;
    private boolean showErrorLeistung;

    @Bindable
    public String getLeistung() {
        return leistung;
    }

    public void setLeistung(String leistung) {
        this.leistung = leistung;
        notifyPropertyChanged(BR.leistung);
    }

    @Bindable
    public String getErrorLeistung() {
        return errorLeistung;
    }

    public void setErrorLeistung(String errorLeistung) {
        this.errorLeistung = errorLeistung;
        notifyPropertyChanged(BR.errorLeistung);
    }

    @Bindable
    public boolean isShowErrorLeistung() {
        return showErrorLeistung;
    }

    public void setShowErrorLeistung(boolean showErrorLeistung) {
        this.showErrorLeistung = showErrorLeistung;
        notifyPropertyChanged(BR.showErrorLeistung);
    }

    private Le10Adapter le10Adapter;

    @Bindable
    public Le10Adapter getLe10Adapter() {
        return le10Adapter;
    }

    /**
     * Notifies even when handed the adapter it already holds; the list setter depends on this to
     * refresh the binding.
     */
    public void setLe10Adapter(Le10Adapter le10Adapter) {
        this.le10Adapter = le10Adapter;
        notifyPropertyChanged(BR.le10Adapter);
    }

    private List<Leistung> le10ListItems;

    @Bindable
    public List<Leistung> getLe10ListItems() {
        return le10ListItems;
    }

    /**
     * Keeps the caller's list reference and copies its items into the existing adapter. Clearing
     * first stops old rows from piling up, and a null list leaves the adapter empty. The final
     * call passes the same adapter only to fire BR.le10Adapter; no separate notification for the
     * list itself is sent.
     */
    public void setLe10ListItems(List<Leistung> le10ListItems) {
        this.le10ListItems = le10ListItems;

        le10Adapter.clear();
        if (le10ListItems != null) {
            le10Adapter.addAll(this.le10ListItems);
        }
        setLe10Adapter(le10Adapter);
    }

    private Le30Adapter le30Adapter;

    @Bindable
    public Le30Adapter getLe30Adapter() {
        return le30Adapter;
    }

    public void setLe30Adapter(Le30Adapter le30Adapter) {
        this.le30Adapter = le30Adapter;
        notifyPropertyChanged(BR.le30Adapter);
    }

    private List<Leistung> le30ListItems;

    @Bindable
    public List<Leistung> getLe30ListItems() {
        return le30ListItems;
    }

    /**
     * Refills the le30 adapter the same way, and also writes the item count as text. A list of 3
     * rows gives "3", an empty list gives "0", and null gives an empty string.
     */
    public void setLe30ListItems(List<Leistung> le30ListItems) {
        this.le30ListItems = le30ListItems;

        le30Adapter.clear();
        if (le30ListItems != null) {
            le30Adapter.addAll(this.le30ListItems);
            setCntErfassungen(le30ListItems.size()+"");
        }
        else {
            setCntErfassungen("");
        }
        setLe30Adapter(le30Adapter);
    }

    private String cntErfassungen;

    @Bindable
    public String getCntErfassungen() {
        return cntErfassungen;
    }

    public void setCntErfassungen(String cntErfassungen) {
        this.cntErfassungen = cntErfassungen;
        notifyPropertyChanged(BR.cntErfassungen);
    }

    /**
     * Stored apart from both adapters; refilling a list does not reset it, so it can point to a
     * row that neither adapter still holds.
     */
    private Leistung leistungSelected;

    @Bindable
    public Leistung getLeistungSelected() {
        return leistungSelected;
    }

    public void setLeistungSelected(Leistung leistungSelected) {
        this.leistungSelected = leistungSelected;
        notifyPropertyChanged(BR.leistungSelected);
    }

    private String menge;
    private String errorMenge;
    private boolean showErrorMenge;

    @Bindable
    public String getMenge() {
        return menge;
    }

    public void setMenge(String menge) {
        this.menge = menge;
        notifyPropertyChanged(BR.menge);
    }

    @Bindable
    public String getErrorMenge() {
        return errorMenge;
    }

    public void setErrorMenge(String errorMenge) {
        this.errorMenge = errorMenge;
        notifyPropertyChanged(BR.errorMenge);
    }

    @Bindable
    public boolean isShowErrorMenge() {
        return showErrorMenge;
    }

    public void setShowErrorMenge(boolean showErrorMenge) {
        this.showErrorMenge = showErrorMenge;
        notifyPropertyChanged(BR.showErrorMenge);
    }

    /**
     * The warning pair is set independently of the menge error pair, so callers may have both
     * active at once.
     */
    private String warnMenge;
    private boolean showWarnMenge;

    @Bindable
    public String getWarnMenge() {
        return warnMenge;
    }

    public void setWarnMenge(String warnMenge) {
        this.warnMenge = warnMenge;
        notifyPropertyChanged(BR.warnMenge);
    }

    @Bindable
    public boolean isShowWarnMenge() {
        return showWarnMenge;
    }

    public void setShowWarnMenge(boolean showWarnMenge) {
        this.showWarnMenge = showWarnMenge;
        notifyPropertyChanged(BR.showWarnMenge);
    }

    private String name;
    private String errorName;
    private boolean showErrorName;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
        notifyPropertyChanged(BR.errorName);
    }

    @Bindable
    public boolean isShowErrorName() {
        return showErrorName;
    }

    public void setShowErrorName(boolean showErrorName) {
        this.showErrorName = showErrorName;
        notifyPropertyChanged(BR.showErrorName);
    }

    /**
     * Starts true, unlike the other flags, which default to false, so a bound view reads true
     * until a caller sets it false.
     */
    private boolean signatureOverlayVisibility = true;

    @Bindable
    public boolean isSignatureOverlayVisibility() {
        return signatureOverlayVisibility;
    }

    public void setSignatureOverlayVisibility(boolean signatureOverlayVisibility) {
        this.signatureOverlayVisibility = signatureOverlayVisibility;
        notifyPropertyChanged(BR.signatureOverlayVisibility);
    }
}
