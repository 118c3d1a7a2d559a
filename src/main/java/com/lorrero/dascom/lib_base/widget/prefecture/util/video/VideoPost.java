/*
 * Callback for a tap on a video's select box; position is that cell's index in the grid.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

/**
 * 选中的视频变了（position为列表中的位置）
 */
public interface VideoPost {

    void onPost(int position);
}
