/*
 * Custom title bar: a RelativeLayout holding an optional left icon, a centred title and an
 * optional right icon, all configured from XML attributes. The attribute constructor reads the
 * TitleBar styleable and builds the three child views with fixed pixel margins. Icon taps are
 * routed to a Listener, set through setTitleBarClickListener or the public field, and are dropped
 * while no listener is set.
 */
package com.lorrero.dascom.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;

public class TitleBar extends RelativeLayout {
    private ImageView leftImgView;
    private ImageView rightImgView;
    private TextView centerTextView;
    private LayoutParams titleParams;
    private LayoutParams leftParams;
    private LayoutParams rightParams;
    public Listener listener;
    private Bitmap leftImg;
    private boolean showLeft;
    private Bitmap rightImg;
    private boolean showRight;
    private String centerText;
    private int centerTextColor;

    /**
     * Creates an empty bar; only the attribute constructor adds child views and click handlers.
     */
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Attributes are read by position in the TitleBar styleable: 0 left icon, 1 title, 2 right
        // icon, 3 show left (default true), 4 show right (default false), 5 title colour.
        leftImg = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(0, R.drawable.topbar_back_normal));
        rightImg = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(2, R.drawable.ic_a_blue));
        centerText = typedArray.getString(1);
        showLeft = typedArray.getBoolean(3, true);
        showRight = typedArray.getBoolean(4, false);
        // Without a color attribute the text uses the theme's default TextView color.
        centerTextColor = typedArray.getColor(5, new TextView(context).getCurrentTextColor());
        // Returns the array to the framework, so every read must come before this call.
        typedArray.recycle();

        //初始化布局
        leftImgView = new ImageView(context);
        rightImgView = new ImageView(context);
        centerTextView = new TextView(context);

        // Each shown icon is scaled to 80 by 80 pixels whatever its source size; a hidden icon is
        // GONE and takes no space.
        if (showLeft) {
            //左面图片大小
            Bitmap fixedBitmap = Bitmap.createScaledBitmap(leftImg, 80, 80, true);
            leftImgView.setImageBitmap(fixedBitmap);
            leftImgView.setVisibility(VISIBLE);
        } else {
            leftImgView.setVisibility(GONE);
        }
        if (showRight) {
            //右面图片大小
            Bitmap fixedBitmap = Bitmap.createScaledBitmap(rightImg, 80, 80, true);
            rightImgView.setImageBitmap(fixedBitmap);
            rightImgView.setVisibility(VISIBLE);
        } else {
            rightImgView.setVisibility(GONE);
        }
        centerTextView.setText(centerText);

        leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, which turns the rule on; the margins here are in
        // pixels.
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        leftParams.leftMargin = 20;
        leftParams.topMargin = 10;
        leftParams.bottomMargin = 10;
        addView(leftImgView, leftParams);

        rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        rightParams.rightMargin = 30;
        rightParams.topMargin = 10;
        rightParams.bottomMargin = 10;
        addView(rightImgView, rightParams);

        titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the title both ways; the one-argument addRule on the next line also sets its
        // rule to TRUE.
        titleParams.addRule(CENTER_IN_PARENT, -1);
        titleParams.addRule(CENTER_VERTICAL);
        addView(centerTextView, titleParams);

        //设置中间文本
        centerTextView.setTextSize(20);
        // Colour comes from attribute 5; the text size set just above is in scaled pixels, since
        // setTextSize(float) uses SP.
        centerTextView.setTextColor(centerTextColor);
        // The listener is read at tap time, so it can be set after the view is inflated.
        leftImgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.leftClickListener();
                }
            }
        });
        rightImgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClickListener();
                }
            }
        });

    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface Listener {
        public void leftClickListener();

        public void rightClickListener();
    }

    public void setTitleBarClickListener(Listener listener) {
        this.listener = listener;
    }
}
