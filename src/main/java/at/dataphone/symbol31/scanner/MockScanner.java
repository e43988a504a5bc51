package at.dataphone.symbol31.scanner;

/**
 * Mock-Implementation des Scanners
 * Führt keine tatsächlichen Scanner-Operationen durch
 */
public class MockScanner implements IScanner {
    
    /**
     * Every method is a no-op and no scan callback is ever made, so callers can run without
     * scanner hardware.
     */
    @Override
    public void read() {
        // Mock: No-op
    }

    @Override
    public void cancelRead() {
        // Mock: No-op
    }

    @Override
    public void disable() {
        // Mock: No-op
    }

    @Override
    public void setEnabled() {
        // Mock: No-op
    }

    @Override
    public void setDisabled() {
        // Mock: No-op
    }

    @Override
    public boolean isEnabled() {
        // Callers that check isEnabled() before reading will therefore never trigger a read on
        // this mock.
        return false; // Mock ist nie aktiviert
    }

    @Override
    public void close() {
        // Mock: No-op
    }

    @Override
    public void setScannerParameters(String[] scannerParameters) {
        // Mock: No-op
    }
}
