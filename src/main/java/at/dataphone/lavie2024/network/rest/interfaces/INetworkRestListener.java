package at.dataphone.lavie2024.network.rest.interfaces;

import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;

/**
 * Adds nothing to INetworkListener; SgNw calls its onFinish(success, title, text).
 */
public interface INetworkRestListener extends INetworkListener {
    // jeweils einen Marker-Interface fuer die spezifische Klasse anlegen/ableiten:
}
