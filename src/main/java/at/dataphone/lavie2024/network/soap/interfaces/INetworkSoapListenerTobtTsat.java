package at.dataphone.lavie2024.network.soap.interfaces;

/**
 * Callback for one call; VtCdmService reads tobt and tsat only when result is true.
 */
public interface INetworkSoapListenerTobtTsat {
    // onFinish is called when an network interaction is finished.
    // result is true if the service was called successfully, otherwise false.
    // code is a technical message (StatusCode)
    // message explains the result
    // tobt
    // tsat
    void onFinish(boolean result, String code, String message, String tobt, String tsat);
}
