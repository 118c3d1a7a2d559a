/*
 * Holds a single int flag, which reads 0 until set.
 */
package com.lorrero.dascom.entity.resp;

public class RespFeedback {
	private int issuccess;

	public int getIssuccess() {
		return issuccess;
	}

	public void setIssuccess(int issuccess) {
		this.issuccess = issuccess;
	}
}
