// Stand-in for the BadgeView library's q.rorbin.badgeview.QBadgeView (not served by the registry;
// the first commit holds only that library's R class): a red number badge drawn over a corner of
// the view it is bound to. 0 hides it, a negative number shows a plain dot, more than 99 shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;
    private float mPadding;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTargetView;

    public QBadgeView(Context context) {
        super(context);
        mOffsetX = dp(1f);
        mOffsetY = dp(1f);
        mPadding = dp(5f);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Which corner or side of the target the badge sits at. */
    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    /** How far the badge is moved in from its gravity edges, in dp or in px. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    /** Hides the badge (same as number 0); there is no animation here. */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    /**
     * Puts the target and this badge together in a frame that takes the target's place in its
     * parent. A badge bound earlier to the same target is replaced.
     */
    public QBadgeView bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = targetView.getParent();
        if (!(parent instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent");
        }
        mTargetView = targetView;
        FrameLayout container;
        if (parent instanceof BadgeContainer) {
            container = (BadgeContainer) parent;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) {
                    container.removeViewAt(i);
                }
            }
        } else {
            ViewGroup targetParent = (ViewGroup) parent;
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            container = new BadgeContainer(getContext());
            targetParent.addView(container, index, targetParams);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public View getTargetView() {
        return mTargetView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeNumber == 0) {
            return;
        }
        String text = mBadgeNumber < 0 ? "" : mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = text.isEmpty() ? mPadding * 2f : textHeight + mPadding;
        float width = Math.max(height, mTextPaint.measureText(text) + mPadding * 2f);
        Rect outRect = new Rect();
        Gravity.apply(mGravity, Math.round(width), Math.round(height), new Rect(0, 0, getWidth(), getHeight()),
                Math.round(mOffsetX), Math.round(mOffsetY), outRect, getLayoutDirection());
        RectF badge = new RectF(outRect);
        canvas.drawRoundRect(badge, height / 2f, height / 2f, mBackgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, badge.centerX(), badge.centerY() - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    /** The frame that holds a bound target and its badge. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            setClipChildren(false);
            setClipToPadding(false);
        }

        /** As big as its target (a tab, an icon); the badge covers just that. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = null;
            View badge = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof QBadgeView) {
                    badge = getChildAt(i);
                } else {
                    target = getChildAt(i);
                }
            }
            if (target == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            target.measure(widthMeasureSpec, heightMeasureSpec);
            if (badge != null) {
                badge.measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        }
    }
}
