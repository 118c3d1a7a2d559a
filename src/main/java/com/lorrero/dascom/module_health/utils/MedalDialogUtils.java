/*
 * Shows a full-screen, non-cancelable medal dialog through a lazily created singleton. medalDialog
 * reuses one AlertDialog while the same context is passed, shows it, and stretches its window to
 * the screen. For the "HealthHomePageMedal" type it inflates the medal layout and stores its views
 * in public fields for the caller to fill. It also adjusts sizes for one screen configuration and
 * plays a fireworks GIF once before revealing the medal content. Those fields are overwritten on
 * each such call, so they always refer to the most recent layout.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_health.R;

/**
 * 勋章Dialog 显示
 *
 */

public class MedalDialogUtils {

    /**
     * Private, so the only instance is the one held by SingleMedalDialog.
     */
    private MedalDialogUtils() {

    }

    public static MedalDialogUtils getInstance() {
        return SingleMedalDialog.instance;
    }

    /**
     * Taken once when the singleton is created; medalDialog works with its own context parameter,
     * which hides this field.
     */
    private final Context context = com.lorrero.dascom.lib_base.utils.Utils.getContext();

    /*---------------------------------------健康管理页面Dialog-------------------------------------------*/
    public AlertDialog dialog;
    public ImageView gif_medal_fireworks;
    public RelativeLayout medal_show_rl;
    public TextView medal_get;
    public TextView medal_name;
    public ImageView medal_image;
    public LinearLayout ll_medal;
    public TextView medal_describe;
    public TextView contest_name;
    public ImageView btn_medal_know;
    public TextView see_medal;
    /**
     * The context the current dialog was built with, compared by identity rather than equals.
     */
    private Context dialogContext;
    /**
     * Reuses one dialog while calls pass the same context, and builds a new one for another context.
     */
    public AlertDialog medalDialog(Context context,String medalType) {
        if (dialog == null || dialogContext != context) {
            // The builder keeps this context, so a call with another context gets a new dialog.
            dialog = new AlertDialog.Builder(context).create();
            dialogContext = context;
        }
        // These flags are reapplied on every call, including when the dialog is reused, so neither
        // a back press nor an outside tap closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets only the inflated layout draw.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The dialog is shown before its content is set, so setContentView below replaces the
        // layout the AlertDialog installs when it is first shown.
        dialog.show();
        Window window = dialog.getWindow();
        // Without clearing the decor padding, MATCH_PARENT would still leave a margin around the
        // content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        // For any other type no content is set, so a reused dialog keeps its previous layout and a
        // new one shows empty.
        if ("HealthHomePageMedal".equals(medalType)) {
                // A fresh layout is inflated on every call, even when the dialog is reused.
                View view = View.inflate(context, R.layout.dialog_medal_health, null);
                dialog.setContentView(view);
                gif_medal_fireworks = (ImageView) view.findViewById(R.id.gif_medal_fireworks);
                medal_show_rl = (RelativeLayout) view.findViewById(R.id.medal_show_rl);
                medal_get = (TextView) view.findViewById(R.id.medal_get);
                medal_name = (TextView) view.findViewById(R.id.medal_name);
                medal_image = (ImageView) view.findViewById(R.id.medal_image);
                ll_medal = (LinearLayout) view.findViewById(R.id.ll_medal);
                medal_describe = (TextView) view.findViewById(R.id.medal_describe);
                contest_name = (TextView) view.findViewById(R.id.contest_name);
                btn_medal_know = (ImageView) view.findViewById(R.id.btn_medal_know);
                see_medal =(TextView) view.findViewById(R.id.see_medal);

                DisplayMetrics dm1 = new DisplayMetrics();
                int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                ((BaseActivity)context).getWindow().getWindowManager().getDefaultDisplay().getRealMetrics(dm1);
                int width1 = dm1.widthPixels;
                int height1 = dm1.heightPixels;
                Log.e("本手机dpi",densityDpi+"  "+width1+" "+height1);
                //根据dpi 及手机宽高 进行适配
                //解决兼容性问题
                if(densityDpi==480 &&width1==1080&&height1==1920){
                    medal_get.setTextSize(18);
                    medal_name.setTextSize(18);
                    RelativeLayout.LayoutParams medal_name_pm=(RelativeLayout.LayoutParams)medal_name.getLayoutParams();
                    medal_name_pm.topMargin=Utils.dp2Px(5);
                    medal_name.setLayoutParams(medal_name_pm);

                    RelativeLayout.LayoutParams medal_image_pm=(RelativeLayout.LayoutParams)medal_image.getLayoutParams();
                    medal_image_pm.width=Utils.dp2Px(130);
                    medal_image_pm.height=Utils.dp2Px(141);
                    medal_image_pm.topMargin=Utils.dp2Px(13);
                    medal_image.setLayoutParams(medal_image_pm);

                    medal_describe.setTextSize(12);

                    LinearLayout.LayoutParams contest_name_pm=(LinearLayout.LayoutParams)contest_name.getLayoutParams();
                    contest_name_pm.width=Utils.dp2Px(200);
                    contest_name_pm.topMargin=Utils.dp2Px(11);
                    contest_name.setLayoutParams(contest_name_pm);
                    contest_name.setTextSize(14);

                    LinearLayout.LayoutParams btn_medal_know_pm=(LinearLayout.LayoutParams)btn_medal_know.getLayoutParams();
                    btn_medal_know_pm.width=Utils.dp2Px(125);
                    btn_medal_know_pm.height=Utils.dp2Px(30);
                    btn_medal_know_pm.topMargin=Utils.dp2Px(18);
                    btn_medal_know.setLayoutParams(btn_medal_know_pm);

                    RelativeLayout.LayoutParams see_medal_pm=(RelativeLayout.LayoutParams)see_medal.getLayoutParams();
                    see_medal_pm.topMargin=Utils.dp2Px(18);
                    see_medal.setLayoutParams(see_medal_pm);
                    see_medal.setTextSize(13);

                }

                // Both listener callbacks return false, so Glide still shows the GIF or handles
                // the failure itself.
                Glide.with(context)
                        .asGif()
                        .load(R.drawable.gif_medal_fireworks)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // On failure the end callback never runs, so the fireworks view is
                                // never hidden and the medal content is never made visible here.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // A single loop makes onAnimationEnd fire after one play.
                                resource.setLoopCount(1);//设置循环次数
                                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable drawable) {
                                        super.onAnimationStart(drawable);
                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        // Swaps the finished fireworks for the medal content.
                                        gif_medal_fireworks.setVisibility(View.GONE);
                                        medal_show_rl.setVisibility(View.VISIBLE);
                                        // Unregistering stops this callback from running again and
                                        // releases its hold on the views.
                                        resource.unregisterAnimationCallback(this);
                                    }
                                });
                                return false;
                            }
                        }).into(gif_medal_fireworks);
        }

        // The dialog is already showing; the caller fills the public views afterwards.
        return dialog;
    }

    /**
     * 单例Dialog
     */
    private static class SingleMedalDialog {
        /**
         * The holder class is initialised on the first getInstance call, and class initialisation
         * makes the creation thread-safe.
         */
        private static final MedalDialogUtils instance = new MedalDialogUtils();
    }


}
