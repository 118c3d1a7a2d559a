/*
 * Full-screen dialog holding an image and a message that the user can drag upward; dragging moves
 * the message by changing its top padding, and a short tap closes the dialog through
 * CompeteCityHUD.cityInfoDismiss. createDialog sets the content view, so setMessage and setImage
 * can look up their views before show. setMessage must run before any touch because onTouchEvent
 * reads msgView. The offset reached at the end of one drag is kept in endY and added at the start
 * of the next.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.module_compete.R;

public class CityInfoDialog extends Dialog {

    private static String mtype;
    private Context mContext;
    private ImageView image;
    private TextView msgView;
    private Button btn_relogin;
    private float disY;
    private float distance, offset, startX, startY, move, msgViewHeight;
    private int endY,posY;
    private float mDensity;
    private boolean rootViewHeight = false;
    private int mScreenHeight;
    public CityInfoDialog(Context context, int theme) {
        super(context, theme);
    }
    public static CityInfoDialog createDialog(Context context, int res) {
        int theme = R.style.commonDialog_style;
        CityInfoDialog dialog = new CityInfoDialog(context, theme);
        dialog.mContext = context;
        dialog.setContentView(res);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The touch math divides and multiplies by this density, so it is only meaningful once the
        // dialog has been created.
        mDensity = mContext.getResources().getDisplayMetrics().density;
    }

    public void setMessage(String message) {
        msgView = findViewById(R.id.simplehud_message);
        msgView.setText(message);
        // Flags that the message height must be measured on the next touch-down, after layout has
        // run.
        rootViewHeight = true;
    }
    public void setScreenHeight(int mScreenHeight) {
        this.mScreenHeight = mScreenHeight;
    }

    public void setImage(Bitmap bitmap) {
        image = findViewById(R.id.simplehud_image);
        image.setImageBitmap(bitmap);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (rootViewHeight) {
                    msgViewHeight = msgView.getHeight();
                    rootViewHeight = false;
                }
                startX = event.getX();
                startY = event.getY();
                distance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                distance = event.getY() - startY;
                disY = event.getY() - startY;
                // Adds the offset left by the previous drag, so a new drag continues from there.
                disY = disY + endY;
                // Caps the offset's magnitude; with a 1200 px message and density 3 the cap is
                // (1200 + 300) / 3 = 500.
                if(Math.abs(disY)>(msgViewHeight+300) / mDensity){
                    disY = Math.signum(disY) * (msgViewHeight+300) / mDensity;
                }
                // A message shorter than the screen height minus 18 dp does not scroll at all.
                if(msgViewHeight<mScreenHeight -18*mDensity){
                    disY = 0;
                }
                //处理下滑的偏移量
                if(msgView.getHeight()<mScreenHeight -18*mDensity){
                    move = offset;
                }else {
                    offset = disY;
                }
                // When a saved offset exists and the drag goes past it, the position snaps back to
                // that offset once and the saved offset is cleared; a downward drag also clears
                // it.
                if (disY > 0 || Math.abs(move) > 0 && Math.abs(disY) > Math.abs(move)) {
                    if (disY > 0) {
                        move = 0;
                    } else {
                        disY = move;
                        move = 0;
                    }
                }
                // Positive offsets are dropped, so the padding never exceeds its resting value of
                // 300 dp.
                if(disY > 0){
                    disY = 0;
                }
                posY = (int) (disY + 300 * mDensity);
                msgView.setPadding(0,posY,0,0);
                break;
            case MotionEvent.ACTION_UP:
                endY = (int) disY;
                // A gesture whose last vertical movement from the touch-down point is 30 px or
                // less counts as a tap and closes the dialog.
                if(Math.abs(distance)<=30) {
                    CompeteCityHUD.cityInfoDismiss();
                }
                return true;
        }
        return false;
    }
}
