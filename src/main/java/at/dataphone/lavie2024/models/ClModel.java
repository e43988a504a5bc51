/*
 * Keeps the bindable values for a set of views. These are two adapters filled from item lists, a
 * Kriteria type with a display text derived from it, a benotung value with an error pair, and a
 * remark whose length is capped with a count of characters left. One shared instance lives from
 * the first instance call until dispose. Both adapters are built once in the constructor and
 * reused for every list change. Setters store a value and notify data binding by its BR id.
 * setAnmerkung also updates the counter and the warning pair before it notifies the remark itself.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.adapters.Cl10Adapter;
import at.dataphone.lavie2024.adapters.Cl20Adapter;
import at.dataphone.lavie2024.vie.Kriteria;

import java.util.List;

public class ClModel extends BaseModel {
    private static final String TAG = ClModel.class.getSimpleName();

    /**
     * Public, so it can be assigned without setType. getTypeAnzeige reads it afresh on each call.
     */
    public Kriteria.Type type;

    private List<LaListItem1> cl10ListItems;
    private Cl10Adapter cl10Adapter;

    private List<Kriteria> cl20ListItems;
    private Cl20Adapter cl20Adapter;

    private String benotung;
    private String errorBenotung;
    private boolean showErrorBenotung;

    private String anmerkung;
    /**
     * Remark cap of 250 characters. The open count starts at this value, so before any remark is
     * set it shows 250 left.
     */
    private static int anmerkungMaxZeichen = 250;
    private int anmerkungOffeneZeichen = anmerkungMaxZeichen;
    private String warnAnmerkung;
    private boolean showWarnAnmerkung; //warnungen anzeigen
    /**
     * This error pair is separate from the warning pair, and setAnmerkung never changes it.
     */
    private String errorAnmerkung;
    private boolean showErrorAnmerkung;

    private Kriteria.Type typeAnzeige;


    private ClModel(Context context) {
        super(context);
        FLog.v(TAG, "initialise.");

        // The adapters are made here, once per instance, so both list setters can call clear and
        // addAll on them without a null check.
        cl10Adapter = new Cl10Adapter(context);
        cl20Adapter = new Cl20Adapter(context);
    }

    private static ClModel model;

    public static ClModel instance(Context context) {
        if (model == null) {
            model = new ClModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    @Bindable
    public Cl10Adapter getCl10Adapter() {
        return cl10Adapter;
    }

    public void setCl10Adapter(Cl10Adapter cl10Adapter) {
        this.cl10Adapter = cl10Adapter;
        notifyPropertyChanged(BR.cl10Adapter);
    }

    public List<LaListItem1> getCl10ListItems() {
        return cl10ListItems;
    }

    public void setCl10ListItems(List<LaListItem1> cl10ListItems) {
        this.cl10ListItems = cl10ListItems;
        // Refills the one adapter instead of replacing it. It clears the adapter, then adds every
        // item if the list is not null, so a null list leaves it empty. With a list of 3 items the
        // adapter ends holding exactly those 3.
        cl10Adapter.clear();
        if (this.cl10ListItems != null) {
            cl10Adapter.addAll(this.cl10ListItems);
        }
        // Passes the same adapter back through its setter only to fire BR.cl10Adapter, so bound
        // views refresh after the refill. The list itself gets no notification.
        setCl10Adapter(cl10Adapter);
    }

    @Bindable
    public Kriteria.Type getType() {
        return type;
    }

    /**
     * Only stores the value. No notification is sent, so views bound to type or to getTypeAnzeige
     * see the new value on their next read.
     */
    public void setType(Kriteria.Type type) {
        this.type = type;
    }

    @Bindable
    public String getTypeAnzeige() {
        // Maps each of the three Kriteria types to a fixed label, and null or any other value
        // gives an empty string. For example, INCOMING_AND_OUTGOING gives "incoming/outgoing".
        if (type == null) {
            return "";
        } else if (type == Kriteria.Type.INCOMING) {
            return "incoming";
        } else if (type == Kriteria.Type.OUTGOING) {
            return "outgoing";
        } else if (type == Kriteria.Type.INCOMING_AND_OUTGOING) {
            return "incoming/outgoing";
        }
        return "";
    }

    @Bindable
    public Cl20Adapter getCl20Adapter() {
        return cl20Adapter;
    }

    public void setCl20Adapter(Cl20Adapter cl20Adapter) {
        this.cl20Adapter = cl20Adapter;
        notifyPropertyChanged(BR.cl20Adapter);
    }

    public List<Kriteria> getCl20ListItems() {
        return cl20ListItems;
    }

    public void setCl20ListItems(List<Kriteria> cl20ListItems) {
        this.cl20ListItems = cl20ListItems;
        // Same refill as for the cl10 list, with Kriteria items. A null list empties the adapter,
        // and only BR.cl20Adapter is notified.
        cl20Adapter.clear();
        if (this.cl20ListItems != null) {
            cl20Adapter.addAll(this.cl20ListItems);
        }
        setCl20Adapter(cl20Adapter);
    }

    @Bindable
    public String getBenotung() {
        return benotung;
    }

    public void setBenotung(String benotung) {
        this.benotung = benotung;
        notifyPropertyChanged(BR.benotung);
    }

    @Bindable
    public String getErrorBenotung() {
        return errorBenotung;
    }

    public void setErrorBenotung(String errorBenotung) {
        this.errorBenotung = errorBenotung;
        notifyPropertyChanged(BR.errorBenotung);
    }

    @Bindable
    public boolean isShowErrorBenotung() {
        return showErrorBenotung;
    }

    public void setShowErrorBenotung(boolean showErrorBenotung) {
        this.showErrorBenotung = showErrorBenotung;
        notifyPropertyChanged(BR.showErrorBenotung);
    }

    @Bindable
    public String getAnmerkung() {
        return anmerkung;
    }

    /**
     * A null remark changes nothing, but the change is still notified. Text of up to 250
     * characters is stored as is: 200 characters leave 50 open and clear the warning. Longer text
     * is cut to its first 250 characters and the warning is shown. In that case the open count
     * drops to 0.
     */
    public void setAnmerkung(String anmerkung) {
        if (anmerkung != null) {
            // This is the same as length <= 250, so a remark of exactly 250 characters still fits,
            // with 0 open.
            if (anmerkungMaxZeichen - anmerkung.length() >= 0) {
                this.anmerkung = anmerkung;
                setAnmerkungOffeneZeichen(anmerkungMaxZeichen - anmerkung.length());
                setWarnAnmerkung(null);
                setShowWarnAnmerkung(false);
            } else {
                // Keeps indices 0 to 249. For example, a 260 character argument loses its last 10
                // characters.
                this.anmerkung = anmerkung.substring(0, anmerkungMaxZeichen);
                setAnmerkungOffeneZeichen(0);
                setWarnAnmerkung("Maximale Zeichenanzahl überschritten.");
                setShowWarnAnmerkung(true);
            }
        }
        // Fired last, after the counter and the warning. When the text was cut, a bound view that
        // re-reads the getter gets the shortened text, not the argument.
        notifyPropertyChanged(BR.anmerkung);
    }

    @Bindable
    public String getWarnAnmerkung() {
        return warnAnmerkung;
    }

    public void setWarnAnmerkung(String warnAnmerkung) {
        this.warnAnmerkung = warnAnmerkung;
        notifyPropertyChanged(BR.warnAnmerkung);
    }

    @Bindable
    public boolean isShowWarnAnmerkung() {
        return showWarnAnmerkung;
    }

    public void setShowWarnAnmerkung(boolean showWarnAnmerkung) {
        this.showWarnAnmerkung = showWarnAnmerkung;
        notifyPropertyChanged(BR.showWarnAnmerkung);
    }

    @Bindable
    public int getAnmerkungOffeneZeichen() {
        return anmerkungOffeneZeichen;
    }

    public void setAnmerkungOffeneZeichen(int anmerkungOffeneZeichen) {
        this.anmerkungOffeneZeichen = anmerkungOffeneZeichen;
        notifyPropertyChanged(BR.anmerkungOffeneZeichen);
    }

    @Bindable
    public String getErrorAnmerkung() {
        return errorAnmerkung;
    }

    public void setErrorAnmerkung(String errorAnmerkung) {
        this.errorAnmerkung = errorAnmerkung;
        notifyPropertyChanged(BR.errorAnmerkung);
    }

    @Bindable
    public boolean isShowErrorAnmerkung() {
        return showErrorAnmerkung;
    }

    public void setShowErrorAnmerkung(boolean showErrorAnmerkung) {
        this.showErrorAnmerkung = showErrorAnmerkung;
        notifyPropertyChanged(BR.showErrorAnmerkung);
    }

}
