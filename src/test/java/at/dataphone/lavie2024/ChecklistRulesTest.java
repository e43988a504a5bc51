/*
 * Drives the checklist screens through the device helper inherited from VtJobTest and checks what
 * screens, dialogs and toasts show. It first shows that a flight without criteria, or whose only
 * criterion has another type, ends in the "Keine Kriterien gefunden." dialog. On a flight with
 * criteria it checks that each tap advances a status through JA, NEIN and NA back to JA, and that
 * a long press opens an image, a file message or a toast. It ends by checking that "fertig"
 * refuses an incomplete list and that unsent taps lock the other types.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;

import org.junit.Test;

/**
 * Checklist rules: flights without usable criteria, the status cycle, the images by long tap, the check
 * before "fertig" and the lock on the other types while clicks are unsent.
 */
public class ChecklistRulesTest extends VtJobTest {

    @Test
    public void criteriaImagesStatusesAndTypeLock() {
        loginVtToFlights("leitner");
        chooseFlight("OS124");
        device.tap("| Checklist}");
        await("Keine Kriterien gefunden.");
        device.tap("(abbrechen)");

        changeFlight("FR8520"); // its only criterion has the type TRANSIT
        device.tap("| Checklist}");
        await("Keine Kriterien gefunden.");
        device.tap("(abbrechen)");

        changeFlight("OS123");
        device.tap("| Checklist}");
        await("ClActivity");
        // The combined type is chosen, so every criterion of the flight is listed and the tap
        // cycle below starts from an unset status.
        device.tap("{incoming/outgoing}");
        device.tap("Türen geschlossen");
        assertScreenShows("{Türen geschlossen | JA}");
        device.tap("Türen geschlossen");
        assertScreenShows("{Türen geschlossen | NEIN}");
        device.tap("Türen geschlossen");
        assertScreenShows("{Türen geschlossen | NA}");
        device.tap("Türen geschlossen");
        assertScreenShows("{Türen geschlossen | JA}");

        device.hold("Bremsklötze gesetzt");
        await("Bremsklötze gesetzt\n");
        // The dialog's own view is the ImageView, and a positive intrinsic width shows that an
        // image was decoded rather than an empty view being shown.
        ImageView image = (ImageView) shadowOf((AlertDialog) device.dialog()).getView();
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
        device.tap("(abbrechen)");
        device.hold("Frachtraum kontrolliert");
        await("Bilddatei nicht gefunden.");
        device.tap("(weiter)");
        device.hold("Pylonen aufgestellt");
        assertToast("nicht vorhanden.");

        device.tap("(fertig)");
        assertScreenShows("Nicht alle Kriterien gesetzt.");
        device.tap("(weiter)");

        // Back returns to the type chooser while the status taps above are still unsent, so
        // choosing "incoming" is refused with a toast and the combined type stays selected.
        device.back();
        device.tap("| incoming}");
        assertToast("gesperrt.");
        assertScreenShows("{incoming/outgoing}");
    }

    /**
     * Opens the change dialog with the airplane icon, confirms "wechseln" and then searches the
     * new number, so it must be called from the flight screen.
     */
    private void changeFlight(String flugnr) {
        device.tap("(ic_airplanemode_active_white_36dp)");
        device.tap("(wechseln)");
        chooseFlight(flugnr);
    }
}
