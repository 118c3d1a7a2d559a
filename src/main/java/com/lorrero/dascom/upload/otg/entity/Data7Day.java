package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: Data7Day
 * 
 * @Description: TODO(7天数据实体)
 * 
 */

public class Data7Day extends BasePedometer_DeviceInfo{
}
