/*
 * Holds process-wide SDK settings as static methods over one singleton instance: a weak reference
 * to the Application, the template file source, and a static show-time update interval. setSdk is
 * the entry point that stores the application and initializes the video player library. The loader
 * and renderer factories return a new instance on every call.
 */
package com.raldador.templatesdk.ad.api;

import android.app.Application;

import com.raldador.templatesdk.ad.impl.h;
import com.raldador.templatesdk.ad.impl.k;
import com.raldador.templatesdk.b.g;
import com.raldador.templatesdk.re.core.i;
import com.raldador.templatesdk.re.video.config.PlayerConfig;
import com.raldador.templatesdk.re.video.config.PlayerLibrary;

import java.lang.ref.WeakReference;

//渲染 sdk
public class RenderSDK {
	/**
	 * Weak, so the SDK does not keep the Application alive; getApplication returns null before
	 * setApplication runs or after the application is collected.
	 */
	private WeakReference<Application> applicationWeakReference;

	private TemplateFileSource templateFileSource;

	/**
	 * Default 500, stored exactly as given with no range check, and kept statically rather than on
	 * sdk.
	 */
	private static int showTimeUpdateTimeInterval = 500;

	public static final int RENDER_THEME_LIGHT = 0;
	public static final int RENDER_THEME_DARK = 1;
	public static final int RENDER_THEME_SYSTEM = 2;

	private RenderSDK() {
	}

	public static final RenderSDK sdk = new RenderSDK();

	/**
	 * 版本号.
	 *
	 * @return 版本号
	 */
	public static String VERSION() {
		return "1.1.0";
	}

	//配置 sdk
	public static void setSdk(Application application) {
		// A null application makes setSdk a no-op, leaving the player library uninitialized.
		if (application == null) {
			return;
		}

		setApplication(application);
		PlayerConfig.setUseDefaultNetworkEventProducer(false);
		PlayerLibrary.init(application.getApplicationContext());
	}

	public static void setApplication(Application application) {
		sdk.applicationWeakReference = new WeakReference<>(application);
	}

	public static Application getApplication() {
		if (sdk.applicationWeakReference == null) {
			return null;
		}
		return sdk.applicationWeakReference.get();
	}

	//获取 广告模板加载
	public static TemplateAdLoader getTemplateAdLoader() {
		return new h();
	}

	//获取 广告视图渲染
	public static ViewRenderer getViewRenderer() {
		return new k();
	}

	//打开或关闭日志
	public static void setDebug(boolean isDebug) {
		i.a(isDebug ? i.a_2.ALL : i.a_2.OFF);
	}

	//设置默认主题
	public static void setRenderTheme(int renderTheme) {
		com.raldador.templatesdk.b.h.a().a = g.a(renderTheme);
	}

	//设置 模板文件资源管理
	public static void setTemplateFileSource(TemplateFileSource tfs) {
		sdk.templateFileSource = tfs;
	}
	//获取 模板文件资源管理
	public static TemplateFileSource getTemplateFileSource() {
		return sdk.templateFileSource;
	}


	public static void setShowTimeUpdateTimeInterval(int timeInterval) {
		RenderSDK.showTimeUpdateTimeInterval = timeInterval;
	}

	public static int getShowTimeUpdateTimeInterval() {
		return RenderSDK.showTimeUpdateTimeInterval;
	}


}
