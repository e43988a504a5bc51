// Stand-in for the Zebra EMDK (com.symbol.emdk), written from this project's caller
// at.dataphone.symbol31.scanner.Scanner; only the members it uses. A plain stand-in device, not
// a rebuild.
//
// Entry point for the host and tests: Scanner.putInFront(data, labelType) puts one barcode in
// front of the device. The next read() (the trigger being pressed) decodes it; if a read is
// already pending it is decoded at once. Decoding delivers it once to the data listeners of the
// reading device and takes it away from the device. putInFront(null, null) takes away a barcode
// that is still in front. This state is static, like the one physical scanner: it outlives the
// device objects (and, under Robolectric, a test).
package com.symbol.emdk.barcode;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The barcode scanner device. Its status and data listeners are called on the main looper, in
 * the order of the events: enable() gives IDLE, read() WAITING then SCANNING, a decoded barcode
 * its data then IDLE, cancelRead() IDLE, disable() DISABLED. There is one physical scanner: at
 * most one device object has a read pending.
 */
public class Scanner {

    public enum TriggerType {
        HARD
    }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    /** The barcode in front of the scanner, or null. */
    private static String frontData;
    private static ScanDataCollection.LabelType frontLabelType;
    /** The device whose read is pending, or null. */
    private static Scanner reader;

    public TriggerType triggerType = TriggerType.HARD;

    private final List<DataListener> dataListeners = new ArrayList<DataListener>();
    private final List<StatusListener> statusListeners = new ArrayList<StatusListener>();
    private ScannerConfig config = new ScannerConfig();
    private boolean enabled;

    Scanner() {
    }

    /**
     * Puts a barcode in front of the scanner, replacing one that is there, and decodes it at once
     * if a read is pending.
     */
    public static void putInFront(String data, ScanDataCollection.LabelType labelType) {
        synchronized (Scanner.class) {
            frontData = data;
            frontLabelType = labelType;
        }
        decodeIfReading();
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    /**
     * Enables this device object. The scanner serves one client at a time: a read still pending
     * on another device object ends, as when another activity takes the scanner over.
     */
    public void enable() throws ScannerException {
        Scanner previous;
        synchronized (Scanner.class) {
            previous = reader != this ? reader : null;
            if (previous != null) {
                reader = null;
            }
        }
        if (previous != null) {
            previous.postStatus(StatusData.ScannerStates.IDLE);
        }
        enabled = true;
        postStatus(StatusData.ScannerStates.IDLE);
    }

    public void disable() throws ScannerException {
        enabled = false;
        synchronized (Scanner.class) {
            if (reader == this) {
                reader = null;
            }
        }
        postStatus(StatusData.ScannerStates.DISABLED);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Starts a read: the trigger is pressed and the scanner looks for a barcode until one is in
     * front of it or the read is cancelled.
     */
    public void read() throws ScannerException {
        if (!enabled) {
            throw new ScannerException("scanner is not enabled");
        }
        synchronized (Scanner.class) {
            if (reader == this) {
                return;
            }
            reader = this;
        }
        postStatus(StatusData.ScannerStates.WAITING);
        postStatus(StatusData.ScannerStates.SCANNING);
        decodeIfReading();
    }

    public void cancelRead() {
        synchronized (Scanner.class) {
            if (reader != this) {
                return;
            }
            reader = null;
        }
        postStatus(StatusData.ScannerStates.IDLE);
    }

    public ScannerConfig getConfig() {
        return config;
    }

    public void setConfig(ScannerConfig config) {
        this.config = config;
    }

    private static void decodeIfReading() {
        Scanner device;
        ArrayList<ScanDataCollection.ScanData> scanData = new ArrayList<ScanDataCollection.ScanData>();
        synchronized (Scanner.class) {
            if (reader == null || frontData == null) {
                return;
            }
            device = reader;
            scanData.add(new ScanDataCollection.ScanData(frontData, frontLabelType));
            reader = null;
            frontData = null;
            frontLabelType = null;
        }
        device.postData(new ScanDataCollection(ScannerResults.SUCCESS, scanData));
        device.postStatus(StatusData.ScannerStates.IDLE);
    }

    private void postData(final ScanDataCollection scanDataCollection) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DataListener listener : new ArrayList<DataListener>(dataListeners)) {
                    listener.onData(scanDataCollection);
                }
            }
        });
    }

    private void postStatus(final StatusData.ScannerStates state) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                StatusData statusData = new StatusData(state);
                for (StatusListener listener : new ArrayList<StatusListener>(statusListeners)) {
                    listener.onStatus(statusData);
                }
            }
        });
    }
}
