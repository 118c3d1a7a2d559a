/*
 * Hosts a two-tab body-composition screen that swaps a history fragment and a measurement fragment
 * into one container. A tab tap runs updateTitle, which repaints the tabs, replaces the fragment
 * and shows the voice button only on the measurement tab, and then soundPlay, which starts or
 * stops the voice prompt. The voice button's selected state mirrors the player's saved preference.
 * Activity and permission results go only to the measurement fragment, and onDestroy releases the
 * player and the tab view.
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
import com.lorrero.dascom.module_health.fragment.graphfragment.ComHistoryFragment;
import com.lorrero.dascom.module_health.fragment.graphfragment.ComMeasureFragment;

/**
 * 变量参数说明： mContext 上下文 soundPlay 当前语音播放器对象 mComHisFragment 历史记录fragment
 * mMeasureFragment 点击测量fragment mTitles tab标题
 *
 * 方法说明: initViews 页面视图设置 updateTitle 动态更新tab titltInfo 设置文字 soundPlay 页面语音播放设置
 * switchFragment 资源替换 setTabSelect 切换fragment onClick 点击事件
 * onDestroy 生命周期 onActivityResult、onRequestPermissionsResult 转交给测量fragment
 */
public class BodyCompositionActivity extends BaseActivity implements View.OnClickListener {
	private Context mContext;
	/**
	 * Created in onCreate after the tab listener is installed, so the tab, click and destroy paths
	 * check it for null.
	 */
	public SoundPlayer soundPlay;
	private ComHistoryFragment mComHisFragment;// 历史记录
	private ComMeasureFragment mMeasureFragment;// 点击测量

	private TabLayoutView mTabLayoutView;
	/**
	 * Initial titles for positions 0 and 1; updateTitle later passes its own pair of strings.
	 */
	private final String[] mTitles = { "历史记录", "点击测量" };

	private ImageView iv_voice; // 语音开关

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_weight);
		mContext = this;
		initViews();
		soundPlay = new SoundPlayer(SoundPlayer.Type.COMPOSITION);
		// From here on the icon's selected state decides whether prompts are on; it starts from
		// the player's saved state.
		iv_voice.setSelected(soundPlay.getPlayState());
	}

	/**
	 * No fragment is swapped in here; the container gets one only when updateTitle runs.
	 */
	private void initViews() {
		setStatusBarColor(R.id.tv_status_bar, 0);
		$(R.id.iv_back).setOnClickListener(this);
		iv_voice = (ImageView) findViewById(R.id.iv_voice);
		iv_voice.setOnClickListener(this);
		mComHisFragment = new ComHistoryFragment();
		mMeasureFragment = new ComMeasureFragment();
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

	public void updateTitle(int position) {

		mTabLayoutView.setTabSelect(position, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1);
		// Position 0 passes "历史记录" and "点击测量"; any other position passes "体成分测量" and "历史记录".
		mTabLayoutView.updateTitleInfo(position, position == 0 ? "历史记录" : "体成分测量",
				position == 0 ? "点击测量" : "历史记录");
		// Any position other than 0 selects the measurement fragment; replace removes whatever
		// fragment was in fl_content.
		switchFragment(position == 0 ? mComHisFragment : mMeasureFragment);
		iv_voice.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
	}

	private void soundPlay(int position) {
		if (soundPlay == null) {
			return;
		}
		// Positions other than 0 and 1 leave playback unchanged.
		if (position == 0) {
			soundPlay.stop();
		} else if (position == 1) {
			soundPlay.play(6);
		}
	}

	public void switchFragment(Fragment fragment) {
		// Each call commits a new replace transaction with one of the two instances created in
		// initViews.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
	}

	/**
	 * For position 0 the history fragment is replaced in here and again inside updateTitle; other
	 * positions go straight to updateTitle.
	 */
	public void setTabSelect(int position) {
		if (position == 0) {
			if (null != mComHisFragment) {
				switchFragment(mComHisFragment);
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
				// With the icon selected (prompts on), a click saves off, deselects and stops
				// playback. When it is unselected, a click saves on and selects it without
				// starting playback.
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
		if (mMeasureFragment != null) {
			// Results are forwarded only to the measurement fragment; the history fragment never
			// receives them.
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
		// The player and tab view are released before super.onDestroy.
		if (soundPlay != null) {
			soundPlay.release();
		}
		if (mTabLayoutView != null) {
			mTabLayoutView.cancel();
		}
		super.onDestroy();
	}
}
