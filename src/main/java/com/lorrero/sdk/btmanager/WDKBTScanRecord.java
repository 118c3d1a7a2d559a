package com.lorrero.sdk.btmanager;

import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;

import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Represents a scan record from Bluetooth LE scan.
 */
public class WDKBTScanRecord {
    /**
     * Prefix for Log.e messages; the trailing space separates it from the text.
     */
    private static final String TAG = WDKBTScanRecord.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(WDKBTScanRecord.class);
    
    // Flags of the advertising data.
    private int mAdvertiseFlags;

    // Service UUIDs.
    private List<ParcelUuid> mServiceUuids;

    // Service data.
    private Map<ParcelUuid, byte[]> mServiceData;

    // TX power level.
    private int mTxPowerLevel;

    // Device name.
    private String mDeviceName;
    
    private byte[] mBytes;
    
    private UUID mUUID;
    private SparseArray<byte[]> mManufacturerSpecificData;
    private int mManufacturerId;
    private String mManufacturerDataHex;
    private byte[] mManufacturerData;
    private String mModelIdHex;

    // Advertising flags.
    private static final int DATA_TYPE_FLAGS = 0X01;

    // Local name.
    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0X08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0X09;

    // Service UUID.
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0X02;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0X03;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0X04;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0X05;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0X06;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0X07;

    // TX Power Level.
    private static final int DATA_TYPE_TX_POWER_LEVEL = 0X0A;

    // Service Data.
    private static final int DATA_TYPE_SERVICE_DATA_16_BIT = 0X16;
    private static final int DATA_TYPE_SERVICE_DATA_32_BIT = 0X20;
    private static final int DATA_TYPE_SERVICE_DATA_128_BIT = 0X21;

    // Manufacturer Specific data.
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0XFF;
    
    public UUID getUUID() {
        return mUUID;
    }
    
    /**
     * Get manufacture ID.
     */
    public int getManufactureId(){
        return mManufacturerId;
    }
    
    /**
     * Get manufator data' hex string.
     */
    public String getManufacturerDataHex(){
        return mManufacturerDataHex;
    }
    
    /**
     * Get manufactrue data.
     */
    public byte[] getManufacturerData(){
        return mManufacturerData;
    }
    
    public String getModelIdHex(){
        return mModelIdHex;
    }
    
    /**
     * Returns the advertising flags indicating the discoverable mode and capability of the device.
     * Returns -1 if the flag field is not set.
     */
    public int getAdvertiseFlags() {
        return mAdvertiseFlags;
    }

    /**
     * Returns a list of service UUIDs within the advertisement that are used to identify the Bluetooth
     * GATT services.
     */
    public List<ParcelUuid> getServiceUuids() {
        return mServiceUuids;
    }

    /**
     * Returns a sparse array of manufacturer identifier and its corresponding manufacturer specific data.
     */
    public SparseArray<byte[]> getManufacturerSpecificData() {
        return mManufacturerSpecificData;
    }

    /**
     * Returns the manufacturer specific data associated with the manufacturer id. Returns null if the
     * manufacturer id is not found.
     */
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        if (mManufacturerSpecificData == null) {
            return null;
        }
        return mManufacturerSpecificData.get(manufacturerId);
    }

    /**
     * Returns a map of service UUID and its corresponding service data.
     */
    public Map<ParcelUuid, byte[]> getServiceData() {
        return mServiceData;
    }

    /**
     * Returns the service data byte array associated with the service UUID. Returns null if
     * the service UUID is not found.
     */
    public byte[] getServiceData(ParcelUuid serviceDataUuid) {
        if (serviceDataUuid == null || mServiceData == null) {
            return null;
        }
        return mServiceData.get(serviceDataUuid);
    }

    /**
     * Returns the transmission power level of the packet in dBm. Returns {@link Integer#MIN_VALUE}
     * if the field is not set. This value can be used to calculate the path loss of a received
     * packet using the following equation:
     * <p>
     * <code>pathloss = txPowerLevel - rssi</code>
     */
    public int getTxPowerLevel() {
        return mTxPowerLevel;
    }

    /**
     * Returns the local name of the BLE device. The is a UTF-8 encoded string.
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * Private so that instances come only from parseFromBytes.
     */
    private WDKBTScanRecord(){
        
    }
    
    private static WDKBTScanRecord createWDKBTScanRecord(List<ParcelUuid> serviceUuids,
            SparseArray<byte[]> manufacturerSpecificData,
            Map<ParcelUuid, byte[]> serviceData,
            int advertiseFlags, int txPowerLevel,
            String localName, byte[] bytes){
        // A new record per call, filled by updateFields plus the two parse steps.
        WDKBTScanRecord record = new WDKBTScanRecord();
        record.updateFields(serviceUuids, manufacturerSpecificData, serviceData, advertiseFlags, txPowerLevel, localName, bytes);
        
        //解析UUID
        record.parseUUID();
        
        //解析厂商定义数据
        record.parseManufactureSpecificData();
        
        return record;
    }
    
    private void updateFields(List<ParcelUuid> serviceUuids,
            SparseArray<byte[]> manufacturerSpecificData,
            Map<ParcelUuid, byte[]> serviceData,
            int advertiseFlags, int txPowerLevel,
            String localName, byte[] bytes){
        this.mServiceUuids = serviceUuids;
        this.mManufacturerSpecificData = manufacturerSpecificData;
        this.mServiceData = serviceData;
        this.mDeviceName = localName;
        this.mAdvertiseFlags = advertiseFlags;
        this.mTxPowerLevel = txPowerLevel;
        this.mBytes = bytes;
    }
    
    public  byte[] getBytes(){
    	return mBytes;
    }

    /**
     * Parse scan record bytes to {@link WDKBTScanRecord}.
     * <p>
     * All numerical multi-byte entities and values shall use little-endian <strong>byte</strong>
     * order.
     *
     * @param scanRecord The scan record of Bluetooth LE advertisement and scan response.
     */
    public static WDKBTScanRecord parseFromBytes(byte[] scanRecord) {
        // Null input returns null.
        if (scanRecord == null) {
            return null;
        }

        int currentPos = 0;
        // -1 and Integer.MIN_VALUE mark "not advertised" and are what the getters return when a
        // field is absent.
        int advertiseFlag = -1;
        List<ParcelUuid> serviceUuids = new ArrayList<ParcelUuid>();
        String localName = null;
        int txPowerLevel = Integer.MIN_VALUE;

        SparseArray<byte[]> manufacturerData = new SparseArray<byte[]>();
        Map<ParcelUuid, byte[]> serviceData = new ArrayMap<ParcelUuid, byte[]>();

        try {
            while (currentPos < scanRecord.length) {
                // length is unsigned int.
                int length = scanRecord[currentPos++] & 0xFF;
                // A zero length byte ends the significant part, so trailing zero padding stops the
                // loop.
                if (length == 0) {
                    break;
                }
                // Note the length includes the length of the field type itself.
                int dataLength = length - 1;
                // fieldType is unsigned int.
                int fieldType = scanRecord[currentPos++] & 0xFF;
                switch (fieldType) {
                    case DATA_TYPE_FLAGS:
                        // Only the first data byte is kept as the flags.
                        advertiseFlag = scanRecord[currentPos] & 0xFF;
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
                        parseServiceUuid(scanRecord, currentPos,
                                dataLength, 2, serviceUuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE:
                        parseServiceUuid(scanRecord, currentPos, dataLength,
                                4, serviceUuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
                        parseServiceUuid(scanRecord, currentPos, dataLength,
                                16, serviceUuids);
                        break;
                    case DATA_TYPE_LOCAL_NAME_SHORT:
                    case DATA_TYPE_LOCAL_NAME_COMPLETE:
                        // Decoded with the platform default charset.
                        localName = new String(extractBytes(scanRecord, currentPos, dataLength));
                        break;
                    case DATA_TYPE_TX_POWER_LEVEL:
                        // The byte is signed, so 0xF6 gives -10 dBm.
                        txPowerLevel = scanRecord[currentPos];
                        break;
                    case DATA_TYPE_SERVICE_DATA_16_BIT:
                    case DATA_TYPE_SERVICE_DATA_32_BIT:
                    case DATA_TYPE_SERVICE_DATA_128_BIT:
                        int serviceUuidLength = 2;
                        if (fieldType == DATA_TYPE_SERVICE_DATA_32_BIT) {
                            serviceUuidLength = 4;
                        } else if (fieldType == DATA_TYPE_SERVICE_DATA_128_BIT) {
                            serviceUuidLength = 16;
                        }

                        byte[] serviceDataUuidBytes = extractBytes(scanRecord, currentPos,
                                serviceUuidLength);
                        ParcelUuid serviceDataUuid = WDKBTBluetoothUuid.parseUuidFrom(
                                serviceDataUuidBytes);
                        // The rest of the field after the UUID is the payload. A later field with
                        // the same UUID replaces an earlier one in the map.
                        byte[] serviceDataArray = extractBytes(scanRecord,
                                currentPos + serviceUuidLength, dataLength - serviceUuidLength);
                        serviceData.put(serviceDataUuid, serviceDataArray);
                        break;
                    case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                        // The first two bytes of the manufacturer specific data are
                        // manufacturer ids in little endian.
                        int manufacturerId = ((scanRecord[currentPos + 1] & 0xFF) << 8) +
                                (scanRecord[currentPos] & 0xFF);
                        byte[] manufacturerDataBytes = extractBytes(scanRecord, currentPos + 2,
                                dataLength - 2);
                        // A repeated manufacturer id replaces the earlier payload.
                        manufacturerData.put(manufacturerId, manufacturerDataBytes);
                        break;
                    default:
                        // Just ignore, we don't handle such data type.
                        break;
                }
                // The cases read from currentPos without moving it, so this single step skips the
                // whole field no matter which case ran.
                currentPos += dataLength;
            }

            // Callers see null rather than an empty list when no service UUID was advertised.
            if (serviceUuids.isEmpty()) {
                serviceUuids = null;
            }
            return createWDKBTScanRecord(serviceUuids, manufacturerData, serviceData,
                    advertiseFlag, txPowerLevel, localName, scanRecord);
        } catch (Exception e) {
            Log.e(TAG, "unable to parse scan record: " + Arrays.toString(scanRecord));
            // As the record is invalid, ignore all the parsed results for this packet
            // and return an empty record with raw scanRecord bytes in results
            return createWDKBTScanRecord(null, null, null, -1, Integer.MIN_VALUE, null, scanRecord);
        }
    }

    // Parse service UUIDs.
    private static int parseServiceUuid(byte[] scanRecord, int currentPos, int dataLength,
            int uuidLength, List<ParcelUuid> serviceUuids) {
        // Steps through consecutive UUIDs of uuidLength bytes each.
        while (dataLength > 0) {
            byte[] uuidBytes = extractBytes(scanRecord, currentPos,
                    uuidLength);
            serviceUuids.add(WDKBTBluetoothUuid.parseUuidFrom(uuidBytes));
            dataLength -= uuidLength;
            currentPos += uuidLength;
        }
        return currentPos;
    }

    // Helper method to extract bytes from byte array.
    private static byte[] extractBytes(byte[] scanRecord, int start, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(scanRecord, start, bytes, 0, length);
        return bytes;
    }

    /**
     * The last non-null service UUID wins. The value is null when there are none.
     */
    private void parseUUID(){
        mUUID = null;
        if(mServiceUuids != null){
            for(int i = 0; i < mServiceUuids.size(); i++){
                ParcelUuid parcelUuid = mServiceUuids.get(i);
                if(parcelUuid != null){
                    mUUID = parcelUuid.getUuid();
                }
            }
        }
    }
    
    /**
     * 解析厂商数据
     */
    private void parseManufactureSpecificData(){
        mManufacturerData = null;
        mManufacturerId = 0;
        mManufacturerDataHex = null;
        mModelIdHex = null;

        if(mManufacturerSpecificData != null){
            for (int i = 0; i < mManufacturerSpecificData.size(); i++) {
                int key = mManufacturerSpecificData.keyAt(i);
                byte[] manufacturerArray = mManufacturerSpecificData.get(key);
                if(manufacturerArray == null){
                    continue;
                }
                
                mManufacturerData = manufacturerArray;
                String hexString = WDKTool.byte2HexStr_1(mManufacturerData);
                mManufacturerId = key;
                mManufacturerDataHex = hexString;
                // The model id is hex characters 2 to 5 and is set only when the string is longer
                // than 6 characters. For example, "0A1B2C3D" gives "1B2C".
                if(!TextUtils.isEmpty(hexString) && hexString.length() > 6){
                    mModelIdHex = hexString.substring(2, 6);
                }
            }
        }
    }
    
}
