package com.lorrero.dascom.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.model.StepModel;
import com.lorrero.dascom.home.step.service.StepService;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.http.UrlContanier;

/**
 * The steps page of the older home: today's steps counted on the phone. toDoCreate starts the
 * step service and doOnDestory stops it; the rules and address the step service reads are kept
 * here.
 */
public class SportFragment extends Fragment implements ILorreroActivity {

    /** refresh code of the user's step statistics (task 4). */
    public static final int REFRESH_WANBUSTAT = 1;
    /** refresh code of the user's day steps (task 5). */
    public static final int REFRESH_WANBUDAYDATA = 2;
    /** The two counting periods of a day: morning 6-9 h for 3000 steps, evening 18-22 h for 4000. */
    public static int[] mZhaomuInfo = new int[]{6, 9, 3000, 18, 22, 4000};
    /** The same periods as text, used while the server has sent none. */
    public static String mLocalZhaosanRule = "6,9#3000;18,22#4000";
    /** Where the pedometer's data are sent. */
    public static String UPLOAD_URL = UrlContanier.upload_pedo;

    private static final String STEP_TABLE = "lorrero_user_stepdata";

    private TextView mStepView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mStepView = new TextView(getContext());
        mStepView.setGravity(Gravity.CENTER);
        mStepView.setTextSize(40);
        return mStepView;
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    /** Starts counting steps on the phone. */
    public void toDoCreate(Context context) {
        context.startService(new Intent(context, StepService.class));
    }

    /** Stops counting steps on the phone. */
    public void doOnDestory() {
        Context context = LorreroApplication.getAppContext();
        context.stopService(new Intent(context, StepService.class));
    }

    /** Shows today's steps as the step service stored them. */
    @Override
    public void init() {
        if (mStepView == null || getContext() == null) {
            return;
        }
        String today = DateUtils.getCurrDate("yyyyMMdd", System.currentTimeMillis());
        StepModel model = StepDB.getStepDBInstence(getContext())
                .queryDayStep(STEP_TABLE, today, HomeUtil.getUserid(getContext()));
        mStepView.setText(String.valueOf(model == null ? 0 : model.getDayStepNum()));
    }

    @Override
    public void refresh(Object... param) {
        init();
    }
}
