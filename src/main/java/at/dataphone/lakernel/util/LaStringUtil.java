/*
 * String helpers for pulling digits out of text, removing leading zeros, shortening text and
 * converting between delimited strings and String sets or arrays. The split methods treat the
 * splitter literally, and the join methods drop null and empty items.
 */
package at.dataphone.lakernel.util;

import android.text.TextUtils;

import at.dataphone.lakernel.log.FLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class LaStringUtil {

    private final static String TAG = LaStringUtil.class.getSimpleName();

    public static String extractAllDigitsFromString(String in) {
        if (!TextUtils.isEmpty(in)) {
            // Removes every run of non-digits, e.g. "a1b-22" gives "122"; null or empty input
            // comes back unchanged.
            return in.replaceAll("\\D+", "");

        }

        return in;
    }

    public static String extractLeadingZerosFromString(String in) {
        if (!TextUtils.isEmpty(in)) {
            in = in.trim();

            try {
                // The lookahead keeps the last zero, so "0042" gives "42" and "000" gives "0"; the
                // input is trimmed first.
                String regex = "^0+(?!$)";
                return in.replaceFirst(regex, "");

            } catch (Exception e) {
                FLog.e(TAG, "extractLeadingZerosFromString input " + in, e);
            }
        }

        return in;
    }

    public static String truncate(final String in, int length) {
        // in must be non-null; the ellipsis is added after cutting, so "abcdef" with 3 gives
        // "abc...", six characters.
        return in.length() > length ? in.substring(0, length) + "..." : in;
    }

    public static String truncateWithoutEndings(final String in, int length) {
        return in.length() > length ? in.substring(0, length) : in;
    }

    public static Set<String> stringToList(String str, String splitter) {
        if (!TextUtils.isEmpty(str)) {

            // Pattern.quote makes the splitter match literally, so "." or "|" is not read as a
            // regex.
            String[] stringSplit = TextUtils.split(str, Pattern.quote(splitter));
            if (stringSplit.length > 0) {
                // Duplicates collapse and order is lost: "a,b,a" with "," gives {a, b}.
                Set<String> sendToList = new HashSet<>(Arrays.asList(stringSplit));

                return sendToList;
            }

        }

        // Null or empty input gives null, not an empty set.
        return null;
    }

    public static String listToString(Set<String> list, String glue) {
        String s = "";
        if (list != null && !list.isEmpty()) {
            for (String name : list) {
                if (!TextUtils.isEmpty(name)) {
                    // The glue goes only between non-empty items, so {"a", "", "b"} with ";" gives
                    // "a;b" in set iteration order.
                    s = s + (TextUtils.isEmpty(s) ? "" : glue) + name;
                }
            }
        }

        return s;
    }

    public static String[] stringToArray(String str, String splitter) {
        if (!TextUtils.isEmpty(str)) {

            String[] stringSplit = TextUtils.split(str, Pattern.quote(splitter));

            return stringSplit;
        }

        // Null or empty input gives null.
        return null;
    }

    public static String arrayToString(String[] arr, String glue) {
        String s = "";
        if (arr != null && arr.length > 0) {
            for (String name : arr) {
                if (!TextUtils.isEmpty(name)) {
                    // Array order is kept and empty items are skipped: ["x", null, "y"] with "-"
                    // gives "x-y".
                    s = s + (TextUtils.isEmpty(s) ? "" : glue) + name;
                }
            }
        }

        return s;
    }
}
