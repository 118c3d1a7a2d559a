package com.lorrero.dascom.module_mine.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.lorrero.dascom.module_mine.R;

/**
 * The flower page's pictures and animations: the stage of the 100-day and the 365-day plant
 * picked by the days still needed, the small flower shown when the plant is about to bloom, and
 * the growth animations played when a new flower was won.
 */
public class FlowerAnimUtil {

    /** The 100-day plant's stages, from the first (most days needed) to the last. */
    private static final int[] IMAGES = {R.drawable.icon_flower_one, R.drawable.icon_flower_two,
            R.drawable.icon_flower_three, R.drawable.icon_flower_four, R.drawable.icon_flower_five};
    /** The 365-day plant's stages, from the first to the last. */
    private static final int[] PICTURES = {R.drawable.icon_flower_one1, R.drawable.icon_flower_two1,
            R.drawable.icon_flower_three1, R.drawable.icon_flower_four1, R.drawable.icon_flower_five1,
            R.drawable.icon_flower_six1, R.drawable.icon_flower_seven1};
    private static final int DURATION = 2000;

    private FlowerAnimUtil() {
    }

    /**
     * The 100-day plant's stage for the days still needed, in bands of 20 days: 100..81 is the
     * first stage, 20..1 the last, where the small flower is shown; any other value gives the
     * first stage and leaves the flower as it is.
     */
    public static int setImageStyle(int needDays, ImageView flower) {
        if (needDays < 1 || needDays > 100) {
            return IMAGES[0];
        }
        flower.setVisibility(needDays <= 20 ? View.VISIBLE : View.GONE);
        return IMAGES[(100 - needDays) / 20];
    }

    /**
     * The 365-day plant's stage for the days still needed, in seven bands (365..313, 312..260,
     * 259..207, 206..154, 153..101, 100..48, 47..1); only the last shows the small flower; any
     * other value gives the first stage and leaves the flower as it is.
     */
    public static int setDifferenceImage(int needDays, ImageView flower) {
        if (needDays < 1 || needDays > 365) {
            return PICTURES[0];
        }
        flower.setVisibility(needDays <= 47 ? View.VISIBLE : View.GONE);
        return PICTURES[Math.min((365 - needDays) / 53, PICTURES.length - 1)];
    }

    /** Grows the won flower to 1.2 times its size in 2 s, and keeps it so. */
    public static void smalFlowerAnimaiton(ImageView imageView) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(DURATION);
        scaleAnimation.setFillAfter(true);
        imageView.startAnimation(scaleAnimation);
    }

    /** The 100-day flower grows in, then it and its plant fade out and the plant starts over. */
    public static void ScaleLeft(ImageView flower, ImageView plant) {
        scaleThenFade(flower, plant, IMAGES[0]);
    }

    /** The 365-day flower grows in, then it and its plant fade out and the plant starts over. */
    public static void ScaleRight(ImageView flower, ImageView plant) {
        scaleThenFade(flower, plant, PICTURES[0]);
    }

    private static void scaleThenFade(final ImageView flower, final ImageView plant, final int firstStage) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(DURATION);
        scaleAnimation.setAnimationListener(new AnimationEnd() {
            @Override
            public void onAnimationEnd(Animation animation) {
                fadeOut(flower, new AnimationEnd() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // INVISIBLE rather than GONE keeps the layout from shifting.
                        flower.setVisibility(View.INVISIBLE);
                    }
                });
                fadeOut(plant, new AnimationEnd() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        flower.setVisibility(View.INVISIBLE);
                        plant.setBackgroundResource(firstStage);
                    }
                });
            }
        });
        flower.startAnimation(scaleAnimation);
    }

    private static void fadeOut(ImageView image, Animation.AnimationListener listener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(DURATION);
        alphaAnimation.setAnimationListener(listener);
        image.startAnimation(alphaAnimation);
    }

    private abstract static class AnimationEnd implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
