/*
 * Flight row object with public fields, built either from explicit values or from a cursor row
 * through FlugTable's columns. Both constructors also precompute dph_dateFormated from date, so
 * the text is ready without formatting again.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import at.dataphone.lakernel.util.DateUtil;

import java.util.Date;

public class Flug {
    public long oid;
    public String flugnr;
    public Date date;
    public String std;
    public String etd;
    public String dph_dateFormated;

    public Flug(long oid, String flugnr, Date date, String std, String etd){
        this.oid = oid;
        this.flugnr = flugnr;
        this.date = date;
        this.std = std;
        this.etd = etd;
        // date.getTime() is passed to DateUtil.utcToformat with the dd.MM.yyyy pattern, giving a
        // two-digit day and month and a four-digit year. A null date leaves the field null, and
        // assigning date later does not refresh it.
        if (date != null)
            dph_dateFormated = DateUtil.utcToformat(date.getTime(), "dd.MM.yyyy");
    }

    public Flug(Cursor c) {
        oid = FlugTable.column_oid.fromDb(c);
        flugnr = FlugTable.column_flugnr.fromDb(c);
        date = FlugTable.column_date.fromDb_date(c);
        std = FlugTable.column_std.fromDb(c);
        etd = FlugTable.column_etd.fromDb(c);

        if (date != null)
            dph_dateFormated = DateUtil.utcToformat(date.getTime(), "dd.MM.yyyy");
    }

    public long getOid() {
        return oid;
    }

    public String getFlugnr() {
        return flugnr;
    }

    public Date getDate() {
        return date;
    }

    public String getStd() {
        return std;
    }

    public String getEtd() {
        return etd;
    }

    public String getDph_dateFormated() {
        return dph_dateFormated;
    }
}
