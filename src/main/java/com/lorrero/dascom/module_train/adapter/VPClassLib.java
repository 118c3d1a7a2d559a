/*
 * Feeds a course-library carousel whose page count is effectively endless, so the user can keep
 * swiping in either direction. Each page position maps back onto the course list by remainder.
 * Every page is inflated fresh, added to the container and used as its own key, and a tap opens
 * the course introduction page through ARouter with the course id.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/**
 * 课程库轮播：页数不设上限，第 n 页显示第 n % size 个课程，点击打开课程介绍
 */
public class VPClassLib extends PagerAdapter {
    private final Activity mActivity;
    private final List<TrainIndex.ModularDataBean> list;

    public VPClassLib(Activity activity, List<TrainIndex.ModularDataBean> list) {
        this.mActivity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the carousel look endless; an empty or null list gives 0
        // pages, so instantiateItem never divides by a zero size.
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 3 courses, position 7 gives 7 % 3 = 1, which shows the second course.
        final TrainIndex.ModularDataBean bean = list.get(position % list.size());
        View root = mActivity.getLayoutInflater().inflate(R.layout.item_vpclasslib, container, false);
        ImageView imageView = root.findViewById(R.id.iv_vp_item);
        GlideUtils.displayCustomIcon(mActivity, imageView, bean.getImgUrl(), R.drawable.temp_ad_default);
        // The course id travels to the introduction page as the "id" string extra.
        root.setOnClickListener(v -> ARouter.getInstance()
                .build("/module_train/activity/CourseIntroduceActivity")
                .withString("id", bean.getCourseid()).navigation());
        // The page must be added to the container here, because ViewPager does not add the
        // returned object itself.
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView in instantiateItem, which works because the key object is the page
        // view.
        container.removeView((View) object);
    }
}
