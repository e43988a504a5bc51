/*
 * Flight from the server. SerializedName maps the flightIdentifier-prefixed keys onto
 * flightnumber, scheduleDate and aurlineCode, and oid reads as 0 when absent.
 */
package at.dataphone.lavie2024.network.rest.gson.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class WsFlight {
    public long oid;
    @SerializedName("flightIdentifierFlightNumber")
    public String flightnumber;
    @SerializedName("flightIdentifierScheduleDate")
    public Date scheduleDate;
    @SerializedName("flightIdentifierAirlineCode")
    public String aurlineCode;
}
