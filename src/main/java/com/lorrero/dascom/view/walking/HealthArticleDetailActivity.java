/*
 * Shows one health article in a WebView and lets the user share it by mail, SMS or one of two
 * WeChat targets through ShareSDK. onCreate reads the article's URL, title, picture URL and
 * description from the launching Intent, and initView wires the page, the back button, the
 * show/hide control and every InOutImageButton inside the button wrapper. Tapping a share button
 * plays a click animation, and only when it ends does the listener call share with the platform
 * for that button's id. Sharing is refused with a "loading" toast until the page first reports
 * 100% progress, and ShareHelper reports results through mHandler, which shows them as toasts.
 */
package com.lorrero.dascom.view.walking;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.util.ShareHelper;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.compete.anim.AbstractInOutAnimationSet;
import com.lorrero.dascom.view.compete.anim.AnimationControlUtils;
import com.lorrero.dascom.view.compete.anim.ClickAnimationSet;
import com.lorrero.dascom.view.compete.anim.NotClickAnimationSet;
import com.lorrero.dascom.view.customview.InOutImageButton;
import com.lorrero.dascom.view.customview.InOutRelativeLayout;

/**
* 类名称：HealthArticleDetailActivity
* 备注说明：健康知识文章详情页，可分享文章
*/
public class HealthArticleDetailActivity extends RootActivity implements
        View.OnClickListener {
    private String mUrl;
    private String mTitle;
    private String mPictureUrl;
    private String smsContent;
    private String descrition;
    private final static int SHARE_SUCESS = 1;
    private final static int SHARE_FAIL = -1;
    private ProgressBar mProgressBar;
    /**
     * Set to true by MyWebChromeClient at 100% progress; no shown code sets it back, so later
     * in-page navigation keeps sharing enabled.
     */
    private boolean iscanshare;
    private View mButtonControlIcon;
    private View mControlButton;
    /**
     * True while the share buttons are expanded; toggleButton flips it and a share click clears
     * it.
     */
    private boolean mAreButtonsShowins;
    private Animation mRotateInAnimation;
    private Animation mRotateOutAniamtion;
    private InOutRelativeLayout mButtonsWrapper;
    /**
     * Sends ShareHelper results to prompt, which shows them as toasts.
     */
    MyHandler<Activity> mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK is set up before any view or share call on this screen uses it.
        ShareSDK.initSDK(this);
        setContentView(R.layout.health_detail_layout);
        MainService.addActivity(this);
        // 获得 要显示的页面的url
        mUrl = getIntent().getStringExtra("address");
        // Any of these extras may be missing and then stays null; a null title shows as "null" in
        // the share texts.
        mTitle = getIntent().getStringExtra("title");
        mPictureUrl = getIntent().getStringExtra("pictreUrl");
        smsContent = "分享自万步网健康知识【" + mTitle + "】";
        descrition = getIntent().getStringExtra("descrition");
        mHandler = new MyHandler<Activity>(HealthArticleDetailActivity.this,
                new MyHandler.DealResult() {

                    @Override
                    public void dealResult(Message msg, boolean isRecover) {
                        prompt(msg, isRecover);
                    }
                });
        initView();
    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.health_detail_progress);
        WebView wView = (WebView) findViewById(R.id.health_deatial_web);
        // Any link the page opens loads in this same view through myWebViewClient rather than in
        // an outside browser.
        wView.getSettings().setJavaScriptEnabled(true);
        wView.setWebChromeClient(new MyWebChromeClient());
        wView.setWebViewClient(new myWebViewClient());
        // 加载需要显示的网页
        wView.loadUrl(mUrl);
        TextView title = (TextView) findViewById(R.id.title2);
        title.setText("健康知识");
        ImageView button = (ImageView) findViewById(R.id.back);
        button.setOnClickListener(this);
        // The control button only opens or closes the button group; the share buttons get their
        // own listener in the loop below.
        mControlButton = (View) findViewById(R.id.button_control_show_hide); 
        mControlButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleButton(); 
            }
        });
        mButtonControlIcon = findViewById(R.id.button_control_show_hide_icon);
        mRotateInAnimation = AnimationUtils.loadAnimation(HealthArticleDetailActivity.this, R.anim.rotate_story_add_button_in);
        mRotateOutAniamtion = AnimationUtils.loadAnimation(HealthArticleDetailActivity.this, R.anim.rotate_story_add_button_out);
        mButtonsWrapper = (InOutRelativeLayout) findViewById(R.id.buttons_wrapper);

        int count = mButtonsWrapper.getChildCount();

        // Only InOutImageButton children get this activity as listener, which is how onClick tells
        // a share button from the back button.
        for (int i = 0; i < count; i++) {
            if (mButtonsWrapper.getChildAt(i) instanceof InOutImageButton) {
                mButtonsWrapper.getChildAt(i).setOnClickListener(this);
            }
        }
    }
    
    private void toggleButton() {
        // Plays the group animation opposite to the current state, with the icon's rotation
        // matching it, and then flips the flag.
        if (mAreButtonsShowins) {
            AnimationControlUtils.startAnimations(mButtonsWrapper,
                    AbstractInOutAnimationSet.Direction.OUT,
                    4);
            mButtonControlIcon.startAnimation(mRotateOutAniamtion);
        } else {
            AnimationControlUtils.startAnimations(mButtonsWrapper,
                    AbstractInOutAnimationSet.Direction.IN,
                    4);
            mButtonControlIcon.startAnimation(mRotateInAnimation);
        }

        mAreButtonsShowins = !mAreButtonsShowins;
    }

    private void startButtonClickAnimations(View subject) {
        // Marks the group as closed, since every button animates away here, so the next toggle
        // opens it again.
        mAreButtonsShowins = false;
        int count = mButtonsWrapper.getChildCount();
        for (int i = 0; i < count; i++) {
            if (mButtonsWrapper.getChildAt(i) instanceof InOutImageButton) {
                View view = mButtonsWrapper.getChildAt(i);

                if (view.getId() == subject.getId()) {
                    // The tapped button gets the click animation and the share listener; the rest
                    // get the not-clicked animation, both lasting 600 ms.
                    ClickAnimationSet clickset = new ClickAnimationSet(300 * 2);
                    clickset.setAnimationListener(new CustomAnimationListener(
                            view));
                    view.startAnimation(clickset);
                } else {
                    view.startAnimation(new NotClickAnimationSet(300 * 2));
                }
            }
        }
    }
    private class CustomAnimationListener implements Animation.AnimationListener {
        private View view;
        public CustomAnimationListener(View view){
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Maps the tapped button's id to a ShareSDK platform name; any other id shares
            // nothing.
            int id = view.getId();
            switch (id) {
            case R.id.button_weixin:
                share(Wechat.NAME);
                break;
            case R.id.button_friend:
                share(WechatMoments.NAME);
                break;
            case R.id.button_email:
                share(Email.NAME);
                break;
            case R.id.button_sms:
                share(ShortMessage.NAME);
                break;
            default:
                break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }

    private void share(String shareName) {
        // If the page has not reached 100% yet, only the loading toast is shown and nothing is
        // shared.
        if (iscanshare) {
            ShareHelper sHelper = new ShareHelper(this, mHandler);
            Bitmap bitmap = null;
            // 如果有图片url
            if (mPictureUrl != null) {
                // The cached picture is read from disk only, with the app icon as fallback when it
                // is missing; with no picture URL the bitmap stays null.
                bitmap = LorreroApplication
                        .getFinalBitmap().getBitmapFromDiskCache(mPictureUrl);
                // 如果通过缓存无法取出图片则采用自带的默认显示图片
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon);
                }
            }
            // This local shadows the field so the platform branches can build their own subject,
            // while this.mTitle still holds the bare article title.
            String  mTitle = this.mTitle;
            StringBuffer titleContent = new StringBuffer();
            String url = mUrl;
            int sharePlat = 4;
            if (ShortMessage.NAME.equals(shareName)) {
                // SMS gets one plain text with the title, the article URL and a download prompt;
                // no bitmap is sent.
                titleContent
                .append("我分享了文章[").append(this.mTitle).append("] ")
                .append("点击  ").append(mUrl).append(" 查看。")
                .append("下载万步网客户端可以查看到更多的健康知识，为您的健康保驾护航，")
                .append("点击   http://t.cn/8FIfhjx  ")
                .append("下载客户端");
                sHelper.shareSms(this, titleContent.toString());
            } else{
                if (Email.NAME.equals(shareName)) {
                    // For mail the subject is the user's nickname plus the article title, and the
                    // body is the description plus the download prompt.
                    mTitle = LoginUser.getInstance(this).getNickname() + "分享了文章["
                            + this.mTitle + "]";
                    titleContent.append(descrition).append("。 ")
                    .append("下载万步网客户端可以查看到更多的健康知识，为您的健康保驾护航，")
                    .append("点击   http://t.cn/8FIfhjx  ")
                    .append("下载客户端");
                    sHelper.shareEmail(this, mTitle, titleContent.toString());
                }else {
                    // The other platforms, the two WeChat ones, get the page URL, the description
                    // as text, the nickname title and the bitmap.
                    mTitle= LoginUser.getInstance(this).getNickname() + "分享了文章["
                            + this.mTitle + "]";
                    titleContent.append(descrition);
                    sHelper.toWeichatShare(shareName, url, titleContent.toString(), mTitle, bitmap, sharePlat,null);
                }
            }
        } else {
            ToastUtil.showToastCentre(this, R.string.loading);
        }
    }

    private void prompt(Message msg, boolean isRecover) {
        // A recovered message is dropped; otherwise msg.obj must be a String or the cast throws
        // ClassCastException.
        if (!isRecover) {
            ToastUtil.showToastCentre(this, (String) msg.obj);
        }
    }

    @Override
    public void onClick(View v) {
        // Share buttons start their click animation; any other view wired to this listener, here
        // only the back button, closes the screen.
        if(v instanceof InOutImageButton){
            startButtonClickAnimations(v);
        }else {
            finish();
        }

    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100% sharing unlocks and the bar hides; any lower value shows the bar again and
            // updates its progress.
            if (newProgress == 100) {
                iscanshare = true;
                mProgressBar.setVisibility(View.INVISIBLE);
            } else {
                if (mProgressBar.getVisibility() == View.INVISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 监听网页跳转，在当前WebView中打开
     */
    public class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every followed link in this same WebView and returns true so the system does
            // not open it elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }

}
