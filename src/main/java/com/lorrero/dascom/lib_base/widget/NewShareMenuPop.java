/*
 * Shows a full-screen, bottom-styled share dialog that previews an image and offers two share
 * buttons and a save button. The constructor uses the "fromWhere" parameter to choose the preview
 * source. It may load the "ShareImg" URL asynchronously, use the bitmap passed in, or decode
 * "ShareImg" as a file path, and it keeps the result in shareBitmap for onClick. For one source,
 * loadImage shrinks tall images to the GL maximum texture size. It reads that limit through a
 * temporary EGL context, or through the current GL state below Lollipop, and then redraws the
 * image into a smaller bitmap. onClick calls the page-state listener on every click, so the
 * listener must be set before the dialog is shown.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class NewShareMenuPop extends Dialog implements View.OnClickListener {
    private final LinearLayout mPop_layout;
    private final WechatShareManager shareManager;
    public static String pngpath;
    private ImageView mWeChat;
    private ImageView mFriends;

    private RelativeLayout mPart;
    private ImageView id_iv_save_pic;
    private Bitmap bitmap = null;

    private Context mContext;
    private Map<String, Object> mParameters;
    /**
     * Called from onClick right after this dialog dismisses itself, for every button that reaches
     * onClick.
     */
    private OnPageStateChangedListener onPageStateChangedListener;

    public void setOnPageStateChangedListener(OnPageStateChangedListener onPageStateChangedListener) {
        this.onPageStateChangedListener = onPageStateChangedListener;
    }

    private ImageView iv_cut;
    private ImageView iv_back;
    private Bitmap shareBitmap;
    private ImageLoader imageLoader;

    /**
     * Lets the host page close itself whenever the user picks any action in this dialog.
     */
    public interface OnPageStateChangedListener {
        void dismissPage();
    }

    /**
     * parameters must hold an Integer under "mScreenWidth", because it is unboxed directly. A
     * "fromWhere" value matching none of the four branches leaves shareBitmap null and iv_cut with
     * no image.
     */
    public NewShareMenuPop(Activity mContext, Map<String, Object> parameters, Bitmap mbitmap) {
        super(mContext, R.style.DialogStyleBottom);
        this.mContext = mContext;
        this.mParameters = parameters;
        setContentView(R.layout.layout_new_share);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shareManager = WechatShareManager.getInstance(mContext);
        mWeChat = (ImageView) findViewById(R.id.id_iv_wechat);
        mFriends = (ImageView) findViewById(R.id.id_iv_WechatFriends);
        id_iv_save_pic = (ImageView) findViewById(R.id.id_iv_save_pic);
        mPart = (RelativeLayout) findViewById(R.id.shart_part);
        iv_cut = (ImageView) findViewById(R.id.iv_cut);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mPop_layout = (LinearLayout) findViewById(R.id.pop_layout);
        iv_back.setOnClickListener(this);
        int mScreenWidth = (Integer) mParameters.get("mScreenWidth");
        // The cast requires mPart's parent to be a FrameLayout, and the share part is stretched to
        // the screen width taken from parameters.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPart.getLayoutParams();
        params.width = mScreenWidth;
        mPart.setLayoutParams(params);
        mWeChat.setOnClickListener(this);
        mFriends.setOnClickListener(this);
        id_iv_save_pic.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        if ("AdvertDetailActivity".equals(mParameters.get("fromWhere"))) {
            String ShareImg = (String) mParameters.get("ShareImg");
            imageLoader = BaseApplication.getImageLoaderIntance();
            // Loading is asynchronous, so shareBitmap stays null until a callback runs. A click
            // before then shares a null bitmap. On failure the launcher icon is used instead, and
            // only a loaded image is set on iv_cut.
            imageLoader.loadImage(ShareImg, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_launcher);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    shareBitmap = bitmap;
                    iv_cut.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        } else if ("WeightFatActivity".equals(mParameters.get("fromWhere"))) {
            String ShareImg = (String) mParameters.get("ShareImg");
            // The bitmap passed in is preferred; otherwise "ShareImg" is decoded as a file path,
            // and decodeFile yields null if it cannot be read.
            if (mbitmap != null && !"".equals(mbitmap)) {
                shareBitmap = mbitmap;
            } else {
                shareBitmap = BitmapFactory.decodeFile(ShareImg);
            }
            iv_cut.setImageBitmap(shareBitmap);
        } else if ("SleepPillowActivity".equals(mParameters.get("fromWhere"))) {
            String ShareImg = (String) mParameters.get("ShareImg");
            // Unlike the other branches, this one goes through loadImage, which reads the bitmap's
            // size and so needs a non-null bitmap.
            if (mbitmap == null) {
                shareBitmap = BitmapFactory.decodeFile(ShareImg);
            } else {
                shareBitmap = mbitmap;
            }
            loadImage(iv_cut, shareBitmap);
        } else if ("HealthBehaviorIndexActivity".equals(mParameters.get("fromWhere"))) {
            String ShareImg = (String) mParameters.get("ShareImg");
            Log.e("分享0000 ", "" + ShareImg);
            if (mbitmap != null && !"".equals(mbitmap)) {
                shareBitmap = mbitmap;
            } else {
                shareBitmap = BitmapFactory.decodeFile(ShareImg);
            }
            iv_cut.setImageBitmap(shareBitmap);
        }
    }

    @Override
    public void onClick(View view) {
        // Both dialogs are closed before the action runs, so even saving closes the page.
        dismiss();
        onPageStateChangedListener.dismissPage();
        int id = view.getId();
        // The share call gets 0 here and 1 in the next branch as its last argument; both branches
        // on fromWhere make the same call.
        if (id == R.id.id_iv_wechat) {
            if (Utils.isWeixinAvilible(mContext)) {
                if (!"WeightFatActivity".equals(mParameters.get("fromWhere"))
                        && !"HealthBehaviorIndexActivity".equals(mParameters.get("fromWhere"))) {
                    shareManager.shareByWebchat(shareBitmap, mParameters, 0);
                } else {
                    Log.e("分享 ", (String) mParameters.get("fromWhere"));
                    shareManager.shareByWebchat(shareBitmap, mParameters, 0);
                }
            } else {
                // When Utils.isWeixinAvilible reports no client, an info message is shown instead
                // of sharing.
                SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
            }
        } else if (id == R.id.id_iv_WechatFriends) {
            if (Utils.isWeixinAvilible(mContext)) {
                if (!"WeightFatActivity".equals(mParameters.get("fromWhere"))
                        && !"HealthBehaviorIndexActivity".equals(mParameters.get("fromWhere"))) {
                    shareManager.shareByWebchat(shareBitmap, mParameters, 1);
                } else {
                    shareManager.shareByWebchat(shareBitmap, mParameters, 1);
                }
            } else {
                SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
            }
        } else if (id == R.id.id_iv_save_pic) {
            // The "ShareImg" value is used both as the save target and as the path handed to the
            // media scanner, so the gallery can index the saved file.
            PictureUtil.saveCutPic(mContext, shareBitmap, (String) mParameters.get("ShareImg"));
            ToastUtils.showToastWhiteBg("保存成功");
            String path[] = new String[]{(String) mParameters.get("ShareImg")};
            String[] strings = new String[]{"image/jpeg", "image/png"};

            MediaScannerConnection.scanFile(mContext, path, strings, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Log.e("yushan", "path = " + path);
                }
            });
        }
    }


    /**
     * 获取当前OpenGL ES渲染限制值
     *
     * @return 当前OpenGL ES渲染限制值
     */
    public int getOpenglRenderLimitValue() {
        // A fresh EGL context is built from Lollipop up; below that, the query reads whatever GL
        // context is current on this thread.
        int openglRenderLimitValue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            openglRenderLimitValue = getOpenglRenderLimitEqualAboveLollipop();
        } else {
            openglRenderLimitValue = getOpenglRenderLimitBelowLollipop();
        }
        //更新弹窗布局
        int widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Each call also re-measures the popup layout. loadImage and getRatioSize together can
        // call this method up to four times for one image, and each call on Lollipop and later
        // builds and tears down a full EGL setup.
        mPop_layout.measure(widthMS, heightMS);
        // 0 is the int array's initial value if the query writes nothing, and it is replaced by
        // 4096.
        return openglRenderLimitValue == 0 ? 4096 : openglRenderLimitValue;
    }

    /**
     * 5.0以下获取OpenGL渲染限制值
     *
     * @return OpenGL渲染限制值
     */
    private int getOpenglRenderLimitBelowLollipop() {

        int[] params = new int[1];

        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, params, 0);

        return params[0];
    }

    /**
     * 5.0及以上获取OpenGL渲染限制值
     *
     * @return OpenGL渲染限制值
     */
    private int getOpenglRenderLimitEqualAboveLollipop() {

        EGL10 egl = (EGL10) EGLContext.getEGL();

        EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        // eglInitialize writes the EGL major and minor version into these two slots.
        int[] eglConfig = new int[2];
        egl.eglInitialize(eglDisplay, eglConfig);

        // Asks for an RGB color buffer at level 0 that supports pbuffer surfaces, and takes at
        // most one matching config.
        int[] attr = new int[]{

                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,

                EGL10.EGL_LEVEL, 0,

                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,

                EGL10.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];

        egl.eglChooseConfig(eglDisplay, attr, configs, configs.length, numConfigs);

        int numEGLConfigs = numConfigs[0];

        EGLConfig eglConfigs = configs[0];

        // A tiny 64x64 offscreen surface exists only so that a context can be made current; its
        // size does not affect the queried limit.
        int[] surfaceAttr = new int[]{

                EGL10.EGL_WIDTH, 64,

                EGL10.EGL_HEIGHT, 64,

                EGL10.EGL_NONE
        };

        EGLSurface eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfigs, surfaceAttr);

        // Client version 1 matches the GLES10 call used for the query.
        int[] cxtAttr = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE};

        EGLContext eglContext = egl.eglCreateContext(eglDisplay, eglConfigs, EGL10.EGL_NO_CONTEXT, cxtAttr);

        // GLES10 calls read the context that is current on the calling thread, so binding is
        // needed before the query.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        //清除之前配置

        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

        // Teardown order is unbind, destroy the surface, destroy the context, then terminate the
        // display.
        egl.eglDestroySurface(eglDisplay, eglSurface);

        egl.eglDestroyContext(eglDisplay, eglContext);

        egl.eglTerminate(eglDisplay);

        return maxSize[0];
    }

    /*加载显示图片*/
    public void loadImage(ImageView imageView, Bitmap bitmap) {
        // Example with a 4096 limit and a 1080x6000 bitmap: width 1080*4096/6000 = 737, height
        // 4096, which keeps the aspect ratio. A bitmap no taller than the limit is shown
        // unchanged.
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        if (imgHeight > getOpenglRenderLimitValue()) {
            // Multiplying before dividing keeps integer precision, since 1080/6000 alone would
            // truncate to 0.
            int wI = imgWidth * getOpenglRenderLimitValue() / imgHeight;
            int hI = getOpenglRenderLimitValue();
            Bitmap displayBm = mixCompress(this.getContext(), bitmap, null, hI, wI);
            imageView.setImageBitmap(displayBm);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 混合压缩：质量、尺寸、横竖屏
     */
    public Bitmap mixCompress(Context context, Bitmap mBitmap, String img_path, int imgH, int imgW) {
        // Continuing the 737x4096 example: the height is not greater than 4096, so the ratio is 1
        // and the new bitmap is 737x4096.
        int size = getRatioSize(context, imgW, imgH);
        int newW = imgW / size;
        int newH = imgH / size;

        // Passing a null source rect draws the whole source bitmap scaled into the newW x newH
        // target.
        Bitmap newBM = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBM);
        Rect rect = new Rect(0, 0, newW, newH);
        canvas.drawBitmap(mBitmap, null, rect, null);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        newBM.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        while (outputStream.toByteArray().length / 1024 > 1000) {
            outputStream.reset();
            quality -=10;
            newBM.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        return newBM;
    }

    /**
     * When the longer side exceeds the limit, the ratio is that side divided by the limit with
     * integer truncation. For example, 9000x3000 with a 4096 limit gives 9000/4096 = 2 and a size
     * of 4500x1500. Square sizes take neither branch and keep ratio 1.
     */
    public int getRatioSize(Context context, int width, int height) {
        int ratio = 1;
        int openglRenderLimitValue = getOpenglRenderLimitValue();
        if (width > height && width > openglRenderLimitValue) {
            ratio = width / openglRenderLimitValue;
        } else if (width < height && height > openglRenderLimitValue) {
            ratio = height / openglRenderLimitValue;
        }
        // Keeps the ratio at least 1, so the divisions in mixCompress never divide by zero.
        if (ratio <= 0) {
            ratio = 1;
        }
        return ratio;
    }

}
