/*
 * Contains no members, leaving instances with only the behaviour inherited from Object.
 */
package com.lorrero.dascom.lib_http.response;

public class SetGoalWeightResponse
{
}
