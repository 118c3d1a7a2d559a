/*
 * Single-method callback interface; implementers react whenever onPost is invoked without
 * arguments.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util;

public interface ImagePost {

    void onPost();

}
