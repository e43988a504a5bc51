/*
 * Holds one service entry (oid, number, name, type, unit), built either by hand or from the
 * current row of a LeistungTable cursor. It also carries a quantity that the UI binds to. The
 * class extends BaseObservable so that setting the quantity notifies data-binding listeners. The
 * other fields are public and change without any notification.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import at.dataphone.lavie2024.BR;

public class Leistung extends BaseObservable
{
  public Leistung(long oid, String number, String name, String type, String einheit)
  {
    this.oid = oid;
    this.number = number;
    this.name = name;
    this.type = type;
    this.einheit = einheit;
  }

  public Leistung(Cursor cursor)
  {
    oid = LeistungTable.column_oid.fromDb(cursor);
    number = LeistungTable.column_number.fromDb(cursor);
    name = LeistungTable.column_name.fromDb(cursor);
    type = LeistungTable.column_type.fromDb(cursor);
    einheit = LeistungTable.column_einheit.fromDb(cursor);
  }

  public long oid;
  public String number;
  public String name;
  public String type;
  public String einheit;

  public long getOid() {
    return oid;
  }

  public String getNumber() {
    return number;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getEinheit() {
    return einheit;
  }

  @Bindable
  public int getDph_erfasste_menge()
  {
    return dph_erfasste_menge;
  }

  public void setDph_erfasste_menge(int dph_erfasste_menge)
  {

    this.dph_erfasste_menge = dph_erfasste_menge;
    // data binding id of the bindable erfasste menge
    notifyPropertyChanged(BR.dph_erfasste_menge);
  }

  /**
   * Not read from the cursor and not written by LeistungTable.replace, so it starts at 0 and is
   * never stored.
   */
  public int dph_erfasste_menge;


}
