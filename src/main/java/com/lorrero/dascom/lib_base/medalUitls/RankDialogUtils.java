/*
 * A single shared instance shows a full-screen popup that cannot be cancelled: a ranking guide, a
 * prestige notice or a medal notice, chosen by the fromWhere string. After rankingDialog returns,
 * the inflated views are exposed through public fields, and the caller uses them to fill text and
 * attach listeners. Each call rewrites only the fields that belong to the layout it inflates. The
 * caller must therefore read those fields right after the call that matches the layout it wants.
 */
package com.lorrero.dascom.lib_base.medalUitls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

public class RankDialogUtils {

    /**
     * Kept between calls and reused while the same Context is passed in, so a repeat call re-shows
     * the same dialog with fresh content.
     */
    public AlertDialog dialog;
    /**
     * The Context the current dialog was built with; it is compared by reference, not by equals.
     */
    private Context dialogContext;
    private final Context context;
    /**
     * Filled by rankingDialog. The CommunityFragment, prestige and medal branches each set only
     * their own group of fields, so the other groups keep the views from an earlier call, or null.
     */
    public RelativeLayout rl_cancel;
    public ImageView btn_sure_icon;
    public ImageView btn_honor_know;
    public TextView prestige_text;
    public TextView medal_text;
    public ImageView medal_image;
    public TextView medal_title;
    public ImageView btn_medal_show_off;
    public ImageView btn_medal_know;
    public LinearLayout show_off_to_community;
    public ImageView agree_show;

    /**
     * Private, so the holder class below creates the only instance.
     */
    private RankDialogUtils (Context context) {
        this.context = context;
    }

    /**
     * Lazy holder idiom: the instance is built on first call, with the application context from
     * Utils.getContext(). The Context passed to rankingDialog is used when the dialog is created,
     * and a new dialog is created whenever that Context changes.
     */
    public static RankDialogUtils getInstance () {
        return SingleRankDialog.instance;
    }

    /**
     * Java loads this class only on the first getInstance call, and class initialization runs
     * once, so exactly one instance is built even with concurrent callers.
     */
    private static class SingleRankDialog {
        private static final RankDialogUtils instance = new RankDialogUtils(Utils.getContext());
    }

    /**
     * 排行榜详情引导
     */
    public void rankingDialog(Context context,String state,String fromWhere) {
        // The dialog is created with the caller's context and reused only while the same context
        // is passed in; a different context gets a new dialog.
        if (dialog == null || dialogContext != context) {
            dialog = new AlertDialog.Builder(context).create();
            dialogContext = context;
        }
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // buttons the caller wires to the public views.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // show() comes before setContentView and the window sizing. AlertDialog installs its own
        // layout when first shown, so content set afterwards replaces it instead of being
        // overwritten.
        dialog.show();

        Window window = dialog.getWindow();
        // Zero decor padding plus MATCH_PARENT width and height stretch the window across the
        // whole screen, and the transparent background lets the layout's own images define what is
        // seen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        window.setAttributes(lp);
        // fromWhere is matched exactly. Any other value leaves the shown dialog without any of the
        // three layouts.
        if ("CommunityFragment".equals(fromWhere)) {
            View rootView = View.inflate(context, R.layout.dialog_imageview, null);
            dialog.setContentView(rootView);
            rl_cancel = (RelativeLayout) rootView.findViewById(R.id.rl_cancel);
            ImageView mGuideIv = (ImageView) rootView.findViewById(R.id.guide_iv);
            btn_sure_icon = (ImageView) rootView.findViewById(R.id.btn_sure_icon);
            // Only state "1" moves the guide image into a fixed band, 246dp tall, 308dp from the
            // top, with 10dp and 6dp side margins, stretched with FIT_XY. Other states keep the
            // layout file's placement.
            if ("1".equals(state)) {
                RelativeLayout.LayoutParams viewWidth = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2Px(246));
                viewWidth.topMargin = Utils.dp2Px(308);
                viewWidth.leftMargin = Utils.dp2Px(10);
                viewWidth.rightMargin = Utils.dp2Px(6);
                mGuideIv.setLayoutParams(viewWidth);
                mGuideIv.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }else if ("HealthDateRankActivityPrestige".equals(fromWhere)){
            View prestigeView = View.inflate(context, R.layout.dialog_prestige_community, null);
            dialog.setContentView(prestigeView);
            btn_honor_know = (ImageView) prestigeView.findViewById(R.id.btn_honor_know);
            prestige_text = (TextView) prestigeView.findViewById(R.id.prestige_text);
        }else if ("HealthDateRankActivityMedal".equals(fromWhere)){
            View medalView = View.inflate(context, R.layout.dialog_medal_community, null);
            dialog.setContentView(medalView);
            medal_text = (TextView) medalView.findViewById(R.id.medal_text);
            medal_image = (ImageView) medalView.findViewById(R.id.medal_image);
            medal_title = (TextView) medalView.findViewById(R.id.medal_title);
            btn_medal_show_off = (ImageView) medalView.findViewById(R.id.btn_medal_show_off);
            btn_medal_know = (ImageView) medalView.findViewById(R.id.btn_medal_know);
            show_off_to_community = (LinearLayout) medalView.findViewById(R.id.show_off_to_community);
            agree_show = (ImageView) medalView.findViewById(R.id.agree_show);
        }
    }
}
