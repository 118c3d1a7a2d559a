/*
 * A full-screen dialog that shows a message and an image and lets the message be dragged upward by
 * changing its top padding. A press records the start point and, after setMessage, measures the
 * message height once. Each move computes an offset from the press point plus the offset left by
 * the last release, clamps it, and applies it above a base padding of 300 density units. Release
 * stores the offset, and a gesture that moved 30 pixels or less vertically calls
 * SimpleHUD.cityInfoDismiss. setMessage and setScreenHeight are expected before touches arrive,
 * since move handling reads the message view and the screen height.
 */
package com.lorrero.dascom.newcompete.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.util.SimpleHUD;

public class CityInfoDialog extends Dialog {
    private Button btn_relogin;
    /**
     * Context this dialog was created with by createDialog.
     */
    private Context mContext;
    /**
     * Set by setMessage so that the next press measures the message height again for the new text.
     */
    private boolean rootViewHeight=false;
    private float startY;
    private float disY;
    private float distance;
    private float offset;
    private float move;
    /**
     * Offset left by the previous release; each new drag continues from it, starting at 0.
     */
    private int endY;
    private float msgViewHeight;
    private int posY;
    private int mScreenHeight;
    private static String mtype;
    private ImageView image;
    private TextView msgView;
    private float mDensity;
    private float startX;

    public CityInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Build through this method rather than the constructor: onCreate reads mContext for the
     * density, and only this method sets it.
     */
    public static CityInfoDialog createDialog(Context context, int resId) {
        CityInfoDialog customProgressDialog = new CityInfoDialog(context, R.style.commonDialog_style);
        customProgressDialog.mContext = context;
        customProgressDialog.setContentView(resId);
        customProgressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return customProgressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDensity = mContext.getResources().getDisplayMetrics().density;
    }

    public void setMessage(String strMessage) {
        msgView = (TextView) findViewById(R.id.simplehud_message);
        msgView.setText(strMessage);
        rootViewHeight=true;
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight=screenHeight;
    }

    public void setImage(Bitmap image_id) {
        image = (ImageView) findViewById(R.id.simplehud_image);
        image.setImageBitmap(image_id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(rootViewHeight){//获取整个信息窗的高度
                    msgViewHeight=msgView.getHeight();
                    rootViewHeight=false;
                }
                startX= event.getX();
                startY = event.getY();
                distance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                distance=event.getY()-startY;
                disY=event.getY()-startY+endY;
                // Caps the drag either way at (message height + 300) / density.
                if (Math.abs(disY)>(msgViewHeight+300)/mDensity){//信息窗上触过多
                    disY=Math.signum(disY)*(msgViewHeight+300)/mDensity;
                }
                // A message shorter than the screen height minus 18 density units is pinned at
                // offset zero and cannot be dragged.
                if (msgViewHeight < mScreenHeight-18*mDensity){//信息窗过矮
                    disY = 0;
                }
                Log.e("yushan",msgViewHeight+"1234"+(mScreenHeight-18*mDensity));
                if(msgView.getHeight()<mScreenHeight-18*mDensity){
                    move = offset;
                }else{//信息窗可滑动
                    offset=disY;
                }
                if(disY>0||(Math.abs(move)>0&&(Math.abs(disY)>Math.abs(move)))){
                    if(disY<=0){
                        disY = move;
                    }
                    move = 0;
                }
                // Positive offsets are clamped to 0, so the message never sits below its base
                // padding and can only be pushed upward.
                if(disY>0){
                    disY=0;
                }
                // E.g. density 2 and disY -100 give a top padding of -100 + 600 = 500 pixels.
                posY=(int)(disY+300*mDensity);
                msgView.setPadding(0, posY, 0, 0);
                break;
            case MotionEvent.ACTION_UP:
                endY=(int)disY;
                // distance holds only the vertical change since the press, so a horizontal swipe
                // also counts as a tap; returning true consumes the release.
                if(Math.abs(distance)<=30){//点击
                    SimpleHUD.cityInfoDismiss();
                }
                return true;
        }
        return false;
    }
}
