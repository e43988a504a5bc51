// Stand-in for the Zebra EMDK (com.symbol.emdk), written from this project's caller
// at.dataphone.symbol31.scanner.Scanner; only the members it uses. A plain stand-in device, not
// a rebuild.
package com.symbol.emdk.barcode;

/**
 * Configuration of the scanner device: the reader and decoder parameters the app sets. The
 * stand-in device keeps it but decodes every label type regardless.
 */
public class ScannerConfig {

    public enum PicklistEx {
        HARDWARE
    }

    public enum SecurityLevel {
        LEVEL_0
    }

    public enum CheckDigitType {
        NO
    }

    public ReaderParams readerParams = new ReaderParams();
    public DecoderParams decoderParams = new DecoderParams();

    ScannerConfig() {
    }

    /**
     * Puts every parameter back to its default.
     */
    public void resetToDefault(Scanner scanner) {
        readerParams = new ReaderParams();
        decoderParams = new DecoderParams();
    }

    public static class ReaderParams {
        public ReaderSpecific readerSpecific = new ReaderSpecific();
    }

    public static class ReaderSpecific {
        public ImagerSpecific imagerSpecific = new ImagerSpecific();
    }

    public static class ImagerSpecific {
        public PicklistEx picklistEx;
    }

    public static class DecoderParams {
        public Decoder ean8 = new Decoder();
        public Decoder ean13 = new Decoder();
        public Decoder code11 = new Decoder();
        public Decoder code128 = new Decoder();
        public Decoder code39 = new Decoder();
        public Decoder code93 = new Decoder();
        public Decoder dataMatrix = new Decoder();
        public Decoder pdf417 = new Decoder();
        public Decoder upca = new Decoder();
        public Decoder qrCode = new Decoder();
        public I2of5 i2of5 = new I2of5();
    }

    public static class Decoder {
        public boolean enabled;
    }

    public static class I2of5 extends Decoder {
        public int length1;
        public int length2;
        public boolean redundancy;
        public boolean convertToEan13;
        public boolean reportCheckDigit;
        public SecurityLevel securityLevel;
        public CheckDigitType verifyCheckDigit;
    }
}
