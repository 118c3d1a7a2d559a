/*
 * Defines a checked exception that logs its message through log4j as soon as it is constructed.
 */
package com.lorrero.sdk.common;

import org.apache.log4j.Logger;

/**异常处理的类
 */
public class WDKExceptionHandler {

	/**
	 * As an inner class, it needs an enclosing WDKExceptionHandler instance to be created.
	 */
	public class BTException extends Exception {
		private final String TAG="BTException  ";
		private final Logger mlog=Logger.getLogger(BTException.class);

		public BTException(String message) {
			super(message);
			mlog.error(TAG+message);
		}

		public BTException(String message, Exception exception) {
			super(message, exception);
			mlog.error(TAG+"Exception："+exception.getMessage()+message);
		}
		
	}
}
