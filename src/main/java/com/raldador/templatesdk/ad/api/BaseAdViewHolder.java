/*
 * Holds the views of one rendered ad, either taken from a template archive by key or given as a
 * root view plus custom click views, and turns user and playback events into calls on a
 * BaseActionInterface. setActionListener builds a lifecycle controller and a shared action
 * manager, registers click handlers per template component or per custom view, and adds a video
 * receiver, each part chosen by option flags. Every event ends in dispatchAction as a category, an
 * action name and a Bundle. destroy releases the video, the controller and the archive once, with
 * finalize calling it as a fallback.
 */
package com.raldador.templatesdk.ad.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldador.templatesdk.ad.impl.LifecycleController;
import com.raldador.templatesdk.ad.impl.b_2;
import com.raldador.templatesdk.ad.impl.g;
import com.raldador.templatesdk.b.e;
import com.raldador.templatesdk.c.a_2;
import com.raldador.templatesdk.c.f;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.d;
import com.raldador.templatesdk.re.core.i;
import com.raldador.templatesdk.re.element.AdLogoView;
import com.raldador.templatesdk.re.element.InteractionSwipeView;
import com.raldador.templatesdk.re.element.InteractionView;
import com.raldador.templatesdk.re.element.SixElementsView;
import com.raldador.templatesdk.re.element.StateButton;
import com.raldador.templatesdk.re.element.VideoView;
import com.raldador.templatesdk.re.layout.DpUtils;
import com.raldador.templatesdk.re.video.TVideoController;

import java.util.List;

//广告 实例持有者
public class BaseAdViewHolder {
	/**
	 * Bit flags for the options of setActionListener, 1, 2 and 4, combined with |; DEFAULT is 7
	 * and enables all three. CLICK | VIDEO is 5, which skips the lifecycle callbacks.
	 */
	public static final int LISTENER_OPTIONS_CLICK = 1;
	public static final int LISTENER_OPTIONS_LIFE_CYCLE = 1<<1;
	public static final int LISTENER_OPTIONS_VIDEO = 1<<2;
	public static final int LISTENER_OPTIONS_DEFAULT = LISTENER_OPTIONS_CLICK | LISTENER_OPTIONS_LIFE_CYCLE | LISTENER_OPTIONS_VIDEO;

	private final View rootView;
	private final ViewGroup mediaContainer;
	private final InteractionView interactionView;
	private final ImageView mainImageView;
	private final ImageView appIconImageView;
	private final View skipView;
	private final View closeView;
	private final TextView titleTextView;
	private final TextView descTextView;
	private final View callToActionView;
	private final StateButton soundControlView;
	private final AdLogoView adLogo;
	private final View downloadView;

	private final SixElementsView sixElementView;
	private final VideoView videoView;
	private final View playFinishView;
	private final List<View> clickViews;

	/**
	 * Source of every template view field; null for holders built from a custom root view, which
	 * turns off getViewById and template click wiring.
	 */
	private final d archive;

	/**
	 * Makes destroy release things at most once, including when finalize calls it after an
	 * explicit destroy.
	 */
	private boolean isDestroyed = false;

	private LifecycleController lifecycleController;
	private BaseActionInterface baseActionInterface;

	//渲染视图
	public BaseAdViewHolder(d archive) {
		// Each view field below is asked of the archive with a string key and the expected class;
		// the root view is built only when archive.a is non-null and otherwise stays null.
		this.archive = archive;

		this.rootView = archive.a != null ? archive.a.constructView() : null;

		//媒体容器
		this.mediaContainer = archive.a("mediaContainer", ViewGroup.class);
		//互动按钮
		this.interactionView = archive.a("interaction", InteractionView.class);

		//主图
		this.mainImageView = archive.a("mainImage", ImageView.class);
		//头像图标
		this.appIconImageView = archive.a("appIcon", ImageView.class);

		//跳过
		this.skipView = archive.a("skip", View.class);
		//关闭
		this.closeView = archive.a("close", View.class);

		//标题
		this.titleTextView = archive.a("title", TextView.class);
		//描述
		this.descTextView = archive.a("desc", TextView.class);
		//行动号召 - 广告宣传语
		this.callToActionView = archive.a("cta", View.class);
		//行动号召 - 下载按钮
		this.downloadView = archive.a("ctaDownload", View.class);


		//音量小喇叭
		this.soundControlView = archive.a("mute", StateButton.class);


		//六个元素
		this.sixElementView = (SixElementsView) archive.a("sixElements", View.class);
		//视频 和 视频控制
		this.videoView = archive.a("video", VideoView.class);
		//视频播放完成后 显示的页面
		this.playFinishView = archive.a("", View.class);

		//logo显示
		this.adLogo = archive.a("ad_logo", AdLogoView.class);

		this.clickViews = null;
	}

	//自定义按钮 - 点击
	public BaseAdViewHolder(View rootView, List<View> clickViews) {
		// Custom-material form: only the root and click views are kept, so every template getter
		// returns null and setActionListener reports each click view as a cta click.
		this.rootView = rootView;
		this.clickViews = clickViews;

		this.archive = null;
		this.mediaContainer = null;
		this.interactionView = null;
		this.mainImageView = null;
		this.appIconImageView = null;
		this.skipView = null;
		this.closeView = null;
		this.titleTextView = null;
		this.descTextView = null;
		this.callToActionView = null;
		this.soundControlView = null;
		this.sixElementView = null;
		this.videoView = null;
		this.playFinishView = null;
		this.adLogo = null;
		this.downloadView = null;
	}

	public View getRootView() {
		return rootView;
	}

	public ViewGroup getMediaContainer() {
		return mediaContainer;
	}

	public InteractionView getInteractionView() {
		return interactionView;
	}

	public ImageView getMainImageView() {
		return mainImageView;
	}

	public ImageView getAppIconImageView() {
		return appIconImageView;
	}

	public View getSkipView() {
		return skipView;
	}

	public View getCloseView() {
		return closeView;
	}

	public TextView getTitleTextView() {
		return titleTextView;
	}

	public TextView getDescTextView() {
		return descTextView;
	}

	public View getCallToActionView() {
		return callToActionView;
	}

	public View getDownLoadView() {
		return downloadView;
	}

	public StateButton getSoundControlView() {
		return soundControlView;
	}

	public SixElementsView getSixElementView() {
		return sixElementView;
	}

	public VideoView getVideoView() {
		return videoView;
	}

	public View getPlayFinishView() {
		return playFinishView;
	}

	public AdLogoView getAdLogo() {
		return adLogo;
	}

	/**
	 * Returns null both when the holder has no archive and when archive.c finds nothing for the
	 * id.
	 */
	public View getViewById(String viewId) {
		if (archive == null) {
			return null;
		}

		ComponentViewHolder componentViewHolder = archive.c(viewId);
		return componentViewHolder != null ? componentViewHolder.view() : null;
	}

	public void setActionListener(boolean isCustomAdMaterial, Activity activity, BaseActionInterface baseActionInterface) {
		setActionListener(isCustomAdMaterial,activity,LISTENER_OPTIONS_DEFAULT,baseActionInterface);
	}

	//设置 监听器
	public void setActionListener(boolean isCustomAdMaterial, Activity activity, int options, BaseActionInterface baseActionInterface) {

		// Stored before anything is registered; callbacks read the listener only at dispatch time,
		// so a later setBaseActionInterface also redirects handlers already wired.
		this.baseActionInterface = baseActionInterface;
		a_2 actionManager = new a_2();

		// The controller shares actionManager with the click handlers added below and must be
		// assigned before the lifecycle block uses it; only the non-custom branch sets a ratio
		// callback that dispatches showVisibleRatioChange.
		if (isCustomAdMaterial) {
			g glc = g.b(actionManager, rootView, archive);
			if (activity != null) {
				glc.a(activity);
			}
			lifecycleController = glc;
		} else {
			b_2 blc = b_2.a(actionManager, rootView, archive);
			blc.a((e<Float>) ratio -> {
				Bundle extras = new Bundle();
				extras.putFloat("ratio", ratio);
				dispatchAction("lifecycle", "showVisibleRatioChange", extras);
			});
			lifecycleController = blc;
		}

		if ((options & LISTENER_OPTIONS_LIFE_CYCLE) != 0) {
			lifecycleController.a(rootView, new com.seldenix.ssp.ad.aa.b_2() {
				@Override
				public void onViewShowStatusChange(boolean isShow) {
					Bundle extras = new Bundle();
					extras.putBoolean("hasFocus", isShow);

					int[] leftTop = DpUtils.convertPointToView(rootView, new int[]{0, 0}, null);
					int[] rightBottom = DpUtils.convertPointToView(rootView, new int[]{rootView.getWidth(), rootView.getHeight()}, null);

					// When shown, extras carry the root view's top-left and bottom-right corners
					// as converted by DpUtils plus its size; when hidden only hasFocus is sent.
					if (isShow) {
						extras.putInt("leftTopX", leftTop[0]);
						extras.putInt("leftTopY", leftTop[1]);
						extras.putInt("rightBottomX", rightBottom[0]);
						extras.putInt("rightBottomY", rightBottom[1]);
						extras.putInt("width", rootView.getWidth());
						extras.putInt("height", rootView.getHeight());
					}
					BaseAdViewHolder.this.dispatchAction("lifecycle", "showStatusDidChange", extras);
				}

				//页面被展示的时间
				@Override
				public void onShowTimeDidChange(int showTime) {
					Bundle extras = new Bundle();
					extras.putInt("time", showTime);
					BaseAdViewHolder.this.dispatchAction("lifecycle", "showTimeDidChange", extras);
				}
			});
		}

		if (archive != null && ((options & LISTENER_OPTIONS_CLICK) != 0)) {
			for (ComponentViewHolder holder : archive.d) {
				// One handler per template component: it resolves the component type, calls
				// archive.b on the id and dispatches a click whose action is that type. Pointer
				// positions are truncated to int, caller extras are merged in, and id is put last
				// so it overrides any id in those extras.
				com.raldador.templatesdk.c.g.a_2 ocl = (downEvent, upEvent, targetId, extras) -> {
					String type = archive.c(targetId).getType();
					archive.b(targetId);
					i.c("holder view click target type: " + type + ", id: " + targetId);

					Bundle extras1 = new Bundle();
					extras1.putInt("downX", (int) downEvent.getX());
					extras1.putInt("downY", (int) downEvent.getY());
					extras1.putInt("upX", (int) upEvent.getX());
					extras1.putInt("upY", (int) upEvent.getY());
					extras1.putAll(extras);
					extras1.putString("id", targetId);

					//静音按钮点击
					if (type.equals("mute")) {
						// A mute click toggles the button, reports selected as 1 or 0 and applies
						// the new state to the video before the click is dispatched.
						if (soundControlView != null) {
							soundControlView.setSelected(!soundControlView.isSelected());
							extras1.putInt("selected", soundControlView.isSelected() ? 1 : 0);

							if (videoView != null && videoView.getVideoController() != null) {
								videoView.getVideoController().setMuted(soundControlView.isSelected());
							}
						}
					}
					dispatchAction("click", type, extras1);
				};

				// InteractionSwipeView: with no swipe the whole view is registered as f; with a
				// swipe whose a() is nonzero only the CTA view is registered, with flag true; when
				// a() is 0 nothing is registered for it.
				if (holder.constructView() instanceof InteractionSwipeView) {
					InteractionSwipeView swipeView = (InteractionSwipeView) holder.constructView();
					com.raldador.templatesdk.re.renderer.a_2.e swipe = swipeView.getSwipe();

					if (swipe == null) {
						actionManager.a(new f(holder.constructView(), ocl, holder.getId()));
					} else if (swipeView.getSwipe().a() != 0) {
						actionManager.a(new f(swipeView.getCtaView(), ocl, holder.getId(), swipe.e(), swipe.d(), swipe.c(), true));
					}

				} else {
					// Other components with a swipe: a() of 0 registers f with true, else c() of 1
					// registers f with false, else the plain handler; components without a swipe
					// get the plain handler.
					if (holder.getSwipe() != null) { // swipe
						com.raldador.templatesdk.re.renderer.a_2.e swipe = holder.getSwipe().w();
						if (swipe.a() == 0) {
							actionManager.a(new f(holder.constructView(), ocl, holder.getId(), swipe.e(), swipe.d(), swipe.c(), true));
						} else if (swipe.c() == 1) {
							actionManager.a(new f(holder.constructView(), ocl, holder.getId(), swipe.e(), swipe.d(), swipe.c(), false));
						} else {
							actionManager.a(new com.raldador.templatesdk.c.g(holder.constructView(), ocl, holder.getId()));
						}
					} else { // non swipe
						actionManager.a(new com.raldador.templatesdk.c.g(holder.constructView(), ocl, holder.getId()));
					}
				}
			}

			// Sub-clicks are dispatched as a click whose action is the component id, with the sub
			// id under "sub".
			archive.a((targetId, subId) -> {
				i.c("holder view sub click target: " + targetId + ", action: " + subId);
				Bundle extras = new Bundle();
				extras.putString("sub", subId);
				dispatchAction("click", targetId, extras);
			});
		}


		// Every custom view is registered under id cta and dispatched with action cta, whichever
		// view was tapped.
		if (clickViews != null &&  ((options & LISTENER_OPTIONS_CLICK) != 0)) {
			for (View cv : clickViews) {
				com.raldador.templatesdk.c.g.a_2 ocl = (downEvent, upEvent, targetId, extras) -> {
					i.c("holder view click target type: custom, id: " + targetId);

					Bundle extras1 = new Bundle();
					extras1.putInt("downX", (int) downEvent.getX());
					extras1.putInt("downY", (int) downEvent.getY());
					extras1.putInt("upX", (int) upEvent.getX());
					extras1.putInt("upY", (int) upEvent.getY());
					extras1.putAll(extras);
					extras1.putString("id", targetId);

					dispatchAction("click", "cta", extras1);
				};
				actionManager.a(new com.raldador.templatesdk.c.g(cv, ocl, "cta"));
			}
		}

		// Wired only when the flag is set and the video view already has a controller; a
		// controller attached later gets no receiver.
		if (((options & LISTENER_OPTIONS_VIDEO) != 0) && videoView != null && videoView.getVideoController() != null) {
			TVideoController videoController = videoView.getVideoController();
			videoController.addReceiver(new TVideoController.TInteractionListener() {
				@Override
				public void onStatusDidChange(TVideoController.Status status) {
					Bundle extras = new Bundle();
					// Codes sent to the listener: 0 for an unmapped status, Ready 1 with duration
					// added, Playing 2, Pause 3, Finish 4, Error 5.
					int statusVal = 0; // non
					switch (status) {
						case Ready:
							statusVal = 1;
							extras.putInt("duration", videoController.getDuration());
							break;

						case Playing:
							statusVal = 2;
							break;

						case Pause:
							statusVal = 3;
							break;

						case Finish:
							statusVal = 4;
							break;

						case Error:
							statusVal = 5;
							break;

						default:
							break;
					}

					extras.putInt("status", statusVal);
					BaseAdViewHolder.this.dispatchAction("video", "statusDidChange", extras);
				}

				@Override
				public void onProgressDidChange(TVideoController.Progress progress) {
					// Milestones map to 25, 50, 75 or 100; any other value is reported as 0.
					int pro = 0;
					switch (progress) {
						case P25:
							pro = 25;
							break;

						case P50:
							pro = 50;
							break;

						case P75:
							pro = 75;
							break;

						case P100:
							pro = 100;
							break;

						default:
							break;
					}
					Bundle extras = new Bundle();
					extras.putInt("progress", pro);
					BaseAdViewHolder.this.dispatchAction("video", "progressDidChange", extras);
				}

				@Override
				public void onPlayTimeDidChange(int time) {
					Bundle extras = new Bundle();
					extras.putInt("time", time);
					BaseAdViewHolder.this.dispatchAction("video", "playTimeDidChange", extras);
				}
			});
		}
		// Invoked only after all handlers have been added to the shared actionManager.
		lifecycleController.c();
	}

	public void setBaseActionInterface(BaseActionInterface baseActionInterface) {
		this.baseActionInterface = baseActionInterface;
	}

	/**
	 * Events are dropped silently while no listener is set.
	 */
	private void dispatchAction(String category, String action, Bundle extras) {
		BaseActionInterface listener = this.baseActionInterface;
		if (listener != null) {
			listener.onActionPerformed(category, action, extras);
		}
	}

	//设置是否静音(不影响点击)
	public void setMuteIfCan(boolean isMute) {
		// Changes the button and the video's mute state without dispatching a click event; nothing
		// happens when the template has no mute button, even if it has a video.
		if (soundControlView != null) {
			soundControlView.setSelected(isMute);
			if (videoView != null && videoView.getVideoController() != null) {
				videoView.getVideoController().setMuted(isMute);
			}
		}
	}

	//释放
	public void destroy() {
		// Releases the video, then the lifecycle controller, then the archive, skipping each one
		// that is absent.
		if (isDestroyed) {
			return;
		}

		//释放 视频
		if (videoView != null && videoView.getVideoController() != null) {
			TVideoController videoController = videoView.getVideoController();
			if (videoController != null) {
				videoController.release();
			}
		}

		//生命周期-释放
		if (lifecycleController != null) {
			lifecycleController.destroy();
		}

		//本地数据 释放
		if (archive != null) {
			archive.destroy();
		}

		isDestroyed = true;
	}

	@Override
	protected void finalize() throws Throwable {
		// Runs destroy when the holder is collected without an explicit call; the isDestroyed
		// guard stops a prior destroy from repeating.
		super.finalize();

		destroy();
	}
}
