/*
 * One recorded criterion; SerializedName writes the fields under criteriaOid, state and tsrecorde.
 * Gson serializes status by its runtime type.
 */
package at.dataphone.lavie2024.network.rest.gson.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class WsRecordedCLCriteria {
    @SerializedName("criteriaOid")
    public Long criteria_oid;

    @SerializedName("state")
    public Object status;

    @SerializedName("tsrecorde")
    public Date recordedts;
}
