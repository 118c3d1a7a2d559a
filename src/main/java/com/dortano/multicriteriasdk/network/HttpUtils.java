/*
 * Handles the SDK's network traffic: it authenticates the app, fetches standard body data, and
 * turns each finished device measurement into a signed upload record. A caller first runs
 * authenticate, which stores an auth code in AuthStore and sets AuthConfig.authorized;
 * uploadDetectionData later reads an access token through AuthUtils. uploadDetectionData picks a
 * branch by the numeric device type and fills a DetectionResultInfo from the matching data bean,
 * using buildResutInfo, setGlucoseResult and setTestTime as shared helpers. Each branch that
 * uploads ends the same way: set the index map, call setSign, serialize to JSON and pass it to
 * uploadRecord. Every request goes through an anonymous HttpClient subclass whose onSuccess and
 * onError callbacks take the reply.
 */
package com.dortano.multicriteriasdk.network;

import android.text.TextUtils;

import sdk.core.auth.AuthConfig;
import sdk.core.auth.util.JsonUtils;
import sdk.core.auth.util.KeyDecoder;
import sdk.core.auth.util.AppConfig;
import sdk.core.auth.util.AuthStore;
import sdk.core.auth.util.StringUtils2;

import com.dortano.R;
import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.auth.AuthRequest;
import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.auth.AuthUtils;
import com.dortano.multicriteriasdk.auth.BaseHttpResult;
import com.dortano.multicriteriasdk.auth.BaseThirdHttpResult;
import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataACR;
import com.dortano.multicriteriasdk.bean.SnDataBp;
import com.dortano.multicriteriasdk.bean.SnDataCardioCbek;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.bean.SnDataHxJ;
import com.dortano.multicriteriasdk.bean.SnDataPch;
import com.dortano.multicriteriasdk.bean.SnDataSpo;
import com.dortano.multicriteriasdk.bean.SnDataUrit;
import com.dortano.multicriteriasdk.bean.SnDataWeight;
import com.dortano.multicriteriasdk.bean.StandardBodyData;
import com.dortano.multicriteriasdk.entity.DetectionResultInfo;
import com.dortano.multicriteriasdk.entity.ResultUploadRequest;
import com.dortano.multicriteriasdk.entity.ResutInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.utils.AuthStatus;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.text.DecimalFormat;

public class HttpUtils {
    /**
     * Log tag shared by every method here, including the anonymous HttpClient callbacks, which
     * reach it through getLogTag.
     */
    public static final String logTag = "HttpUtils";

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Runs SDK authentication and reports the outcome through the listener, using code 10000 for
     * success. Once a POST has succeeded, AuthConfig.authorized stays true and later calls with a
     * listener return at once without a network request. A call with a null listener skips that
     * shortcut and always sends a request.
     */
    public static void authenticate(AuthStatusListener authStatusListener) {
        LogUtils.i(logTag, "---start auth---" + authStatusListener);
        // The shortcut needs a non-null listener. When the listener is null, the code falls
        // through and authenticates again even if already authorized.
        if (AuthConfig.authorized && authStatusListener != null) {
            authStatusListener.onAuthStatus(new AuthStatus(10000, MulticriteriaSDKManager.getString(R.string.SDK_AUTHENTICATION_SUCCESS)));
            return;
        }
        // The decoded value replaces AuthConfig.key, so the decode runs only once unless its own
        // output also begins with K.
        if (AuthConfig.key.startsWith("K")) {
            AuthConfig.key = KeyDecoder.decode(AuthConfig.key, 2);
        }

        String authInfo = AppConfig.getMetaData("sino_minute_access_key");
        // The POST body is a JSON AuthRequest that combines the access value read from app
        // metadata, this application's package name and the app key from AppConfig.
        String accessKey = JsonUtils.toJson(new AuthRequest(authInfo, MulticriteriaSDKManager.getApplication().getPackageName(), AppConfig.getAppKey()));
        LogUtils.i(logTag, "---auth---");
        new HttpClient<BaseHttpResult>() {

            @Override
            public void onSuccess(BaseHttpResult response) {
                // The response data is parsed as a JSON string into the auth code. It is saved
                // before the authorized flag is raised, so a later shortcut call always finds the
                // stored code.
                String authCode = JsonUtils.fromJson(response.getData(), String.class);
                AuthStore.getInstance().saveAuthInfo(authCode);
                AuthConfig.authorized = true;
                if (authStatusListener != null) {
                    String string = MulticriteriaSDKManager.getString(R.string.SDK_AUTHENTICATION_SUCCESS);
                    LogUtils.d(getLogTag(), string);
                    authStatusListener.onAuthStatus(new AuthStatus(10000, string));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Three specific error codes also wipe the stored auth info, so stale credentials
                // are not kept. Every other code is only logged and leaves AuthStore as it is.
                switch (errorCode) {
                    case 1080031007:
                    case 1080031008:
                    case 1080031009:
                        AuthStore.getInstance().clear();
                        LogUtils.d(getLogTag(), "SDK鉴权失败： errorCode: " + errorCode + " errorMsg: " + msg);
                        break;
                    default:
                        LogUtils.d(getLogTag(), "SDK鉴权异常，errorCode: " + errorCode + " errorMsg: " + msg);
                        break;
                }
                // The listener gets the server's own error code and message unchanged. The
                // authorized flag is reset only on this path, when a listener exists.
                if (authStatusListener != null) {
                    AuthConfig.authorized = false;
                    authStatusListener.onAuthStatus(new AuthStatus(errorCode, msg));
                }
            }
        }.requestDataByPost("https://iot.vendor.example/api/device-access/sdk/authentication", accessKey);
    }

    /**
     * 获取标准人体数据
     */
    public static void requestStandardBodyData(StandardBodyData standardBodyData, BaseCallBack baseCallBack) {
        // Both callbacks just forward the raw third-party result to the caller's callback, and
        // they do nothing when baseCallBack is null.
        HttpClient<BaseThirdHttpResult> callBack = new HttpClient<BaseThirdHttpResult>() {
            @Override
            public void onSuccess(BaseThirdHttpResult response) {
                if (baseCallBack != null) {
                    baseCallBack.onSuccess(response);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (baseCallBack != null) {
                    baseCallBack.onError(errorCode, msg);
                }
            }
        };
        // The object's toString() output goes into the URL verbatim after the question mark, so it
        // has to be a ready-made query string. No encoding is done here.
        String json = standardBodyData.toString();
        String url = "https://tp.partner.example/quick-app/api/getStandardBodyData?" + json;
        callBack.requestDataByGet(url);
    }

    /**
     * Writes a glucose ResutInfo into the given DetectionResultInfo and then attaches that info to
     * the request as its index map. Any other fields the caller already put in the same info
     * object, as in device type 3, go along with it.
     */
    public static void setGlucoseResult(ResultUploadRequest resultUploadRequest, DetectionResultInfo detectionResultInfo, float resultGlucose, String units) {
        ResutInfo glucoseResult = new ResutInfo();
        // Out-of-range readings become the low or high resource text instead of a number, and both
        // bounds are strict. For example, 0.9 gives the low text, 33.3 stays "33.3", and 33.4
        // gives the high text.
        if (resultGlucose < 1.1f) {
            glucoseResult.setResult(MulticriteriaSDKManager.getString(R.string.blood_sugar_L));
        } else if (resultGlucose > 33.3f) {
            glucoseResult.setResult(MulticriteriaSDKManager.getString(R.string.blood_sugar_H));
        } else {
            glucoseResult.setResult(String.valueOf(resultGlucose));
        }
        // The unit is stored as given. Callers pass an empty string when the device reports no
        // unit.
        glucoseResult.setUnits(units);
        detectionResultInfo.setGLU(glucoseResult);
        resultUploadRequest.setIndexMap(detectionResultInfo);
    }

    //上报检测数据
    public static void uploadDetectionData(SNDevice device, DeviceDetectionData deviceDetectionData) {
        // Null input makes the method return silently, with no upload and no error.
        if (device == null || deviceDetectionData == null) {
            return;
        }
        if (AuthUtils.isTrustedSign()) {
            return;
        }
        // The MAC is sent with all colons removed, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        // The device type number is sent as its decimal string.
        ResultUploadRequest resultUploadRequest = new ResultUploadRequest(AuthUtils.getAccessToken(), device.getMac().replaceAll(":", "") , device.getSn(), device.getType() + "");
        // The raw device data is attached only when it is non-empty, alongside the parsed values
        // filled in below.
        if (!TextUtils.isEmpty(deviceDetectionData.getData())) {
            resultUploadRequest.setOriginalResult(deviceDetectionData.getData());
        }

        // Each case reads only the data bean that matches its device family. Device types not
        // listed fall to default, and nothing is uploaded for them.
        switch (device.getType()) {
            default:
                break;
            case 1:
            case 26:
            case 30:
            case 31:
            case 49:
            case 50: {
                SnDataEaka snDataEaka = deviceDetectionData.getSnDataEaka();
                // The test time depends on the data source. For values 1 and 2 an empty time falls
                // back to now through setTestTime. Any other value uses the device time as is,
                // even when it is empty. A null source always uses the current time.
                if (snDataEaka.getDataSources() != null) {
                    if (snDataEaka.getDataSources().getValue() == 2 || snDataEaka.getDataSources().getValue() == 1) {
                        setTestTime(resultUploadRequest, snDataEaka.testTime);
                    } else {
                        resultUploadRequest.setTestTime(snDataEaka.testTime);
                    }
                } else {
                    resultUploadRequest.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                }

                // A glucose reading of zero still counts as valid here because the check is >= 0,
                // unlike the device group 8 branch further down, which requires > 0.
                if (snDataEaka.getSampleType().getValue().equals("0001")) {//血糖
                    if (snDataEaka.getGlucose() >= 0) {
                        Unit glucoseUnit = snDataEaka.getGlucoseUnit();
                        DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                        if (glucoseUnit != null)
                            setGlucoseResult(resultUploadRequest, detectionResultInfo, snDataEaka.getGlucose(), glucoseUnit.getDesc());
                        else
                            setGlucoseResult(resultUploadRequest, detectionResultInfo, snDataEaka.getGlucose(), "");
                    }
                } else if (snDataEaka.getSampleType().getValue().equals("0005")) {
                    // Uric acid below 181 becomes the low text and above 1188 becomes the high
                    // text. For example, 150 gives low, 181 gives "181.0" and 1200 gives high.
                    if (snDataEaka.getUaResult() >= 0) {
                        String real_aUA;
                        if (snDataEaka.getUaResult() < 181) {
                            real_aUA = MulticriteriaSDKManager.getString(R.string.blood_sugar_L);
                        } else if (snDataEaka.getUaResult() > 1188.0f) {
                            real_aUA = MulticriteriaSDKManager.getString(R.string.blood_sugar_H);
                        } else {
                            real_aUA = String.valueOf(snDataEaka.getUaResult());
                        }
                        DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                        detectionResultInfo.setUA(buildResutInfo(real_aUA, snDataEaka.getUaResultUnit()));
                        resultUploadRequest.setIndexMap(detectionResultInfo);
                    }
                }
                // This group uploads even when the sample type matches neither case. The record
                // then carries only the test time and the raw data, with no index map.
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // Same as the group above, plus a ketone sample type.
            case 2: {
                SnDataEaka snDataEaka = deviceDetectionData.getSnDataEaka();
                if (snDataEaka.getDataSources() != null) {
                    if (snDataEaka.getDataSources().getValue() == 2 || snDataEaka.getDataSources().getValue() == 1) {
                        setTestTime(resultUploadRequest, snDataEaka.testTime);
                    } else {
                        resultUploadRequest.setTestTime(snDataEaka.testTime);
                    }
                } else {
                    resultUploadRequest.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                }
                if (snDataEaka.getSampleType().getValue().equals("0001")) {//血糖
                    if (snDataEaka.getGlucose() >= 0) {
                        Unit glucoseUnit = snDataEaka.getGlucoseUnit();
                        DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                        if (glucoseUnit != null) {
                            setGlucoseResult(resultUploadRequest, detectionResultInfo, snDataEaka.getGlucose(), glucoseUnit.getDesc());
                        } else {
                            setGlucoseResult(resultUploadRequest, detectionResultInfo, snDataEaka.getGlucose(), "");
                        }
                    }
                } else if (snDataEaka.getSampleType().getValue().equals("0003")) {//血尿酮
                    if (snDataEaka.getKetResult() >= 0) {
                        String real_KET = String.valueOf(snDataEaka.getKetResult());
                        // Ketone values are clamped into the strings "0.1" and "6" rather than
                        // replaced by the low and high texts. For example, 0.05 gives "0.1", 2.3
                        // gives "2.3" and 7.2 gives "6".
                        if (snDataEaka.getKetResult() <= 0.1f) {
                            real_KET = "0.1";
                        } else if (snDataEaka.getKetResult() >= 6.0f) {
                            real_KET = "6";
                        }
                        DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                        detectionResultInfo.setKET(buildResutInfo(real_KET, snDataEaka.getKetResultUnit()));
                        resultUploadRequest.setIndexMap(detectionResultInfo);
                    }
                } else if (snDataEaka.getSampleType().getValue().equals("0005")) {//尿酸
                    if (snDataEaka.getUaResult() >= 0) {
                        String real_aUA;
                        if (snDataEaka.getUaResult() < 181) {
                            real_aUA = MulticriteriaSDKManager.getString(R.string.blood_sugar_L);
                        } else if (snDataEaka.getUaResult() > 1188.0f) {
                            real_aUA = MulticriteriaSDKManager.getString(R.string.blood_sugar_H);
                        } else {
                            real_aUA = String.valueOf(snDataEaka.getUaResult());
                        }
                        DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                        detectionResultInfo.setUA(buildResutInfo(real_aUA, snDataEaka.getUaResultUnit()));
                        resultUploadRequest.setIndexMap(detectionResultInfo);
                    }
                }
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // The HbA1c value is uploaded only when it is positive. A zero or negative result
            // skips the whole record.
            case 4:
            case 34: {
                SnDataPch snDataPch = deviceDetectionData.getSnDataPch();
                if (snDataPch.getTestResult() > 0) {
                    setTestTime(resultUploadRequest, snDataPch.testTime);
                    DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                    detectionResultInfo.setHbA1c(buildResutInfo(String.valueOf(snDataPch.getTestResult()), snDataPch.getUnit()));
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                    resultUploadRequest.setSign();
                    uploadRecord(JsonUtils.toJson(resultUploadRequest));
                }
            }
            break;
            // Blood pressure is uploaded only when both systolic and diastolic values are
            // positive.
            case 5:
            case 6:
            case 7:
            case 32:
            case 37:
            case 56: {
                SnDataBp snDataBp = deviceDetectionData.getSnDataBp();
                if (snDataBp.getBloodMeasureHigh() > 0 && snDataBp.getBloodMeasureLow() > 0) {
                    setTestTime(resultUploadRequest, snDataBp.testTime);
                    DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                    // BP is sent as a single "high/low" string, for example 120 and 80 become
                    // "120/80". Pulse goes into its own field with no unit.
                    detectionResultInfo.setBP(buildResutInfo(snDataBp.getBloodMeasureHigh() + "/" + snDataBp.getBloodMeasureLow(), snDataBp.getUnit()));
                    detectionResultInfo.setP(buildResutInfo(String.valueOf(snDataBp.getCheckHeartRate()), null));
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                    resultUploadRequest.setSign();
                    uploadRecord(JsonUtils.toJson(resultUploadRequest));
                }
            }
            break;
            // Unlike the first device group, this group needs strictly positive values and
            // otherwise falls back to the device's Lo and HI flags.
            case 8:
            case 9:
            case 25:
            case 33:
            case 36:
            case 44:
            case 48:
            case 52:
            case 55: {
                SnDataEaka snDataEaka = deviceDetectionData.getSnDataEaka();
                if (snDataEaka.getDataSources() != null) {
                    if (snDataEaka.getDataSources().getValue() == 2 || snDataEaka.getDataSources().getValue() == 1) {
                        setTestTime(resultUploadRequest, snDataEaka.testTime);
                    } else {
                        resultUploadRequest.setTestTime(snDataEaka.testTime);
                    }
                } else {
                    resultUploadRequest.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                }
                // One shared DetectionResultInfo is created up front so that every sample-type
                // branch below fills the same object.
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                if (snDataEaka.getSampleType().getValue().equals("0001")) {//血糖
                    if (snDataEaka.getGlucose() > 0) {
                        setGlucoseResult(resultUploadRequest, detectionResultInfo, snDataEaka.getGlucose(), snDataEaka.getGlucoseUnit().getDesc());
                    } else {
                        // When the reading is not positive, the Lo flag is checked before the HI
                        // flag. If neither is set, an empty info object is still attached.
                        if (snDataEaka.Lo) {
                            detectionResultInfo.setGLU(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_L), snDataEaka.getGlucoseUnit()));
                        } else if (snDataEaka.HI) {
                            detectionResultInfo.setGLU(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_H), snDataEaka.getGlucoseUnit()));
                        }
                        resultUploadRequest.setIndexMap(detectionResultInfo);
                    }
                } else if (snDataEaka.getSampleType().getValue().equals("0003")) {//血尿酮
                    // Within this branch the value clamp only affects results in (0, 0.1] or at or
                    // above 6, because non-positive values drop through to the Lo and HI flags.
                    if (snDataEaka.getKetResult() > 0) {
                        String real_KET = String.valueOf(snDataEaka.getKetResult());
                        if (snDataEaka.getKetResult() <= 0.1f) {
                            real_KET = "0.1";
                        } else if (snDataEaka.getKetResult() >= 6.0f) {
                            real_KET = "6";
                        }
                        detectionResultInfo.setKET(buildResutInfo(real_KET, snDataEaka.getKetResultUnit()));
                    } else if (snDataEaka.Lo) {
                        detectionResultInfo.setKET(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_L), snDataEaka.getKetResultUnit()));
                    } else if (snDataEaka.HI) {
                        detectionResultInfo.setKET(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_H), snDataEaka.getKetResultUnit()));
                    }
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                } else if (snDataEaka.getSampleType().getValue().equals("0005")) {//尿酸
                    if (snDataEaka.getUaResult() > 0) {
                        String real_aUA;
                        if (snDataEaka.getUaResult() < 181) {
                            real_aUA = MulticriteriaSDKManager.getString(R.string.blood_sugar_L);
                        } else if (snDataEaka.getUaResult() > 1188.0f) {
                            real_aUA = MulticriteriaSDKManager.getString(R.string.blood_sugar_H);
                        } else {
                            real_aUA = String.valueOf(snDataEaka.getUaResult());
                        }
                        detectionResultInfo.setUA(buildResutInfo(real_aUA, snDataEaka.getUaResultUnit()));
                    } else if (snDataEaka.Lo) {
                        detectionResultInfo.setUA(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_L), snDataEaka.getUaResultUnit()));
                    } else if (snDataEaka.HI) {
                        detectionResultInfo.setUA(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_H), snDataEaka.getUaResultUnit()));
                    }
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                } else if (snDataEaka.getSampleType().getValue().equals("0010")) {//血红蛋白
                    if (snDataEaka.getHgbResult() > 0) {
                        detectionResultInfo.setHGB(buildResutInfo(snDataEaka.getHgbResult() + "", snDataEaka.getHgbResultUnit()));
                        resultUploadRequest.setIndexMap(detectionResultInfo);
                    } else if (snDataEaka.Lo) {
                        detectionResultInfo.setHGB(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_L), snDataEaka.getHgbResultUnit()));
                    } else if (snDataEaka.HI) {
                        detectionResultInfo.setHGB(buildResutInfo(MulticriteriaSDKManager.getString(R.string.blood_sugar_H), snDataEaka.getHgbResultUnit()));
                    }
                    // The break below leaves the switch before setSign, so sample types not listed
                    // here never produce an upload.
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                } else {
                    //其他样本类型不上传
                    break;
                }
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // A temperature record always uploads, and the temperature is passed to buildResutInfo
            // without any validation.
            case 12:
            case 28:
            case 47: {
                BaseDetectionData snDataTemp = deviceDetectionData.getSnDataTemp();
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                setTestTime(resultUploadRequest, snDataTemp.testTime);
                detectionResultInfo.setT(buildResutInfo(snDataTemp.getTemperature(), null));
                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // Device type 3 clamps cholesterol and glucose, and uses the device unit for every
            // lipid value except the TC/HDL ratio.
            case 3: {
                SnDataCardioCbek snDataCardioCbek = deviceDetectionData.getSnDataCardioCbek();
                setTestTime(resultUploadRequest, snDataCardioCbek.testTime);
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueChol())) {
                    String chol = snDataCardioCbek.getValueChol();

                    // A value containing "<" is kept exactly as it arrived. Otherwise any ">" is
                    // stripped and the rest is capped: ">12" becomes "12", and since that exceeds
                    // 10.36 it becomes ">10.36". "9.5" stays "9.5", and ">9" becomes "9".
                    if ((!chol.contains("<")) && StringUtils2.toFloat(chol = chol.replace(">", "")) > 10.36) {
                        chol = ">10.36";
                    }
                    detectionResultInfo.setCHOL(buildResutInfo(chol, snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueTrig())) {
                    detectionResultInfo.setTG(buildResutInfo(snDataCardioCbek.getValueTrig(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueHdlChol())) {
                    detectionResultInfo.setHDLC(buildResutInfo(snDataCardioCbek.getValueHdlChol(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueCalcLdl())) {
                    detectionResultInfo.setLDLC(buildResutInfo(snDataCardioCbek.getValueCalcLdl(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueTcHdl())) {
                    detectionResultInfo.setTCHDLC(buildResutInfo(snDataCardioCbek.getValueTcHdl(), null));
                }
                // setGlucoseResult attaches the index map itself, so only the no-glucose path
                // needs the explicit setIndexMap in the else branch.
                if (!StringUtils2.isEmpty(snDataCardioCbek.getGlucose())) {
                    Unit cardioCbekUnit = snDataCardioCbek.getCardioCbekUnit();
                    if (cardioCbekUnit != null) {
                        setGlucoseResult(resultUploadRequest, detectionResultInfo, StringUtils2.toFloat(snDataCardioCbek.getGlucose()), cardioCbekUnit.getDesc());
                    } else {
                        setGlucoseResult(resultUploadRequest, detectionResultInfo, StringUtils2.toFloat(snDataCardioCbek.getGlucose()), "");
                    }
                } else {
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                }
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // Device type 13 passes glucose straight through without the low and high checks, and
            // adds the LDL/HDL and non-HDL ratios that type 3 does not send.
            case 13: {
                SnDataCardioCbek snDataCardioCbek = deviceDetectionData.getSnDataCardioCbek();
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                setTestTime(resultUploadRequest, snDataCardioCbek.testTime);
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueChol())) {
                    detectionResultInfo.setCHOL(buildResutInfo(snDataCardioCbek.getValueChol(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueTrig())) {
                    detectionResultInfo.setTG(buildResutInfo(snDataCardioCbek.getValueTrig(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueHdlChol())) {
                    detectionResultInfo.setHDLC(buildResutInfo(snDataCardioCbek.getValueHdlChol(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getGlucose())) {
                    detectionResultInfo.setGLU(buildResutInfo(snDataCardioCbek.getGlucose(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueCalcLdl())) {
                    detectionResultInfo.setLDLC(buildResutInfo(snDataCardioCbek.getValueCalcLdl(), snDataCardioCbek.getCardioCbekUnit()));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getValueTcHdl())) {
                    detectionResultInfo.setTCHDLC(buildResutInfo(snDataCardioCbek.getValueTcHdl(), null));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getLdlcHdlc())) {
                    detectionResultInfo.setLDLCHDLC(buildResutInfo(snDataCardioCbek.getLdlcHdlc(), null));
                }
                if (!StringUtils2.isEmpty(snDataCardioCbek.getNonHdlc())) {
                    detectionResultInfo.setNONHDLC(buildResutInfo(snDataCardioCbek.getNonHdlc(), null));
                }
                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // Each ACR field is attached separately. The index map is set again after each one,
            // but it always points at the same info object.
            case 14: {
                SnDataACR snDataACR = deviceDetectionData.getSnDataACR();
                setTestTime(resultUploadRequest, snDataACR.testTime);
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                // The ACR value is sent only when neither the low nor the high flag is set and the
                // value is non-empty. A flagged ACR is left out entirely rather than replaced by a
                // text.
                if (!(snDataACR.isAcrbLow() || snDataACR.isAcrbHi() || StringUtils2.isEmpty(snDataACR.getAcr()))) {
                    detectionResultInfo.setACR(buildResutInfo(snDataACR.getAcr(), null));
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                }
                // The low flag takes priority over any numeric microalbumin value. Urinary
                // creatinine below follows the same rule.
                if (snDataACR.isMalbLow()) {
                    detectionResultInfo.setMALB(buildResutInfo(MulticriteriaSDKManager.getString(R.string.micro_filter_low), null));
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                } else if (!StringUtils2.isEmpty(snDataACR.getMalb())) {
                    detectionResultInfo.setMALB(buildResutInfo(snDataACR.getMalb(), null));
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                }
                if (snDataACR.isUcrLow()) {
                    detectionResultInfo.setUCr(buildResutInfo(MulticriteriaSDKManager.getString(R.string.urinary_filter_low), null));
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                } else if (!StringUtils2.isEmpty(snDataACR.getUcr())) {
                    detectionResultInfo.setUCr(buildResutInfo(snDataACR.getUcr(), null));
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                }
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            case 15:
            case 23:
            case 24: {
                SnDataUrit snDataUrit = deviceDetectionData.getSnDataUrit();
                // A response equal to this fixed code, compared without regard to case, cancels
                // the upload for this measurement.
                if (!TextUtils.isEmpty(snDataUrit.getResponse()) && snDataUrit.getResponse().equalsIgnoreCase("938e0500080b0018")) {
                    //本次测试异常，不上传数据
                    break;
                }
                // Only non-empty urine parameters are set below. The record is still uploaded if
                // all of them are empty.
                setTestTime(resultUploadRequest, snDataUrit.testTime);
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                if (!StringUtils2.isEmpty(snDataUrit.getLeu())) {
                    detectionResultInfo.setWBC(buildResutInfo(snDataUrit.getLeu(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getKet())) {
                    detectionResultInfo.setUKET(buildResutInfo(snDataUrit.getKet(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getNit())) {
                    detectionResultInfo.setNIT(buildResutInfo(snDataUrit.getNit(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getUro())) {
                    detectionResultInfo.setURO(buildResutInfo(snDataUrit.getUro(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getBil())) {
                    detectionResultInfo.setBIL(buildResutInfo(snDataUrit.getBil(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getPro())) {
                    detectionResultInfo.setPRO(buildResutInfo(snDataUrit.getPro(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getGlu())) {
                    detectionResultInfo.setUGLU(buildResutInfo(snDataUrit.getGlu(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getSg())) {
                    detectionResultInfo.setSG(buildResutInfo(snDataUrit.getSg(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getBld())) {
                    detectionResultInfo.setBLD(buildResutInfo(snDataUrit.getBld(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getPh())) {
                    detectionResultInfo.setpH(buildResutInfo(snDataUrit.getPh(), null));
                }

                if (!StringUtils2.isEmpty(snDataUrit.getVc())) {
                    detectionResultInfo.setVC(buildResutInfo(snDataUrit.getVc(), null));
                }

                if (!StringUtils2.isEmpty(snDataUrit.getCr())) {
                    detectionResultInfo.setCR(buildResutInfo(snDataUrit.getCr(), null));
                }
                if (!StringUtils2.isEmpty(snDataUrit.getCa())) {
                    detectionResultInfo.setCa(buildResutInfo(snDataUrit.getCa(), null));
                }

                if (!StringUtils2.isEmpty(snDataUrit.getMa())) {
                    detectionResultInfo.setMA(buildResutInfo(snDataUrit.getMa(), null));
                }


                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // Weight is always set, even when empty. Height is added only when present.
            case 16:
            case 46:
            case 53:
            case 54:
            case 60: {
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                SnDataWeight snDataWeight = deviceDetectionData.getSnDataWeight();
                setTestTime(resultUploadRequest, snDataWeight.testTime);
                // When weight is empty, buildResutInfo returns null because no unit is passed, so
                // the field is left null.
                detectionResultInfo.setWEIGHT(buildResutInfo(snDataWeight.getWeight(), null));
                if (!TextUtils.isEmpty(snDataWeight.getHeight())) {
                    detectionResultInfo.setHEIGHT(buildResutInfo(snDataWeight.getHeight(), null));
                }
                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // Device type 17 sends only SpO2, while device type 43 below adds pulse rate and
            // temperature from the same bean.
            case 17: {
                SnDataSpo iVRDetectionInfo = deviceDetectionData.getSnDataSpo();
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                setTestTime(resultUploadRequest, iVRDetectionInfo.testTime);
                detectionResultInfo.setSPO2(buildResutInfo(iVRDetectionInfo.getSpo2Result(), null));
                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            case 18: {
                SnDataHxJ snDataHxJ = deviceDetectionData.getSnDataHxJ();
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                setTestTime(resultUploadRequest, snDataHxJ.testTime);
                detectionResultInfo.setPEF(buildResutInfo(snDataHxJ.getPefValue(), null));
                detectionResultInfo.setFEV1(buildResutInfo(snDataHxJ.getFev1Value(), null));
                detectionResultInfo.setFVC(buildResutInfo(snDataHxJ.getFvcValue(), null));
                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            case 19: {
                setTestTime(resultUploadRequest, deviceDetectionData.getSnDataAnemia().testTime);
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                // This branch builds the ResutInfo directly instead of through buildResutInfo, so
                // the field is always non-null even when its values are empty.
                ResutInfo resutInfo = new ResutInfo();
                resutInfo.setResult(deviceDetectionData.getSnDataAnemia().getFer());
                resutInfo.setUnits(deviceDetectionData.getSnDataAnemia().getUint());
                detectionResultInfo.setFER(resutInfo);
                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            case 43: {
                SnDataSpo iVRDetectionInfo = deviceDetectionData.getSnDataSpo();
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                setTestTime(resultUploadRequest, iVRDetectionInfo.testTime);
                detectionResultInfo.setSPO2(buildResutInfo(iVRDetectionInfo.getSpo2Result(), null));
                detectionResultInfo.setP(buildResutInfo(iVRDetectionInfo.getPulseRate(), null));
                detectionResultInfo.setT(buildResutInfo(iVRDetectionInfo.getTemperature(), null));
                resultUploadRequest.setIndexMap(detectionResultInfo);
                resultUploadRequest.setSign();
                uploadRecord(JsonUtils.toJson(resultUploadRequest));
            }
            break;
            // The HbA1c value is sent as is when the unit value is "FF". Any other unit is
            // converted with a linear formula and then labelled with an FF unit.
            case 51: {
                SnDataPch snDataPch = deviceDetectionData.getSnDataPch();
                DetectionResultInfo detectionResultInfo = new DetectionResultInfo();
                if (snDataPch.getTestResult() > 0) {
                    setTestTime(resultUploadRequest, snDataPch.testTime);
                    // "FF".equals is null-safe for the unit value, but getUnit() itself is called
                    // directly on the result.
                    if ("FF".equals(snDataPch.getUnit().getValue())) {
                        detectionResultInfo.setHbA1c(buildResutInfo(String.valueOf(snDataPch.getTestResult()), snDataPch.getUnit()));
                    } else {
                        //其他单位按公式换算为FF单位的结果
                        detectionResultInfo.setHbA1c(buildResutInfo(new DecimalFormat("#.00").format((snDataPch.getTestResult()) * 0.09148 + 2.152), new Unit("FF")));
                    }
                    resultUploadRequest.setIndexMap(detectionResultInfo);
                    resultUploadRequest.setSign();
                    uploadRecord(JsonUtils.toJson(resultUploadRequest));
                }
            }
            break;
        }
    }

    /**
     * A null or empty device time falls back to TimerHelper's current time, so every caller of
     * this helper gets a non-empty test time.
     */
    public static void setTestTime(ResultUploadRequest resultUploadRequest, String testTime) {
        if (TextUtils.isEmpty(testTime)) {
            resultUploadRequest.setTestTime(TimerHelper.getNowSystemTimeToSecond());
        } else {
            resultUploadRequest.setTestTime(testTime);
        }
    }

    /**
     * 上传记录
     */
    public static void uploadRecord(String json) {
        // Sends one serialized record as a POST body. The result is only logged, with no retry and
        // no report back to the caller.
        String uploadRecordUrl = "https://iot.vendor.example/api/device-access/sdk/upload-detect-record";
        new HttpClient<BaseHttpResult>() {
            @Override
            public void onSuccess(BaseHttpResult response) {
                LogUtils.d(getLogTag(), response.toString());
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null to the logger.
                LogUtils.d(getLogTag(), msg + "");
            }
        }.requestDataByPost(uploadRecordUrl, json);
    }

    /**
     * Returns null only when the result is empty and the unit is null. With a unit present, a
     * ResutInfo is built even for an empty result. For example, ("", null) gives null, while ("",
     * unit) gives an object with an empty result and the unit's description.
     */
    public static ResutInfo buildResutInfo(String result, Unit first) {
        ResutInfo resutInfo = null;
        // TextUtils.isEmpty treats null and "" alike, so a null result with no unit also yields
        // null.
        if (!TextUtils.isEmpty(result) || first != null) {
            resutInfo = new ResutInfo();
            resutInfo.setResult(result);
            if (first != null) {
                resutInfo.setUnits(first.getDesc());
            }
        }
        return resutInfo;
    }
}
