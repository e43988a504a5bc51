/*
 * A Volley image request that can replace the default request headers with a map the caller
 * supplies, for example one holding authorization.
 */
package at.dataphone.lavie2024.network.rest.gson;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.Map;

/**
 * An image request that sends the given headers, e.g. the authorization.
 */
public class GsonImageRequest extends ImageRequest {

    private final Map<String, String> headers;

    public GsonImageRequest(String url, Map<String, String> headers, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                            ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, scaleType, decodeConfig, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default headers. A non-null map is returned as it is,
        // even when empty, and then replaces the defaults.
        return headers != null ? headers : super.getHeaders();
    }
}
