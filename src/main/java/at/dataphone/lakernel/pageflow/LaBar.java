/*
 * Pairs a bar kind with a layout resource id. Both are set only in the constructor, and toString
 * prints both as text.
 */
package at.dataphone.lakernel.pageflow;

public class LaBar {

    public LaBar(Bar bar, int layout_Id) {
        this.bar = bar;
        this.layoutId = layout_Id;
    }

    public enum Bar {
        NAVIGATION, MENU, BUTTON, TEXT, OTHER
    }

    final private Bar bar;
    final private int layoutId;

    public Bar getBar() {
        return bar;
    }

    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public String toString() {
        return String.format("{bar %s, layoutId %s}", bar, layoutId);
    }
}
