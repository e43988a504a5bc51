/*
 * Holds one special-baggage record: guid, user, insert time, location, date, tag, remark and three
 * flags (gesendet, gespeichert, toDelete). It is built either from all ten values or from the
 * current cursor row through SondergepaeckTable's static columns. With no setters, its values can
 * only be changed by building a new object.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import java.util.Date;

public class Sondergepaeck
{
  private String guid;
  private String benutzer;
  private Date insertTs;
  private String standort;
  private Date date;
  private String tag;
  private String anmerkung;
  private boolean gesendet;
  private boolean gespeichert;
  private boolean toDelete;

  /**
   * Copies the arguments into the fields in order, without checks, so null references are kept as
   * given.
   */
  public Sondergepaeck(String guid, String benutzer, Date insertTs, String standort, Date date, String tag, String anmerkung, boolean gesendet, boolean gespeichert, boolean toDelete)
  {
    this.guid = guid;
    this.benutzer = benutzer;
    this.insertTs = insertTs;
    this.standort = standort;
    this.date =date;
    this.tag = tag;
    this.anmerkung = anmerkung;
    this.gesendet = gesendet;
    this.gespeichert = gespeichert;
    this.toDelete = toDelete;
  }

  public Sondergepaeck(Cursor cursor)
  {
    guid = SondergepaeckTable.column_guid.fromDb(cursor);
    benutzer = SondergepaeckTable.column_benutzer.fromDb(cursor);
    // Both dates are read with fromDb_date, the same way as the insert time in
    // KopfErfassteLeistung.
    insertTs = SondergepaeckTable.column_insertTs.fromDb_date(cursor);
    standort = SondergepaeckTable.column_standort.fromDb(cursor);
    date = SondergepaeckTable.column_date.fromDb_date(cursor);
    tag = SondergepaeckTable.column_tag.fromDb(cursor);
    anmerkung = SondergepaeckTable.column_anmkerkung.fromDb(cursor);
    // The three flags are read as booleans through their column objects.
    gesendet = SondergepaeckTable.column_gesendet.fromDb(cursor);
    gespeichert = SondergepaeckTable.column_gespeichert.fromDb(cursor);
    toDelete = SondergepaeckTable.column_toDelete.fromDb(cursor);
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

  public String getStandort() {
    return standort;
  }

  public Date getDate() {
    return date;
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

  public boolean isToDelete() { return toDelete; }
}
