/*
 * Mutable row object for erfasste_leistung_l4. It has the same shape as ErfassteKriteria, except
 * that an int menge takes the place of status. Callers start from the empty constructor and the
 * setters before passing it to ErfassteLeistungTable.replace. The cursor constructor fills every
 * field from the current row.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import java.util.Date;

public class ErfassteLeistung {
    private String guid;
    private String benutzer;
    private Date insertTs;
    private String guid_kopf;
    private long oid;
    public int menge;

    /**
     * No field is assigned, so strings and the Date stay null and oid and menge stay 0 until set.
     */
    public ErfassteLeistung(){
        super();
    }
    public ErfassteLeistung(Cursor c){
        guid = ErfassteLeistungTable.column_guid.fromDb(c);
        benutzer = ErfassteLeistungTable.column_benutzer.fromDb(c);
        insertTs = ErfassteLeistungTable.column_insertTs.fromDb_date(c);
        guid_kopf = ErfassteLeistungTable.column_guid_kopf.fromDb(c);
        oid = ErfassteLeistungTable.column_oid.fromDb(c);
        // menge is read through an IntegerColumn into an int, matching the toDb call in replace.
        menge = ErfassteLeistungTable.column_menge.fromDb(c);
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

    public int getMenge() {
        return menge;
    }

    public void setMenge(int menge) {
        this.menge = menge;
    }
}
