package com.lorrero.sdk.common.commandmanager;

/**
 * 指令管理中心类，管理所有指令操作。<br>
 * 
 */
public class WDKCommandManagerWeight {

}
