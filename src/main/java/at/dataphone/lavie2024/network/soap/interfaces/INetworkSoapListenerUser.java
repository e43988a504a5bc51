package at.dataphone.lavie2024.network.soap.interfaces;

/**
 * Callback for one call that yields an int user id along with the status.
 */
public interface INetworkSoapListenerUser {

    // fertig mit dem call
    // result = ergebnis des calls
    // code = technical message
    // message = lesbare message
    // user = user id
    void onFinish(boolean result, String code, String message, int user);
}
