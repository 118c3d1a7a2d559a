package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: CompetitionRule
 * 
 * @Description: TODO(运动打卡相关规则实体)
 * 
 */

public class CompetitionRule extends BasePedometer_DeviceInfo {

}
