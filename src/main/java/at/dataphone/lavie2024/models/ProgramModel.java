/*
 * Holds one adapter of LaListItem1 entries for data binding in a single shared object per process.
 * The adapter is created once, with the context of the first instance call. Setting the item list
 * refills that same adapter and then re-announces it through BR.program10Adapter.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.adapters.Program10Adapter;

import java.util.List;

public class ProgramModel extends BaseModel {

    private static final String TAG = "ProgramModel";

    private static ProgramModel model = null;

    /**
     * Creates the model on first call; later contexts are ignored until dispose clears it.
     */
    public static ProgramModel instance(Context context) {
        if (model == null) {
            model = new ProgramModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    private ProgramModel(Context context) {
        super(context);

        FLog.v(TAG, "initialise.");

        program10Adapter = new Program10Adapter(context);
    }

    private Program10Adapter program10Adapter;

    @Bindable
    public Program10Adapter getProgram10Adapter() {
        return program10Adapter;
    }

    public void setProgram10Adapter(Program10Adapter program10Adapter) {
        this.program10Adapter = program10Adapter;
        notifyPropertyChanged(BR.program10Adapter);
    }

    private List<LaListItem1> program10ListItems;

    public List<LaListItem1> getProgram10ListItems() {
        return program10ListItems;
    }

    /**
     * Clears the adapter and then adds the new items, so it holds only this list; a null list
     * leaves it empty. The setter call at the end passes the unchanged adapter so that the
     * notification fires.
     */
    public void setProgram10ListItems(List<LaListItem1> items) {
        this.program10ListItems = items;

        program10Adapter.clear();
        if (items != null) {
            program10Adapter.addAll(this.program10ListItems);
        }
        setProgram10Adapter(program10Adapter);
    }
}
