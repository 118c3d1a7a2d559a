/*
 * Sets up log4j so INFO and higher messages go both to logcat and to a size-rolled file on
 * external storage. configure() resets any earlier log4j setup, so it should run once before
 * logging starts.
 */
package com.lorrero.sdk.common;

import android.os.Environment;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;

/**
 * wdk 工程错误日志文件的配置
 */
public class WDKLogConfig {

	// 最多备份的文件数
	private static final int MAX_BACKUP_NUM = 3;
	// 文件大小，字节数
	private static final int MAX_FILE_SIZE = 3 * 1024 * 1024;
	// 日志存储的目录
	public static String LOG_FILE_FOLDER = "LorreroError";
	// 日志文件名
	public static String LOG_FILE_NAME = "lorrero_sdk.log";
	// 日志输出格式
	private static final String FILE_PATTERN = "%d{yyyy-MM-dd HH:mm:ss.SSS}  %p/%t \t%m%n";

	/**
	 * Built once when the class loads, so changing LOG_FILE_FOLDER or LOG_FILE_NAME afterwards
	 * does not change the path used.
	 */
	public static String FILE_NAME = Environment.getExternalStorageDirectory() + File.separator + LOG_FILE_FOLDER + File.separator + LOG_FILE_NAME;

	public static void configure() {
		final LogConfigurator logConfigurator = new LogConfigurator();
		logConfigurator.setResetConfiguration(true);
		logConfigurator.setFileName(FILE_NAME);
		logConfigurator.setRootLevel(Level.INFO);
		logConfigurator.setLevel("org.apache", Level.INFO);
		logConfigurator.setFilePattern(FILE_PATTERN);
		// The file rolls at 3 × 1024 × 1024 = 3,145,728 bytes, keeping up to 3 backups, so roughly
		// 12 MiB at most.
		logConfigurator.setMaxFileSize(MAX_FILE_SIZE);
		logConfigurator.setMaxBackupSize(MAX_BACKUP_NUM);
		logConfigurator.setImmediateFlush(true);
		logConfigurator.setUseLogCatAppender(true);
		logConfigurator.setUseFileAppender(true);
		logConfigurator.setInternalDebugging(false);
		logConfigurator.configure();
	}

}
