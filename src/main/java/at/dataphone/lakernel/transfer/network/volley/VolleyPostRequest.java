/*
 * Volley POST request that sends a Gson-serialized body and parses the JSON reply into a typed
 * result. The constructor turns the body into JSON through the shared VolleyConfiguration Gson
 * before Volley ever queues the request. Volley then calls parseNetworkResponse on a worker thread
 * and deliverResponse with the parsed object. Custom headers replace the default ones when given.
 */
package at.dataphone.lakernel.transfer.network.volley;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.util.LaStringUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class VolleyPostRequest<T, U> extends JsonRequest<T> {
	
	private static final String TAG = "VolleyPostRequest";
	
	private final Class<T> resultClass;
	private final Map<String, String> headers;
	private final Response.Listener<T> listener;
	
	public VolleyPostRequest(String url, Class<T> resultClass, Map<String, String> headers, U body, Class<U> bodyClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// The body must be converted inside the super call, because JsonRequest takes the request
		// body as a string at construction time. That is why requestToJson is static.
		super(Method.POST, url, requestToJson(body, bodyClass), listener, errorListener);
		this.resultClass = resultClass;
		this.headers = headers;
		this.listener = listener;
	}
	
	/**
	 * Serializes with the explicit bodyClass, so fields of subclasses of U are not written. It
	 * logs the JSON cut by LaStringUtil.truncate with limit 1000.
	 */
	private static <U> String requestToJson(U body, Class<U> bodyClass) {
		String json = VolleyConfiguration.gson.toJson(body, bodyClass);
		FLog.v(TAG, "requestToJson " + LaStringUtil.truncate(json, 1000));
		return json;
	}
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// A null headers map falls back to JsonRequest's defaults; a non-null map is returned as
		// is and replaces them entirely.
		return headers != null ? headers : super.getHeaders();
	}
	
	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
	
	/**
	 * Decodes the bytes with the charset from the response headers and maps them onto resultClass
	 * with the shared Gson. It keeps Volley cache metadata from the headers. Bad encoding or
	 * malformed JSON becomes a ParseError, which reaches the error listener.
	 */
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		T parsedNetworkResponse;
		try {
			// Without a charset in Content-Type, the body is decoded as UTF-8.
			String networkResponseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			FLog.v(TAG, "parseNetworkResponse " + LaStringUtil.truncate(networkResponseString, 1000));
			parsedNetworkResponse = VolleyConfiguration.gson.fromJson(networkResponseString, resultClass);
			return Response.success(parsedNetworkResponse, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

}
