/*
 * Has no fields or methods; an instance carries nothing but its type.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class RecipeDataUpload implements Serializable {


}
