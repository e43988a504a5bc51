/*
 * Holds one header record of captured data: the user, the insert time, a capture id, a flight oid,
 * a name, photo and signature bytes, and a list of ErfassteLeistung entries. The cursor
 * constructor fills every field except the list from the cursor's current row, reading each value
 * through the matching static column of KopfErfassteLeistungTable. The cursor must therefore
 * already sit on a row that has those columns. The list is set only through its setter, and
 * KopfErfassteLeistungTable.replace never writes it.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;

/**
 * Kopf der Datenerfassung
 */
public class KopfErfassteLeistung
{
  private String guid;
  private String benutzer;
  private Date insertTs;
  private String erfassungId;
  private long flug_oid;
  private String name;
  /**
   * The byte arrays are held and returned by reference, so changing an array a caller got from a
   * getter changes this object too.
   */
  private byte[] res_foto;
  private byte[] res_unterschrift;
  /**
   * Not read by the cursor constructor, so it stays null until setDph_erfassteLeistungen is
   * called.
   */
  private List<ErfassteLeistung> dph_erfassteLeistungen;

  /**
   * Leaves every reference field null and flug_oid at 0, for filling through the setters.
   */
  public KopfErfassteLeistung() {
  }

  public KopfErfassteLeistung(Cursor cursor)
  {
    guid = KopfErfassteLeistungTable.column_guid.fromDb(cursor);
    benutzer = KopfErfassteLeistungTable.column_benutzer.fromDb(cursor);
    // Read as a Date, while KopfErfassteLeistungTable.replace writes it as UTC milliseconds.
    insertTs = KopfErfassteLeistungTable.column_insertTs.fromDb_date(cursor);
    erfassungId = KopfErfassteLeistungTable.column_erfassungId.fromDb(cursor);
    flug_oid = KopfErfassteLeistungTable.column_flug_oid.fromDb(cursor);
    name = KopfErfassteLeistungTable.column_name.fromDb(cursor);
    res_foto = KopfErfassteLeistungTable.column_res_foto.fromDb(cursor);
    res_unterschrift = KopfErfassteLeistungTable.column_res_unterschrift.fromDb(cursor);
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

  public String getErfassungId() {
    return erfassungId;
  }

  public void setErfassungId(String erfassungId) {
    this.erfassungId = erfassungId;
  }

  public long getFlug_oid() {
    return flug_oid;
  }

  public void setFlug_oid(long flug_oid) {
    this.flug_oid = flug_oid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public byte[] getRes_foto() {
    return res_foto;
  }

  public void setRes_foto(byte[] res_foto) {
    this.res_foto = res_foto;
  }

  public byte[] getRes_unterschrift() {
    return res_unterschrift;
  }

  public void setRes_unterschrift(byte[] res_unterschrift) {
    this.res_unterschrift = res_unterschrift;
  }

  public List<ErfassteLeistung> getDph_erfassteLeistungen()
  {
    return dph_erfassteLeistungen;
  }

  public void setDph_erfassteLeistungen(List<ErfassteLeistung> dph_erfassteLeistungen)
  {
    this.dph_erfassteLeistungen = dph_erfassteLeistungen;
  }
}
