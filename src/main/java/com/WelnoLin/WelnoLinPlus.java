/*
 * Wraps a Volley request queue so B4A code can send string, JSON object, JSON array, image and
 * raw-byte requests and get the results back as B4A events. Initialize builds the queue and stores
 * the BA and lowercased event prefix that every callback needs. Each Create method tags its
 * request with the caller's tag, adds it to the queue and returns at once. On completion the
 * callback raises "<prefix>_on…" with the result and the tag, or "<prefix>_onerror" with the error
 * text, the request kind and the tag. cancel drops queued requests by that same tag.
 */
package com.WelnoLin;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

@BA.Author("Example Author")
@BA.ShortName("WelnoLin")
@BA.Version(1.20f)
public class WelnoLinPlus {
    private String Event;

    int count;

    private RequestQueue requestQueue;

    private BA ba;

    private String eventName;

    /**
     * These values match Volley's Request.Method codes and are passed straight through as the
     * methodType argument, so GET is 0 and POST is 1.
     */
    public int DEPRECATED_GET_OR_POST = -1;
    public int GET = 0;
    public int POST = 1;
    public int PUT = 2;
    public int DELETE = 3;
    public int HEAD = 4;
    public int OPTIONS = 5;
    public int TRACE = 6;
    public int PATCH = 7;


    /**
     * You call this subroutine to initiate the VolleyPlus library.
     */
    public void Initialize(BA ba, String eventName) {
        // Initialize must run before any Create method or cancel, because queue is assigned only
        // here.
        // Every request's url goes through httputils2service.redirect (the friday.server setting).
        queue = Volley.newRequestQueue(ba.context, new HurlStack(url -> httputils2service.redirect(url)));
        // Every event key is this prefix plus a lowercase suffix, so lowercasing here keeps each
        // full key in one case; "Net" becomes "net" and the string event becomes
        // "net_onstringresponse".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;

    }

    /**
     * methodType should be one of the constants above. If the B4A sub for an outcome does not
     * exist, that outcome is dropped without any event or log.
     */
    public void CreateStringRequest(final String tag, final String url, final int methodType) {

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(methodType, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(ba.subExists(eventName + "_onstringresponse")) {
                            ba.raiseEvent(ba, eventName + "_onstringresponse", response, tag);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ba.subExists(eventName + "_onerror")) {
                    ba.raiseEvent(ba, eventName + "_onerror", error.toString(), "StringRequest", tag);
                }
            }
        });

        // Add the request to the RequestQueue.
        stringRequest.setTag(tag);
        queue.add(stringRequest);
    }
    /**
     * The null JSON argument means no request body is sent, whatever the method. The parsed object
     * reaches B4A re-serialized as a string, not as an object.
     */
    public void CreateJsonObjectRequest(final String tag, final String url, int methodType){
        // Request a JSONObjectRequest from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(methodType, url, (JSONObject) null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(ba.subExists(eventName + "_onjsonobjectrequest")) {
                            ba.raiseEvent(ba, eventName + "_onjsonobjectrequest", response.toString(), tag);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ba.subExists(eventName + "_onerror")) {
                    ba.raiseEvent(ba, eventName + "_onerror", error.toString(), "JsonObjectRequest", tag);
                }
            }
        });
        jsonObjectRequest.setTag(tag);
        queue.add(jsonObjectRequest);
    }
    /**
     * This Volley constructor takes no method argument and always issues a GET.
     */
    public void CreateJsonArrayRequest(final String tag, final String url){
        // Request a jsonRequest from the provided URL.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if(ba.subExists(eventName + "_onjsonarrayrequest")) {
                    ba.raiseEvent(ba, eventName + "_onjsonarrayrequest", response.toString(), tag);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ba.subExists(eventName + "_onerror")) {
                    ba.raiseEvent(ba, eventName + "_onerror", error.toString(), "JsonArrayRequest", tag);
                }
            }
        });
        jsonArrayRequest.setTag(tag);
        queue.add(jsonArrayRequest);
    }
    /**
     * Volley scales the decoded image to fit within maxWidth by maxHeight, with 0 meaning no limit
     * on that side. ARGB_8888 uses 4 bytes per pixel, so a 200 by 100 result needs 80,000 bytes.
     */
    public void CreateImageRequest(final String tag,final String url,final int maxWidth, final int maxHeight){
        final ImageRequest imgRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                if(ba.subExists(eventName + "_onimageresponse")) {
                    // The raw Android Bitmap is wrapped so the B4A sub receives its own Bitmap
                    // type.
                    CanvasWrapper.BitmapWrapper bmW = new CanvasWrapper.BitmapWrapper();
                    bmW.setObject(response);
                    ba.raiseEvent(ba, eventName + "_onimageresponse", bmW, tag);
                }
            }
        }, maxWidth, maxHeight, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ba.subExists(eventName + "_onerror")) {
                    ba.raiseEvent(ba, eventName + "_onerror", error.toString(), "ImageRequest", tag);
                }
            }
        });
        imgRequest.setTag(tag);
        queue.add(imgRequest);
    }
    /**
     * Only the most recent file request is held here; each CreateFileRequest call replaces it.
     */
    InputStreamVolleyRequest inputStreamVolleyRequest;

    /**
     * The response arrives as the raw byte array, passed unchanged to the "_onfileresponse" event.
     */
    public void CreateFileRequest(final String tag, String url, int methodType){
        inputStreamVolleyRequest = new InputStreamVolleyRequest(methodType, url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        if (ba.subExists(eventName + "_onfileresponse")) {
                            ba.raiseEvent(ba, eventName + "_onfileresponse", response, tag);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ba.subExists(eventName + "_onerror")) {
                    ba.raiseEvent(ba, eventName + "_onerror", error.toString(), "FileRequest", tag);
                }
            }
        }, null);

        inputStreamVolleyRequest.setTag(tag);
        queue.add(inputStreamVolleyRequest);

    }
    /**
     * Stays null until Initialize runs, so any Create method or cancel called earlier throws a
     * NullPointerException.
     */
    RequestQueue queue;
    /**
     * Every pending request whose tag equals this one is cancelled, so requests that share a tag
     * are cancelled together. Volley delivers no response or error for a cancelled request, so no
     * event is raised for it.
     */
    public void cancel(String tag){
        queue.cancelAll(tag);
    }
}
