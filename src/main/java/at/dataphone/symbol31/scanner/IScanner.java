package at.dataphone.symbol31.scanner;

/**
 * Interface für Barcode-Scanner-Funktionalität
 */
public interface IScanner {
    /**
     * Liest einen Barcode ein
     */
    void read();

    /**
     * Bricht einen laufenden Leseversuch ab
     */
    void cancelRead();

    /**
     * Deaktiviert den Scanner
     */
    void disable();

    /**
     * Aktiviert den Scanner
     */
    void setEnabled();

    /**
     * Deaktiviert den Scanner
     */
    void setDisabled();

    /**
     * Prüft, ob der Scanner aktiv ist
     * @return true wenn Scanner aktiviert ist, sonst false
     */
    boolean isEnabled();

    /**
     * Schließt den Scanner und gibt Ressourcen frei
     */
    void close();

    /**
     * Setzt die Scanner-Parameter (z.B. Barcode-Typen)
     * @param scannerParameters Array von Barcode-Typen
     */
    void setScannerParameters(String[] scannerParameters);
}
