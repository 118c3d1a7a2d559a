/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.lorrero.dascom.lib_http.response;

public class ActiveInfoDetails_$$ExternalSynthetic0 {}
