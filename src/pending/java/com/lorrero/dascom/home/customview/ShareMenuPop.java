/*
 * Shows a bottom dialog with two share buttons that post to the ShareSDK Wechat and WechatMoments
 * platforms. The constructor sizes the button row from the parameters map. When fromWhere is
 * clubCollectionDetailActivity, it also starts loading ShareImg in the background into
 * shareBitmap. A click dismisses the dialog and captures a bitmap. It then either shares a web
 * page built from the map's ShareUrl, ShareInfo and RecommendTitle, or shares the captured image.
 * The dialog itself receives the platform's result, and every outcome deletes the screenshot file
 * named by the static pngpath.
 */
package com.lorrero.dascom.home.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.home.util.ScreenShot;
import com.lorrero.dascom.home.util.ShareUtils;
import com.lorrero.dascom.home.util.SimpleHUD;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享弹出pop类
 */
public class ShareMenuPop extends Dialog implements View.OnClickListener,
		PlatformActionListener {

	/**
	 * Static, so the callbacks delete whichever screenshot path was written most recently by any
	 * instance.
	 */
	public static String pngpath;
	private ImageView mWeChat;
	private ImageView mFriends;
	private Context mContext;
	/**
	 * Written by the Runnable in makeBitmap and returned from it.
	 */
	private Bitmap bitmap = null;
	private LinearLayout mPart;
	private Map<String, Object> mParameters;
	/**
	 * Filled only by the image loader callback; it stays null if the load fails, is cancelled or
	 * has not finished.
	 */
	private Bitmap shareBitmap;
	private ImageLoader imageLoader;

	public ShareMenuPop(Activity context, Map<String, Object> parameters) {
		super(context, R.style.MyDialogStyleBottom);

		this.mContext = context;
		this.mParameters = parameters;

		setContentView(R.layout.share);
		ShareSDK.initSDK(context);
		mWeChat = (ImageView) findViewById(R.id.id_iv_wechat);
		mFriends = (ImageView) findViewById(R.id.id_iv_WechatFriends);
		mPart = (LinearLayout) findViewById(R.id.shart_part);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPart.getLayoutParams();
		// The map must hold an Integer under mScreenWidth; a missing entry throws
		// NullPointerException on unboxing.
		params.width = (Integer) parameters.get("mScreenWidth");
		mPart.setLayoutParams(params);
		mWeChat.setOnClickListener(this);
		mFriends.setOnClickListener(this);

		setCanceledOnTouchOutside(true);
		if ("clubCollectionDetailActivity".equals(mParameters.get("fromWhere"))) {
			String ShareImg = (String) mParameters.get("ShareImg");
			imageLoader = LorreroApplication.getImageLoaderIntance();
			// Loading is asynchronous, so a click before it completes shares the page without an
			// image.
			imageLoader.loadImage(ShareImg, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String paramString, View paramView) {
				}

				@Override
				public void onLoadingFailed(String paramString, View paramView,
						FailReason paramFailReason) {
				}

				@Override
				public void onLoadingComplete(String paramString, View paramView,
						Bitmap paramBitmap) {
					shareBitmap = paramBitmap;
				}

				@Override
				public void onLoadingCancelled(String paramString, View paramView) {
				}
			});
		}
	}

	/**
	 * Image share; a null title, text, url or bitmap is simply left unset.
	 */
	private void share(String shareType, String url, String shareContent, String title,
					   Bitmap bitmap) {
		Platform.ShareParams sp = new Platform.ShareParams();
		if (title != null) {
			sp.setTitle(title);
		}
		if (shareContent != null) {
			sp.setText(shareContent);
		}
		sp.setShareType(Platform.SHARE_IMAGE);
		if (url != null) {
			sp.setUrl(url);
		}
		if (bitmap != null) {
			sp.setImageData(bitmap);
		}
		// Results come back to this object through onCancel, onComplete and onError.
		Platform plat = ShareSDK.getPlatform(mContext, shareType);
		plat.setPlatformActionListener(this);
		plat.share(sp);
	}

	private void shareUrl(String shareType, String url, String shareContent, String title) {
		Platform.ShareParams sp = new Platform.ShareParams();
		if (title != null) {
			sp.setTitle(title);
		}
		if (shareContent != null) {
			sp.setText(shareContent);
		}
		// A web-page share attaches the preloaded shareBitmap rather than a screenshot.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		if (url != null) {
			sp.setUrl(url);
		}
		if (shareBitmap != null) {
			sp.setImageData(shareBitmap);
		}
		Platform plat = ShareSDK.getPlatform(mContext, shareType);
		plat.setPlatformActionListener(this);
		plat.share(sp);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Cleanup happens on every outcome; only success also shows a message.
		ShareUtils.delete(pngpath);
	}

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
		SimpleHUD.showSuccessMessage(mContext, R.string.share_success);
		ShareUtils.delete(pngpath);
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		ShareUtils.delete(pngpath);
	}

	@Override
	public void onClick(View view) {
		dismiss();

		Activity context = (Activity) mContext;
		Bitmap makebitmap = null;
		// The static flag on CompeteDetailsActivity selects capturing its web view instead of a
		// screenshot; the capture runs before the button is checked, whichever branch follows.
		if (CompeteDetailsActivity.flag == 1) {
			makebitmap = CompeteDetailsActivity.captureWebView();
		} else {
			makebitmap = makeBitmap(context);
		}

		switch (view.getId()) {
			case R.id.id_iv_wechat:
				// Club collection pages share a link; other callers share the captured image with
				// fixed text and title.
				if ("clubCollectionDetailActivity".equals(mParameters.get("fromWhere"))) {
					String shareUrl = (String) mParameters.get("ShareUrl");
					String shareInfo = (String) mParameters.get("ShareInfo");
					String recommendTitle = (String) mParameters.get("RecommendTitle");
					shareUrl(Wechat.NAME, shareUrl, shareInfo, recommendTitle);
				} else {
					share(Wechat.NAME, null, "说点什么吧~", "我的数据图分享", makebitmap);
				}
				break;
			case R.id.id_iv_WechatFriends:
				if ("clubCollectionDetailActivity".equals(mParameters.get("fromWhere"))) {
					String shareUrl = (String) mParameters.get("ShareUrl");
					String shareInfo = (String) mParameters.get("ShareInfo");
					String recommendTitle = (String) mParameters.get("RecommendTitle");
					shareUrl(WechatMoments.NAME, shareUrl, shareInfo, recommendTitle);
				} else {
					share(WechatMoments.NAME, null, "说点什么吧~", "我的数据图分享", makebitmap);
				}
				break;
			default:
				break;
		}
	}

	public Bitmap makeBitmap(final Activity context) {
		try {
			// When called from onClick on the UI thread, runOnUiThread runs the Runnable at once,
			// so bitmap is set before the return.
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The timestamp keeps each screenshot file name distinct, and the static field
					// lets the share callbacks delete the file.
					pngpath = ShareUtils.initPath()
							+ System.currentTimeMillis()
							+ ".png";
					String path = pngpath;
					ScreenShot.shoot(context, new File(path));

					// Reloads the saved file through ShareUtils.compressBySize with 800 and 1280
					// as its size arguments.
					bitmap = ShareUtils.compressBySize(path, 800, 1280);// 对图片进行压缩
				}

			});

		} catch (Exception e) {
			// On failure, whatever bitmap already holds is returned, null at first.
			e.printStackTrace();
		}
		return bitmap;
	}

}
