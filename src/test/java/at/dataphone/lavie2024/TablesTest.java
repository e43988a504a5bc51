/*
 * After start-up, writes rows straight through the table classes against the shared database. It
 * checks that a replace with the same key updates the row, that the three flags are read back
 * apart, and that the count, delete and mark-as-sent helpers work. It also checks that a cursor
 * left open survives another helper's write, and that the update table keeps one row per key.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

import java.util.Date;
import java.util.List;

import at.dataphone.JobTest;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.ErfassteLeistung;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.Gepaeckerfassung;
import at.dataphone.lavie2024.database.GepaeckerfassungTable;
import at.dataphone.lavie2024.database.Sondergepaeck;
import at.dataphone.lavie2024.database.SondergepaeckTable;
import at.dataphone.lavie2024.database.UpdateTable;

public class TablesTest extends JobTest {

    @Test
    public void theTablesUpsertByTheirKeyAndReadTheirColumnsBack() {
        startApp();
        Database db = Database.instance(device.app);
        Date now = new Date();

        // guid is the primary key: a second replace updates the row
        GepaeckerfassungTable gepaeck = new GepaeckerfassungTable();
        // replace returns true on success, both for the insert and for the second call with guid
        // g1, which updates the row.
        assertTrue(gepaeck.replace(new Gepaeckerfassung("g1", "leitner", now, "OS123", now, "AKE1", "0257111111", null, false, false, false), db));
        assertTrue(gepaeck.replace(new Gepaeckerfassung("g1", "leitner", now, "OS123", now, "AKE2", "0257111111", null, true, false, false), db));
        gepaeck.replace(new Gepaeckerfassung("g2", "leitner", now, "OS123", now, "AKE2", "0257222222", null, false, true, true), db);
        List<Gepaeckerfassung> rows = gepaeck.query("select * from gepaeckerfassung_l4 order by guid", db);
        assertEquals(2, rows.size());
        // Rows are ordered by guid, so index 0 is g1, now with the second write's ULD.
        assertEquals("AKE2", rows.get(0).getUld());
        // the three flags are kept apart
        assertTrue(rows.get(0).isGesendet());
        assertFalse(rows.get(0).isGespeichert());
        assertFalse(rows.get(1).isGesendet());
        assertTrue(rows.get(1).isGespeichert());
        assertTrue(rows.get(1).isToDelete());
        // g2 is the one unsent row and g1 the one unsaved row.
        assertEquals(1, GepaeckerfassungTable.cntByUngesendet(db));
        assertEquals(1, GepaeckerfassungTable.cntByUngespeichert(db));
        assertEquals(1, GepaeckerfassungTable.cntTagsOnFlight("OS123", now, db));
        // Deletes the rows flagged to delete, which removes g2 and leaves one row.
        assertTrue(gepaeck.deleteByToDelete(db));
        assertEquals(1, gepaeck.query("select * from gepaeckerfassung_l4", db).size());

        SondergepaeckTable sonder = new SondergepaeckTable();
        sonder.replace(new Sondergepaeck("s1", "leitner", now, "Halle 3", now, "0257333333", "Rollstuhl", false, true, false), db);
        sonder.replace(new Sondergepaeck("s1", "leitner", now, "Halle 4", now, "0257333333", "Rollstuhl", false, true, false), db);
        List<Sondergepaeck> special = sonder.query("select * from sondergepaeck_l4", db);
        assertEquals(1, special.size());
        // The second replace moved s1 to Halle 4 without adding a row.
        assertEquals("Halle 4", special.get(0).getStandort());
        assertFalse(special.get(0).isGesendet());
        assertTrue(special.get(0).isGespeichert());
        // a cursor still being read when another helper writes keeps the shared database open
        Cursor open = db.getCursorRawSql("select * from sondergepaeck_l4");
        sonder.updateRowsToGesendet("s1", db);
        // The cursor was opened before the write and can still be read afterwards, so the write
        // did not close the shared database. It is closed by hand here.
        assertEquals(1, open.getCount());
        open.close();
        // Marking s1 as sent leaves no unsent special baggage.
        assertEquals(0, SondergepaeckTable.cntByUngesendet(db));

        ErfassteLeistungTable leistungen = new ErfassteLeistungTable();
        ErfassteLeistung leistung = new ErfassteLeistung();
        leistung.setGuid("l1");
        leistung.setBenutzer("wagner");
        leistung.setInsertTs(now);
        leistung.setGuid_kopf("k1");
        leistung.setOid(4711L);
        leistung.setMenge(3);
        assertTrue(leistungen.replace(leistung, db));
        leistung.setMenge(12);
        leistungen.replace(leistung, db);
        // Lines are read back by header guid. The second replace with guid l1 changed the quantity
        // from 3 to 12 without adding a row.
        List<ErfassteLeistung> read = leistungen.getByGuidKopf("k1", db);
        assertEquals(1, read.size());
        assertEquals(12, read.get(0).getMenge());
        assertEquals(4711L, read.get(0).getOid());

        // one row per key: the last write counts
        UpdateTable updates = new UpdateTable();
        updates.updateFlight(db);
        // After updateFlightDefault, needFlightUpdate with 30 is true. A new updateFlight makes it
        // false for the same argument, and the table still holds one row.
        updates.updateFlightDefault(db);
        assertTrue(updates.needFlightUpdate(db, 30));
        updates.updateFlight(db);
        assertFalse(updates.needFlightUpdate(db, 30));
        assertEquals(1, updates.query("select * from updateTable_l4", db).size());
    }
}
