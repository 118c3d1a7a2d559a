/*
 * Runtime-retained annotation carrying column flags, all false by default, and a storage type,
 * readable through reflection.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME) public @interface TableColumn {  
    
    boolean isPrimary() default false;  
    boolean isNotNull() default false;  
    boolean isUnique() default false;  
    boolean isIndex() default false;  
    /**
     * Type falls back to TEXT when left unset.
     */
    Types type() default Types.TEXT;
    public enum Types  
    {  
        INTEGER, TEXT, BLOB, DATETIME;  
    }  
  
}
