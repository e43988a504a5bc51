/*
 * Holds one airline row, a codeIata string and a billable flag. It is built either from explicit
 * values or from the current cursor row through AirlineTable's static columns.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

public class Airline {
    private String codeIata;
    private boolean billable;

    public Airline(String codeIata, boolean billable){
        this.codeIata = codeIata;
        this.billable = billable;
    }

    public Airline(Cursor c){
        codeIata = AirlineTable.column_codeIata.fromDb(c);
        billable = AirlineTable.column_billable.fromDb(c);
    }

    public String getCodeIata() {
        return codeIata;
    }

    public boolean isBillable() {
        return billable;
    }
}
