/*
 * Gives the older screens the path of lib_base's error log file, which is attached to feedback.
 */
package com.lorrero.dascom.utils;

import com.lorrero.dascom.lib_base.utils.LogConfigUtil;

/**
 * 日志文件位置（意见反馈时随附上传）：lib_base 记录错误日志的文件
 */
public class LogFiles {
    public static final String LOG_FILE = LogConfigUtil.FILE_NAME;
}
