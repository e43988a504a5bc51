/*
 * Stores an unsent checklist and an unsent service capture directly in the database before anyone
 * signs on. It then checks the prompt that appears on arrival at the flight screen. "abbrechen"
 * keeps both captures while flights still load. After the app ends and a new Device is launched,
 * the prompt appears again for another user, and "löschen" empties the head, criteria and service
 * tables.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.ErfassteKriteria;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteKriteria;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteLeistung;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;
import host.Device;

/**
 * Unsent captures stored on the device are offered for deletion when the user arrives at the
 * flight screen; "abbrechen" keeps them, "löschen" deletes them.
 */
public class FlightUnsentDataTest extends VtJobTest {

    /**
     * await compares this exact text, so any change to the wording in the app breaks the test.
     */
    private static final String PROMPT = "Nicht gesendete Daten auf dem Gerät vorhanden. Diese Daten löschen?";

    @Test
    public void unsentDataIsOfferedForDeletionOnArrival() {
        startApp();
        // The rows must exist before sign-on, since the prompt is raised on arrival at the flight
        // screen.
        storeUnsentCaptures();

        device.tap("| VT}");
        device.type("etUser", "leitner");
        device.tap("(weiter)");
        await(PROMPT);
        device.tap("(abbrechen)");
        // Even after the data is kept, the flight load still runs and reports its five flights.
        await("Flüge geladen. (5)");
        device.tap("(weiter)");
        assertEquals(1, new KopfErfassteKriteriaTable().get(db()).size());
        assertEquals(1, new KopfErfassteLeistungTable().get(db()).size());

        // the user leaves the app; at the next start the data is offered again
        device.tap("(dph_modified_ic_exit_to_app_white_36dp)");
        device.back();
        device.back();
        device.tap("(beenden)");
        assertTrue(device.ended());
        // The new Device reuses the database, so the kept rows are still there when the app starts
        // again.
        device = new Device();
        device.launch();
        device.tap("| VT}");
        // A different user also receives the prompt, so the offer is not limited to the user who
        // stored the data.
        device.type("etUser", "berger");
        device.tap("(weiter)");
        await(PROMPT);
        device.tap("(löschen)");
        assertEquals(0, new KopfErfassteKriteriaTable().get(db()).size());
        // Deleting also removes the criteria rows tied to the head, not only the head itself.
        assertEquals(0, new ErfassteKriteriaTable().get(db()).size());
        assertEquals(0, new KopfErfassteLeistungTable().get(db()).size());
        await("geladen.");
        device.tap("(weiter)");
        assertScreenShows("[etFlug]");
    }

    /** A checklist and a service capture left unsent by an earlier session. */
    private void storeUnsentCaptures() {
        // The criterion points to head "k1" through guid_kopf; the service head belongs to another
        // user on the same flight oid.
        KopfErfassteKriteria kopf = new KopfErfassteKriteria();
        kopf.setGuid("k1");
        kopf.setBenutzer("leitner");
        kopf.setInsertTs(new Date());
        kopf.setFlug_oid(1001);
        kopf.setFlug_flugnr("OS123");
        kopf.setFlug_scheduleDate(new Date());
        kopf.setBenotung(1);
        new KopfErfassteKriteriaTable().replace(kopf, db());
        ErfassteKriteria kriterium = new ErfassteKriteria();
        kriterium.setGuid("e1");
        kriterium.setBenutzer("leitner");
        kriterium.setInsertTs(new Date());
        kriterium.setGuid_kopf("k1");
        kriterium.setOid(1);
        new ErfassteKriteriaTable().replace(kriterium, db());
        KopfErfassteLeistung leistung = new KopfErfassteLeistung();
        leistung.setGuid("l1");
        leistung.setBenutzer("wagner");
        leistung.setInsertTs(new Date());
        leistung.setFlug_oid(1001);
        leistung.setName("Huber");
        new KopfErfassteLeistungTable().replace(leistung, db());
    }

    private Database db() {
        return Database.instance(device.app);
    }
}
