// Stand-in for the Zebra EMDK (com.symbol.emdk), written from this project's caller
// at.dataphone.symbol31.scanner.Scanner; only the members it uses. A plain stand-in device, not
// a rebuild.
package com.symbol.emdk.barcode;

/**
 * Thrown by the scanner device when an operation fails.
 */
public class ScannerException extends Exception {

    ScannerException(String message) {
        super(message);
    }
}
