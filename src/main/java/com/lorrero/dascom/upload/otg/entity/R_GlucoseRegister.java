package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: R_GlucoseRegister
 * 
 * @Description: TODO(血糖仪注册应答实体)
 * 
 */

public class R_GlucoseRegister extends BaseGlucose_RespInfo {

}
