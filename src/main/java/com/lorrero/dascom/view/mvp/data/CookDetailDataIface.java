package com.lorrero.dascom.view.mvp.data;

/**
 * 数据源的公共类型（空接口，不声明任何方法）
 */
public interface CookDetailDataIface {


}
