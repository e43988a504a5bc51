/*
 * Gson target for the login reply: host name, server name, version and server local time.
 * GsonDateAdapter parses localTime, and localTimeString keeps the text as sent.
 */
package at.dataphone.lavie2024.network.rest.gson.response;

import at.dataphone.lavie2024.network.rest.gson.GsonDateAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.util.Date;

public class LoginResponse {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public String hostname;
    public String serverName;
    public String version;

    @JsonAdapter(GsonDateAdapter.class)
    public Date localTime;

    public String localTimeString;

    /**
     * The private constructor leaves only reflection-based creation, as Gson uses it; fields
     * missing from the JSON stay null.
     */
    private LoginResponse() {
    }
}
