/*
 * Lazily creates a single Volley request queue on the first getInstance call and hands every
 * enqueued request to it; the context passed to later calls is ignored.
 */
package at.dataphone.lakernel.transfer.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue; responses are delivered on the main thread.
 */
public class Networking {

	private static Networking networking;
	private final RequestQueue requestQueue;

	private Networking(Context context) {
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	/**
	 * Synchronized so two threads making the first call at once still create only one queue.
	 */
	public static synchronized Networking getInstance(Context context) {
		if (networking == null) {
			networking = new Networking(context);
		}
		return networking;
	}

	public <T> void enqueueRequest(Request<T> request) {
		requestQueue.add(request);
	}

}
