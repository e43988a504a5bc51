/*
 * Gson request body for billing services on a flight. It holds the accounted services, a
 * name_function text, the signature and ID images as Base64 strings with their MIME types, an
 * erfassungid and an mdeTimestamp.
 */
package at.dataphone.lavie2024.network.rest.gson.request;

import java.util.Date;
import java.util.List;

public class ServiceInvoice {

    // Benutzerangaben
    public String name_function;

    // Dienste
    public List<WsAccountedService> services;
    public Long flight_oid;

    // Signatur
    public String signImageBase64;
    public String signImageMimeType;

    // Ausweis
    public String idImageBase64;
    public String idImageMimeType;

    // Diverses...
    public String erfassungid;
    public Date mdeTimestamp;
}
