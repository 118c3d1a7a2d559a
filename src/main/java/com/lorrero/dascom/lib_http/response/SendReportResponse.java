/*
 * Has no members, so an instance holds no state and has only Object's methods.
 */
package com.lorrero.dascom.lib_http.response;

public class SendReportResponse
{
}
