/*
 * Holds the bindable values for a view: a user text and a list of LaListItem1 entries shown
 * through one adapter built in the constructor. One shared instance lives from the first instance
 * call until dispose, which lets the next call build a new adapter. setGpMain20ListItems clears
 * that adapter and adds the items when the list is not null. It then re-sets the same adapter to
 * notify BR.gpMain20Adapter, so bound views refresh.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.adapters.GpMain20Adapter;

import java.util.List;

public class GpMainModel extends BaseModel {
    private static final String TAG = GpMainModel.class.getSimpleName();

    private List<LaListItem1> gpMain20ListItems;
    private GpMain20Adapter gpMain20Adapter;

    private String user;

    private GpMainModel(Context context) {
        super(context);
        FLog.v(TAG, "initialise.");

        gpMain20Adapter = new GpMain20Adapter(context);
    }

    private static GpMainModel model;

    public static GpMainModel instance(Context context) {
        if (model == null) {
            model = new GpMainModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    @Bindable
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
        notifyPropertyChanged(BR.user);
    }

    @Bindable
    public GpMain20Adapter getGpMain20Adapter() {
        return gpMain20Adapter;
    }

    public void setGpMain20Adapter(GpMain20Adapter gpMain20Adapter) {
        this.gpMain20Adapter = gpMain20Adapter;
        notifyPropertyChanged(BR.gpMain20Adapter);
    }

    @Bindable
    public List<LaListItem1> getGpMain20ListItems() {
        return gpMain20ListItems;
    }

    public void setGpMain20ListItems(List<LaListItem1> gpMain20ListItems) {
        this.gpMain20ListItems = gpMain20ListItems;
        // A null list leaves the adapter empty, and a list of 4 items leaves it holding those 4.
        // The list property itself gets no notification.
        gpMain20Adapter.clear();
        if (this.gpMain20ListItems != null) {
            gpMain20Adapter.addAll(this.gpMain20ListItems);
        }
        setGpMain20Adapter(gpMain20Adapter);
    }

}
