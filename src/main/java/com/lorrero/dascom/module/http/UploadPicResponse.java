package com.lorrero.dascom.module.http;

import java.io.Serializable;

/**
 * The older package's name for the answer to the picture upload: the same data as lib_http's
 * UploadPicResponse (a list of info entries, each with the stored picture's name).
 */
public class UploadPicResponse extends com.lorrero.dascom.lib_http.response.temp4club.UploadPicResponse
        implements Serializable {
}
