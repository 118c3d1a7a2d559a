package com.lorrero.dascom.util;

/**
 * The reply head of the older clients: the same fields as home.entity.RespMessageHead.
 */
public class RespMessageHead extends com.lorrero.dascom.home.entity.RespMessageHead {
}
