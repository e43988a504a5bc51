/*
 * Holds the shared UI state of the flight screens as one lazily created, process-wide instance
 * that views bind to through Android data binding. Most setters store a value and call
 * notifyPropertyChanged with the matching BR id so bound views refresh. The list setters refill
 * the two adapters built in the constructor. The date setters derive formatted UTC strings through
 * DateUtil, and the display getters rebuild their text from flugSelected on each read.
 * clearFlugdata resets the per-flight fields and then calls clearKriterien and clearLeistung;
 * dispose drops the instance so the next instance call builds a new one.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;
import android.text.TextUtils;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lakernel.util.DateUtil;
import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.adapters.VtMain20Adapter;
import at.dataphone.lavie2024.adapters.VtMain30Adapter;
import at.dataphone.lavie2024.database.Flug;
import at.dataphone.lavie2024.database.Leistung;
import at.dataphone.lavie2024.vie.Kriteria;

import java.util.Date;
import java.util.List;

public class VtMainModel extends BaseModel {

    private static final String TAG = "VtMainModel";

    /**
     * The single shared instance; it is null until instance() first runs and again after
     * dispose().
     */
    private static VtMainModel model = null;

    private String user;

    boolean rechteCdm = false;
    boolean rechteCl = false;
    boolean rechteLe = false;

    private String flug;
    private String errorFlug;
    private boolean showErrorFlug;
    private VtMain20Adapter vtMain20Adapter;
    private List<Flug> vtMain20ListItems;
    private VtMain30Adapter vtMain30Adapter;
    private List<LaListItem1> vtMain30ListItems;

    /**
     * Public as well as settable; a direct assignment to this field skips the BR.flugSelected
     * notification that setFlugSelected sends.
     */
    public Flug flugSelected;

    private String tobt;
    private String tsat;

    private Date lastCdmUpdate;
    private Date lastCdmError;
    private String lastCdmUpdateFormated;
    private String lastCdmErrorFormated;
    private String lastCdmErrorMsg;

    private String anzeigeFlugProcessList;
    private String anzeigeFlugCdm;
    private String anzeigeFlugCl;
    private String anzeigeFlugLe;

    /**
     * Public too, and written without any notification; clearKriterien resets it to null.
     */
    public Kriteria.Type lastChangeListType = null;
    private List<Kriteria> kriterien;
    private Date lastKriteriaSendTs;

    private List<Leistung> erfLeistungen;
    private byte[] res_foto;
    private byte[] res_unterschrift;

    /**
     * Private so that instances only come from instance(); both adapters are created once here
     * with the context of the first caller and are reused by the list setters.
     */
    private VtMainModel(Context context) {
        super(context);
        FLog.v(TAG,"initialise.");
        vtMain20Adapter = new VtMain20Adapter(context);
        vtMain30Adapter = new VtMain30Adapter(context);
    }

    /**
     * Only the context of the first call after start or after dispose() is used; contexts passed
     * later are ignored while the instance exists.
     */
    public static VtMainModel instance(Context context) {
        if (model==null) {
            model= new VtMainModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG,"dispose.");
        model=null;
    }


    @Bindable
    public String getUser() {
        return user;
    }
    public void setUser(String user) {
        this.user = user;
        notifyPropertyChanged(BR.user);
    }


    public boolean isRechteCdm() {
        return rechteCdm;
    }
    public void setRechteCdm(boolean rechteCdm) {
        this.rechteCdm = rechteCdm;
    }

    public boolean isRechteLe() {
        return rechteLe;
    }
    public void setRechteLe(boolean rechteLe) {
        this.rechteLe = rechteLe;
    }

    public boolean isRechteCl() {
        return rechteCl;
    }
    public void setRechteCl(boolean rechteCl) {
        this.rechteCl = rechteCl;
    }

    @Bindable
    public String getFlug() {
        return flug;
    }
    public void setFlug(String flug) {
        this.flug = flug;
        notifyPropertyChanged(BR.flug);
    }

    @Bindable
    public String getErrorFlug() {
        return errorFlug;
    }
    public void setErrorFlug(String errorFlug) {
        this.errorFlug = errorFlug;
        notifyPropertyChanged(BR.errorFlug);
    }

    @Bindable
    public boolean isShowErrorFlug() {
        return showErrorFlug;
    }
    public void setShowErrorFlug(boolean showErrorFlug) {
        this.showErrorFlug = showErrorFlug;
        notifyPropertyChanged(BR.showErrorFlug);
    }

    @Bindable
    public VtMain20Adapter getVtMain20Adapter() {
        return vtMain20Adapter;
    }
    public void setVtMain20Adapter(VtMain20Adapter vtMain20Adapter) {
        this.vtMain20Adapter = vtMain20Adapter;
        notifyPropertyChanged(BR.vtMain20Adapter);
    }

    @Bindable
    public List<Flug> getVtMain20ListItems() {
        return vtMain20ListItems;
    }
    /**
     * Clears the adapter and then adds every item, so a null list leaves it empty. Passing the
     * same adapter back through setVtMain20Adapter is what fires BR.vtMain20Adapter, so bound list
     * views rebind to the new contents.
     */
    public void setVtMain20ListItems(List<Flug> listItems) {
        this.vtMain20ListItems = listItems;
        vtMain20Adapter.clear();
        if (vtMain20ListItems!=null) {
            vtMain20Adapter.addAll(vtMain20ListItems);
        }
        setVtMain20Adapter(vtMain20Adapter);
    }

    @Bindable
    public VtMain30Adapter getVtMain30Adapter() {
        return vtMain30Adapter;
    }
    public void setVtMain30Adapter(VtMain30Adapter vtMain30Adapter) {
        this.vtMain30Adapter = vtMain30Adapter;
        notifyPropertyChanged(BR.vtMain30Adapter);
    }

    @Bindable
    public List<LaListItem1> getVtMain30ListItems() {
        return vtMain30ListItems;
    }
    /**
     * Works the same way as setVtMain20ListItems, here for the second adapter and its LaListItem1
     * rows.
     */
    public void setVtMain30ListItems(List<LaListItem1> listItems) {
        this.vtMain30ListItems = listItems;
        vtMain30Adapter.clear();
        if (vtMain30ListItems!=null) {
            vtMain30Adapter.addAll(vtMain30ListItems);
        }
        setVtMain30Adapter(vtMain30Adapter);
    }

    @Bindable
    public Flug getFlugSelected() {
        return flugSelected;
    }
    public void setFlugSelected(Flug flugSelected) {
        this.flugSelected = flugSelected;
        notifyPropertyChanged(BR.flugSelected);
    }

    @Bindable
    public String getTobt() {
        return tobt;
    }
    public void setTobt(String tobt) {
        this.tobt = tobt;
        notifyPropertyChanged(BR.tobt);
    }

    @Bindable
    public String getTsat() {
        return tsat;
    }
    public void setTsat(String tsat) {
        this.tsat = tsat;
        notifyPropertyChanged(BR.tsat);
    }

    @Bindable
    public String getLastCdmUpdateFormated() {
        // A null or empty value shows a placeholder in place of a time, so the view never renders
        // a blank.
        return TextUtils.isEmpty(lastCdmUpdateFormated) ? "--:--:-- UTC" : lastCdmUpdateFormated;
    }
    public void setLastCdmUpdateFormated(String lastCdmUpdateFormated) {
        this.lastCdmUpdateFormated = lastCdmUpdateFormated;
        notifyPropertyChanged(BR.lastCdmUpdateFormated);
    }

    @Bindable
    public Date getLastCdmUpdate() {
        return lastCdmUpdate;
    }
    /**
     * Keeps the raw date and its display text in step. A non-null date is formatted with pattern
     * HH:mm:ss and suffixed, so a time formatted as "13:05:09" becomes "13:05:09 UTC". Null clears
     * the text, so the getter falls back to its placeholder. Two events fire: first the formatted
     * text, then BR.lastCdmUpdate.
     */
    public void setLastCdmUpdate(Date lastCdmUpdate) {
        this.lastCdmUpdate = lastCdmUpdate;
        if (lastCdmUpdate!=null) {
            setLastCdmUpdateFormated(DateUtil.utcToformat(lastCdmUpdate.getTime(),"HH:mm:ss") + " UTC");
        } else {
            setLastCdmUpdateFormated(null);
        }
        notifyPropertyChanged(BR.lastCdmUpdate);
    }

    @Bindable
    public Date getLastCdmError() {
        return lastCdmError;
    }
    /**
     * Mirrors setLastCdmUpdate, but getLastCdmErrorFormated has no placeholder, so a null date
     * leaves the bound text null.
     */
    public void setLastCdmError(Date lastCdmError) {
        this.lastCdmError = lastCdmError;
        if (lastCdmError!=null) {
            setLastCdmErrorFormated(DateUtil.utcToformat(lastCdmError.getTime(),"HH:mm:ss") + " UTC");
        } else {
            setLastCdmErrorFormated(null);
        }
        notifyPropertyChanged(BR.lastCdmError);
    }

    @Bindable
    public String getLastCdmErrorFormated() {
        return lastCdmErrorFormated;
    }
    public void setLastCdmErrorFormated(String lastCdmErrorFormated) {
        this.lastCdmErrorFormated = lastCdmErrorFormated;
        notifyPropertyChanged(BR.lastCdmErrorFormated);
    }

    @Bindable
    public String getLastCdmErrorMsg() {
        return lastCdmErrorMsg;
    }
    public void setLastCdmErrorMsg(String lastCdmErrorMsg) {
        this.lastCdmErrorMsg = lastCdmErrorMsg;
        notifyPropertyChanged(BR.lastCdmErrorMsg);
    }

    @Bindable
    public String getAnzeigeFlugProcessList() {
        // Rebuilds and caches the text on every read when a flight with a date is selected: flight
        // number, "/", the date formatted as ddMMM, a space, then std. Without a selection or
        // date, it returns whatever was last stored, whether from the setter or an earlier read.
        if ((flugSelected !=null) && (flugSelected.date!=null)){
            anzeigeFlugProcessList = flugSelected.flugnr + "/" + DateUtil.utcToformat(flugSelected.date.getTime(),"ddMMM") + " " + flugSelected.std;
        }
        return anzeigeFlugProcessList;
    }
    public void setAnzeigeFlugProcessList(String anzeigeFlugProcessList) {
        this.anzeigeFlugProcessList = anzeigeFlugProcessList;
        notifyPropertyChanged(BR.anzeigeFlugProcessList);
    }

    @Bindable
    public String getAnzeigeFlugCdm() {
        if ((flugSelected !=null) && (flugSelected.date!=null)){
            // Uses " / " with spaces and a dd.MM.yyyy date; the Cl and Le getters below build the
            // same string into their own fields.
            anzeigeFlugCdm = flugSelected.flugnr + " / " + DateUtil.utcToformat(flugSelected.date.getTime(),"dd.MM.yyyy");
        }
        return anzeigeFlugCdm;
    }
    public void setAnzeigeFlugCdm(String anzeigeFlugCdm) {
        this.anzeigeFlugCdm = anzeigeFlugCdm;
        notifyPropertyChanged(BR.anzeigeFlugCdm);
    }

    @Bindable
    public String getAnzeigeFlugCl() {
        if ((flugSelected !=null) && (flugSelected.date!=null)){
            anzeigeFlugCl = flugSelected.flugnr + " / " + DateUtil.utcToformat(flugSelected.date.getTime(),"dd.MM.yyyy");
        }
        return anzeigeFlugCl;
    }
    public void setAnzeigeFlugCl(String anzeigeFlugCl) {
        this.anzeigeFlugCl = anzeigeFlugCl;
        notifyPropertyChanged(BR.anzeigeFlugCl);
    }

    @Bindable
    public String getAnzeigeFlugLe() {
        if ((flugSelected !=null) && (flugSelected.date!=null)){
            anzeigeFlugLe = flugSelected.flugnr + " / " + DateUtil.utcToformat(flugSelected.date.getTime(),"dd.MM.yyyy");
        }
        return anzeigeFlugLe;
    }
    public void setAnzeigeFlugLe(String anzeigeFlugLe) {
        this.anzeigeFlugLe = anzeigeFlugLe;
        notifyPropertyChanged(BR.anzeigeFlugLe);
    }

    /**
     * Neither this pair nor the following plain accessors notify bound views.
     */
    public Kriteria.Type getLastChangeListType() {
        return lastChangeListType;
    }
    public void setLastChangeListType(Kriteria.Type lastChangeListType) {
        this.lastChangeListType = lastChangeListType;
    }

    public List<Kriteria> getKriterien() {
        return kriterien;
    }
    public void setKriterien(List<Kriteria> kriterien) {
        this.kriterien=kriterien;
    }

    public Date getLastKriteriaSendTs() {
        // Falls back lazily to new Date(0) and stores it, so callers always get a non-null
        // timestamp. After clearKriterien the field is null again, so the next read yields the
        // epoch once more.
        if (lastKriteriaSendTs==null) {
            lastKriteriaSendTs = new Date(0);
        }
        return lastKriteriaSendTs;
    }
    public void setLastKriteriaSendTs(Date lastKriteriaSendTs) {
        this.lastKriteriaSendTs = lastKriteriaSendTs;
    }

    public List<Leistung> getErfLeistungen() {
        return erfLeistungen;
    }
    public void setErfLeistungen(List<Leistung> erfLeistungen) {
        this.erfLeistungen = erfLeistungen;
    }

    /**
     * The arrays are stored and returned by reference, with no copy in either direction.
     */
    public byte[] getRes_foto() {
        return res_foto;
    }
    public void setRes_foto(byte[] res_foto) {
        this.res_foto = res_foto;
    }

    public byte[] getRes_unterschrift() {
        return res_unterschrift;
    }
    public void setRes_unterschrift(byte[] res_unterschrift) {
        this.res_unterschrift = res_unterschrift;
    }

    /**
     * Fields are assigned directly, so no property-change events fire. Bound views show the
     * cleared values only after a later notification. flugSelected, user, the rights flags and the
     * adapter contents are kept. Because the display getters recompute from flugSelected, clearing
     * their cached text only shows once the selection is null or has no date.
     */
    public void clearFlugdata() {
        FLog.i(TAG,"clearFlugdata.");
        this.flug=null;
        this.tobt=null;
        this.tsat=null;
        this.lastCdmUpdate=null;
        this.lastCdmUpdateFormated=null;
        this.lastCdmError=null;
        this.lastCdmErrorFormated=null;
        this.lastCdmErrorMsg=null;
        this.anzeigeFlugProcessList=null;
        this.anzeigeFlugCdm=null;
        this.anzeigeFlugCl=null;
        this.anzeigeFlugLe=null;
        clearKriterien();
        clearLeistung();
    }

    /**
     * Resets the criteria list, the send timestamp (so getLastKriteriaSendTs returns the epoch
     * again) and the last change-list type.
     */
    public void clearKriterien() {
        FLog.i(TAG,"clearKriterien.");
        this.kriterien=null;
        this.lastKriteriaSendTs=null;
        this.lastChangeListType=null;
    }

    /**
     * Drops the captured services together with the photo and signature bytes.
     */
    public void clearLeistung() {
        FLog.i(TAG,"clearLeistung.");
        this.erfLeistungen=null;
        this.res_foto=null;
        this.res_unterschrift=null;
    }
}
