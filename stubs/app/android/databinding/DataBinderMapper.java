// Stand-in for the Android data-binding runtime (android.databinding), written from this
// project's callers; only the members the code calls.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Base of the generated mappers: layout id and root view to binding, tag to layout id, BR id to
 * name. collectDependencies lists further mappers to consult; none by default.
 */
public abstract class DataBinderMapper {

    public DataBinderMapper() {
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
