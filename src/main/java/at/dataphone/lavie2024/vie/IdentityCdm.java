package at.dataphone.lavie2024.vie;

import at.dataphone.lakernel.log.FLog;

/**
 * Holds the CDM credentials of the logged-in user in memory: the user name and password of the
 * Vie-Scanner-Service and the user id its DoLogon returned. Implemented as singleton.
 */
public class IdentityCdm {

    private final static String TAG = IdentityCdm.class.getSimpleName();

    private static IdentityCdm identityCdm;
    private String username;
    private String password;
    private int user;

    private IdentityCdm() {
        FLog.i(TAG, "initialise.");
    }

    public static IdentityCdm Instance() {
        if (identityCdm == null) {
            identityCdm = new IdentityCdm();
        }
        return identityCdm;
    }

    public void clear() {
        username = null;
        password = null;
        user = 0;
        FLog.i(TAG, String.format("clear."));
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
