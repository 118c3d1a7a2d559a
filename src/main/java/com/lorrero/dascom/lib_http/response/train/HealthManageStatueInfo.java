/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lorrero.dascom.lib_http.response.train;

public class HealthManageStatueInfo {

}
