/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lorrero.dascom.module.http;

public class ClubActivityCheckInResponse {
}
