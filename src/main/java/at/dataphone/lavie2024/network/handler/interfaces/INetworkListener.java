/*
 * Reports one task's success, a main message and an optional detail.
 */
package at.dataphone.lavie2024.network.handler.interfaces;

public interface INetworkListener {
    void onFinish(final boolean success, final String msg, final String msg2);
}
