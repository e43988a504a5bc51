/*
 * Provides one shared observable with no properties of its own. instance creates it on first use,
 * and clear drops it so the next call makes a new one.
 */
package at.dataphone.lakernel.models;

import android.databinding.BaseObservable;

import at.dataphone.lakernel.log.FLog;

public class LaPermissionsModel extends BaseObservable {
    private static final String TAG = LaPermissionsModel.class.getSimpleName();

    private static LaPermissionsModel instance;


    public static LaPermissionsModel instance() {
        if (instance == null) {
            instance = new LaPermissionsModel();
        }
        return instance;
    }

    public static void clear() {
        FLog.v(TAG, "clear.");
        instance = null;
    }

    private LaPermissionsModel() {
        FLog.v(TAG, "initialise.");
    }
}
