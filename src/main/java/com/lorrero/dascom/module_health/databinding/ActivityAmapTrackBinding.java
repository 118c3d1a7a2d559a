/*
 * Wraps the track-recording screen layout so callers reach its views through typed fields instead
 * of repeated id lookups. Either inflate method builds the view tree from the layout resource and
 * passes the detached root to bind. bind finds all 22 required descendants in a fixed order, plus
 * one container that is the root itself, and passes them to the private constructor. If any lookup
 * returns null, it stops and throws with the resource name of that id. Instances hold only final
 * references, so one binding stays tied to the one view tree it was built from.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.DINCondTextView;
import com.lorrero.dascom.lib_base.widget.RotateButton;
import com.lorrero.dascom.lib_base.widget.SlideUnlockView;
import com.lorrero.dascom.module_health.R;

/**
 * 高德地图轨迹记录页面布局
 */
public final class ActivityAmapTrackBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind also stores this same object in
     * rlCutScenes, so both fields point to one instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DINCondTextView ctvSpeedNum;

    @NonNull
    public final DINCondTextView ctvStepNum;

    @NonNull
    public final View downLine;

    @NonNull
    public final View insiderLine;

    @NonNull
    public final ImageView ivHideBtn;

    @NonNull
    public final ImageView ivRecordContinue;

    @NonNull
    public final ImageView ivRecordLock;

    @NonNull
    public final RotateButton ivRecordOver;

    @NonNull
    public final ImageView ivRecordPause;

    @NonNull
    public final ImageView ivReturnMap;

    @NonNull
    public final LinearLayout llRecordButton;

    @NonNull
    public final LinearLayout llWalk;

    /**
     * Not found by id like the other views: bind fills it by casting the root view itself, so any
     * change made through it also affects getRoot().
     */
    @NonNull
    public final RelativeLayout rlCutScenes;

    @NonNull
    public final RelativeLayout rlRecordButton;

    @NonNull
    public final RelativeLayout rlRecordPage;

    @NonNull
    public final RelativeLayout rlRecordWalk;

    @NonNull
    public final SlideUnlockView suvRecord;

    @NonNull
    public final DINCondTextView tvCenterNum;

    @NonNull
    public final TextView tvKm;

    @NonNull
    public final DINCondTextView tvRecordDis;

    @NonNull
    public final DINCondTextView tvRecordTime;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final View upLine;

    private ActivityAmapTrackBinding(@NonNull RelativeLayout rootView, @NonNull DINCondTextView ctvSpeedNum,
            @NonNull DINCondTextView ctvStepNum, @NonNull View downLine, @NonNull View insiderLine,
            @NonNull ImageView ivHideBtn, @NonNull ImageView ivRecordContinue, @NonNull ImageView ivRecordLock,
            @NonNull RotateButton ivRecordOver, @NonNull ImageView ivRecordPause, @NonNull ImageView ivReturnMap,
            @NonNull LinearLayout llRecordButton, @NonNull LinearLayout llWalk,
            @NonNull RelativeLayout rlCutScenes, @NonNull RelativeLayout rlRecordButton,
            @NonNull RelativeLayout rlRecordPage, @NonNull RelativeLayout rlRecordWalk,
            @NonNull SlideUnlockView suvRecord, @NonNull DINCondTextView tvCenterNum, @NonNull TextView tvKm,
            @NonNull DINCondTextView tvRecordDis, @NonNull DINCondTextView tvRecordTime,
            @NonNull TextView tvStatusBar, @NonNull View upLine) {
        this.rootView = rootView;
        this.ctvSpeedNum = ctvSpeedNum;
        this.ctvStepNum = ctvStepNum;
        this.downLine = downLine;
        this.insiderLine = insiderLine;
        this.ivHideBtn = ivHideBtn;
        this.ivRecordContinue = ivRecordContinue;
        this.ivRecordLock = ivRecordLock;
        this.ivRecordOver = ivRecordOver;
        this.ivRecordPause = ivRecordPause;
        this.ivReturnMap = ivReturnMap;
        this.llRecordButton = llRecordButton;
        this.llWalk = llWalk;
        this.rlCutScenes = rlCutScenes;
        this.rlRecordButton = rlRecordButton;
        this.rlRecordPage = rlRecordPage;
        this.rlRecordWalk = rlRecordWalk;
        this.suvRecord = suvRecord;
        this.tvCenterNum = tvCenterNum;
        this.tvKm = tvKm;
        this.tvRecordDis = tvRecordDis;
        this.tvRecordTime = tvRecordTime;
        this.tvStatusBar = tvStatusBar;
        this.upLine = upLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and attachToParent false, so the root gets no layout params from a parent
     * and is added nowhere; the caller must place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ActivityAmapTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAmapTrackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater then returns the inflated root
        // itself rather than the parent, and bind needs that root; a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_amap_track, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it; the
        // root is added only after it has been inflated with the parent's layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view under rootView in the order written; the first null ends the
     * search, so when several views are missing only the earliest one in this order is reported.
     */
    @NonNull
    public static ActivityAmapTrackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup so that, after any break, it still holds the id of the
        // view that failed; the error path below the block depends on this.
        missingId: {
            id = R.id.ctv_speed_num;
            // findChildViewById searches rootView's descendants and returns null when nothing
            // matches; the result is cast to the declared type, so a view of another class under
            // this id fails with ClassCastException.
            DINCondTextView ctvSpeedNum = ViewBindings.findChildViewById(rootView, id);
            if (ctvSpeedNum == null) {
                // Leaves the labeled block, skipping the return, so control falls through to the
                // error path; the views found so far are dropped.
                break missingId;
            }

            id = R.id.ctv_step_num;
            DINCondTextView ctvStepNum = ViewBindings.findChildViewById(rootView, id);
            if (ctvStepNum == null) {
                break missingId;
            }

            id = R.id.down_line;
            View downLine = ViewBindings.findChildViewById(rootView, id);
            if (downLine == null) {
                break missingId;
            }

            id = R.id.insider_line;
            View insiderLine = ViewBindings.findChildViewById(rootView, id);
            if (insiderLine == null) {
                break missingId;
            }

            id = R.id.iv_hide_btn;
            ImageView ivHideBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivHideBtn == null) {
                break missingId;
            }

            id = R.id.iv_record_continue;
            ImageView ivRecordContinue = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordContinue == null) {
                break missingId;
            }

            id = R.id.iv_record_lock;
            ImageView ivRecordLock = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordLock == null) {
                break missingId;
            }

            id = R.id.iv_record_over;
            RotateButton ivRecordOver = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordOver == null) {
                break missingId;
            }

            id = R.id.iv_record_pause;
            ImageView ivRecordPause = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordPause == null) {
                break missingId;
            }

            id = R.id.iv_return_map;
            ImageView ivReturnMap = ViewBindings.findChildViewById(rootView, id);
            if (ivReturnMap == null) {
                break missingId;
            }

            id = R.id.ll_record_button;
            LinearLayout llRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (llRecordButton == null) {
                break missingId;
            }

            id = R.id.ll_walk;
            LinearLayout llWalk = ViewBindings.findChildViewById(rootView, id);
            if (llWalk == null) {
                break missingId;
            }

            // Taken from the root by a plain cast, with no null check; a root that is not a
            // RelativeLayout throws ClassCastException here instead of the missing-id error.
            RelativeLayout rlCutScenes = (RelativeLayout) rootView;

            id = R.id.rl_record_button;
            RelativeLayout rlRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordButton == null) {
                break missingId;
            }

            id = R.id.rl_record_page;
            RelativeLayout rlRecordPage = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordPage == null) {
                break missingId;
            }

            id = R.id.rl_record_walk;
            RelativeLayout rlRecordWalk = ViewBindings.findChildViewById(rootView, id);
            if (rlRecordWalk == null) {
                break missingId;
            }

            id = R.id.suv_record;
            SlideUnlockView suvRecord = ViewBindings.findChildViewById(rootView, id);
            if (suvRecord == null) {
                break missingId;
            }

            id = R.id.tv_center_num;
            DINCondTextView tvCenterNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterNum == null) {
                break missingId;
            }

            id = R.id.tv_km;
            TextView tvKm = ViewBindings.findChildViewById(rootView, id);
            if (tvKm == null) {
                break missingId;
            }

            id = R.id.tv_record_dis;
            DINCondTextView tvRecordDis = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordDis == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            DINCondTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.up_line;
            View upLine = ViewBindings.findChildViewById(rootView, id);
            if (upLine == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned non-null; rootView is cast again for the
            // private root field and is the same object as rlCutScenes.
            return new ActivityAmapTrackBinding((RelativeLayout) rootView, ctvSpeedNum, ctvStepNum, downLine,
                    insiderLine, ivHideBtn, ivRecordContinue, ivRecordLock, ivRecordOver, ivRecordPause,
                    ivReturnMap, llRecordButton, llWalk, rlCutScenes, rlRecordButton, rlRecordPage, rlRecordWalk,
                    suvRecord, tvCenterNum, tvKm, tvRecordDis, tvRecordTime, tvStatusBar, upLine);
        }
        // Turns the integer id of the failed lookup into its full resource name; for example, if
        // only tv_km were absent, id would hold R.id.tv_km and its name would end in "id/tv_km".
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the missing view named in the message, rather than leaving a
        // null that would fail later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
