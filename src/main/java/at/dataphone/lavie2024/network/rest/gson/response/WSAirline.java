/*
 * Airline from the server: IATA code and a billable flag that reads as false when the key is
 * absent.
 */
package at.dataphone.lavie2024.network.rest.gson.response;

public class WSAirline {
    public boolean billable;
    public String codeIata;
}
