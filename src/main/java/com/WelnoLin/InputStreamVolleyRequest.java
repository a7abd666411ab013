/*
 * Makes a Volley request whose success result is the raw response body. parseNetworkResponse
 * passes response.data through unchanged, with cache headers parsed from the same response, and
 * deliverResponse hands those bytes to the listener. Failures go to the error listener given to
 * the superclass.
 */
package com.WelnoLin;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * A Volley request whose response is the raw body (a file's bytes). params, when not null, are
 * sent as the request's form parameters.
 */
class InputStreamVolleyRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;
    private final Map<String, String> params;

    InputStreamVolleyRequest(int method, String url, Response.Listener<byte[]> listener,
            Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // With a null map, Volley's default getBody finds no parameters and sends no form body.
        return params;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
