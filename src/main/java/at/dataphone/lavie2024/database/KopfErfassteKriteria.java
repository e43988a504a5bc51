/*
 * Holds one row of kopf_erfasste_kriteria_l4 plus a list of ErfassteKriteria attached to it. The
 * Cursor constructor fills every scalar field through KopfErfassteKriteriaTable's static column
 * objects, and KopfErfassteKriteriaTable.replace writes the same eight fields back. The list is
 * read and written by neither, so it stays null until setDph_erfassteKriteria is called.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;

public class KopfErfassteKriteria {
    private String guid;
    private String benutzer;
    private Date   insertTs;
    /**
     * A primitive long, so an object built with the empty constructor carries 0 here and replace
     * stores that 0.
     */
    private long   flug_oid;
    private String flug_flugnr;
    private Date   flug_scheduleDate;
    private String anmerkung;
    private int    benotung;

    private List<ErfassteKriteria> dph_erfassteKriteria;

    public KopfErfassteKriteria(){}

    /**
     * Reads the cursor's current row, so the caller must have positioned the cursor first, as
     * KopfErfassteKriteriaTable.query does with moveToFirst and moveToNext.
     */
    public KopfErfassteKriteria(Cursor cursor){
        this.guid = KopfErfassteKriteriaTable.column_guid.fromDb(cursor);
        this.benutzer = KopfErfassteKriteriaTable.column_benutzer.fromDb(cursor);
        this.insertTs = KopfErfassteKriteriaTable.column_insertTs.fromDb_date(cursor);
        this.flug_oid = KopfErfassteKriteriaTable.column_flug_oid.fromDb(cursor);
        this.flug_flugnr = KopfErfassteKriteriaTable.column_flug_flugnr.fromDb(cursor);
        this.flug_scheduleDate = KopfErfassteKriteriaTable.column_flug_scheduleDate.fromDb_date(cursor);
        this.anmerkung = KopfErfassteKriteriaTable.column_anmerkung.fromDb(cursor);
        this.benotung = KopfErfassteKriteriaTable.column_benotung.fromDb(cursor);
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

    public long getFlug_oid() {
        return flug_oid;
    }

    public void setFlug_oid(long flug_oid) {
        this.flug_oid = flug_oid;
    }

    public String getFlug_flugnr() {
        return flug_flugnr;
    }

    public void setFlug_flugnr(String flug_flugnr) {
        this.flug_flugnr = flug_flugnr;
    }

    public Date getFlug_scheduleDate() {
        return flug_scheduleDate;
    }

    public void setFlug_scheduleDate(Date flug_scheduleDate) {
        this.flug_scheduleDate = flug_scheduleDate;
    }

    public String getAnmerkung() {
        return anmerkung;
    }

    public void setAnmerkung(String anmerkung) {
        this.anmerkung = anmerkung;
    }

    public int getBenotung() {
        return benotung;
    }

    public void setBenotung(int benotung) {
        this.benotung = benotung;
    }

    public List<ErfassteKriteria> getDph_erfassteKriteria() {
        return dph_erfassteKriteria;
    }

    public void setDph_erfassteKriteria(List<ErfassteKriteria> dph_erfassteKriteria) {
        this.dph_erfassteKriteria = dph_erfassteKriteria;
    }
}
