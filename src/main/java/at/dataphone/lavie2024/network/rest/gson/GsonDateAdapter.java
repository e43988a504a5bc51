/*
 * Converts java.util.Date to and from JSON strings in one fixed pattern with a numeric zone
 * offset, and maps JSON null to a null Date in both directions.
 */
package at.dataphone.lavie2024.network.rest.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes dates in the server's form yyyy-MM-dd'T'HH:mm:ss.SSSZ.
 */
public class GsonDateAdapter extends TypeAdapter<Date> {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // A new SimpleDateFormat is made on each call because one shared instance is not
            // thread-safe, and Locale.US keeps the output independent of the device locale.
            out.value(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // Peeking first matters because a null token must be consumed with nextNull, or nextString
        // would throw.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(s);
        } catch (ParseException e) {
            // A string that does not match the pattern fails the read with an IOException that
            // carries the ParseException as its cause.
            throw new IOException(e);
        }
    }
}
