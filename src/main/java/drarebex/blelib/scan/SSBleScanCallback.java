/*
 * Receives the scan events BleScan reports: preparation, each device found, stop and failure;
 * subclasses must implement onScanResult, while the other methods default to doing nothing.
 */
package drarebex.blelib.scan;

import drarebex.blelib.model.BleDevice;

public abstract class SSBleScanCallback {

    /**
     * BleScan passes 1 when location services are off, 2 after a permission denial and 3 when
     * Bluetooth is off.
     */
    public static final int ERROR_TYPE_LOCATION = 1;
    public static final int ERROR_TYPE_PERMISSION = 2;
    public static final int ERROR_TYPE_BLUE = 3;

    /**
     * 开始扫描准备工作的回调，可在此进行页面loading状态的开启以及空列表的加载工作
     */
    public void onScanStartPrepare() {

    }

    /**
     * 扫描到设备的回调
     *
     * @param bleDevice 扫描到的单个设备
     */
    public abstract void onScanResult(BleDevice bleDevice);

    /**
     * 扫描停止，所有操作结束的回调
     */
    public void onScanStop() {

    }

    /**
     * 扫描失败的回调
     *
     * @param errorType 错误类型
     *                  <p>
     *                  {@link SSBleScanCallback#ERROR_TYPE_LOCATION}
     *                  {@link SSBleScanCallback#ERROR_TYPE_PERMISSION}
     *                  {@link SSBleScanCallback#ERROR_TYPE_BLUE}
     */
    public void onScanFail(int errorType) {

    }
}
