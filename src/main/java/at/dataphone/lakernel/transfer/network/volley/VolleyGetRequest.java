/*
 * Decodes the GET response body with the charset from its headers, logs it truncated to 1000
 * characters and parses it into resultClass with VolleyConfiguration.gson. The parsed object
 * reaches the listener through deliverResponse. A decoding or JSON syntax error reaches the error
 * listener as ParseError.
 */
package at.dataphone.lakernel.transfer.network.volley;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.util.LaStringUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Gets a response and parses it into resultClass with the shared Gson. Responses are not cached,
 * so every call reaches the server.
 */
public class VolleyGetRequest<T> extends Request<T> {

	private static final String TAG = "VolleyGetRequest";

	private final Class<T> resultClass;
	private final Map<String, String> headers;
	private final Response.Listener<T> listener;

	public VolleyGetRequest(String url, Class<T> resultClass, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.resultClass = resultClass;
		this.headers = headers;
		this.listener = listener;
		setShouldCache(false);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// With null headers the request falls back to Volley's default headers.
		return headers != null ? headers : super.getHeaders();
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Falls back to UTF-8 when the Content-Type header names no charset.
			String networkResponseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			FLog.v(TAG, "parseNetworkResponse " + LaStringUtil.truncate(networkResponseString, 1000));
			// An empty body parses to null, which is still delivered as a success.
			T parsedNetworkResponse = VolleyConfiguration.gson.fromJson(networkResponseString, resultClass);
			// The cache entry is built, but with caching turned off in the constructor it is not
			// stored.
			return Response.success(parsedNetworkResponse, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

}
