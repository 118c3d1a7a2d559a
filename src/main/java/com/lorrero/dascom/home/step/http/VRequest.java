package com.lorrero.dascom.home.step.http;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A Volley string request whose form parameters the caller supplies by overriding getParams.
 */
public class VRequest extends StringRequest {

    public VRequest(int method, String url, Response.Listener<String> listener,
                    Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
