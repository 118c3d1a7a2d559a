package com.lorrero.dascom.utils;

/**
 * The settings the older club screens read (the access token): lib_base's Config.
 */
public class Config extends com.lorrero.dascom.lib_base.utils.Config {
}
