// Stand-in for the Android data-binding runtime (android.databinding), written from this
// project's callers; only the members the code calls.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base of the generated bindings. Bindings are executed synchronously on the main thread as soon
 * as a rebind is requested; a request that arrives while bindings execute is run right after the
 * current pass, and one from another thread is posted to the main looper.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Key of the root view's tag that holds the binding. The plain tag stays free for the list
     * adapters, which keep the binding of a row there themselves.
     */
    private static final int BINDING_TAG_KEY = com.android.databinding.library.R.id.dataBinding;

    private final View root;
    private final FieldListener[] fieldListeners;
    private boolean executing;
    private boolean rebindRequested;
    private boolean rebindPosted;

    private final Runnable postedRebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            requestRebind();
        }
    };

    /**
     * Type only: the generated code declares its sIncludes with this type and always null.
     */
    protected static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Executes the pending bindings now when on the main thread, else posts that to the main
     * looper. Requests made while the bindings execute (e.g. by a TextWatcher or by a registration
     * inside executeBindings) are coalesced into one more pass after the current one.
     */
    protected void requestRebind() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (this) {
                if (rebindPosted) {
                    return;
                }
                rebindPosted = true;
            }
            new Handler(Looper.getMainLooper()).post(postedRebind);
            return;
        }
        if (executing) {
            rebindRequested = true;
            return;
        }
        executing = true;
        try {
            do {
                rebindRequested = false;
                executeBindings();
            } while (rebindRequested && hasPendingBindings());
        } finally {
            executing = false;
        }
    }

    /**
     * Observes observable in slot localFieldId instead of whatever was there before; null only
     * stops observing. The observable holds the binding weakly, so a binding of a screen that is
     * gone can be collected although the model lives on. Returns true if the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener listener = fieldListeners[localFieldId];
        if (listener != null) {
            if (listener.observable == observable) {
                return false;
            }
            listener.observable.removeOnPropertyChangedCallback(listener);
            fieldListeners[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new FieldListener(this, localFieldId, observable);
        fieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    protected void setRootTag(View root) {
        root.setTag(BINDING_TAG_KEY, this);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of the layout under root into an array indexed as the generated code
     * expects: the root by the number at the end of its "layout/..._N" tag, views by the N of
     * their "binding_N" tag, and views without such a tag by their id in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
                index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /**
     * Callback registered on an observed object: passes its changes to onFieldChange of the
     * binding and rebinds if that says so. Removes itself once the binding is gone.
     */
    private static class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final Observable observable;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable observable) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
            this.localFieldId = localFieldId;
            this.observable = observable;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding target = binding.get();
            if (target == null) {
                observable.removeOnPropertyChangedCallback(this);
                return;
            }
            if (target.onFieldChange(localFieldId, sender, fieldId)) {
                target.requestRebind();
            }
        }
    }
}
