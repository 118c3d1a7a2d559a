/*
 * Shows the picker's media full-screen in a ViewPager, with one MediaDetailFragment per image or
 * video, and lets the user check or uncheck the item on screen. On start it chooses its list. When
 * the intent carries preview=true it uses a copy of the base class's mediaResult; otherwise it
 * uses the grid's static MediaShowAdapter.mData, opened at sPosotion. Each page change refreshes
 * the title, the check box and the original-size text from mPositionInAll. Toggling the check box
 * writes straight into mediaResult and into imageResult or videoResult, which MediaShowAdapter
 * also writes, and sets the result to RESULT_OK.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageEntity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MediaImagePreviewActivity extends MediaBaseActivity {

    private TextView mTextTitle; // 显示图片的标题
    private TextView mTextInfo;// 显示原图的大小
    private TextView mTextSend; // 发送的按钮
    private CheckBox mCheckOrigrnal;
    private CheckBox mCheckOn;
    private ViewPager mPager;
    /**
     * Mixed ImageEntity and VideoEntity objects; mPositionInAll indexes into this list in every
     * update method.
     */
    private ArrayList<Object> mDatas; // 预览的媒体数据
    private int mPositionInAll; // 位置
    private boolean isPerViewMode; // 是否是点击了预览按钮
    private LinearLayout original_rl;
    /**
     * Builds one detail fragment per entry of mDatas; the second argument of newInstance is 0 for
     * an image and 1 for a video, and the entity argument of the other kind is passed as null.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Fragment getItem(int position) {
            Object object = mDatas.get(position);
            //判断是图片还是视频资源
            if (object instanceof ImageEntity){
                return MediaDetailFragment.newInstance(position, 0, (ImageEntity) object,null);
            }
            if (object instanceof VideoEntity){
                return MediaDetailFragment.newInstance(position, 1,null, (VideoEntity) object);
            }
            return null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() must run after setContentView because it looks up the status-bar spacer view in
        // the inflated layout.
        setContentView(R.layout.activity_media_image_preview);
        init();
        mTextTitle = (TextView) findViewById(R.id.pic_number);
        original_rl = (LinearLayout) findViewById(R.id.original_rl);
        mTextInfo = (TextView) findViewById(R.id.text_info);
        mTextSend = (TextView) findViewById(R.id.send);
        mCheckOrigrnal = (CheckBox) findViewById(R.id.select_original1);
        mCheckOn = (CheckBox) findViewById(R.id.select_on);
        mPager = (ViewPager) findViewById(R.id.pager);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 立即发送
        mTextSend.setOnClickListener(v -> {
            submitMedia();
        });

        /**
         * 图片数据展示
         */
        Intent intent = getIntent();
        if (null != intent) {
            isPerViewMode = intent.getBooleanExtra("preview", false);
        }
        // 判断是否是预览模式
        if (isPerViewMode) {
            // Preview mode pages over a copy of the selection, so unchecking an item here removes
            // it from mediaResult but keeps its page; it starts at the first entry.
            mDatas = new ArrayList<Object>(mediaResult);
            mPositionInAll = 0;
        } else {
            // 全局的数据
            mDatas = MediaShowAdapter.mData;
            // Otherwise the pages are the grid's own list, the same object the latest
            // MediaShowAdapter filled, and sPosotion gives the index of the item to open.
            mPositionInAll = sPosotion;
        }
        // These all read mDatas.get(mPositionInAll), so they need a non-empty list and a position
        // inside it.
        updateTitle();
        updateCheckStatus();
        updateSendBtn();
        updateOrgrnalSize();
        mCheckOrigrnal.setChecked(isOriginal);
        mCheckOrigrnal
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The choice is stored in the base class's isOriginal rather than locally,
                        // and the size text is refreshed at once to match it.
                        isOriginal = isChecked;
                        updateOrgrnalSize();
                    }
                });
        ImagePagerAdapter adapter = new ImagePagerAdapter(
                getSupportFragmentManager());
        mPager.setAdapter(adapter);
        // Only page selection matters; each new page re-reads its entity for the title, check box
        // and size text. The send button is not refreshed here because paging does not change the
        // selection count.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mPositionInAll = position;
                updateTitle();
                updateCheckStatus();
                updateOrgrnalSize();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Called after the adapter is set, so the pager opens on the chosen item rather than page
        // 0.
        mPager.setCurrentItem(mPositionInAll);
        mCheckOn.setOnCheckedChangeListener(lisChecked);
    }


    private void init() {
        // Sizes the tv_status_bar placeholder to the measured status-bar height so the layout
        // below it leaves room for the status bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        mTvStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * 更新每个item的check的状态
     */
    private void updateCheckStatus() {
        //先置空点击事件监听,避免同步勾选状态时触发选中逻辑
        mCheckOn.setOnCheckedChangeListener(null);
        // 更新每张图片的check状态
        Object object = mDatas.get(mPositionInAll);
        if (object instanceof ImageEntity){
            //图片数据
            ImageEntity info = (ImageEntity) object;
            boolean check = info.isCheck();
            mCheckOn.setChecked(check);
            // Only images show the original-size row, because getFileSize sizes images alone.
            original_rl.setVisibility(View.VISIBLE);
        }else if (object instanceof VideoEntity){
            //视频数据
            VideoEntity info = (VideoEntity) object;
            boolean check = info.isCheck();
            mCheckOn.setChecked(check);
            original_rl.setVisibility(View.GONE);
        }
        mCheckOn.setOnCheckedChangeListener(lisChecked);

    }
    /**
     * Handles a user tap on the check box for the current page. An unchecked item is added to
     * mediaResult and to imageResult or videoResult, and a checked one is removed from both. The
     * entity's own check flag is flipped to match, so the grid shows the same state.
     */
    CompoundButton.OnCheckedChangeListener lisChecked = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Tells the caller the selection may have changed, even when the add is refused below.
            setResult(Activity.RESULT_OK);
            Object object = mDatas.get(mPositionInAll);
            if (object instanceof ImageEntity){
                ImageEntity info = (ImageEntity) object;
                if (!info.isCheck()) {
                    // 如果未达到最大添加数,添加
                    if (mediaResult.size() >= MAX_IMAGE_SEND) {
                        // The image cap is compared with the size of mediaResult, which holds
                        // images and videos together. On refusal the box is set back to unchecked,
                        // because the tap has already checked it.
                        String format = mContext.getString(R.string.format_warn_max_send);
                        String string = String.format(format, MAX_IMAGE_SEND);
                        Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
                        mCheckOn.setChecked(false);
                        return;
                    }
                    info.setCheck(true);
                    mediaResult.add(info);
                    imageResult.add(info);
                } else {
                    info.setCheck(false);
                    mediaResult.remove(info);
                    imageResult.remove(info);
                }
                updateSendBtn();
            }else if (object instanceof  VideoEntity){
                VideoEntity info = (VideoEntity) object;
                if (!info.isCheck()) {
                    // 如果未达到最大添加数,添加
                    if (mediaResult.size() >= MAX_VIDEO_SEND) {
                        // The same refusal path for videos, with MAX_VIDEO_SEND as the limit
                        // against the same combined list.
                        String format = mContext.getString(R.string.format_warn_max_send_video);
                        String string = String.format(format, MAX_VIDEO_SEND);
                        Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
                        mCheckOn.setChecked(false);
                        return;
                    }
                    info.setCheck(true);
                    mediaResult.add(info);
                    videoResult.add(info);
                } else {
                    info.setCheck(false);
                    mediaResult.remove(info);
                    videoResult.remove(info);
                }
                updateSendBtn();

            }

        }

    };
    /**
     * 更新发送的按钮
     */
    private void updateSendBtn() {
        // An empty selection disables the button and shows the plain complete label; otherwise the
        // label formats the count against MAX_IMAGE_SEND, so 3 picked items show 3 of that
        // maximum.
        boolean enable = mediaResult.size() == 0 ? true : false;
        mTextSend.setEnabled(!enable);
        if (!enable) {
            String format = getString(R.string.format_send_count1);
            String string = String.format(format, mediaResult.size(),MAX_IMAGE_SEND);
            mTextSend.setText(string);
        } else {
            mTextSend.setText(R.string.complete1);
        }

    }

    /**
     * 显示原图的大小
     */
    private void updateOrgrnalSize() {
        // With original mode on, the label carries the current file's size; otherwise it shows
        // only the original label.
        if (isOriginal) {
            mTextInfo.setText(getFileSize());
        } else {
            mTextInfo.setText(R.string.original);
        }
    }


    /**
     * 更新标题
     */
    private void updateTitle() {
        int count = mDatas.size();
        // The position is 0-based, so the third of eight pages reads 3/8.
        String title = (mPositionInAll + 1) + "/" + count;
        mTextTitle.setText(title);
    }

    /**
     * 得到文件大小
     */
    private String getFileSize() {
        // Videos yield null here; their size row is hidden by updateCheckStatus.
        Object object = mDatas.get(mPositionInAll);
        if (object instanceof ImageEntity){
            ImageEntity info = (ImageEntity) mDatas.get(mPositionInAll);
            return getString(info.getSize());
        }
        return null;
    }

    /**
     * 得到文件大小
     */
    private String getString(double size) {
        // Treats size as bytes. Zero gives the bare label. Above 1 MiB, 2621440 becomes
        // label(2.5M); below it the value is shown in kilobytes, so 512 becomes label(0.5K).
        if (size == 0) {
            return getString(R.string.original);
        }
        if (size > (1024 * 1024)) {
            return getString(R.string.original)
                    + "(" + sizeFormat(size / 1024f / 1024f) + "M)";
        }
        double sizek = size / 1024f;
        if (sizek == 0) {
            return getString(R.string.original);
        }
        return getString(R.string.original)
                + "(" + sizeFormat(sizek) + "K)";
    }

    /**
     * 转化保存到一位小数
     */
    private String sizeFormat(double size) {
        // The pattern keeps one decimal and at least one integer digit, so 0.25 becomes 0.2 under
        // DecimalFormat's default HALF_EVEN rounding.
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(size);
    }



}
