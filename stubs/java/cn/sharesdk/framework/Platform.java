// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// one share target. A share or sign-in ends, on the main looper, as ShareSDK was told
// (cancelled unless told otherwise); every share is kept for a test to read (ShareSDK.getShares()).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final String clientPackage;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Valid when the platform needs no app of its own, or its app is installed. */
    public void isClientValid(IsClientValidCallback callback) {
        Context context = ShareSDK.context();
        boolean valid = clientPackage == null;
        if (!valid && context != null) {
            try {
                context.getPackageManager().getPackageInfo(clientPackage, 0);
                valid = true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        callback.clientValid(valid);
    }

    public void share(ShareParams params) {
        // Unlike ShareSDK, nothing goes to any app or service: the share is only recorded for
        // ShareSDK.getShares and then ends as answerWith set.
        ShareSDK.recordShare(name, params);
        end(ACTION_SHARE);
    }

    public void authorize() {
        // Unlike ShareSDK, no sign-in page opens; the user JSON from setAuthorizedUser is taken
        // only when the set outcome is COMPLETE.
        if (ShareSDK.outcome() == ShareSDK.COMPLETE) {
            db.importData(ShareSDK.authorizedUser());
        }
        end(ACTION_AUTHORIZING);
    }

    private void end(int action) {
        PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        int outcome = ShareSDK.outcome();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (outcome == ShareSDK.COMPLETE) {
                l.onComplete(this, action, new HashMap<>());
            } else if (outcome == ShareSDK.ERROR) {
                l.onError(this, action, new IllegalStateException(name + ": share failed"));
            } else {
                l.onCancel(this, action);
            }
        });
    }

    public interface IsClientValidCallback {
        void clientValid(boolean isValid);
    }

    /** What is shared. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
