/*
 * Builds a fresh retry policy on every call, because a DefaultRetryPolicy counts its own retries
 * and grows its own timeout per request.
 */
package at.dataphone.lakernel.transfer.network.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public class VolleyUtil {

	/**
	 * Timeout and retries of every transfer, from VolleyConfiguration.
	 */
	public static RetryPolicy getDefaultRetryPolicy() {
		return new DefaultRetryPolicy(VolleyConfiguration.INITIAL_TIMEOUT_MS, VolleyConfiguration.TRANSFER_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
	}

}
