/*
 * Hosts a two-tab body-fat screen that shows a history fragment by default and swaps in a
 * measurement fragment when the second tab is chosen. Tab taps run updateTitle, which restyles the
 * tabs, replaces the fragment and toggles the voice button, and then soundPlay, which stops or
 * starts the spoken prompt. The voice button's selected state holds the prompt preference and is
 * saved through the player on each click. Activity and permission results go to the measurement
 * fragment only, and onDestroy frees the player and the tab view.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.SoundPlayer;
import com.lorrero.dascom.lib_base.widget.TabLayoutView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.graphfragment.BodyFatHistoryFragment;
import com.lorrero.dascom.module_health.fragment.graphfragment.BodyFatMeasureFragment;

/**
 * 体脂界面
 *
 * @see: mContext 当前页面上下文 soundPlay 语音播放类 mFatHisFragment 历史记录fragment
 *       mMeasureFragment 点击测量fragment
 */
public class BodyFatActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;
	/**
	 * Assigned in onCreate after initViews, so the tab callback and the click and destroy handlers
	 * check it for null.
	 */
	public SoundPlayer soundPlay;
	private BodyFatHistoryFragment mFatHisFragment;// 历史记录
	private BodyFatMeasureFragment mMeasureFragment;// 点击测量

	private TabLayoutView mTabLayoutView;
	/**
	 * Titles for tabs 0 and 1; updateTitle passes different strings once a tab is selected.
	 */
	private final String[] mTitles = { "历史记录", "点击测量" };

	private ImageView iv_voice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_weight);
		mContext = this;
		initViews();
		soundPlay = new SoundPlayer(SoundPlayer.Type.FAT);
		// The icon's selected flag starts from the saved play state and then serves as the on/off
		// switch for prompts.
		iv_voice.setSelected(soundPlay.getPlayState());
	}

	private void initViews() {
		/* 页面初始化设置状态栏颜色 */
		setStatusBarColor(R.id.tv_status_bar, 0);
		$(R.id.iv_back).setOnClickListener(this);
		iv_voice = (ImageView) findViewById(R.id.iv_voice);
		iv_voice.setOnClickListener(this);
		mFatHisFragment = new BodyFatHistoryFragment();
		mMeasureFragment = new BodyFatMeasureFragment();
		/* 默认历史记录 */
		switchFragment(mFatHisFragment);
		mTabLayoutView = (TabLayoutView) findViewById(R.id.tl_layout_view);
		mTabLayoutView.setTabSelectListener(new TabLayoutView.OnTabSelectListener() {

			@Override
			public void onTabSelect(int position) {
				updateTitle(position);
				soundPlay(position);
			}

		});
		mTabLayoutView.setOpenAnimator(true);
		mTabLayoutView.setData(mTitles, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1,
				0);
	}

	/**
	 * 历史记录与点击测量切换
	 */
	private void updateTitle(int position) {
		mTabLayoutView.setTabSelect(position, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1);
		// Tab 0 gets "历史记录" with "点击测量"; any other position gets "体脂测量" with "历史记录".
		mTabLayoutView.updateTitleInfo(position, position == 0 ? "历史记录" : "体脂测量",
				position == 0 ? "点击测量" : "历史记录");
		// Position 0 shows history and every other position shows the measurement fragment.
		switchFragment(position == 0 ? mFatHisFragment : mMeasureFragment);
		iv_voice.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
	}

	private void soundPlay(int position) {
		if (soundPlay == null) {
			return;
		}
		// Leaving the measurement tab stops speech; positions other than 0 and 1 do nothing.
		if (position == 0) {
			soundPlay.stop();
		} else if (position == 1) {
			soundPlay.play(6);
		}
	}

	public void switchFragment(Fragment fragment) {
		// Both fragments are single instances created in initViews and reused by every replace.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
	}

	public void setTabSelect(int position) {
		// Position 0 commits the history fragment here and again through updateTitle.
		if (position == 0) {
			if (null != mFatHisFragment) {
				switchFragment(mFatHisFragment);
			}
		}
		updateTitle(position);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.iv_voice) {
			if (soundPlay != null) {
				// If prompts were on, the click saves off, clears the selection and stops speech.
				// If they were off, it saves on and selects the icon but does not start speech.
				boolean playState = iv_voice.isSelected();
				soundPlay.savePlayState(!playState);
				iv_voice.setSelected(!playState);
				if (playState) {
					soundPlay.stop();
				}
			}
		}

	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the measurement fragment gets these results; the history fragment is not notified.
		if (mMeasureFragment != null) {
			mMeasureFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (mMeasureFragment != null) {
			mMeasureFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onDestroy() {
		// Player and tab view are released before super.onDestroy.
		if (soundPlay != null) {
			soundPlay.release();
		}
		if (mTabLayoutView != null) {
			mTabLayoutView.cancel();
		}
		super.onDestroy();
	}
}
