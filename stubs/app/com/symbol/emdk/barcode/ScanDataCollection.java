// Stand-in for the Zebra EMDK (com.symbol.emdk), written from this project's caller
// at.dataphone.symbol31.scanner.Scanner; only the members it uses. A plain stand-in device, not
// a rebuild.
package com.symbol.emdk.barcode;

import java.util.ArrayList;

/**
 * The outcome of a read, delivered to the scanner's data listeners: the result and the barcodes
 * decoded (here always one).
 */
public class ScanDataCollection {

    public enum LabelType {
        I2OF5,
        EAN8,
        EAN13,
        CODE11,
        EAN128,
        CODE128,
        CODE39,
        CODE93,
        DATAMATRIX,
        PDF417,
        UPCA,
        QRCODE
    }

    /**
     * One decoded barcode: its data and its symbology.
     */
    public static class ScanData {
        private final String data;
        private final LabelType labelType;

        ScanData(String data, LabelType labelType) {
            this.data = data;
            this.labelType = labelType;
        }

        public String getData() {
            return data;
        }

        public LabelType getLabelType() {
            return labelType;
        }
    }

    private final ScannerResults result;
    private final ArrayList<ScanData> scanData;

    ScanDataCollection(ScannerResults result, ArrayList<ScanData> scanData) {
        this.result = result;
        this.scanData = scanData;
    }

    public ScannerResults getResult() {
        return result;
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }
}
