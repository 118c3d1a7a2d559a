/*
 * Serializable class with no fields; an instance carries only its type.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

public class GlucoseRegister implements Serializable {


}
