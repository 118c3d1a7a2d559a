/*
 * Provides a lazily created singleton whose only public method is getInstance. A log4j logger and
 * a tag string are kept as static fields.
 */
package com.lorrero.sdk.common.commandmanager;

import org.apache.log4j.Logger;

/**
 * 指令管理中心类，管理所有指令操作。<br>
 * 
 */
public class WDKCommandManagerTemperature {
	
	private static final String TAG = "WDKCommandManagerTemperature ";
	private static final Logger mlog = Logger
			.getLogger(WDKCommandManagerTemperature.class);

	private WDKCommandManagerTemperature() {

	}

	/**
	 * ******************************************************* 单例模块
	 ******************************************************/
	public static final WDKCommandManagerTemperature getInstance() {
		// The holder class is initialized on the first call, so the instance is created once and
		// lazily, and JVM class initialization keeps it single across threads.
		return WDKCommandManagerTemperatureHolder.INSTANCE;
	}

	private static class WDKCommandManagerTemperatureHolder {
		private static final WDKCommandManagerTemperature INSTANCE = new WDKCommandManagerTemperature();
	}

}
