/*
 * Declares no fields or methods, so instances carry no data at all.
 */
package com.lorrero.dascom.lib_http.response;

public class SendBlockResponse
{
}
