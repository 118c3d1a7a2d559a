/*
 * Inflates three tappable entries, hangs a red badge on the assessment and consultation icons, and
 * routes each tap by view id to a page through ARouter. Both badge setters are called from outside
 * with counts; they do nothing while their badge is null, which is the case before onCreateView
 * has run, and both cap the number shown at 99.
 */
package com.lorrero.dascom.module_health.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;

import q.rorbin.badgeview.QBadgeView;

/**
 * The three entries under the health home's header: health assessment (with the count of pending
 * assessments), health consultation (with the count of unread answers) and training.
 */
public class NewAddThreeEnterFragment extends BaseFragment implements View.OnClickListener {
    private QBadgeView assessmentBadge;
    private QBadgeView consultationBadge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_add_three_enter, container, false);
        view.findViewById(R.id.assessment).setOnClickListener(this);
        view.findViewById(R.id.consultation).setOnClickListener(this);
        view.findViewById(R.id.train).setOnClickListener(this);
        assessmentBadge = createBadge(view.findViewById(R.id.assessment_img));
        consultationBadge = createBadge(view.findViewById(R.id.consultation_img));
        return view;
    }

    /**
     * The badge sits at the top end corner of its icon, with small white text on the hint red;
     * bindTarget attaches it to that view.
     */
    private QBadgeView createBadge(View target) {
        QBadgeView badge = new QBadgeView(mActivity);
        badge.setBadgeGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeTextSize(8, true);
        badge.setBadgeTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.health_hint_red));
        badge.bindTarget(target);
        return badge;
    }

    /**
     * The count of health assessments waiting for the user; 0 hides the badge.
     */
    public void setHealthEstimateNum(String num) {
        if (assessmentBadge != null) {
            // The count arrives as text: it is parsed, a negative value becomes 0 and anything
            // above 99 shows as 99, so "150" shows 99 and "-3" shows 0.
            assessmentBadge.setBadgeNumber(Math.min(Math.max(DataParseUtil.StringToInt(num), 0), 99));
        }
    }

    /**
     * The count of unread consultation messages; 0 hides the badge.
     */
    public void unreadMessage(int num) {
        if (consultationBadge != null) {
            // Unlike the assessment count, only the top is capped here, so a negative num reaches
            // the badge as it is.
            consultationBadge.setBadgeNumber(Math.min(num, 99));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the three entries fall through and do nothing.
        int id = v.getId();
        if (id == R.id.assessment) {
            ARouter.getInstance().build("/module_train/activity/HealthAssessmentActivity").navigation();
        } else if (id == R.id.consultation) {
            ARouter.getInstance().build("/module_health/consulting/activity/MyConsultationActivity").navigation();
        } else if (id == R.id.train) {
            ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        }
    }
}
