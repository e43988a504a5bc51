/*
 * Keeps the current user's details in one lazily created shared object that callers fetch through
 * instance() and fill through setters. clear() empties every in-memory field, while
 * clearSessionId() drops only the token. The device id is handled separately by static methods
 * that store it in shared preferences. Because of that, the device id does not depend on the
 * in-memory object and is not affected by clear().
 */
package at.dataphone.lakernel.identity;

import android.content.Context;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.preferences.SharedPreferencesWrapper;

import java.util.List;

/**
 * <br>
 * this class holds fahrers informations. <br>
 * the class is implemented as singleton.
 */
public class Identity {

	/**
	 * Tag passed to every FLog call in this class, taken from the simple class name.
	 */
	@SuppressWarnings("unused")
	private final static String TAG = Identity.class.getSimpleName();

   
	/**
	 * Non-static inner class, so a new instance needs an enclosing Identity, for example
	 * Identity.instance().new Benutzer(); it only carries public fields.
	 */
	public class Benutzer {
        public int iterations;
        public boolean	aktiv;
        public String mid;
        public String salt;
        public String nachname;
        public String lookup;
        public String vorname;
        public String passwort;
        public String benutzername;
        public String sprache;
	}

    /**
     * Preference key shared by setMdeId and getMdeId; both must use the same key for the stored
     * value to be found.
     */
    private static String IDENTITY_MDE_ID = "IDENTITY_MDE_ID";

    /**
     * Set on the first instance() call and never reset afterwards; clear() empties the fields but
     * keeps this same object.
     */
    private static Identity identity;
    private String          Vorname;
    private String          Nachname;
    private String          Sprache;
    private String          Username;
    private String          Password;
    private String          Fahrzeug;
    private String          token;
    /**
     * Same name as the inner class type; it stays null until setBenutzer is called and again after
     * clear().
     */
    private Benutzer        Benutzer;
    private String          Mandant;
    private List<String>    Berechtigungen;


    private Identity() {
        FLog.i(TAG, "initialise.");
    }


    /**
     * @return the one and only instance of this class
     */
    public static Identity instance() {
        // Only the first call creates the object; every later call returns that same instance.
        if (identity == null) {
            identity = new Identity();
        }
        return identity;
    }

    /**
     * Static and stored in preferences rather than in a field, so the value is independent of any
     * Identity instance.
     */
    public static void setMdeId(String mdeId, Context context) {
        FLog.i(TAG, String.format("setMdeId [mde %s]", mdeId));
        SharedPreferencesWrapper.putString(IDENTITY_MDE_ID, mdeId, context);
    }

    public static String getMdeId(Context context) {
        return SharedPreferencesWrapper.getString(IDENTITY_MDE_ID, context);
    }

    /**
     * resets the data of the object in memory
     */
    public void clear() {
        Vorname = null;
        Nachname = null;
        Sprache = null;
        Username = null;
        Password = null;
        Fahrzeug = null;
        token = null;
        Benutzer = null;
        Mandant = null;
        Berechtigungen = null;
        FLog.i(TAG, String.format("clear."));
    }
    
    /**
     * Unlike clear(), this leaves the user, password, vehicle, client and permissions in place.
     */
    public void clearSessionId() {
        token = null;
    }

 //============================== GETTER/SETTER =================================================
 
 	public String getVorname() {
 		return Vorname;
 	}
 
 	public void setVorname(String vorname) {
 		Vorname = vorname;
 	}
 
 	public String getNachname() {
 		return Nachname;
 	}
 
 	public void setNachname(String nachname) {
 		Nachname = nachname;
 	}
 
 	public String getSprache() {
 		return Sprache;
 	}
 
 	public void setSprache(String sprache) {
 		Sprache = sprache;
 	}
 
 	public String getUsername() {
 		return Username;
 	}
 
 	public void setUsername(String username) {
 		Username = username;
        // Logs each username that is set, including null.
        FLog.i(TAG, String.format("identity [username %s]", username));
 	}
 
 	public String getPassword() {
 		return Password;
 	}
 
 	public void setPassword(String password) {
 		Password = password;
 	}
 
 	public String getFahrzeug() {
 		return Fahrzeug;
 	}
 
 	public void setFahrzeug(String fahrzeug) {
 		Fahrzeug = fahrzeug;
 	}
 
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Benutzer getBenutzer() {
        return Benutzer;
    }

    public void setBenutzer(Benutzer benutzer) {
        Benutzer = benutzer;
    }

    public String getMandant() {
        return Mandant;
    }

    public void setMandant(String mandant) {
        Mandant = mandant;
    }

    public List<String> getBerechtigungen() {
        return Berechtigungen;
    }

    public void setBerechtigungen(List<String> berechtigungen) {
        Berechtigungen = berechtigungen;
    }
}
