/*
 * Maps a device's SNDevice type to the static factory of the driver family that builds its
 * connection: the meter protocol, two blood-pressure families, ReceiverFactory, thermometers,
 * three weight-scale variants and IcareHandlerFactory. Each branch passes the manager and the
 * device straight on, and any type not listed gets null, so a caller must check the result before
 * building a connection.
 */
package app.ble.handler;

import com.dortano.multicriteriasdk.entity.SNDevice;

import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceCallback2;
import app.device.bp.BpDeviceHandlerFactory;
import app.device.bp2.BpTaskFactory;
import app.device.meter.protocol.MeterProtocolHandlerFactory;
import app.device.temperature.TemperatureDeviceFactory;
import app.device.weight.WeightRawFactory;
import app.device.weight.WeightScaleFactory;
import app.device.weight.WeightTextFactory;
import app.dortano.blockreceiver.ReceiverFactory;
import device.icare.IcareHandlerFactory;

/**
 * Picks the connection factory for a device by its SNDevice type; null for a type no driver
 * serves.
 */
public class HandlerFactory {

    public static DeviceCallback2.DeviceFactory2 createHandler(BleDeviceManager manager, SNDevice device) {
        // A new device type needs its own case here, or it falls to default and gets no driver.
        switch (device.getType()) {
            case SNDevice.DEVICE_EA_12:
            case SNDevice.DEVICE_KA_11:
            case SNDevice.DEVICE_WL_ONE:
            case SNDevice.DEVICE_GOLD_AQ:
            case SNDevice.DEVICE_SLX:
            case SNDevice.DEVICE_ANWEN_AIR:
            case SNDevice.DEVICE_UG_11:
            case SNDevice.DEVICE_ZHEN_RUI:
            case SNDevice.DEVICE_EA_18:
            case SNDevice.DEVICE_GOLD_AQ_AIR:
            case SNDevice.DEVICE_WL_TWO:
            case SNDevice.DEVICE_WL_ONE_JYZY:
            case SNDevice.DEVICE_GOLD_JW_AIR:
            case SNDevice.DEVICE_UG_11_AIR:
            case SNDevice.DEVICE_UG_11_CODE:
            case SNDevice.DEVICE_HPALC:
            case SNDevice.DEVICE_HPALC_UA:
                // All seventeen types above go to the same MeterProtocolHandlerFactory.build call.
                return MeterProtocolHandlerFactory.build(manager, device);
            case SNDevice.DEVICE_BLOOD_PRESSURE_MBB_BP_BLE:
            case SNDevice.DEVICE_BLOOD_PRESSURE_MBB_BLE:
            case SNDevice.DEVICE_BLOOD_PRESSURE_MBB_BLE_9804:
                // The blood-pressure types are split between two factories: these three go to
                // BpDeviceHandlerFactory, the next three to BpTaskFactory.
                return BpDeviceHandlerFactory.create(manager, device);
            case SNDevice.DEVICE_BLOOD_PRESSURE_YK:
            case SNDevice.DEVICE_BLOOD_PRESSURE_YK_806:
            case SNDevice.DEVICE_BLOOD_PRESSURE_URION:
                return BpTaskFactory.create(manager, device);
            case SNDevice.DEVICE_PCH_100_BLE:
            case SNDevice.DEVICE_PCH_50_BLE:
                return ReceiverFactory.create(manager, device);
            case SNDevice.DEVICE_AILIKANG_FOND_THERMOMETER:
            case SNDevice.DEVICE_MEDXING_THERMOMETER:
            case SNDevice.DEVICE_AILIKANG_DIGITAL_THERMOMETER:
                return TemperatureDeviceFactory.create(manager, device);
            case SNDevice.DEVICE_BMI:
            case SNDevice.DEVICE_LEFUHENGQI_BMI:
            case SNDevice.DEVICE_LEFUHENGQI_BODY_FAT_BMI:
                // Scale types are spread over three factories, WeightScaleFactory,
                // WeightRawFactory and WeightTextFactory, each chosen by its type.
                return WeightScaleFactory.create(manager, device);
            case SNDevice.DEVICE_YUNKANGBAO_BMI:
                return WeightRawFactory.create(manager, device);
            case SNDevice.DEVICE_SHANGHE_BMI:
                return WeightTextFactory.create(manager, device);
            case SNDevice.DEVICE_ICARE:
                return IcareHandlerFactory.create(manager, device);
            default:
                // An unknown type yields null rather than an exception.
                return null;
        }
    }
}
