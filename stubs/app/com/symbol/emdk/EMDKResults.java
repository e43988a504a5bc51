// Stand-in for the Zebra EMDK (com.symbol.emdk), written from this project's caller
// at.dataphone.symbol31.scanner.Scanner; only the members it uses. A plain stand-in device, not
// a rebuild.
package com.symbol.emdk;

/**
 * Result of an EMDK call.
 */
public class EMDKResults {

    public enum STATUS_CODE {
        SUCCESS
    }

    public STATUS_CODE statusCode;

    EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}
