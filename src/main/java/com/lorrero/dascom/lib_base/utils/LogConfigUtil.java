/*
 * Sets up log4j through LogConfigurator to log at INFO and above to logcat and to a rolling file
 * at FILE_NAME. Each file holds up to 2 MB, with three backups, and every event is flushed.
 * LogUtils' p-methods log through log4j, so this configuration decides where their output goes and
 * drops their debug calls.
 */
package com.lorrero.dascom.lib_base.utils;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;

public class LogConfigUtil {
  private static final String FILE_PATTERN = "%d{yyyy-MM-dd HH:mm:ss.SSS}  %p/%t \t%m%n";
  private static final int MAX_BACKUP_NUM = 3;
  /**
   * 2 * 1024 * 1024 = 2,097,152 bytes per file before rolling over.
   */
  private static final int MAX_FILE_SIZE = 2 * 1024 * 1024;
  public static String LOG_FILE_FOLDER = "LorreroError";
  public static String LOG_FILE_MERGE_FOLDER = "LorreroMergeUploadLog";
  public static String LOG_FILE_NAME = "LorreroError.log";
  /**
   * Built once when the class loads. Changing LOG_FILE_FOLDER or LOG_FILE_NAME later does not
   * update FILE_NAME.
   */
  public static String FILE_NAME = Config.FILE_CACHE_PATH + LOG_FILE_FOLDER + File.separator + LOG_FILE_NAME;
  public static String UPLOAD_FILE =
      Config.FILE_CACHE_PATH + LOG_FILE_MERGE_FOLDER + File.separator + "lorreroLog.log";

  public static void configure() {
    LogConfigurator logConfigurator = new LogConfigurator();
    // Resets any earlier log4j configuration, so calling configure again does not add a second set
    // of appenders.
    logConfigurator.setResetConfiguration(true);
    logConfigurator.setFileName(FILE_NAME);
    // The INFO root level means logger.debug calls, such as those from LogUtils.pDebug, produce no
    // output.
    logConfigurator.setRootLevel(Level.INFO);
    logConfigurator.setLevel("org.apache", Level.INFO);
    logConfigurator.setFilePattern(FILE_PATTERN);
    logConfigurator.setMaxFileSize(MAX_FILE_SIZE);
    logConfigurator.setMaxBackupSize(MAX_BACKUP_NUM);
    logConfigurator.setImmediateFlush(true);
    logConfigurator.setUseLogCatAppender(true);

    logConfigurator.setUseFileAppender(true);

    logConfigurator.setInternalDebugging(false);

    logConfigurator.configure();
  }
}
