package com.lorrero.dascom.util;

/**
 * The request head of the older clients: home.entity.ReqMessageHead, whose useReqMessageHead
 * builds it.
 */
public class ReqMessageHead extends com.lorrero.dascom.home.entity.ReqMessageHead {
}
