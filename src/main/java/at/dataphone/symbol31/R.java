package at.dataphone.symbol31;

/**
 * Resource-Klasse; keine manuelle Bearbeitung nötig
 */
public final class R {
    private R() {
        // Verhindert Instanziierung
    }

    public static final class string {
        private string() {
            // Verhindert Instanziierung
        }

        public static final int app_name = 0x7f0e0028;
    }
}
