/*
 * Declares an empty response type with no fields, so an instance carries nothing beyond its class.
 */
package com.lorrero.dascom.lib_http.response;

public class TrackUploadPicResponse{
}
