/*
 * Wraps the Zebra EMDK barcode scanner behind IScanner and hands each decoded barcode to an
 * IScannerCallback as text plus a short type name. The constructor only requests the EMDKManager;
 * the device is opened later in onOpened through initializeScanner, which enables it and loads a
 * decoder configuration built from barcodeTypeMap. EMDK status and data events are handed to
 * AsyncTasks: status events update the shared isScanning flag on a worker thread, and data events
 * are reduced to a "data;type" string and delivered to the callback on the main thread. read only
 * triggers a scan while the isEnabled flag is set, and it reopens the device if disable has
 * cleared it. A single instance is kept in a static field until close clears it.
 */
package at.dataphone.symbol31.scanner;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.ScannerResults;
import com.symbol.emdk.barcode.StatusData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scanner implements IScanner, EMDKManager.EMDKListener, com.symbol.emdk.barcode.Scanner.StatusListener, com.symbol.emdk.barcode.Scanner.DataListener {

    private String TAG = "Scanner";
    private EMDKManager emdkManager = null;
    private BarcodeManager barcodeManager = null;
    private com.symbol.emdk.barcode.Scanner scanner = null;
    /**
     * Application-level switch set only by setEnabled and setDisabled; read checks it, but it is
     * separate from the device's own enabled state.
     */
    private boolean isEnabled = false;
    /**
     * Written by the status worker thread and read by read and cancelRead, so it is volatile. It
     * is true between a SCANNING and the next IDLE status.
     */
    private volatile boolean isScanning = false;
    private Context context;
    private IScannerCallback scannerCallback;
    /**
     * Shared instance returned by instance(); close resets it to null so the next instance() call
     * builds a new scanner.
     */
    private static Scanner mScanner;
    public Map<String, String> barcodeTypeMapValueInputOutout;

    /**
     * Map mit Barcode-Typen für Scanner-Konfiguration
     */
    public static Map<String, String> barcodeTypeMap = new HashMap<String, String>();

    static {
        // Keys are EMDK label type names and values are the short names passed to onScanEvent and
        // accepted by setScannerParameters. All values except one match their key.
        try {
            if (ScanDataCollection.LabelType.I2OF5 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.I2OF5.name(), "I2OF5");
            }
            if (ScanDataCollection.LabelType.EAN8 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.EAN8.name(), "EAN8");
            }
            if (ScanDataCollection.LabelType.EAN13 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.EAN13.name(), "EAN13");
            }
            if (ScanDataCollection.LabelType.CODE11 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.CODE11.name(), "CODE11");
            }
            if (ScanDataCollection.LabelType.EAN128 != null) {
                // EAN128 is the one entry whose value differs from its key: a scanned EAN128 label
                // reaches the callback with type "EAN".
                barcodeTypeMap.put(ScanDataCollection.LabelType.EAN128.name(), "EAN");
            }
            if (ScanDataCollection.LabelType.CODE128 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.CODE128.name(), "CODE128");
            }
            if (ScanDataCollection.LabelType.CODE39 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.CODE39.name(), "CODE39");
            }
            if (ScanDataCollection.LabelType.CODE93 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.CODE93.name(), "CODE93");
            }
            if (ScanDataCollection.LabelType.DATAMATRIX != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.DATAMATRIX.name(), "DATAMATRIX");
            }
            if (ScanDataCollection.LabelType.PDF417 != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.PDF417.name(), "PDF417");
            }
            if (ScanDataCollection.LabelType.UPCA != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.UPCA.name(), "UPCA");
            }
            if (ScanDataCollection.LabelType.QRCODE != null) {
                barcodeTypeMap.put(ScanDataCollection.LabelType.QRCODE.name(), "QRCODE");
            }
        } catch (Exception e) {
            // A failure here is only logged, so the map may hold only the entries added before the
            // exception.
            Log.e("SCANNER", "BarcodeTypeMap init failed: " + e.getMessage());
        }
    }


    /*
     * Constructor
     * */
    public Scanner(Context context, IScannerCallback scannerCallback) {
        this.context = context;
        this.scannerCallback = scannerCallback;

        /**
         * Diese Erstellung ist wichtig, erzeugt nach dem Erstellen ein onOpened-Callback.
         */
        EMDKResults emdkResults = EMDKManager.getEMDKManager(context, this);
        // getEMDKManager returns at once; on success onOpened arrives later, and the device is not
        // usable before that.
        if (emdkResults.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {
            Toast.makeText(context, "scanner inaktiv.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the first call's context and callback are kept; later arguments are ignored until close
     * has cleared mScanner.
     */
    public static Scanner instance(Context context, IScannerCallback scannerCallback) {
        if (mScanner == null) {
            mScanner = new Scanner(context, scannerCallback);
        }
        return mScanner;
    }

    @Override
    public void read() {
        // Does nothing unless setEnabled was called, even when the device itself is enabled.
        if (isEnabled) {
            try {
                // After disable or setDisabled the device reference is null, so the device is
                // reopened and reconfigured here.
                if (scanner == null) {
                    initializeScanner();
                }
                if (scanner != null) {
                    // A read is started only while no scan is in progress, as reported by the last
                    // SCANNING or IDLE status.
                    if (!isScanning) {
                        scanner.read();
                    }
                }
            } catch (Exception e) {
                // Exceptions from reopening or reading are logged and swallowed, so the caller
                // gets no scan and no error.
                Log.e("SCANNER", "read: " + e.getMessage());
            }
        }
    }

    @Override
    public void cancelRead() {
        try {
            if (scanner != null) {
                // Cancels only while a scan is in progress; otherwise the call has no effect.
                if (isScanning) {
                    scanner.cancelRead();
                }
            }
        } catch (Exception e) {
            Log.e("SCANNER", "cancelRead: " + e.getMessage());
        }
    }

    @Override
    public void disable() {
        try {
            if (scanner != null) {
                // Disable scanner
                scanner.disable();
                // Clearing the reference makes the next read open the device again through
                // initializeScanner.
                scanner = null;
            }
        } catch (ScannerException e) {
            Log.e("SCANNER", "disable: " + e.getMessage());
        }
    }

    /**
     * Acts only on an open device. After setDisabled the reference is null, so setEnabled enables
     * nothing here and the device is reopened on the next read instead.
     */
    public void enable() {
        try {
            if (scanner != null) {
                scanner.enable();
            }
        } catch (ScannerException e) {
            Log.e("SCANNER", "enable: " + e.getMessage());
        }
    }

    @Override
    public void close() {
        // The device is disabled before the EMDKManager is released.
        disable();
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
        // Clears the shared instance even if disabling or releasing did nothing.
        mScanner = null;
    }

    // Incoming Status callbacks
    @Override
    public void onClosed() {
        // EMDK calls this when its service closes; the manager is released and dropped, but the
        // device reference is left as it is.
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        // The manager must be stored before initializeScanner, which reads it.
        this.emdkManager = emdkManager;

        // Scanner initialisieren, sobald der EMDKManager bereit ist
        if (scanner == null) {
            try {
                // Opens the device at once, so the hardware trigger works without a prior read
                // call.
                initializeScanner();
            } catch (ScannerException e) {
                Log.e("SCANNER", "onOpened: " + e.getMessage());
            }
        }

    }


    // Incoming Scanner callbacks
    @Override
    public void onStatus(StatusData statusData) {

        // Handle the status asynchronously
        new AsyncStatusUpdate().execute(statusData);
    }

    /**
     * Both onStatus and onData start a new AsyncTask for each event, so the EMDK callback returns
     * without waiting for the processing.
     */
    @Override
    public void onData(ScanDataCollection scanDataCollection) {

        // Handle the scan data asynchronously, the result is delivered on the main thread
        new AsyncDataUpdate().execute(scanDataCollection);
    }


    // AsyncTask that will handle the scan data on a worker thread
    private class AsyncDataUpdate extends AsyncTask<ScanDataCollection, Void, String> {

        @Override
        protected String doInBackground(ScanDataCollection... params) {
            //Return result to onPostExecute
            String result = "";
            // A null collection or a result other than SUCCESS yields the empty string, which
            // onPostExecute drops.
            ScanDataCollection scanDataCollection = params[0];
            if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
                // With several items, each one overwrites result, so only the last item reaches
                // the callback.
                ArrayList<ScanDataCollection.ScanData> scanData = scanDataCollection.getScanData();
                // Iterate through scanned data and prepare the data
                for (ScanDataCollection.ScanData data : scanData) {
                    // Get the data from the scan data
                    String barcodeData = data.getData();
                    // Get the scanned data symbology (barcode type)
                    String barcodeType = String.valueOf(data.getLabelType());
                    // Only the last scanned item is kept
                    result = barcodeData + ";" + barcodeType;
                }
            }
            // The string is "data;type", for example "4012345678901;EAN13".
            return result;
        }

        @Override
        protected void onPostExecute(String result) {

            // Pass the scan result to the callback
            if (!TextUtils.isEmpty(result)) {
                // Only the last ';' separates data from type, so barcodes containing ';' stay whole.
                String[] parts = result.split(";(?=[^;]*$)");
                // The split is done at the last ';' only. For example "A;B;EAN13" gives ["A;B",
                // "EAN13"], while a string without ';' gives one part and is dropped.
                if (parts.length >= 2) {
                    String barcodeString = parts[0];
                    String barcodeEmdkType = parts[1];
                    if (!TextUtils.isEmpty(barcodeString) && !TextUtils.isEmpty(barcodeEmdkType)) {
                        // Only types present as keys in barcodeTypeMap are reported; any other
                        // label type is dropped.
                        if (barcodeTypeMap.containsKey(barcodeEmdkType)) {
                            String barcodeType = barcodeTypeMap.get(barcodeEmdkType);
                            if (!TextUtils.isEmpty(barcodeType)) {
                                // Runs on the main thread, because onPostExecute does.
                                scannerCallback.onScanEvent(barcodeString, barcodeType);
                            }
                        }
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    // AsyncTask that will handle the status data on a worker thread
    private class AsyncStatusUpdate extends AsyncTask<StatusData, Void, String> {

        @Override
        protected String doInBackground(StatusData... params) {
            // Return result to onPostExecute
            String result = "";
            StatusData statusData = params[0];
            // Only IDLE and SCANNING change isScanning; WAITING, DISABLED and ERROR leave it as it
            // was.
            StatusData.ScannerStates state = statusData.getState();
            switch (state) {
                case IDLE:
                    result = "The scanner enabled and its idle";
                    isScanning = false;
                    break;
                case WAITING:
                    result = "Waiting for trigger press..";
                    break;
                case SCANNING:
                    result = "Scanning..";
                    isScanning = true;
                    break;
                case DISABLED:
                    break;
                case ERROR:
                    break;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Needs emdkManager from onOpened; read can call this earlier, and the resulting exception is
     * caught there.
     */
    private void initializeScanner() throws ScannerException {

        if (scanner == null) {

            // The BARCODE feature gives the BarcodeManager, and DEFAULT asks it for the device's
            // default scanner.
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);

            scanner = barcodeManager.getDevice(BarcodeManager.DeviceIdentifier.DEFAULT);

            if (scanner != null) {

                // Registers this object for data and status events before enabling, so the first
                // scan is not missed.
                scanner.addDataListener(this);
                scanner.addStatusListener(this);

                // HARD sets the trigger type to the device's hardware trigger.
                scanner.triggerType = com.symbol.emdk.barcode.Scanner.TriggerType.HARD;
                scanner.enable();

                try {
                    if (scanner != null) {
                        // The configuration is applied only if the device reports itself enabled
                        // after enable().
                        boolean isEnabled = scanner.isEnabled();
                        if (isEnabled) {
                            List<String> barcodeTypes = new ArrayList<>();
                            if (Scanner.barcodeTypeMap != null) {
                                for (Map.Entry<String, String> entry : Scanner.barcodeTypeMap.entrySet()) {
                                    barcodeTypes.add(entry.getKey());
                                }

                                // Passes every key of barcodeTypeMap, such as "EAN13" or "QRCODE",
                                // as the list of types to turn on.
                                setScannerParameters(barcodeTypes.toArray(new String[0]));
                            }
                        }
                    }
                } catch (Exception e) {
                }

            } else {
                // Shown when the BarcodeManager returns no device; the reference stays null, so
                // each later read tries again.
                Toast.makeText(context, "scanner inaktiv.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void setEnabled() {
        // The flag is set before enable(), so read works on its next call even when enable() had
        // no device to act on.
        isEnabled = true;
        enable();
    }

    @Override
    public void setDisabled() {
        // The flag is cleared first, so reads stop even if disabling the device throws.
        isEnabled = false;
        disable();
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public void setScannerParameters(String[] scannerParameters) {
        try {
            if (scanner == null) {
                return;
            }

            // The config is read from the device, edited and written back with setConfig at the
            // end.
            ScannerConfig config = scanner.getConfig();

            // Resetting drops any earlier settings, so only the types passed in this call end up
            // enabled.
            config.resetToDefault(scanner);

            // Sets the imager's picklistEx option to HARDWARE.
            config.readerParams.readerSpecific.imagerSpecific.picklistEx = ScannerConfig.PicklistEx.HARDWARE;

            //deactivate all barcode types first...
            config.decoderParams.ean8.enabled = false;
            // These decoders are switched off so that only the types named in scannerParameters
            // are switched on again below.
            config.decoderParams.ean13.enabled = false;
            config.decoderParams.code11.enabled = false;
            config.decoderParams.code128.enabled = false;
            config.decoderParams.code39.enabled = false;
            config.decoderParams.code93.enabled = false;
            config.decoderParams.dataMatrix.enabled = false;
            config.decoderParams.pdf417.enabled = false;
            config.decoderParams.upca.enabled = false;
            config.decoderParams.qrCode.enabled = false;

            //und dann einschalten...
            if (scannerParameters != null && barcodeTypeMap != null) {
                // Each item is matched against the map's values; an item that is not a value, or a
                // null array, switches nothing on.
                for (String item : scannerParameters) {
                    // For a matched item, the loop finds the map entry with that value and enables
                    // the decoder that the entry's key, or the item itself, names.
                    if (barcodeTypeMap.containsValue(item)) {
                        for (Map.Entry<String, String> entry : barcodeTypeMap.entrySet()) {

                            if (!TextUtils.isEmpty(entry.getValue())) {
                                if (item.equals(entry.getValue())) {
                                    // I2OF5 is enabled with its own settings: lengths 6 and 10, no
                                    // redundancy, no conversion to EAN13, no check digit reported
                                    // or verified, security level 0.
                                    if (entry.getKey().equals(ScanDataCollection.LabelType.I2OF5.name())) {
                                        config.decoderParams.i2of5.enabled = true;
                                        config.decoderParams.i2of5.length1 = 6;
                                        config.decoderParams.i2of5.length2 = 10;
                                        config.decoderParams.i2of5.redundancy = false;
                                        config.decoderParams.i2of5.convertToEan13 = false;
                                        config.decoderParams.i2of5.reportCheckDigit = false;
                                        config.decoderParams.i2of5.securityLevel = ScannerConfig.SecurityLevel.LEVEL_0;
                                        config.decoderParams.i2of5.verifyCheckDigit = ScannerConfig.CheckDigitType.NO;

                                    } else if (entry.getKey().equals(ScanDataCollection.LabelType.EAN8.name())) {
                                        // From EAN13 on, the item is compared with the label name
                                        // directly. An item whose entry has no branch here, such
                                        // as "EAN" for EAN128, enables nothing.
                                        config.decoderParams.ean8.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.EAN13.name())) {
                                        config.decoderParams.ean13.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.CODE11.name())) {
                                        config.decoderParams.code11.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.CODE128.name())) {
                                        config.decoderParams.code128.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.CODE39.name())) {
                                        config.decoderParams.code39.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.CODE93.name())) {
                                        config.decoderParams.code93.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.DATAMATRIX.name())) {
                                        config.decoderParams.dataMatrix.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.PDF417.name())) {
                                        config.decoderParams.pdf417.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.UPCA.name())) {
                                        config.decoderParams.upca.enabled = true;
                                    } else if (item.equals(ScanDataCollection.LabelType.QRCODE.name())) {
                                        config.decoderParams.qrCode.enabled = true;
                                    }
                                }
                            }

                        }
                    } //if (barcodeTypeMap.containsValue(item))

                } //for (String item : scannerParameters)

                // Konfiguration wird nur mit gültigen Parametern übernommen
                scanner.setConfig(config);
            } //if (scannerParameters != null)
        } catch (Exception e) {
            // Any failure, including one from setConfig, is only logged, and the device keeps
            // whatever configuration it had before.
            Log.e("SCANNER", "setScannerParameters: " + e.getMessage());
        }
    }

}
