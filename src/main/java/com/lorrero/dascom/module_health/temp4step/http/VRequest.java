package com.lorrero.dascom.module_health.temp4step.http;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley text request of the step server calls; callers give the form fields by overriding
 * getParams().
 */
public class VRequest extends StringRequest {

    public VRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
