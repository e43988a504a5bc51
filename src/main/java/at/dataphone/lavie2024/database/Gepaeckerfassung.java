/*
 * Read-only record of one Gepaeckerfassung row. Every field is private, set once by one of the two
 * constructors and exposed only through getters. The full constructor takes all eleven values in
 * field order. The cursor constructor pulls each of them from the current row through
 * GepaeckerfassungTable's column objects. The three booleans gesendet, gespeichert and toDelete
 * travel alongside the data fields, and no code here acts on them.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import java.util.Date;

public class Gepaeckerfassung {
    private String guid;
    private String benutzer;
    private Date insertTs;
    private String flug;
    private Date date;
    private String uld;
    private String tag;
    private String anmerkung;
    private boolean gesendet;
    private boolean gespeichert;
    private boolean toDelete;

    /**
     * Arguments are stored exactly as given without checks, so null strings or dates stay null in
     * the getters.
     */
    public Gepaeckerfassung(String guid, String benutzer, Date insertTs, String flug, Date date, String uld, String tag, String anmerkung, boolean gesendet, boolean gespeichert, boolean toDelete) {
        this.guid = guid;
        this.benutzer = benutzer;
        this.insertTs = insertTs;
        this.flug = flug;
        this.date = date;
        this.uld = uld;
        this.tag = tag;
        this.anmerkung = anmerkung;
        this.gesendet = gesendet;
        this.gespeichert = gespeichert;
        this.toDelete = toDelete;
    }

    public Gepaeckerfassung(Cursor c) {
        guid = GepaeckerfassungTable.column_guid.fromDb(c);
        benutzer = GepaeckerfassungTable.column_benutzer.fromDb(c);
        // Both Date fields, insertTs and date, are read through fromDb_date. The text and boolean
        // fields use the plain fromDb of their column type.
        insertTs = GepaeckerfassungTable.column_insertTs.fromDb_date(c);
        flug = GepaeckerfassungTable.column_flug.fromDb(c);
        date = GepaeckerfassungTable.column_date.fromDb_date(c);
        uld = GepaeckerfassungTable.column_uld.fromDb(c);
        tag = GepaeckerfassungTable.column_tag.fromDb(c);
        anmerkung = GepaeckerfassungTable.column_anmkerkung.fromDb(c);
        gesendet = GepaeckerfassungTable.column_gesendet.fromDb(c);
        gespeichert = GepaeckerfassungTable.column_gespeichert.fromDb(c);
        toDelete = GepaeckerfassungTable.column_toDelete.fromDb(c);
    }

    public String getGuid() {
        return guid;
    }

    public String getBenutzer() {
        return benutzer;
    }

    public Date getInsertTs() {
        return insertTs;
    }

    public String getFlug() {
        return flug;
    }

    public Date getDate() {
        return date;
    }

    public String getUld() {
        return uld;
    }

    public String getTag() {
        return tag;
    }

    public String getAnmerkung() {
        return anmerkung;
    }

    public boolean isGesendet() {
        return gesendet;
    }

    public boolean isGespeichert() {
        return gespeichert;
    }

    public boolean isToDelete() {
        return toDelete;
    }
}
