/*
 * A six-digit code entry: a row of bordered boxes sits under a transparent, cursorless EditText
 * that fills the view and takes the keyboard input. After every edit a TextWatcher copies each
 * character of the hidden field into its box, then reports a deletion or a full code to the
 * listener. getResult and clearAndReset act on the same field, so the boxes always mirror it. The
 * two keyboard helpers at the end use only their arguments, not this view's state.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;

/**
 * 6位数字验证码输入：一排6个格子，输入一位填一格；填满回调onInputComplete，删除回调onBackspace。
 */
public class VerificationCodeView extends FrameLayout {

    public interface OnVerificationCodeListener {
        void onInputComplete(String content);

        void onBackspace();
    }

    private static final int CODE_LENGTH = 6;

    /**
     * One box per digit: box i shows character i of the hidden field, or nothing.
     */
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private final EditText mEditText;
    private OnVerificationCodeListener mListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // The border is 1 dp, and the int cast truncates, so at density 1.5 it is 1 px.
            border.setStroke((int) density, Color.parseColor("#cccccc"));
            box.setBackground(border);
            // Each box is 40x40 dp with 4 dp on each side, so the row needs 288 dp of width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density));
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            boxes.addView(box, lp);
            mBoxes[i] = box;
        }
        // The boxes are added before the EditText, so the EditText sits on top and receives the
        // taps that bring up the keyboard.
        addView(boxes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 看不见的输入框盖在格子上，接收键盘输入
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the field to at most six characters, matching the number of
        // boxes; a longer paste is cut short.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            // The length before each edit, compared afterwards to tell a deletion from an
            // insertion.
            private int mBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // All six boxes are rewritten each time, so a deletion in the middle or a
                    // paste leaves no stale digits.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (mListener == null) {
                    return;
                }
                // Any shrink, even by several characters, is reported as backspace; a
                // six-character result reports completion, including an edit that replaces a
                // character while the field is full. clearAndReset also passes through here, so
                // clearing a non-empty field calls onBackspace.
                if (s.length() < mBefore) {
                    mListener.onBackspace();
                } else if (s.length() == CODE_LENGTH) {
                    mListener.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setOnVerificationCodeListener(OnVerificationCodeListener listener) {
        mListener = listener;
    }

    public String getResult() {
        return mEditText.getText().toString();
    }

    /**
     * 清空已输入的验证码
     */
    public void clearAndReset() {
        mEditText.setText("");
    }

    public void hideInputMethod(View view, Activity activity) {
        // A null view does nothing; otherwise the keyboard is hidden for the window the view
        // belongs to.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 点在当前获得焦点的输入框之外时返回true（此时应收起键盘）
     */
    public boolean isInputMethodShowing(View focused, MotionEvent event) {
        // A focus that is not an EditText gives false; otherwise the event's raw coordinates are
        // tested against the field's global visible rectangle.
        if (!(focused instanceof EditText)) {
            return false;
        }
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        return !rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
