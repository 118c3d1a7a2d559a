/*
 * Base for the image picker that holds the shared per-pick selection limit.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 选图页面的基类：一次最多可选的图片数，由打开页面的一方按已选的数量调整。
 */
public class ImagesBaseActivity extends AppCompatActivity {

    public static int MAX_SEND = 9;
}
