/*
 * Runtime-retained annotation describing a database table column: its storage type, TEXT unless
 * set, and whether it is primary key, not null, unique or indexed, each false unless set.
 */
package com.lorrero.dascom.city;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * TableColumn 数据库表列注释模型
 */
@Retention(RetentionPolicy.RUNTIME)
    public @interface TableColumn {
        /**
         * 数据库字段类型
         */
        Types type() default Types.TEXT;

        /**
         * 是否是主键
         */
        boolean isPrimary() default false;

        /**
         * 是否是非空字段
         */
        boolean isNotNull() default false;

        /**
         * 是否是唯一索引字段
         */
        boolean isUnique() default false;

        /**
         * 是否是索引字段
         */
        boolean isIndex() default false;

        /**
         * 字段类型
         */
        public enum Types {
            /**
             * Types available to type(); a column gets TEXT when none is given.
             */
            INTEGER, TEXT, BLOB, DATETIME
        }
    }
