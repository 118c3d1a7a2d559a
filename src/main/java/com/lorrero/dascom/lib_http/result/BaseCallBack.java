/*
 * Adds a loading dialog to CallBack's request handling. onStart shows the dialog for a live
 * Activity, and onNext, onError and onComplete each dismiss it after the parent has run.
 * Subclasses supply onSuccess, which onNext calls only for a non-null item; a null item shows a
 * toast instead.
 */
package com.lorrero.dascom.lib_http.result;

import android.app.Activity;
import android.content.Context;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;

public abstract class BaseCallBack<T> extends CallBack<T> {
    private boolean isShowLoading = true;
    private boolean isCancelable = true;
    private Context context;

    public BaseCallBack(Context context) {
        super(context);
        this.context = context;
    }

    public BaseCallBack(Context context, boolean isShowLoading) {
        super(context);

        this.context = context;
        this.isShowLoading = isShowLoading;

    }

    public BaseCallBack(Context context, boolean isShowLoading, boolean isCancelable) {
        super(context);

        this.context = context;
        this.isShowLoading = isShowLoading;
        this.isCancelable = isCancelable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs an Activity that is not finishing; otherwise nothing is shown, though
        // the later dismiss calls still run.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // Skips showing when SimpleHUD already reports a dialog as up, so one request cannot
            // stack a second dialog on top of another's.
            if (isShowLoading && !SimpleHUD.isShowing()) {
                SimpleHUD.showLoadingMessage(context, context.getResources().getString(R.string.loading), isCancelable);
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (isShowLoading) {
            SimpleHUD.dismiss();
        }
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        // The dialog is dismissed on the first item, so on a stream with several items it is gone
        // before the rest arrive.
        if (isShowLoading) {
            SimpleHUD.dismiss();
        }
        if (t!=null) {
            onSuccess(t);
        }else {
            ToastUtils.showShortToastSafe("数据丢失");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (isShowLoading) {
            SimpleHUD.dismiss();
        }
    }

    public abstract void onSuccess(T response);
}
