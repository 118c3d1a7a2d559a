/*
 * Shows a paged list of temperature history records from the server, requesting 15 per call and
 * adding pages as the user pulls up. The shared page counter chooses what is sent: it is reset to
 * 1 for a fresh load and advanced after each non-null response, so page 1 replaces the list while
 * later pages append to it. The adapter calls deleteItem for a row, which opens a popup near that
 * row. Its delete action sends a delete request for the record at that position and removes it
 * locally only when the server returns flag "1".
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.device.TempDelete;
import com.lorrero.dascom.lib_http.response.device.TempHistory;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.TempHistoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TempHistoryFragment extends BaseFragment {
	private List<TempHistory> list = new ArrayList<>();
	private TempHistoryAdapter historyAdapter;
	private PullToRefreshListView ptr_list;
	/**
	 * Next page to request. initData(true) resets it to 1, and each non-null response increments
	 * it.
	 */
	private int page = 1;
	private ListView mListView;
	private ImageView iv_empty;
	/**
	 * Only one popup is held at a time. dismissPopupWindow nulls it after closing it.
	 */
	private PopupWindow popupWindow;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_temphistory, container, false);
		initView(mView);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load runs here, after onCreateView has run initView and created the list,
		// adapter and empty image that the callbacks touch.
		initData(true);
	}

	/**
	 * 对外提供的获取数据 接口
	 */
	public void refreshData() {
		initData(true);
	}

	private void initView(View mView) {
		ptr_list = (PullToRefreshListView) mView.findViewById(R.id.ptr_list);
		iv_empty = (ImageView) mView.findViewById(R.id.iv_empty);
		mListView = ptr_list.getRefreshableView();
		// 禁用下拉刷新
		ptr_list.setPullRefreshEnabled(false);
		// 启用上拉加载
		ptr_list.setPullLoadEnabled(true);

		// Only pull-up loading is enabled, so the pull-down callback does nothing.
		ptr_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 获取下一页数据
				initData(false);
			}
		});


		mListView.setDividerHeight(0);
		mListView.setCacheColorHint(0);
		// The adapter is given this same list instance, so clearing or adding to list and then
		// calling notifyDataSetChanged is how rows change. Passing this lets the adapter call
		// deleteItem.
		historyAdapter = new TempHistoryAdapter(list, this);
		mListView.setAdapter(historyAdapter);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The popup is placed at a fixed spot when shown, so any scroll closes it rather
				// than leaving it beside a row that has moved.
				dismissPopupWindow();
			}
		});
	}

	//请求历史数据
	private void initData(boolean initPage) {
		Map<String, Object> parameter = HttpReqParaCommon.getBasePhpRequest(mActivity);
		if (initPage) {
			page = 1;
		}
		// Example: initData(true) sends page 1, and a successful response makes page 2. The next
		// pull-up then sends page 2.
		parameter.put("page", page);
		parameter.put("num", "15");
		new ApiImpl().temperaData(new CallBack<List<TempHistory>>(mActivity) {
			@Override
			public void onStart() {
				super.onStart();
				SimpleHUD.showLoadingMessage(mActivity, R.string.loading, true);
			}

			@Override
			public void onNext(List<TempHistory> response) {
				super.onNext(response);
				// A null response leaves page unchanged, so the same page is requested again.
				if (null == response) {
					return;
				}
				// Page 1 replaces the list instead of appending.
				if (page == 1) {
					list.clear();//先清除list数据
					// A first page always re-enables loading more, even if it holds fewer than 15
					// rows. Later pages stop loading only when an empty page arrives.
					ptr_list.setHasMoreData(true);
					CommonUtils.updateCardData(mActivity);
				} else {
					ptr_list.setHasMoreData(response.size() > 0);
				}
				list.addAll(response);
				historyAdapter.notifyDataSetChanged();
				// The empty image shows only when page 1 returns zero rows. For example, an empty
				// page 3 keeps it hidden because earlier rows remain.
				iv_empty.setVisibility((page != 1 || response.size() != 0) ? View.INVISIBLE : View.VISIBLE);
				page++;

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				SimpleHUD.dismiss();
				// Both the error and completion paths end the pull-up indicator and the loading
				// message.
				ptr_list.onPullUpRefreshComplete();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				SimpleHUD.dismiss();
				ptr_list.onPullUpRefreshComplete();
			}
		}, parameter);
	}

	/**
	 * 从adapter中拉回来的数据
	 *
	 * @param view
	 * @param position
	 */
	public void deleteItem(final View convertView, final View view, final int position) {
		// Closes any earlier popup first, so only one stays on screen.
		dismissPopupWindow();
		View popUpView = View.inflate(mActivity, R.layout.layout_delete_temperature, null);
		LinearLayout ll_delete = (LinearLayout) popUpView.findViewById(R.id.ll_delete);
		popupWindow = new PopupWindow(popUpView,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// setElevation exists only from API 21, so on older versions the row is left as
				// is.
				if (android.os.Build.VERSION.SDK_INT >= 21) {
					convertView.setElevation(0f);
				}
			}
		});

		int[] location = new int[2];
		view.getLocationInWindow(location);
		int gravity = Gravity.LEFT | Gravity.TOP;
		// The popup's left edge sits 150dp in from the right screen edge, and its top sits 30dp
		// below the anchor's top in window coordinates. Example: a 1080px screen at density 3
		// gives x = 1080 - 450 = 630.
		int x = CommonUtils.getScreenWidth(mActivity) - CommonUtils.dip2px(mActivity, 150f);
		int y = location[1] + CommonUtils.dip2px(mActivity, 30f);
		popupWindow.showAtLocation(view, gravity, x, y);

		// The popup grows from 30% to full size, pivoting on its left edge and vertical centre. At
		// the same time it fades from half to full opacity over 300ms. AnimationSet(false) keeps
		// each animation's own interpolator.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1, 0.3f, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(300);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
		alphaAnimation.setDuration(300);

		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		popUpView.startAnimation(animationSet);

		ll_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (android.os.Build.VERSION.SDK_INT >= 21) {
					convertView.setElevation(0f);
				}
				delTemperature(position);
			}
		});

	}

	private void dismissPopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	//删除当前position 的值
	private void delTemperature(final int position) {
		// The record id is looked up by the row's position in list, and that same index is removed
		// on success.
		String tid = list.get(position).getId();
		Map<String, Object> parameter = HttpReqParaCommon.getBasePhpRequest(mActivity);
		parameter.put("tid", tid);
		new ApiImpl().deleteTempera(new CallBack<List<TempDelete>>(mActivity) {
			@Override
			public void onStart() {
				super.onStart();
				SimpleHUD.showLoadingMessage(mActivity, R.string.loading, true);
			}

			@Override
			public void onNext(List<TempDelete> tempDelete) {
				super.onNext(tempDelete);
				if (null == tempDelete || tempDelete.size() <= 0) {
					return;
				}
				// Only flag "1" counts as a deletion. Otherwise the list is untouched, and
				// onComplete closes the popup.
				if (TextUtils.equals(tempDelete.get(0).getFlag(), "1")) {
					list.remove(position);
					historyAdapter.notifyDataSetChanged();
					// The empty image reflects how many rows remain after the removal.
					iv_empty.setVisibility((list.size() != 0) ? View.INVISIBLE : View.VISIBLE);
					dismissPopupWindow();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				SimpleHUD.dismiss();
				dismissPopupWindow();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				SimpleHUD.dismiss();
				dismissPopupWindow();
			}
		}, parameter);
	}
}
