/*
 * Builds, through Builder, a fixed set of an activity, two views, a listener, a picture URL and a
 * size mode, and on startFixedAnim adds a square ImageView to the window's decor view. Glide loads
 * the picture into that view circle-cropped. The view then moves from the start view's top-left
 * corner to the centre of the end view while shrinking to a fifth of its size. Every position is
 * turned into the decor view's own coordinates by subtracting the decor view's window location.
 * The listener hears setAnimBegin just before the flight starts, and setAnimEnd from
 * onAnimationEnd once the fly view has been removed.
 */
package com.lorrero.dascom.module_health.shop.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The "into the cart" animation of the goods detail: a round copy of the goods picture flies from
 * the start view to the end view (the cart button) over the page and shrinks, then is removed.
 * The listener is told when the flight begins and ends.
 */
public class AnimManager {

    /** BIG_CIRCLE: the flying picture starts as large as the start view. */
    public enum AnimModule {
        BIG_CIRCLE
    }

    public interface AnimListener {
        void setAnimBegin(AnimManager manager);

        void setAnimEnd(AnimManager manager);
    }

    /**
     * Flight time in milliseconds, handed to the ViewPropertyAnimator.
     */
    private static final long DURATION = 600;

    private final Activity mActivity;
    private final AnimModule mAnimModule;
    private final View mStartView;
    private final View mEndView;
    private final AnimListener mListener;
    private final String mImageUrl;

    /**
     * Copies the builder's values once, so builder calls made after build() do not change an
     * AnimManager that already exists.
     */
    private AnimManager(Builder builder) {
        mActivity = builder.activity;
        mAnimModule = builder.animModule;
        mStartView = builder.startView;
        mEndView = builder.endView;
        mListener = builder.listener;
        mImageUrl = builder.imageUrl;
    }

    /** Flies the picture from the start view's place on screen to the end view's. */
    public void startFixedAnim() {
        // Without the activity or either view there is nothing to measure or attach to, so no view
        // is added and the listener is not called.
        if (mActivity == null || mStartView == null || mEndView == null) {
            return;
        }
        // The fly view is added to the window's top container, so it is drawn over the page
        // content rather than inside the start view's parents.
        final ViewGroup root = (ViewGroup) mActivity.getWindow().getDecorView();
        int[] start = new int[2];
        int[] end = new int[2];
        int[] rootLocation = new int[2];
        mStartView.getLocationInWindow(start);
        mEndView.getLocationInWindow(end);
        // Subtracting the root's window location from the two views' locations gives offsets
        // inside the root, which is what setX and setY on the root's child expect.
        root.getLocationInWindow(rootLocation);
        // The side of the square is the start view's shorter side, but at least 1 px, so a view
        // that is not laid out yet (width 0) still gives a valid size: a 120×80 view gives 80.
        int size = Math.max(1, Math.min(mStartView.getWidth(), mStartView.getHeight()));
        // Any module other than BIG_CIRCLE halves the side, again to at least 1, so 80 becomes 40;
        // with BIG_CIRCLE as the only constant, this happens only when animModule(null) was set.
        if (mAnimModule != AnimModule.BIG_CIRCLE) {
            size = Math.max(1, size / 2);
        }
        final ImageView flyView = new ImageView(mActivity);
        Glide.with(mActivity).load(mImageUrl).apply(RequestOptions.circleCropTransform()).into(flyView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        root.addView(flyView, params);
        flyView.setX(start[0] - rootLocation[0]);
        flyView.setY(start[1] - rootLocation[1]);
        // Centres the square on the end view. An end view 100 px wide at window x 900, with the
        // root at 0 and size 80, gives endX = 900 + (100 − 80) / 2 = 910.
        float endX = end[0] - rootLocation[0] + (mEndView.getWidth() - size) / 2f;
        float endY = end[1] - rootLocation[1] + (mEndView.getHeight() - size) / 2f;
        if (mListener != null) {
            mListener.setAnimBegin(this);
        }
        // The scaling uses the view's default pivot at its centre, so an 80 px square ends as 16
        // px still centred on the end view.
        flyView.animate().x(endX).y(endY).scaleX(0.2f).scaleY(0.2f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        root.removeView(flyView);
                        if (mListener != null) {
                            mListener.setAnimEnd(AnimManager.this);
                        }
                    }
                }).start();
    }

    public static class Builder {
        private Activity activity;
        /**
         * BIG_CIRCLE is the default, so a full-size flight needs no animModule call.
         */
        private AnimModule animModule = AnimModule.BIG_CIRCLE;
        private View startView;
        private View endView;
        private AnimListener listener;
        private String imageUrl;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder animModule(AnimModule animModule) {
            this.animModule = animModule;
            return this;
        }

        public Builder startView(View startView) {
            this.startView = startView;
            return this;
        }

        public Builder endView(View endView) {
            this.endView = endView;
            return this;
        }

        public Builder listener(AnimListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * build() does no checks; a missing activity or view shows only when startFixedAnim
         * returns without doing anything.
         */
        public AnimManager build() {
            return new AnimManager(this);
        }
    }
}
