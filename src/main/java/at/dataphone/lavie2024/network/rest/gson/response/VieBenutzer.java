/*
 * Gson target for a user record from the server: session id, mandant, names, rights, lagerort,
 * language, default printers and login data, plus a nested Benutzer.
 */
package at.dataphone.lavie2024.network.rest.gson.response;

import java.util.List;

public class VieBenutzer {
    public String sessionId;

    public String mandant;
    public String vorname;
    public String nachname;
    public String mandantId;

    /**
     * Each right arrives as a plain string; the list is null when the JSON has no rechte key.
     */
    public List<String> rechte;

    public String lagerortId;
    public String sprache;
    /**
     * A primitive, so a missing aktiv key reads as false.
     */
    public boolean aktiv;

    public String standardZebraDrucker;
    public String standardPapierDrucker;

    // Interne Subklasse
    public class Benutzer {
        /**
         * Nested copy of the user's account data; its fields are filled by name from the benutzer
         * object in the JSON.
         */
        public String mid;
        public String benutzername;
        public String cdmuser;
        public String cdmpwd;
        public String passwort;
        public String salt;
        public String vorname;
        public String nachname;
        public String sprache;
        public String lookup;
        /**
         * Stays 0 when the JSON has no iterations key.
         */
        public int iterations;
        public boolean aktiv;
    }

    /**
     * Null when the reply has no benutzer object; the top-level lookup, iterations, passwort and
     * salt are read separately from these nested ones.
     */
    public Benutzer benutzer;
    public String lookup;
    public int iterations;
    public String passwort;
    public String salt;
    public String lagerort;
}
