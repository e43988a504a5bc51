/*
 * Callback for a finished request: success flag, title, message text and the VieBenutzer read from
 * the reply.
 */
package at.dataphone.lavie2024.network.rest.interfaces;

import at.dataphone.lavie2024.network.rest.gson.response.VieBenutzer;

public interface INetworkRestListenerVieBenutzer {
    void onFinish(boolean success, String msgTitle, String msgText, VieBenutzer vieBenutzer);
}
