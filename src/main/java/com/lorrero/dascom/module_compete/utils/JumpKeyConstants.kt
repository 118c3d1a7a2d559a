/*
 * Holds the string keys under which platform id, item id, title and points price are passed when
 * jumping to an item page.
 */
package com.lorrero.dascom.module_compete.utils

/**
 * 商品私域跳转常量
 */
class JumpKeyConstants {
    companion object {
        /**
         * 平台 id
         */
        const val PID = "pid"

        /**
         * 商品 id
         */
        const val AID = "aid"

        /**
         * 商品标题
         */
        const val TITLE = "title"

        /**
         * 积分参与价
         */
        const val PRICE = "price"
    }
}
