/*
 * Gson request body for one luggage tag on a flight: schedule date, flight number, uld and the
 * recording user.
 */
package at.dataphone.lavie2024.network.rest.gson.request;

import java.util.Date;

public class Luggage {
    public Date scheduleDate;
    public String flightNumber;
    public String tag;
    public String uld;

    public String benutzerRecorded;
}
