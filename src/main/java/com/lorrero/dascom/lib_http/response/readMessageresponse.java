/*
 * Empty response type with no fields; an instance carries only its class.
 */
package com.lorrero.dascom.lib_http.response;

public class readMessageresponse{
}
