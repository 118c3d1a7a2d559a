/*
 * Holds a single public int id, which reads 0 when never assigned.
 */
package com.lorrero.dascom.lib_http.response.compete;

public class StartPkResponse {

    /**
     * id : 43
     */

	public int id;
}
