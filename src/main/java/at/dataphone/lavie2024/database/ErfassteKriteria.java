/*
 * Mutable row object for erfasste_kriteria_l4. Callers create it empty, fill it through the
 * setters and pass it to ErfassteKriteriaTable.replace, while rows read back come in through the
 * cursor constructor. Each field pairs with one column of that table. guid_kopf is the value the
 * table's getByGuidKopf and deleteByGuid_kopf select on, so all rows sharing one guid_kopf are
 * read or removed together.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import java.util.Date;

public class ErfassteKriteria {
    private String guid;
    private String benutzer;
    private Date insertTs;
    private String guid_kopf;
    private long oid;
    private String status;

    /**
     * Nothing is assigned here, so the fields stay null or zero until the setters run.
     */
    public ErfassteKriteria(){
        super();
    }

    public ErfassteKriteria(Cursor c){
        guid = ErfassteKriteriaTable.column_guid.fromDb(c);
        benutzer = ErfassteKriteriaTable.column_benutzer.fromDb(c);
        // insertTs comes back as a Date, matching replace, which writes it with
        // toDb_utcMilliseconds.
        insertTs = ErfassteKriteriaTable.column_insertTs.fromDb_date(c);
        guid_kopf = ErfassteKriteriaTable.column_guid_kopf.fromDb(c);
        oid = ErfassteKriteriaTable.column_oid.fromDb(c);
        status = ErfassteKriteriaTable.column_status.fromDb(c);
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getBenutzer() {
        return benutzer;
    }

    public void setBenutzer(String benutzer) {
        this.benutzer = benutzer;
    }

    public Date getInsertTs() {
        return insertTs;
    }

    public void setInsertTs(Date insertTs) {
        this.insertTs = insertTs;
    }

    public String getGuid_kopf() {
        return guid_kopf;
    }

    public void setGuid_kopf(String guid_kopf) {
        this.guid_kopf = guid_kopf;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
