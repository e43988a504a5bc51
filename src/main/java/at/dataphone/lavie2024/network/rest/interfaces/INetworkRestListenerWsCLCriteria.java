/*
 * Callback for a finished request: success flag, title, message text and the array of WsCLCriteria
 * returned by the server.
 */
package at.dataphone.lavie2024.network.rest.interfaces;

import at.dataphone.lavie2024.network.rest.gson.response.WsCLCriteria;

public interface INetworkRestListenerWsCLCriteria {
    void onFinish(boolean success, String msgTitle, String msgText, WsCLCriteria[] criteriaList);
}
