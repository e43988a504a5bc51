/*
 * Service definition from the server: oid, key, the descriptionDe text as name, type, unit as
 * einheit, and the onClient and active flags. Every primitive field defaults to 0 or false when
 * its key is missing.
 */
package at.dataphone.lavie2024.network.rest.gson.response;

import com.google.gson.annotations.SerializedName;

public class WsService {
    public long oid;
    public boolean oidSpecified;
    public String key;
    @SerializedName("descriptionDe")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("unit")
    public String einheit;
    @SerializedName("onClient")
    public boolean onClient;
    @SerializedName("active")
    public boolean active;
}
