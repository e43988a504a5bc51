package at.dataphone.lakernel.pageflow;

/**
 * A barcode read by the scanner with its label type. Both are fixed at construction.
 */
public class LaScan {

    public LaScan(String barcode, String labelType) {
        this.barcode = barcode;
        this.labelType = labelType;
    }

    final private String barcode;
    final private String labelType;

    public String getBarcode() {
        return barcode;
    }

    public String getLabelType() {
        return labelType;
    }

    @Override
    public String toString() {
        return String.format("{barcode %s, labelType %s}", barcode, labelType);
    }
}
