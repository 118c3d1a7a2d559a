/*
 * Holds a maximum and a minimum as strings; only the minimum can be reassigned.
 */
package com.lorrero.dascom.module_compete.sport_entries.bean

class MaxMinBean(val maxValue:String,var minValue:String)
