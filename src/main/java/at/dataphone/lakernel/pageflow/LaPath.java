/*
 * Bundles the data for one page-flow entry: the source screenId, an eventId, a targetId, an
 * ILaEventHandler, the bar kind and values specific to lists and bars. Every value is set once in
 * the constructor and only read through getters, so an instance does not change after
 * construction. toString lists all eight fields.
 */
package at.dataphone.lakernel.pageflow;

public class LaPath {
    private int screenId;
    private String eventId;
    private int targetId;
    private final LaBar.Bar bar;
    private ILaEventHandler eventHandler;


    private int pos; // list only
    private int imageResource; // Navigationbar

    private String text; // Navigationbar

    /**
     * The argument order differs from the field order: bar comes last, after pos, imageResource
     * and text.
     */
    public LaPath(int screenId, String eventId, int targetId, ILaEventHandler eventHandler, int pos, int imageResource, String text, LaBar.Bar bar) {
        this.screenId = screenId;
        this.eventId = eventId;
        this.targetId = targetId;
        this.eventHandler = eventHandler;
        this.pos = pos;
        this.imageResource = imageResource;
        this.text = text;
        this.bar = bar;
    }

    public int getScreenId() {
        return screenId;
    }

    public String getEventId() {
        return eventId;
    }

    public int getTargetId() {
        return targetId;
    }

    public ILaEventHandler getEventHandler() {
        return eventHandler;
    }

    public int getPos() {
        return pos;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getText() {
        return text;
    }

    public LaBar.Bar getBar() {
        return bar;
    }

    @Override
    public String toString() {
        return String.format("{screenId %s, eventId %s, targetId %s, eventHandler %s, pos %s, imageResource %s, text %s, bar %s}", screenId, eventId, targetId, eventHandler, pos, imageResource, text, bar);
    }
}
