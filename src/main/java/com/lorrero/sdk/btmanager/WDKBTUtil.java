/*
 * Static Bluetooth LE helpers with no instance state. They cover environment checks (location
 * providers, BLE support, adapter state), prompting the user to enable the adapter, collecting and
 * requesting runtime permissions that are not yet granted, matching scanned device names against
 * bound or stored serials, and parsing raw advertisement bytes into UUID lists. The permission
 * getters return only the missing permissions, and requestBlePermissions does nothing for an empty
 * array, so their output can be passed straight in. parseUUID feeds containsUUID; newParseUUID
 * yields ParcelUuid lists for newContainsUUID and containsLorreroUUID. containsWeight_XS also
 * writes WDKDataManager.weightType when it matches.
 */
package com.lorrero.sdk.btmanager;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

public class WDKBTUtil {
	private static final String TAG = WDKBTUtil.class.getSimpleName();
	private static final Logger mlog = Logger.getLogger(WDKBTUtil.class);

	/**
	 * Returns true if either the GPS or the network provider is enabled. Any exception, such as a
	 * null context, is caught and logged, and the method then returns false.
	 */
	public static boolean isLocationEnabled(Context context) {
		boolean isOpenGPS = false;
		try {
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// gps定位
			boolean providerGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// 网络定位
			boolean providerNetWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			mlog.info(TAG + "  providerGps = " + providerGps + ", providerNetWork = " + providerNetWork);
			if (providerGps || providerNetWork)
				isOpenGPS = true;
		} catch (Exception e) {
			e.printStackTrace();
			mlog.info(TAG + "  Exception = " + e.getMessage());
		}
		return isOpenGPS;
	}

	/*设备是否支持BLE*/
	public static boolean isSupportBTLE(Context context) {
		// A result of true needs all three: a BluetoothManager service, a non-null adapter and the
		// BLE system feature. A null context returns false.
		boolean isSupport = false;
		if (context != null) {
			BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager != null && bluetoothManager.getAdapter() != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
				isSupport = bluetoothManager != null && bluetoothManager.getAdapter() != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
			}
		}
		return isSupport;
	}

	/*判断蓝牙是否已经打开*/
	public static boolean isBluetoothOpened(Context context) {
		if (context == null) return  false;
		BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		boolean isopen = false;
		// A system with no BluetoothManager service reports false instead of throwing.
		if (bluetoothManager != null) {
			isopen = bluetoothManager.getAdapter().isEnabled();
		}
		return isopen;
	}

	/**
	 * Uses OPEN_BT as the request code, so the outcome of the enable prompt reaches
	 * onActivityResult under that code.
	 */
	public static void openBT(Context context) {
		openBT(context, WDKBTConstant.OPEN_BT);
	}

	public static void openBT(Context context, int request) {
		if (context == null) return;
		BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		// The prompt is only launched while the adapter is off. For a context that is not an
		// Activity, nothing happens, because startActivityForResult needs an Activity.
		if (bluetoothManager != null && !bluetoothManager.getAdapter().isEnabled()) {
			Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			if(context instanceof Activity){
				// On Android S and later, the enable request needs BLUETOOTH_CONNECT. Without that
				// grant the method returns silently, so the caller must obtain the permission
				// first.
				if(WDKTool.isAndroidSOrHigh() && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
					return;
				}
				((Activity) context).startActivityForResult(i, request);
			}
		}
	}



	public static String[] getBleNeedPermissions(Context context) {
		List<String> mPermissionList = new ArrayList<>();
		// Starts as an empty array because the list is still empty; a null context therefore
		// returns a zero-length array, not null.
		String[] needPermissions = new String[mPermissionList.size()];
		if (context == null) return needPermissions;
		String permissions[] = {Manifest.permission.BLUETOOTH,
			Manifest.permission.BLUETOOTH_ADMIN,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
		};
		// 如果相应权限没有授予
		for (String perm : permissions) {
			if (ActivityCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
				/* 将权限添加到list中*/
				mPermissionList.add(perm);
			}
		}

		// copyOf resizes the array to exactly the number of missing permissions, so toArray fills
		// and returns that same array. For example, with two permissions missing the result has
		// length 2; with none missing it has length 0.
		needPermissions = Arrays.copyOf(needPermissions, needPermissions.length + mPermissionList.size());
		needPermissions = mPermissionList.toArray(needPermissions);
		return needPermissions;
	}


	/**
	 * Same collection as getBleNeedPermissions, but it checks the three Bluetooth runtime
	 * permissions added in Android 12 instead of the legacy Bluetooth and location set.
	 */
	public static String[] getBleNeedPermissionsWith12(Context context) {
		List<String> mPermissionList = new ArrayList<>();
		String[] needPermissions = new String[mPermissionList.size()];
		if (context == null) return needPermissions;
		String permissions[] = {Manifest.permission.BLUETOOTH_SCAN,
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.BLUETOOTH_ADVERTISE
		};
		// 如果相应权限没有授予
		for (String perm : permissions) {
			if (ActivityCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
				/* 将权限添加到list中*/
				mPermissionList.add(perm);
			}
		}

		needPermissions = Arrays.copyOf(needPermissions, needPermissions.length + mPermissionList.size());
		needPermissions = mPermissionList.toArray(needPermissions);
		return needPermissions;

	}

	public static void requestBlePermissions(Activity context, String[] needPermissions, int requestCode) {
		// An empty or null array returns early, so the getters' "nothing missing" result shows no
		// system dialog.
		if (context == null || needPermissions == null || needPermissions.length == 0) return;
		ActivityCompat.requestPermissions(context, needPermissions, requestCode);
	}

	public static void requestBlePermissions(Activity context, String[] needPermissions) {
		// The permission result is delivered under BT_NEED_PERMISSIONS.
		WDKBTUtil.requestBlePermissions(context, needPermissions, WDKBTConstant.BT_NEED_PERMISSIONS);
	}

	/**
	 * With no bound serial, every device is accepted. Only names that start with "DS" and are
	 * exactly 12 characters long are checked: the name is decoded by WDKTool.decimalDeviceName,
	 * the first 3 characters are dropped, and the rest must appear in bindDeviceSerial. For
	 * example, if the decoded name were "XYZ123", the check would be
	 * bindDeviceSerial.contains("123"). The decoded name must have at least 3 characters.
	 */
	public static boolean lookUp_PEDO(String scanName, String bindDeviceSerial) {
		boolean isLookUp = false;
		if (TextUtils.isEmpty(bindDeviceSerial)) {
			isLookUp = true;
		} else {
			//新设备这里需要解密
			if (!TextUtils.isEmpty(scanName) && scanName.startsWith("DS") && scanName.length() == 12) {
				String deviceNameD = WDKTool.decimalDeviceName(scanName);
				mlog.info(TAG + "bindDeviceSerial = " + bindDeviceSerial + ", deviceNameD = " + deviceNameD);
				isLookUp = bindDeviceSerial.contains(deviceNameD.substring(3));
			} else {
				//其余设备不做校验
				isLookUp = true;
			}
		}
		return isLookUp;
	}

	/**
	 * Names that are not DS-style are accepted without a check. A 12-character "DS" name must have
	 * its decoded tail, after 3 characters, inside at least one non-empty entry of
	 * otherSerialList. An empty list therefore rejects every DS-style name.
	 */
	public static boolean lookUpOtherBle(String scanName, List<String> otherSerialList) {
		boolean isLookUp = false;
		if (!TextUtils.isEmpty(scanName) && scanName.startsWith("DS") && scanName.length() == 12) {
			String deviceNameD = WDKTool.decimalDeviceName(scanName);
			for (int i = 0; i < otherSerialList.size(); i++) {
				String bleSerial = otherSerialList.get(i);
				mlog.info(TAG + "bleSerial = " + bleSerial + ", deviceNameD = " + deviceNameD);
				if (!TextUtils.isEmpty(bleSerial) && bleSerial.contains(deviceNameD.substring(3))) {
					isLookUp = true;
					break;
				}
			}
		} else {
			//其余设备不做校验
			isLookUp = true;
		}
		return isLookUp;
	}


	public static boolean hasBindSwDevices(String scanName) {
		// The user id is turned into a string so it can be used as a key prefix.
		String userId = "" + LoginInfoSp.getInstance(BaseApplication.getIns().getApplicationContext()).getUserId();
		// Reads every entry of the "device_bind_ble.sp" preference file. Each key and value is
		// cast to String, so each stored value is assumed to be a string.
		Map map = PreferenceHelper.getAll(BaseApplication.getIns().getApplicationContext(), "device_bind_ble.sp");
		if(map == null){
			return false;
		}
		for(Object o:map.entrySet()){
			Map.Entry<String,String> entry = (Map.Entry<String,String>)o;
			String key = entry.getKey();
			String value =  entry.getValue();
			if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
				// The "_" suffix keeps users apart: for user 4 the prefix is "4_", so key "42_..."
				// does not match. Only entries whose value contains "C" count.
				if(key.startsWith(userId + "_") && value.contains("C")){
					String[] split = key.split("_");
					// split[1] is the segment after the user id. For example, key "42_DS1234_x"
					// gives "DS1234", which matches scanName "1234" because the test is contains,
					// not equals.
					if(split.length >= 2 && split[1].contains(scanName)){
						return true;
					}
				}
			}
		}
		return false;
	}


	/**
	 * With no local weight devices, any name passes. Otherwise scanName must equal one stored
	 * serial exactly.
	 */
	public static boolean lookUpLocalWeightBle(String scanName) {
		//如果本地没有体重设备，直接不进行校验
		List<String> allBWDeviceSerial = HealthDeviceUtil.getAllBWDeviceSerial();
		if(allBWDeviceSerial.size() == 0){
			return true;
		}
		boolean isLookUp = false;

		for (int i = 0; i < allBWDeviceSerial.size(); i++) {
			String localScanName = allBWDeviceSerial.get(i);
			mlog.info(TAG + "weight local scanName = " + localScanName);
			if (!TextUtils.isEmpty(localScanName) && localScanName.equals(scanName)) {
				isLookUp = true;
				break;
			}
		}
		return isLookUp;
	}

	/**
	 * The result is inverted compared with the lookUp methods: false means the device's decoded
	 * tail was found in batchDevices and should be filtered out. A null or empty set, or a name
	 * shorter than 12 characters, returns true. Unlike the checks above, there is no "DS" prefix
	 * test here and the length test is ">= 12".
	 */
	public static boolean filterInconsistentDevice(String scanName, HashSet<String> batchDevices) {
		boolean isLookUp = true;
		if (batchDevices == null) {
			return true;
		}
		if (!TextUtils.isEmpty(scanName) && scanName.length() >= 12) {
			String deviceNameD = WDKTool.decimalDeviceName(scanName);
			for (String batchDevice : batchDevices) {
				if (batchDevice.contains(deviceNameD.substring(3))) {
					isLookUp = false;
					break;
				} else {
					isLookUp = true;
					continue;
				}
			}
		}
		return isLookUp;
	}

	/**
	 * Walks advertisement data as a sequence of structures: a length byte, a type byte, then len-1
	 * data bytes, where len counts the type byte. A zero length ends the walk, and so do fewer
	 * than 3 remaining bytes. Types 0x02 and 0x03 hold 16-bit UUIDs and 0x06 and 0x07 hold 128-bit
	 * UUIDs; every other structure is skipped.
	 */
	public static List<UUID> parseUUID(final byte[] advData) {
		final List<UUID> uuids = new ArrayList<UUID>();

		int offset = 0;
		while (offset < (advData.length - 2)) {
			int len = advData[offset++] & 0xFF;

			byte type = 0x00;
			if (len != 0) {
				type = advData[offset++];
			} else {
				break;
			}

			// The structure's data ends at offset+len-1. If that goes past the array, parsing
			// stops and only the UUIDs already collected are returned.
			if (offset + len - 1 > advData.length) {
				break;
			}

			switch (type) {
				case 0x02: // Partial list of 16-bit UUIDs
				case 0x03: // Complete list of 16-bit UUIDs
					while (len > 1 && offset + 1 < advData.length) {
						int uuid16 = advData[offset++] & 0xFF;
						// The two bytes are little-endian and are placed into the Bluetooth base
						// UUID. For example, bytes 0x34 0x12 give 0x1234 and
						// "00001234-0000-1000-8000-00805f9b34fb". Since len includes the type
						// byte, len 5 yields two UUIDs and ends at 1.
						uuid16 += ((advData[offset++] & 0xFF) << 8);
						len -= 2;
						uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
					}
					break;
				case 0x06:// Partial list of 128-bit UUIDs
				case 0x07:// Complete list of 128-bit UUIDs
					// Loop through the advertised 128-bit UUID's.
					while (len >= 16) {
						try {
							// Wrap the advData bytes into a ByteBuffer for easy
							// parsing.
							ByteBuffer buffer = ByteBuffer.wrap(advData, offset++, 16).order(ByteOrder.LITTLE_ENDIAN);

							// Mtm advData byte order is little endian and Mtm
							// UUID bytes order is big endian. So we have to
							// convert it.
							long mtmLsb = buffer.getLong();
							// The first little-endian long read comes from the lower 8 bytes, so
							// it becomes the least significant half. offset++ here plus offset +=
							// 15 in the finally block advance 16 bytes per UUID, even if the wrap
							// throws.
							long mtmMsb = buffer.getLong();
							UUID mtm = new UUID(mtmMsb, mtmLsb);

							// Extract the UUID and add it to the list.
							uuids.add(mtm);
						} catch (IndexOutOfBoundsException e) {
                            /* Defensive programming. */
						} finally {
                            // Move the offset to read the next uuid.
							offset += 15;
							len -= 16;
						}

					}
					break;
				default:
					// Skips the len-1 data bytes so the next read lands on the following length
					// byte.
					offset += (len - 1);
					break;
			}
		}
		return uuids;
	}

	/**
	 * UUID.toString yields lowercase hex, so targetUUID must be lowercase to match, as the
	 * WDKBTConstant strings are. A null or empty list returns false.
	 */
	public static boolean containsUUID(List<UUID> uuids, String targetUUID) {
		boolean isContains = false;
		if (uuids == null) {
			return isContains;
		} else if (uuids.size() < 1) {
			return isContains;
		} else {
			for (int i = 0; i < uuids.size(); i++) {
				UUID uuid = uuids.get(i);
				if (uuid.toString().equals(targetUUID)) {
					isContains = true;
					break;
				}
			}
		}
		return isContains;
	}

	/**
	 * The same exact string comparison as containsUUID, applied to the ParcelUuid entries produced
	 * by newParseUUID.
	 */
	public static boolean newContainsUUID(List<ParcelUuid> uuids, String targetUUID) {
		boolean isContains = false;
		if (uuids == null) {
			return isContains;
		} else if (uuids.size() < 1) {
			return isContains;
		} else {
			for (int i = 0; i < uuids.size(); i++) {
				UUID uuid = uuids.get(i).getUuid();
				if (uuid.toString().equals(targetUUID)) {
					isContains = true;
					break;
				}
			}
		}
		return isContains;
	}

	/**
	 * Matches a UUID that contains flag and starts with TYPE, such as LORRERO_SCAN_STRING with a
	 * device type prefix.
	 */
	public static boolean containsLorreroUUID(List<ParcelUuid> uuids, String flag, String TYPE) {
		boolean isContains = false;
		if (uuids == null) {
			return isContains;
		} else if (uuids.size() < 1) {
			return isContains;
		} else {
			for (int i = 0; i < uuids.size(); i++) {
				UUID uuid = uuids.get(i).getUuid();
				// For example, with flag LORRERO_SCAN_STRING and TYPE "0102", the UUID
				// 01021525-0138-4968-bd13-824f74be866c matches; the shared tail passes for every
				// family, so TYPE alone picks the device type.
				if (uuid.toString().contains(flag) && uuid.toString().startsWith(TYPE)) {
					isContains = true;
					break;
				}
			}
		}
		return isContains;
	}

	public static boolean containsUUID(WDKBTScanRecord scanRecord, String targetUUID) {
		boolean isContains = false;
		if (scanRecord == null) return isContains;
		UUID uuid = scanRecord.getUUID();
		if (uuid == null) return isContains;
		// Compares against the single UUID held by the scan record, not a list. A null record or a
		// null UUID returns false.
		return targetUUID.equals(uuid.toString());
	}

	/**
	 * XS体重秤与HW体重秤均为新设备，需具体校验
	 */
	public static boolean containsWeight_XS(WDKBTScanRecord scanRecord, String scanName) {
		boolean isContains = false;
		if (scanRecord == null || TextUtils.isEmpty(scanName)) return isContains;
		int manufactureId = scanRecord.getManufactureId();
		String modelIdHex = scanRecord.getModelIdHex();
		Log.i(TAG, "manufactureId:" + manufactureId + ", modelIdHex:" + modelIdHex);

		// Branches are tried in order, and the first match sets WDKDataManager.weightType (1, 3,
		// 2, 2); on no match, the field is left as it was. Each branch accepts either a name test
		// or a manufacturer id plus model hex pair. BW326 is checked by equality before the
		// broader contains checks, and both BW326 branches set type 2.
		if (scanName.contains(WDKDataManager.MODEL_WEIGHT_BW311) || (manufactureId == WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_0280) && WDKDataManager.MODEL_ID_8002.equals(modelIdHex))) {
			isContains = true;
			WDKDataManager.weightType = 1;
		} else if (WDKDataManager.MODEL_WEIGHT_BW312.equals(scanName) || (manufactureId == WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_8002) && WDKDataManager.MODEL_ID_0202.equals(modelIdHex))) {
			isContains = true;
			WDKDataManager.weightType = 3;
		} else if (WDKDataManager.MODEL_WEIGHT_BW326.equals(scanName) || (manufactureId == WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_8002) && WDKDataManager.MODEL_ID_0313.equals(modelIdHex))) {
			isContains = true;
			WDKDataManager.weightType = 2;

		} else if (scanName.contains(WDKDataManager.MODEL_WEIGHT_BW326P) || scanName.contains(WDKDataManager.MODEL_WEIGHT_BW326) || (manufactureId == WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_8002) && WDKDataManager.MODEL_ID_0326.equals(modelIdHex))) {
			isContains = true;
			WDKDataManager.weightType = 2;
		} else {
			isContains = false;
		}
		return isContains;
	}

	public static boolean containsWeight_HW(WDKBTScanRecord scanRecord, String scanName) {
		if (scanRecord == null || TextUtils.isEmpty(scanName)) return false;
		int manufactureId = scanRecord.getManufactureId();
		String modelIdHex = scanRecord.getModelIdHex();
		// The 8002 id with model 0202 also satisfies the second branch of containsWeight_XS, so
		// such a record passes both checks.
		return WDKDataManager.MODEL_TEMPERATURE_HW620.equals(scanName) || (manufactureId == WDKTool.getManufactureId(WDKDataManager.MANUFACTURER_ID_8002) && WDKDataManager.MODEL_ID_0202.equals(modelIdHex));
	}

	/**
	 * Performs the same structure walk and bounds handling as parseUUID, but wraps each result in
	 * a ParcelUuid for newContainsUUID and containsLorreroUUID.
	 */
	public static List<ParcelUuid> newParseUUID(final byte[] advData) {
		final List<ParcelUuid> uuids = new ArrayList<ParcelUuid>();

		int offset = 0;
		while (offset < (advData.length - 2)) {
			int len = advData[offset++] & 0xFF;

			byte type = 0x00;
			if (len != 0) {
				type = advData[offset++];
			} else {
				break;
			}

			if (offset + len - 1 > advData.length) {
				break;
			}

			switch (type) {
				case 0x02: // Partial list of 16-bit UUIDs
				case 0x03: // Complete list of 16-bit UUIDs
					while (len > 1 && offset + 1 < advData.length) {
						int uuid16 = advData[offset++] & 0xFF;
						uuid16 += ((advData[offset++] & 0xFF) << 8);
						len -= 2;
						uuids.add(ParcelUuid.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
					}
					break;
				case 0x06:// Partial list of 128-bit UUIDs
				case 0x07:// Complete list of 128-bit UUIDs
					// Loop through the advertised 128-bit UUID's.
					while (len >= 16) {
						try {
							// Wrap the advData bytes into a ByteBuffer for easy
							// parsing.
							ByteBuffer buffer = ByteBuffer.wrap(advData, offset++, 16).order(ByteOrder.LITTLE_ENDIAN);

							// Mtm advData byte order is little endian and Mtm
							// UUID bytes order is big endian. So we have to
							// convert it.
							long mtmLsb = buffer.getLong();
							long mtmMsb = buffer.getLong();
							UUID mtm = new UUID(mtmMsb, mtmLsb);

							// Extract the UUID and add it to the list.
							uuids.add(new ParcelUuid(mtm));
						} catch (IndexOutOfBoundsException e) {
                            /* Defensive programming. */
						} finally {
                            // Move the offset to read the next uuid.
							offset += 15;
							len -= 16;
						}

					}
					break;
				default:
					offset += (len - 1);
					break;
			}
		}
		return uuids;
	}

}
