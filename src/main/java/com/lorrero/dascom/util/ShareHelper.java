package com.lorrero.dascom.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares from the older screens: a text by SMS or e-mail through the system's apps, a web page to
 * a ShareSDK platform (WeChat friends or moments). The platform's answer goes to the screen's
 * handler as a message whose obj is the text to show; a completed share also tells the listener.
 */
public class ShareHelper {

	/** Told once a platform share has completed. */
	public interface AfterShareListener {
		void hasShared();
	}

	private final Context context;
	private final Handler handler;
	private AfterShareListener listener;

	public ShareHelper(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void setListener(AfterShareListener listener) {
		this.listener = listener;
	}

	public void shareSms(Context context, String content) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", content);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public void shareEmail(Context context, String title, String content) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Shares a web page to the platform named platformName; shareType is the platform's share type
	 * (4: web page).
	 */
	public void toWeichatShare(String platformName, String url, String text, String title,
			Bitmap image, int shareType, String imageUrl) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		params.setUrl(url);
		params.setImageData(image);
		params.setShareType(shareType);
		Platform platform = ShareSDK.getPlatform(context, platformName);
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
				tell("分享成功");
				if (listener != null) {
					listener.hasShared();
				}
			}

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				tell("分享失败");
			}

			@Override
			public void onCancel(Platform platform, int action) {
				tell("取消分享");
			}
		});
		platform.share(params);
	}

	private void tell(String text) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.obj = text;
			handler.sendMessage(msg);
		}
	}
}
