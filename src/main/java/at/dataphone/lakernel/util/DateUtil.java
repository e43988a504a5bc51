/*
 * Formats epoch-millisecond timestamps with a caller pattern, either in UTC or in the device's
 * default time zone. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. Formatting errors are logged and turn into an empty string.
 */
package at.dataphone.lakernel.util;

import at.dataphone.lakernel.log.FLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * Forces UTC, so 0 with "yyyy.MM.dd-HH:mm:ss" gives "1970.01.01-00:00:00" on any device.
	 */
	public static String utcToformat(final long timestampUtc, final String format) {
		final Date date = new Date(timestampUtc);
		final SimpleDateFormat sdf = new SimpleDateFormat(format);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			return sdf.format(date);
		} catch (Exception e) {
			FLog.e("",e.getMessage());
		}
		return "";
	}

	/**
	 * Uses the device's default zone, so the same timestamp can print differently from
	 * utcToformat.
	 */
	public static String defaultToformat(final long timestampUtc, final String format) {
		final Date date = new Date(timestampUtc);
		final SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			return sdf.format(date);
		} catch (Exception e) {
			FLog.e("",e.getMessage());
		}
		return "";
	}
}
