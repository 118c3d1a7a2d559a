/*
 * A ProgressBar subclass that draws its own ring: a grey full circle and an arc starting at twelve
 * o'clock, with text stacked inside. updateView stores the step text, a "done/total" completion
 * string, the compete type and the show-step flag. It turns the completion string into the
 * progress value, makes a round avatar and invalidates. onDraw reads those fields. isShowStep "1"
 * draws the step number with its "今日" label and unit, plus nickname, avatar, target and
 * completion. "0" draws the same rows without the step number, and any other value draws only the
 * ring. Colours and font sizes come from XML attributes, with resource defaults.
 */
package com.lorrero.dascom.module_compete.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_compete.R;

/**
 * 团队赛  个人中心自定义进度条
 */
public class TeamSportView extends ProgressBar {

    /**
     * Avatar diameter in dp; init converts it to pixels in picWight.
     */
    private static final int DEFAULT_HEADER_WIGHT = 40;
    private static final String STEP_NUM_DAY = "今日";
    private static final int DEFAULT_STROKE_WIDTH = 3;
    /**
     * Resolved from resources when the instance is built; these only serve as defaults when the
     * XML attribute is absent.
     */
    private final int DEFAULT_COLOR = getResources().getColor(R.color.gray_D5);
    private final int REACHED_COLOR = getResources().getColor(R.color.yellow_1);
    private final int STEP_NUM_COLOR = getResources().getColor(R.color.yellow_1);
    private final int STEP_NUM_COLOR_1 = getResources().getColor(R.color.yellow_ccf58c28);
    private final int DATE_COLOR = getResources().getColor(R.color.color_333333);
    private final int DATE_COLOR_2 = getResources().getColor(R.color.color_666666);
    private final int DATE_COLOR_3 = getResources().getColor(R.color.color_cc666666);
    /**
     * Sizes in sp; the constructor turns them into pixels with the screen metrics.
     */
    private final float STEP_NUM_FONT = 36;
    private final float STEP_NUM_UNIT_FONT = 12;
    private final float DATE_FONT = 15;
    private final float DATE_FONT_1 = 14;
    private Paint mPaint;
    private TextPaint mTextPaint;
    private float mStrokeWidth;
    private int mDefaultColor;
    private int mReachedColor;
    private int mWalkDateColor;
    private int mStepNumColor;
    private int mStepNumUnitColor;
    private int mStepNumColor1;
    private int mWalkDateTargetColor;
    private float mStepNumFont;
    private float mStepNumUnitFont;
    private float mWalkDateFont;
    private float mWalkDateFont1;
    /**
     * Replaced by the total part of the completion string in updateView.
     */
    private float GOAL_STEP_NUM = 30000;
    /**
     * Static, so every instance shares it; onDraw rewrites it from competeType before each use:
     * "1" gives "km", anything else "步".
     */
    private static String STEP_NUM_UNIT = "步";//根据type来判断步数单位，步或千米
    private String mStepNum = "0";

    private int picWight;
    /**
     * Expected as "done/total"; both halves are read after splitting on the slash.
     */
    private String completeDay = "0/0";
    private String competeType = "0";
    /**
     * "1" shows the step-number layout, "0" the compact one; other values leave only the ring.
     */
    private String isShowStep = "1";
    private Bitmap mUserHeader;
    private String nickName = "昵称";
    private String target = "30000步";


    public TeamSportView(Context context) {
        this(context, null);
    }

    public TeamSportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamSportView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Pixel defaults are computed first and then passed as fallbacks, so an XML attribute
        // overrides them only when present.
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STROKE_WIDTH,
                context.getResources().getDisplayMetrics());
        mStepNumFont = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, STEP_NUM_FONT,
                getResources().getDisplayMetrics());
        mStepNumUnitFont = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, STEP_NUM_UNIT_FONT,
                getResources().getDisplayMetrics());
        mWalkDateFont = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DATE_FONT,
                getResources().getDisplayMetrics());
        mWalkDateFont1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DATE_FONT_1,
                getResources().getDisplayMetrics());
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TeamSportView);
        mStrokeWidth = attributes.getDimension(R.styleable.TeamSportView_stroke_width, mStrokeWidth);
        mDefaultColor = attributes.getColor(R.styleable.TeamSportView_color_default, DEFAULT_COLOR);
        mReachedColor = attributes.getColor(R.styleable.TeamSportView_color_reached, REACHED_COLOR);
        mStepNumColor = attributes.getColor(R.styleable.TeamSportView_color_step_num, STEP_NUM_COLOR);
        // Reads the same attribute as mStepNumColor, so an XML value sets both; only the defaults
        // differ. The same holds for mWalkDateTargetColor and mWalkDateFont1 below.
        mStepNumColor1 = attributes.getColor(R.styleable.TeamSportView_color_step_num, STEP_NUM_COLOR_1);
        mStepNumUnitColor = attributes.getColor(R.styleable.TeamSportView_color_step_num_unit, DATE_COLOR_2);
        mWalkDateColor = attributes.getColor(R.styleable.TeamSportView_color_walk_date, DATE_COLOR);
        mWalkDateTargetColor = attributes.getColor(R.styleable.TeamSportView_color_walk_date, DATE_COLOR_3);
        mStepNumFont = attributes.getDimension(R.styleable.TeamSportView_font_step_num, mStepNumFont);
        mStepNumUnitFont = attributes.getDimension(R.styleable.TeamSportView_font_step_num_unit, mStepNumUnitFont);
        mWalkDateFont = attributes.getDimension(R.styleable.TeamSportView_font_walk_date, mWalkDateFont);
        mWalkDateFont1 = attributes.getDimension(R.styleable.TeamSportView_font_walk_date, mWalkDateFont1);

        attributes.recycle();

        init();
    }


    private void init() {
        picWight = dp2px(DEFAULT_HEADER_WIGHT);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        // STROKE draws both the circle and the arc as outlines, with round caps on the arc ends.
        mPaint.setStyle(Paint.Style.STROKE);

        //设置画笔笔刷为圆形的
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new TextPaint();
        mTextPaint.setTypeface(Typeface.DEFAULT);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Half the width serves as both centre x and centre y, so the ring assumes a square view;
        // the height is not used. Width 400 puts the centre at (200, 200).
        int radiusPadding = getWidth() / 2;
        Log.e("dp转px  ", Utils.dp2Px(1) + "  ");
        // Pulls the radius in by the stroke width so the centred stroke stays inside the view.
        // Width 400 with a 9px stroke gives radius 191.
        float radius = radiusPadding - mStrokeWidth;

        mPaint.setColor(mDefaultColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        canvas.drawCircle(radiusPadding, radiusPadding, radius, mPaint);

        mPaint.setColor(mReachedColor);
        // Fraction of the full circle, e.g. progress 40 of max 100 gives 144 degrees.
        float sweepAngle = getProgress() * 360.0f / getMax();
        RectF rectF = new RectF(
                radiusPadding - radius,
                radiusPadding - radius,
                radiusPadding + radius,
                radiusPadding + radius);
        // 270 degrees is the top of the oval; the arc sweeps clockwise from there.
        canvas.drawArc(rectF, 270, sweepAngle, false, mPaint);
        // Bounds of the step number. If that block is skipped, as in the "0" branch or with empty
        // step text, it stays all zero, and every later offset that uses its height loses that
        // term.
        Rect mRect = new Rect();
        if ("1".equals(isShowStep)) {
            if (!"".equals(mStepNum)) {
                mTextPaint.setColor(mStepNumColor);
                mTextPaint.setTextSize(mStepNumFont);//设置文字大小
                mTextPaint.getTextBounds(mStepNum, 0, mStepNum.length(), mRect);
                // Centres the number horizontally, shifted 3dp left. The baseline sits at 7/6 of
                // the half-width minus 10dp, e.g. half-width 200 and 10dp = 30px give 233 - 30 =
                // 203.
                canvas.drawText(mStepNum, radiusPadding - mRect.width() / 2 - Utils.dp2Px(3),
                        radiusPadding * 7 / 6 - Utils.dp2Px(10), mTextPaint);

                //绘制今日
                mTextPaint.setColor(mStepNumUnitColor);
                mTextPaint.setTextSize(mStepNumUnitFont);
                Rect mRect2 = new Rect();
                // Measures the two-character label so it can be placed fully left of the number,
                // 7dp further out.
                mTextPaint.getTextBounds(STEP_NUM_DAY, 0, 2, mRect2);
                canvas.drawText(STEP_NUM_DAY, radiusPadding - mRect.width() / 2 - mRect2.width() - Utils.dp2Px(7),
                        radiusPadding + mRect.height() - mRect2.height() - Utils.dp2Px(8), mTextPaint);
                //绘制步数单位
                mTextPaint.setColor(mStepNumUnitColor);
                mTextPaint.setTextSize(mStepNumUnitFont);
                // The unit is chosen at draw time, so changing competeType through updateView
                // takes effect on the next invalidate.
                if (competeType != null) {
                    switch (competeType) {
                        case "1":
                            STEP_NUM_UNIT = "km";
                            break;
                        default:
                            STEP_NUM_UNIT = "步";
                            break;
                    }
                } else {
                    STEP_NUM_UNIT = "步";
                }
                Rect mRect3 = new Rect();
                mTextPaint.getTextBounds(STEP_NUM_UNIT, 0, STEP_NUM_UNIT.length(), mRect3);
                // The unit starts 3dp right of the number's right edge, on the same line as the
                // "今日" label.
                canvas.drawText(STEP_NUM_UNIT, radiusPadding + mRect.width() / 2 + Utils.dp2Px(3),
                        radiusPadding + mRect.height() - mRect3.height() - Utils.dp2Px(8), mTextPaint);


            }

            mTextPaint.setColor(mWalkDateColor);
            mTextPaint.setTextSize(mWalkDateFont);
            Rect mRectDate = new Rect();
            // Measured before any ellipsizing; only the height is used, to centre the row
            // vertically.
            mTextPaint.getTextBounds(nickName, 0, nickName.length(), mRectDate);
            // Names longer than six characters are cut to fit 200px with an ellipsis. The short
            // form is written back to the field, so later draws reuse it until updateView supplies
            // a new non-empty name.
            if (nickName.length() > 6) {
                CharSequence ellipsize = TextUtils.ellipsize(nickName, mTextPaint, 200, TextUtils.TruncateAt.END);
                nickName = ellipsize.toString();
            }
            // The nickname starts just right of centre, and the avatar is drawn to its left.
            canvas.drawText(nickName, radiusPadding + Utils.dp2Px(3),
                    radiusPadding - mRect.height() / 2 + mRectDate.height() / 2 - Utils.dp2Px(42), mTextPaint);
            if (mUserHeader != null) {//头像

                // The avatar's left edge is picWight + 15px left of centre, and it is vertically
                // centred on the nickname row; the bitmap is already round and sized by
                // getCircleBitmap.
                canvas.drawBitmap(mUserHeader, radiusPadding - picWight - 15, radiusPadding - mRect.height() / 2 - picWight / 2 - Utils.dp2Px(42), null);
            }
            //目标步数
            mTextPaint.setColor(mWalkDateTargetColor);
            mTextPaint.setTextSize(mStepNumUnitFont);
            Rect mRectTag = new Rect();
            // target defaults to "30000步" and keeps its old value when updateView gets an empty
            // one.
            String mDateTarget = "目标: " + target;
            mTextPaint.getTextBounds(mDateTarget, 0, mDateTarget.length(), mRectTag);
            canvas.drawText(mDateTarget, radiusPadding - mRectTag.width() / 2,
                    radiusPadding + mRect.height() / 2 + Utils.dp2Px(23), mTextPaint);

            //完成日期总数
            mTextPaint.setColor(mWalkDateTargetColor);
            mTextPaint.setTextSize(mWalkDateFont1);
            Rect mRectDate2 = new Rect();
            // The whole line is measured only for its width, to centre the row. The label, the
            // done count and "/total" are then drawn separately so the count can take its own
            // colour.
            String completeType = "已完成: " + completeDay;
            mTextPaint.getTextBounds(completeType, 0, completeType.length(), mRectDate2);

            //完成日期
            mTextPaint.setColor(mWalkDateTargetColor);
            mTextPaint.setTextSize(mWalkDateFont1);
            Rect mRectDate3 = new Rect();
            String complete = "已完成: ";
            mTextPaint.getTextBounds(complete, 0, complete.length(), mRectDate3);
            // The label starts at the left edge of the centred full line.
            canvas.drawText("已完成: ", radiusPadding - mRectDate2.width() / 2,
                    radiusPadding + mRect.height() / 2 + Utils.dp2Px(47), mTextPaint);
            if (!TextUtils.isEmpty(completeDay)) {


                // Needs a slash with text after it, since split[1] is read, e.g. "12/30" gives
                // ["12", "30"].
                String[] split = completeDay.split("\\/");
                //完成日期阶段1
                mTextPaint.setColor(mStepNumColor1);
                mTextPaint.setTextSize(mWalkDateFont1);
                Rect mRectDate4 = new Rect();
                String completeDateMessage1 = split[0];
                mTextPaint.getTextBounds(completeDateMessage1, 0, completeDateMessage1.length(), mRectDate4);
                // The done count follows the label's measured width plus a 6dp gap.
                canvas.drawText(completeDateMessage1, radiusPadding - mRectDate2.width() / 2 + mRectDate3.width() + Utils.dp2Px(6),
                        radiusPadding + mRect.height() / 2 + Utils.dp2Px(47), mTextPaint);

                //完成日期阶段2
                mTextPaint.setColor(mWalkDateTargetColor);
                mTextPaint.setTextSize(mWalkDateFont1);
                Rect mRectDate5 = new Rect();
                String comoleteDateMessage2 = "/" + split[1];
                mTextPaint.getTextBounds(comoleteDateMessage2, 0, comoleteDateMessage2.length(), mRectDate5);
                // "/total" is right-aligned to the full line's right edge, plus 1dp.
                canvas.drawText(comoleteDateMessage2, radiusPadding + mRectDate2.width() / 2 - mRectDate5.width() + Utils.dp2Px(1),
                        radiusPadding + mRect.height() / 2 + Utils.dp2Px(47), mTextPaint);
            }
        } else if ("0".equals(isShowStep)) {
            // Compared with the "1" branch, the nickname sits 5dp lower and the target and
            // completion rows 5dp higher, drawing the rows together. mRect is all zero here.
            mTextPaint.setColor(mWalkDateColor);
            mTextPaint.setTextSize(mWalkDateFont);
            Rect mRectDate = new Rect();
            mTextPaint.getTextBounds(nickName, 0, nickName.length(), mRectDate);
            if (nickName.length() > 6) {
                CharSequence ellipsize = TextUtils.ellipsize(nickName, mTextPaint, 200, TextUtils.TruncateAt.END);
                nickName = ellipsize.toString();
            }
            canvas.drawText(nickName, radiusPadding + Utils.dp2Px(3),
                    radiusPadding - mRect.height() / 2 + mRectDate.height() / 2 - Utils.dp2Px(37), mTextPaint);
            if (mUserHeader != null) {//头像

                canvas.drawBitmap(mUserHeader, radiusPadding - picWight - 15, radiusPadding - mRect.height() / 2 - picWight / 2 - Utils.dp2Px(37), null);
            }
            //目标步数
            mTextPaint.setColor(mWalkDateTargetColor);
            mTextPaint.setTextSize(mStepNumUnitFont);
            Rect mRectTag = new Rect();
            String mDateTarget = "目标: " + target;
            mTextPaint.getTextBounds(mDateTarget, 0, mDateTarget.length(), mRectTag);
            canvas.drawText(mDateTarget, radiusPadding - mRectTag.width() / 2,
                    radiusPadding + mRect.height() / 2 + Utils.dp2Px(18), mTextPaint);


            //完成日期总数
            mTextPaint.setColor(mWalkDateTargetColor);
            mTextPaint.setTextSize(mWalkDateFont1);
            Rect mRectDate2 = new Rect();
            String completeType = "已完成: " + completeDay;
            mTextPaint.getTextBounds(completeType, 0, completeType.length(), mRectDate2);
            //完成日期
            mTextPaint.setColor(mWalkDateTargetColor);
            mTextPaint.setTextSize(mWalkDateFont1);
            Rect mRectDate3 = new Rect();
            String complete = "已完成: ";
            mTextPaint.getTextBounds(complete, 0, complete.length(), mRectDate3);
            canvas.drawText("已完成: ", radiusPadding - mRectDate2.width() / 2,
                    radiusPadding + mRect.height() / 2 + Utils.dp2Px(42), mTextPaint);
            // Null or empty completeDay, as set by the short updateView, skips the coloured count
            // and total and leaves only the label.
            if (!TextUtils.isEmpty(completeDay)) {

                String[] split = completeDay.split("\\/");
                //完成日期阶段1
                mTextPaint.setColor(mStepNumColor1);
                mTextPaint.setTextSize(mWalkDateFont1);
                Rect mRectDate4 = new Rect();
                String completeDateMessage1 = split[0];
                mTextPaint.getTextBounds(completeDateMessage1, 0, completeDateMessage1.length(), mRectDate4);
                canvas.drawText(completeDateMessage1, radiusPadding - mRectDate2.width() / 2 + mRectDate3.width() + Utils.dp2Px(6),
                        radiusPadding + mRect.height() / 2 + Utils.dp2Px(42), mTextPaint);
                //完成日期阶段2
                mTextPaint.setColor(mWalkDateTargetColor);
                mTextPaint.setTextSize(mWalkDateFont1);
                Rect mRectDate5 = new Rect();
                String comoleteDateMessage2 = "/" + split[1];
                mTextPaint.getTextBounds(comoleteDateMessage2, 0, comoleteDateMessage2.length(), mRectDate5);
                canvas.drawText(comoleteDateMessage2, radiusPadding + mRectDate2.width() / 2 - mRectDate5.width() + Utils.dp2Px(1),
                        radiusPadding + mRect.height() / 2 + Utils.dp2Px(42), mTextPaint);

            }

        }


    }
    /**
     * 获得圆形图片的方法
     */
    public Bitmap getCircleBitmap(Bitmap bitmap) {
        // Scales to a picWight square first so the CLAMP shader maps the image onto the output
        // without tiling. The ARGB_8888 output keeps the corners outside the circle transparent.
        bitmap = zoomImg(bitmap, picWight, picWight);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(picWight, picWight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);


        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        // Integer halves: picWight 120, i.e. 40dp at density 3, gives centre and radius 60.
        canvas.drawCircle(picWight / 2, picWight / 2, picWight / 2, paint);

        return output;
    }


    public void updateView(String stepNum, Bitmap userHeader, String nickName, String target, String tag) {
        // Passes null completeDay, so progress is not recomputed and the completion numbers
        // disappear. The current competeType and isShowStep are kept. The tag argument is not
        // forwarded.
        updateView(stepNum, userHeader, nickName, target, tag, null, competeType, isShowStep);
    }

    public void updateView(String stepNum, Bitmap userHeader,
                           String nickName, String target, String tag, String completeDay, String competeType, String isShowStep) {
        this.mStepNum = stepNum;
        this.completeDay = completeDay;
        this.competeType = competeType;
        this.isShowStep = isShowStep;
        // Target and nickname change only for non-empty input; step text, completeDay, type and
        // flag are always overwritten.
        if (!TextUtils.isEmpty(target)) {
            this.target = target;
        }
        if (completeDay != null && !TextUtils.isEmpty(completeDay)) {
            String[] split = completeDay.split("\\/");
            // The result works out to ceil(done * 100 / total), a percentage when max is the
            // ProgressBar default of 100. "12/30" gives 120000 / 3000 = 40, and "7/30" gives
            // 23.33, rounded up to 24. The value is then capped at getMax().
            float step = DataParseUtil.StringToFloat(split[0]) * 100f * 100f;
            float goalStep = DataParseUtil.StringToFloat(split[1]);
            this.GOAL_STEP_NUM = goalStep;
            int progressNum = (int) Math.ceil(step / (100f * goalStep));
            if (progressNum > getMax()) {
                setProgress(getMax());
            } else {
                setProgress(progressNum);
            }
        }
        if (!TextUtils.isEmpty(nickName)) {
            this.nickName = nickName;
        }
        // A new header bitmap is built on each update; a null userHeader leaves no header.
        this.mUserHeader = userHeader != null ? getCircleBitmap(userHeader) : null;
        // Schedules onDraw so the new fields and progress are painted.
        invalidate();
    }

    //缩小图片
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // Width and height scale independently, so aspect ratio is not kept, e.g. 200x100 to
        // 120x120 uses 0.6 and 1.2.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    private int dp2px(int dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 40dp at density 3 gives 120.5, stored as 120.
        return (int) (dpValue * scale + 0.5f);
    }
}
