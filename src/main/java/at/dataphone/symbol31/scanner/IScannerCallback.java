package at.dataphone.symbol31.scanner;

/**
 * Callback-Interface für Barcode-Scanner Registrierung der
 * Barcode Event Receiver
 */
public interface IScannerCallback {
    /**
     * Wird aufgerufen, wenn ein Barcode gescannt wurde
     * @param barcode Der gescannte Barcode
     * @param type Der Typ des Barcodes
     */
    void onScanEvent(String barcode, String type);
}
