/*
 * Gson body that SgNw posts for one row: tag, standort and the recording user.
 */
package at.dataphone.lavie2024.network.rest.gson.request;

public class LuggageSpecial {
    public String tag;
    public String standort;

    public String benutzerRecorded;
}
