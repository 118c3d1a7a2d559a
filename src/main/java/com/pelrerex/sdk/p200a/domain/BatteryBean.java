package com.pelrerex.sdk.p200a.domain;

import com.pelrerex.sdk.domain.BaseBean;

/** The device's battery: whether it is charging (1) or not (0), and its charge in percent. */
public class BatteryBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private int chargingState;
	private int quantity;

	public int getChargingState() {
		return chargingState;
	}

	public void setChargingState(int chargingState) {
		this.chargingState = chargingState;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	@Override
	public String toString() {
		return "BatteryBean [chargingState=" + chargingState + ", quantity=" + quantity + "]";
	}
}
