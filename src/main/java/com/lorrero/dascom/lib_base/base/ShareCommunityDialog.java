package com.lorrero.dascom.lib_base.base;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A share dialog that can also post a picture to the app's community: postImage opens the
 * community's new-post screen with the picture attached.
 */
public class ShareCommunityDialog extends Dialog {

    public ShareCommunityDialog(Context context) {
        super(context);
    }

    public ShareCommunityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Opens the new-post screen with the picture at imagePath. */
    public void postImage(Context context, String imagePath) {
        ARouter.getInstance().build("/module_community/activity/SendTalkActivity")
                .withString("answerImg", imagePath)
                .navigation(context);
    }
}
