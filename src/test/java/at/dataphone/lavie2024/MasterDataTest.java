package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.AirlineTable;
import at.dataphone.lavie2024.database.FlugTable;
import at.dataphone.lavie2024.database.LeistungTable;

/**
 * Flights, airlines and services come from the console on the first arrival at the flight
 * screen and again with "Daten aktualisieren?" ("nur Flüge" or "alle"); a later arrival within
 * the update time loads nothing.
 */
public class MasterDataTest extends VtJobTest {

    @Test
    public void masterDataIsLoadedOnArrivalAndOnRequest() {
        loginVt("leitner");
        await("Flüge geladen. (5)");
        assertScreenShows("Datenübertragung", "Airlines geladen. (3)", "Leistungen geladen. (4)");
        device.tap("(weiter)");
        assertTrue(device.waitFor(() -> flights() == 5, 5000));
        assertEquals(4, new LeistungTable().get(db()).size());
        assertTrue(new AirlineTable().get("OS", db()).get(0).isBillable());
        assertFalse(new AirlineTable().get("FR", db()).get(0).isBillable());

        // "nur Flüge" loads the flights only
        new FlugTable().delete(db());
        new LeistungTable().delete(db());
        device.tap("(ic_file_download_white_36dp)");
        assertScreenShows("Daten aktualisieren?");
        device.tap("(nur Flüge)");
        await("Flüge geladen. (5)");
        assertScreenLacks("Leistungen geladen.");
        device.tap("(weiter)");
        assertTrue(device.waitFor(() -> flights() == 5, 5000));
        assertEquals(0, new LeistungTable().get(db()).size());

        // "alle" loads airlines, services and flights
        device.tap("(ic_file_download_white_36dp)");
        device.tap("(alle)");
        await("Flüge geladen. (5)");
        assertScreenShows("Airlines geladen. (3)", "Leistungen geladen. (4)");
        device.tap("(weiter)");
        assertEquals(4, new LeistungTable().get(db()).size());

        // signed on again a moment later: the data is fresh, nothing is loaded
        device.tap("(dph_modified_ic_exit_to_app_white_36dp)");
        device.type("etUser", "leitner");
        device.tap("(weiter)");
        await("[etFlug]");
        waitIdle();
        assertScreenLacks("Datenübertragung");
    }

    private Database db() {
        return Database.instance(device.app);
    }

    private int flights() {
        return new FlugTable().getByFlugnr("", db()).size();
    }
}
