/*
 * Declares no fields, so any instance carries no data of its own.
 */
package com.lorrero.dascom.lib_http.response;

public class SendSubmitResponse
{
}
