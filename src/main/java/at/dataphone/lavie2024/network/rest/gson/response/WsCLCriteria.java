/*
 * One criterion definition received from the server; SerializedName maps typ and imageFilename
 * onto type and image, and the other fields match their JSON keys.
 */
package at.dataphone.lavie2024.network.rest.gson.response;

import com.google.gson.annotations.SerializedName;

public class WsCLCriteria {
    public Long oid;
    public String name;

    @SerializedName("typ")
    public String type;

    @SerializedName("imageFilename")
    public String image;

    public String status;

    public long rf;
}
