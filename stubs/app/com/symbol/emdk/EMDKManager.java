// Stand-in for the Zebra EMDK (com.symbol.emdk), written from this project's caller
// at.dataphone.symbol31.scanner.Scanner; only the members it uses. A plain stand-in device, not
// a rebuild.
package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symbol.emdk.barcode.BarcodeManager;

/**
 * The EMDK manager. getEMDKManager always succeeds and opens the manager asynchronously: the
 * listener's onOpened is posted to the main looper, unless the manager was released before.
 */
public class EMDKManager {

    public enum FEATURE_TYPE {
        BARCODE
    }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    private boolean released;

    private EMDKManager() {
    }

    public static EMDKResults getEMDKManager(Context context, final EMDKListener listener) {
        final EMDKManager manager = new EMDKManager();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!manager.released) {
                    listener.onOpened(manager);
                }
            }
        });
        return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS);
    }

    /**
     * The manager of the feature: a BarcodeManager for BARCODE.
     */
    public Object getInstance(FEATURE_TYPE featureType) {
        return new BarcodeManager();
    }

    public void release() {
        released = true;
    }
}
