/*
 * Couples a LaPath with a LaScan, both fixed at construction without null checks; toString prints
 * both.
 */
package at.dataphone.lakernel.pageflow;

public class LaEvent {
    public LaEvent(LaPath laPath, LaScan laScan) {
        this.laPath = laPath;
        this.laScan = laScan;
    }

    private LaPath laPath;
    private LaScan laScan;

    public LaPath getLaPath() {
        return laPath;
    }

    public LaScan getLaScan() {
        return laScan;
    }

    @Override
    public String toString() {
        return String.format("{laPath %s, laScan %s}", laPath, laScan);
    }
}
