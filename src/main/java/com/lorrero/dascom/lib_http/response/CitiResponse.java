/*
 * An empty class: it declares no fields, so it carries no data.
 */
package com.lorrero.dascom.lib_http.response;

public class CitiResponse {
}
