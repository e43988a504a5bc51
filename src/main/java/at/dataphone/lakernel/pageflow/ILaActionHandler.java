/*
 * Callback with no arguments and no result, for a single action.
 */
package at.dataphone.lakernel.pageflow;

public interface ILaActionHandler {
    void onAction();
}
