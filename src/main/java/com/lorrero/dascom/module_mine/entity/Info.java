package com.lorrero.dascom.module_mine.entity;

/**
 * A phone contact of the contact search: the contact info of the older screens
 * (myself.friends.Info).
 */
public class Info extends com.lorrero.dascom.myself.friends.Info {
}
