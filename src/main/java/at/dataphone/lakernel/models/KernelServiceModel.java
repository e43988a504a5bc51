/*
 * Backs a screen with a passwort field, its error text, an error visibility flag and a list
 * adapter, as a lazily created singleton on BaseModel. The adapter is made once in the constructor
 * and kept for the model's lifetime. setKernelService20ListItems refills it from a list and then
 * re-notifies the adapter property so bound views reload. dispose drops the instance, so the next
 * instance call rebuilds everything, including a new adapter.
 */
package at.dataphone.lakernel.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.adapter.KernelService20Adapter;
import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;

import java.util.List;

public class KernelServiceModel extends BaseModel {
    private static final String TAG = KernelServiceModel.class.getSimpleName();
    private static KernelServiceModel model;

    private KernelServiceModel(final Context context) {
        super(context);

        FLog.v(TAG, "initialise.");

        // Created here so the list setter can call clear and addAll on it without a null check.
        kernelService20Adapter = new KernelService20Adapter(context);
    }

    public static KernelServiceModel instance(final Context context) {
        if (model == null) {
            model = new KernelServiceModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    private String passwort;
    private String errorPasswort;
    private boolean showErrorPasswort;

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

    public void setErrorPasswort(String mdeId) {
        this.errorPasswort = mdeId;
        notifyPropertyChanged(BR.errorPasswort);
    }

    @Bindable
    public boolean isShowErrorPasswort() {
        return showErrorPasswort;
    }

    public void setShowErrorPasswort(boolean showErrorMdeId) {
        this.showErrorPasswort = showErrorMdeId;
        notifyPropertyChanged(BR.showErrorPasswort);
    }

    private KernelService20Adapter kernelService20Adapter;
    private List<LaListItem1> kernelService20ListItems;

    @Bindable
    public KernelService20Adapter getKernelService20Adapter() {
        return kernelService20Adapter;
    }

    public void setKernelService20Adapter(KernelService20Adapter adapter) {
        this.kernelService20Adapter = adapter;
        notifyPropertyChanged(BR.kernelService20Adapter);
    }

    public List<LaListItem1> getKernelService20ListItems() {
        return kernelService20ListItems;
    }

    public void setKernelService20ListItems(List<LaListItem1> models) {
        this.kernelService20ListItems = models;
        // Clearing first makes each call a full replace; e.g. setting three items after five
        // leaves three. A null list just empties the adapter, and the stored list becomes null.
        kernelService20Adapter.clear();
        if (models != null) {
            kernelService20Adapter.addAll(kernelService20ListItems);
        }
        // Passing the same adapter back only fires the BR change, so bindings pick up the new
        // contents.
        setKernelService20Adapter(kernelService20Adapter);
    }
}
