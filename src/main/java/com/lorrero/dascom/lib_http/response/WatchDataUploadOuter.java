package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.uploadWatchAllData.
 */
public class WatchDataUploadOuter {
}
