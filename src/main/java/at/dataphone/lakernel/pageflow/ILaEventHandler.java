package at.dataphone.lakernel.pageflow;

/**
 * Handler for LaEvents.
 */
public interface ILaEventHandler {

    /**
     * Called when a LaEvent is to be handled.
     *
     * @param laEvent the event
     * @return the result of handling the event
     */
    String onEvent(LaEvent laEvent);
}
