package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: ClientVersionChecked
 * 
 * @Description: TODO(版本校验请求的实体)
 * 
 */

public class ClientVersionChecked extends BasePedometer_DeviceInfo {

}
