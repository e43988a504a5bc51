/*
 * Receives the overall success and the joined messages of a whole run.
 */
package at.dataphone.lavie2024.network.handler.interfaces;

public interface INetworkHandlerDatenufcbertragungListener {
    void onFinish(final boolean success, final String msg);
}
