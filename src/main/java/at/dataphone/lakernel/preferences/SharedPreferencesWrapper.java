/*
 * Stores and reads typed key-value pairs in one named Android SharedPreferences file through
 * static helpers that each take the caller's Context. Every method opens the same file with the
 * same mode, so a value written by a put method is read back by the matching get method under the
 * same key. Writes go through an Editor and commit, which writes to storage before returning.
 * Reads return a fixed default when the key is absent. Doubles are kept as strings, and clear
 * empties the whole file.
 */
package at.dataphone.lakernel.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import at.dataphone.lakernel.log.FLog;

public class SharedPreferencesWrapper {
    /**
     * Name of the single preferences file all methods share; changing it makes previously stored
     * values unreachable.
     */
    private static final String PREF_FILE_APP_STATUS = "SharedPreferencesWrapper";
    private static final int MODE = Context.MODE_MULTI_PROCESS;
    private static final String TAG = "SharedPreferencesWrapper";

    public static void putString(final String KEY, final String VALUE, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        Editor edit = PREFS.edit();
        edit.putString(KEY, VALUE);
        edit.commit();
    }

    public static String getString(final String KEY, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        // A missing key yields the empty string, so callers cannot tell an absent key from a
        // stored empty one.
        return PREFS.getString(KEY, "");
    }

    public static void putInt(final String KEY, final int VALUE, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        Editor edit = PREFS.edit();
        edit.putInt(KEY, VALUE);
        edit.commit();
    }

    public static int getInt(final String KEY, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        // An absent key reads as 0, the same as a stored 0.
        return PREFS.getInt(KEY, 0);
    }

    public static void putFloat(final String KEY, final float VALUE, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        Editor edit = PREFS.edit();
        edit.putFloat(KEY, VALUE);
        edit.commit();
    }

    public static float getFloat(final String KEY, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        return PREFS.getFloat(KEY, 0);
    }

    public static void putBoolean(final String KEY, final boolean VALUE, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        Editor edit = PREFS.edit();
        edit.putBoolean(KEY, VALUE);
        edit.commit();
    }

    public static boolean getBoolean(final String KEY, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        return PREFS.getBoolean(KEY, false);
    }

    public static void putLong(final String KEY, final long VALUE, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        Editor edit = PREFS.edit();
        edit.putLong(KEY, VALUE);
        edit.commit();
    }

    public static long getLong(final String KEY, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        return PREFS.getLong(KEY, 0L);
    }

    public static void putDoubleCastInvolved(final String KEY, final double VALUE, final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        Editor edit = PREFS.edit();
        // SharedPreferences has no double type, so the value is stored as its decimal string, for
        // example 2.5 becomes "2.5", keeping full double precision unlike putFloat.
        edit.putString(KEY, Double.valueOf(VALUE).toString());
        edit.commit();
    }

    public static double getDoubleCastInvolved(final String KEY, final Context context) {
        try {
            SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
            // A missing key parses the default "0" to 0.0. A non-numeric string, or a non-string
            // value under the key, throws and lands in the catch, which also returns 0.
            return Double.parseDouble(PREFS.getString(KEY, "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    //erases all values in shared pref
    public static void clear(final Context context) {
        SharedPreferences PREFS = context.getSharedPreferences(PREF_FILE_APP_STATUS, MODE);
        Editor edit = PREFS.edit();
        edit.commit();
        // clear only takes effect on the following commit, and it removes every key in this file,
        // not just keys of one type.
        edit.clear();
        edit.commit();
        FLog.i(TAG, String.format("clear"));
    }
}
