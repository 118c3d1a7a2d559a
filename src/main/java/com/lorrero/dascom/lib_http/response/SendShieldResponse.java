/*
 * Memberless class whose instances expose nothing beyond the methods inherited from Object.
 */
package com.lorrero.dascom.lib_http.response;

public class SendShieldResponse
{
}
