package com.lorrero.dascom.upload.otg.entity;

/**
 * lib_http's GlucoseBind, where the older screens name it.
 */
public class GlucoseBind extends com.lorrero.dascom.lib_http.temp4http.entity.GlucoseBind {
}
