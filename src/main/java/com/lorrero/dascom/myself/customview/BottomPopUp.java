/*
 * Builds a popup anchored at the bottom of the screen from one of three layouts, chosen by the
 * constructor's num argument, and changes the host activity's window alpha. For layouts 1 and 2,
 * the caller's click listener gets the row clicks. For layout 3, the popup handles the clicks
 * itself and forwards them to a CoverListener set through setListener. changePopupAlphaBg changes
 * the alpha only while the popup is hidden, so it takes effect only when called before showing;
 * dismissPopup closes the popup and sets the alpha only while it is showing.
 */
package com.lorrero.dascom.myself.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrero.dascom.R;

//底部的弹出框
public class BottomPopUp extends PopupWindow implements OnClickListener{
    private View view;
    private TextView tv_photolib;
    private TextView tv_camera;
    private TextView tv_cancel;
    private TextView tv_logoff;
    private TextView tv_logoff_cancel;
    private TextView tv_coverPhoto;
    private TextView tv_coverCamera;
    private TextView tv_coverCancel;
    /**
     * Host activity whose window attributes the two alpha methods read and write; it is kept for
     * the popup's whole life.
     */
    private Activity context;
    private LinearLayout ll_head_photo;
    /**
     * Gets the three cover-row clicks, and only for num 3. It may stay null, and then those clicks
     * do nothing.
     */
    public CoverListener listener;
    public void setListener(CoverListener listener){
        this.listener=listener;
    }
    @SuppressLint("InlinedApi")
    public BottomPopUp(Activity context, OnClickListener OnClick,
                       int width, int height,int num) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // num picks the layout. Any value other than 1, 2 or 3 inflates nothing and leaves view
        // and ll_head_photo null.
        if(num == 1){
            view = inflater.inflate(R.layout.bottom_popup_menu, null);
            ll_head_photo = (LinearLayout) view.findViewById(R.id.ll_head_photo);
            tv_photolib = (TextView) view.findViewById(R.id.tv_photolib);
            tv_camera = (TextView) view.findViewById(R.id.tv_camera);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_photolib.setOnClickListener(OnClick);
            tv_camera.setOnClickListener(OnClick);
            tv_cancel.setOnClickListener(OnClick);
        }else if(num == 2){
            view = inflater.inflate(R.layout.bottom_popup_logoff_menu, null);
            ll_head_photo = (LinearLayout) view.findViewById(R.id.ll_head_photo);
            tv_logoff = (TextView) view.findViewById(R.id.tv_logoff);
            tv_logoff_cancel = (TextView) view.findViewById(R.id.tv_logoff_cancel);
            // Both logoff rows report to the caller's listener, so the caller tells them apart by
            // view id.
            tv_logoff.setOnClickListener(OnClick);
            tv_logoff_cancel.setOnClickListener(OnClick);
            
        }else if(num == 3){
        	// Layout 3 registers the popup itself rather than OnClick, so its clicks go through
        	// onClick below to the CoverListener.
        	view = inflater.inflate(R.layout.layout_cover_popwindow, null);
        	ll_head_photo = (LinearLayout) view.findViewById(R.id.ll_head_photo);
        	tv_coverPhoto =(TextView) view.findViewById(R.id.tv_coverPhoto);
        	tv_coverCamera =(TextView) view.findViewById(R.id.tv_coverCamera);
        	tv_coverCancel =(TextView) view.findViewById(R.id.tv_coverCancel);
        	tv_coverPhoto.setOnClickListener(this);
        	tv_coverCamera.setOnClickListener(this);
        	tv_coverCancel.setOnClickListener(this);
        }		
        int h = height / 1;
        // On devices matched by getDevice, the head panel gets a 140 pixel bottom margin.
        if (getDevice()) {
            setMarginBottom(ll_head_photo, 0, 0, 0, 140);
        }
        // 设置弹出窗体的布局
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // With focus and outside touches both off, a touch outside the popup does not close it; it
        // closes through dismiss or dismissPopup.
        this.setOutsideTouchable(false);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个colorDrawable色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * Returns true only when the API level is 14 or higher and Build.DEVICE contains the substring
     * "mx", compared case-sensitively; every other device gives false.
     */
    private boolean getDevice() {
        boolean flag = false;
        int phoneVersion = android.os.Build.VERSION.SDK_INT;
        String device = android.os.Build.DEVICE;
        if (phoneVersion >= 14) {
            if (device.contains("mx")) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Replaces the panel's layout params outright with MATCH_PARENT width, WRAP_CONTENT height,
     * the given margins and bottom gravity, so the params from the inflated layout are dropped.
     */
    private void setMarginBottom(LinearLayout view, int left, int top,
                                 int right, int bottom) {
        // 获取自定义一个布局参数对象
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 设置控件上下左右的间隔.
        lp.setMargins(left, top, right, bottom);
        lp.gravity = Gravity.BOTTOM;
        view.setLayoutParams(lp);
    }

    /**
     * 改变背景的透明度
     *
     * @param alpha    要改变的alpha(范围为0-1)
     */
    public void changePopupAlphaBg(float alpha) {
        // Does nothing once the popup is showing. An alpha of 1 leaves the activity opaque, and
        // 0.5 half-fades it.
        if (!isShowing()) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = alpha;
            context.getWindow().setAttributes(lp);
        }
    }

    /**
     * dismiss掉弹出窗体并且改变背景alpha
     *
     * @param alpha    要改变的alpha(范围为0-1)
     */
    public void dismissPopup(float alpha) {
        // When the popup is not showing, both the dismiss and the alpha change are skipped, so a
        // second call leaves the window alpha as it is.
        if (isShowing()) {
            dismiss();
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = alpha;
            context.getWindow().setAttributes(lp);
        }
    }

	@Override
	public void onClick(View v) {
		// Only layout 3 rows reach this method, because the other layouts send clicks to the
		// caller's listener; cancle is the cancel-row callback.
		switch (v.getId()) {
		case R.id.tv_coverCamera:
			if(listener!=null){
				listener.cameraCallBack();
			}
			break;
		case R.id.tv_coverPhoto:
			if(listener!=null){
				listener.photoCallBack();
			}
			break;
		case R.id.tv_coverCancel:
			if(listener!=null){
				listener.cancle();
			}
			break;
		default:
			break;
		}
	}
	public interface CoverListener{
		public void cameraCallBack();
		public void photoCallBack();
		public void cancle();
	}
}
