/*
 * Gson request body for one flight, named by oid, number and schedule date, with its recorded
 * WsRecordedCLCriteria, an annotation, an optional grade and the user name.
 */
package at.dataphone.lavie2024.network.rest.gson.request;

import java.util.Date;
import java.util.List;

public class CommitCLCriteriaCommand {
    public List<WsRecordedCLCriteria> criteria;

    public Long flight_oid;
    public String flightnumber;
    public Date scheduleDate;

    public int client_rowid;
    public String annotation;
    public Integer grade;

    public String benutzername;
}
