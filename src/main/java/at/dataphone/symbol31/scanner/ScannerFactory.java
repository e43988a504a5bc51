package at.dataphone.symbol31.scanner;

import android.content.Context;

/**
 * Creates the scanner of an activity: the EMDK Scanner where the EMDK is present, else the
 * MockScanner. A new one is made on every call, because the caller closes it in onPause.
 */
public class ScannerFactory {

    public static IScanner create(Context context, IScannerCallback scannerCallback) {
        try {
            Class.forName("com.symbol.emdk.EMDKManager");
            return new Scanner(context, scannerCallback);
        } catch (Throwable e) {
            return new MockScanner();
        }
    }
}
