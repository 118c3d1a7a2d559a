package com.dortano.multicriteriasdk.entity;

import com.dortano.multicriteriasdk.utils.JsonInterface;

import java.util.TreeMap;

import sdk.internal.core.util.HashUtils;
import sdk.internal.core.util.JsonUtils;
import sdk.internal.core.util.UrlUtils;

/**
 * A test record the SDK uploads: who sends it (access token), the device (mac without colons,
 * serial number, type), when it was tested, the raw device data and the results by index. sign
 * covers all of these and must be set last.
 */
public class ResultUploadRequest implements JsonInterface {
    public String accessToken;
    public String mac;
    public String sn;
    public String deviceType;
    public String testTime;
    public String originalResult;
    public DetectionResultInfo indexMap;
    public String sign;

    public ResultUploadRequest(String accessToken, String mac, String sn, String deviceType) {
        this.accessToken = accessToken;
        this.mac = mac;
        this.sn = sn;
        this.deviceType = deviceType;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

    public void setIndexMap(DetectionResultInfo indexMap) {
        this.indexMap = indexMap;
    }

    public void setSign() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("accessToken", accessToken);
        params.put("mac", mac);
        params.put("sn", sn);
        params.put("deviceType", deviceType);
        params.put("testTime", testTime);
        params.put("originalResult", originalResult);
        params.put("indexMap", indexMap == null ? null : JsonUtils.toJson(indexMap));
        this.sign = HashUtils.hash(UrlUtils.buildQuery(params));
    }
}
