/*
 * Declares no fields, so toString always returns RegisterResponse{}.
 */
package com.lorrero.dascom.module.http;

public class RegisterResponse {

	@Override
	public String toString() {
		return "RegisterResponse{" +
				'}';
	}
}
