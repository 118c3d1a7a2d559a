/*
 * A Serializable type with no fields or methods, so it carries no data.
 */
package com.lorrero.dascom.myself.friends;

import java.io.Serializable;

public class Info implements Serializable {


}
