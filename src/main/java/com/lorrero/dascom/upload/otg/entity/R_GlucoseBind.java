package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: R_GlucoseBind
 * 
 * @Description: TODO(血糖仪绑定应答实体)
 * 
 */

public class R_GlucoseBind extends BaseGlucose_RespInfo {

}
