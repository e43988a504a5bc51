/*
 * A unit of data transfer that reports its result through a listener with two message texts.
 */
package at.dataphone.lavie2024.network.handler.interfaces;

import android.content.Context;

public interface INetworkDatenuebertragung {
    void download(final Context context, final INetworkListener iNetworkResponseListener);

    void upload(final Context context, final INetworkListener iNetworkResponseListener);
}
