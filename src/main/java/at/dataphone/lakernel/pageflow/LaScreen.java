/*
 * Describes one screen's setup: its id, how many navigation bar items it has, whether the scanner
 * is on, and the scanner parameter string. Fields are set only in the constructor and exposed
 * through getters, and toString prints all four.
 */
package at.dataphone.lakernel.pageflow;

public class LaScreen {
    private int screenId;
    private int countNavbarItems;
    private boolean scannerOn;
    private String scannerParams;

    public LaScreen(int screenId, int countNavbarItems, boolean scannerOn, String scannerParams) {
        this.screenId = screenId;
        this.countNavbarItems = countNavbarItems;
        this.scannerOn = scannerOn;
        this.scannerParams = scannerParams;
    }

    public int getScreenId() {
        return screenId;
    }

    public int getCountNavbarItems() {
        return countNavbarItems;
    }

    public boolean isScannerOn() {
        return scannerOn;
    }

    public String getScannerParams() {
        return scannerParams;
    }

    @Override
    public String toString() {
        return String.format("{screenId %s, countNavbarItems %s, ScannerOn %s, scannerParams %s}", screenId, countNavbarItems, scannerOn, scannerParams);
    }
}
