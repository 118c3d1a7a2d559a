/*
 * Shows a suggestion text, a trend label with an arrow, and two tag lists of items that rose or
 * fell. onCreateView inflates the layout, binds the views and fills the text with a default
 * string. The host later pushes a HealthindexBean and an int array through setIndexData, which
 * stores them and updates the views only while the fragment is added. With data, the proposal text
 * replaces the default, the compare fraction picks one of four labels, colors and arrows, and the
 * increase and decline lists feed two TagFlowLayouts; with null data, the default text returns and
 * the week row and tag area hide. Tapping the trend link opens HealthIndexTrendActivity.
 */
package com.lorrero.dascom.module_health.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_http.response.HealthBehaviorIndexResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.HealthIndexTrendActivity;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/*
    行为指数建议的布局
 */
public class BehaviorSuggestionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Taken from the host activity in onCreate and used by setData and both tag adapters to load
     * resources and inflate tag views.
     */
    private Context mContext;
    private CusTextView suggestions_content;
    private TextView compare_up;
    private TextView index_trend;
    private ImageView open_close_detail;
    private boolean flag = false;
    private TagFlowLayout up_gridView;
    private TagFlowLayout down_gridView;
    /**
     * Replaced by setData with the list objects from the compare data, and handed to the up
     * adapter as its backing list.
     */
    private ArrayList<String> dataUp = new ArrayList<>();
    private ArrayList<String> dataDown = new ArrayList<>();
    private int[] radarData;
    private HealthBehaviorIndexResponse.HealthindexBean healthBean;
    private LinearLayout ll_week;
    private LinearLayout ll_gridView;
    /**
     * The text currently meant for suggestions_content: the default string, or the proposal once
     * data arrives.
     */
    private String content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so mContext is already set when views are bound.
        mContext = getLifecycleActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fragment_behavior_suggestions, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        suggestions_content = view.findViewById(R.id.suggestions_content);
        compare_up = view.findViewById(R.id.compare_up);
        index_trend = view.findViewById(R.id.index_trend);
        open_close_detail = view.findViewById(R.id.open_close_detail);
        up_gridView = view.findViewById(R.id.up_gridView);
        down_gridView = view.findViewById(R.id.down_gridView);
        ll_week = view.findViewById(R.id.ll_week);
        ll_gridView = view.findViewById(R.id.ll_gridView);
        // Clicks from both views go to onClick.
        index_trend.setOnClickListener(this);
        open_close_detail.setOnClickListener(this);
        // Runs after binding because it writes into suggestions_content.
        initData();
    }

    private void initData() {
        content = getResources().getString(R.string.suggestions_short_data);
        suggestions_content.setText(content);
    }


    @Override
    public void onClick(View v) {
        // Only the trend link's id is matched, so any other view passed here falls through with no
        // action.
        if (v.getId() == R.id.index_trend) {
            Intent intent = new Intent(mContext, HealthIndexTrendActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 设置文本最多显示4行
     */
    private void setTextViewMaxLines(String content) {
        // Posting defers the check until after layout; before that, getLayout can return null and
        // getLineCount is not yet measured.
        suggestions_content.post(new Runnable() {
            @Override
            public void run() {
                if (suggestions_content.getLineCount() >= 4) {
                    open_close_detail.setVisibility(View.VISIBLE);
                    // Example: if the fourth line (index 3) ends at character 120, the text
                    // becomes the first 117 characters plus "...", so the ellipsis fits in the
                    // fourth line's space.
                    int lineEnd = suggestions_content.getLayout().getLineEnd(3);
                    String shortContent = content.subSequence(0, lineEnd - 3) + "...";
                    suggestions_content.setText(shortContent);
                    open_close_detail.setImageResource(R.drawable.open_detail);
                } else {
                    open_close_detail.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示全部文本
     */
    private void setTextViewEndLines(String content) {
        // The full text is set before posting so that the deferred check measures it and not the
        // shortened text.
        suggestions_content.setText(content);
        suggestions_content.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = suggestions_content.getLineCount();
                if (lineCount >= 4) {
                    open_close_detail.setVisibility(View.VISIBLE);
                    Layout layout = suggestions_content.getLayout();
                    float xx = layout.getLineWidth(lineCount - 1);
                    // When the last line is exactly as wide as the view, a trailing newline adds
                    // an empty line after the text.
                    if (xx == suggestions_content.getWidth()) {
                        suggestions_content.setText(content + "\n");
                    }
                    open_close_detail.setImageResource(R.drawable.down_detail);
                } else {
                    open_close_detail.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Public entry for the host, which delegates to setData.
     */
    public void setIndexData(HealthBehaviorIndexResponse.HealthindexBean data, int[] radarData) {
        setData(data, radarData);
    }

    private void setData(HealthBehaviorIndexResponse.HealthindexBean data, int[] radarData) {
        this.healthBean = data;
        this.radarData = radarData;
        // The fields are stored either way, but views and getResources are touched only when
        // attached; getResources throws on a fragment that is not attached.
        if (isAdded()) { //判断fragment是否已经绑定到activity
            if (healthBean != null) {
                content = healthBean.getProposal();
                suggestions_content.setText(healthBean.getProposal());
                // Both areas are shown first; the tag area may be hidden again below when both
                // compare lists are empty.
                ll_gridView.setVisibility(View.VISIBLE);
                ll_week.setVisibility(View.VISIBLE);
                if (healthBean.getCompare() != null) {
                dataUp = healthBean.getCompare().getIncrease();
                dataDown = healthBean.getCompare().getDecline();
                // getCompare() is checked for null above, so the comparison is only read when
                // present.
                int fraction = healthBean.getCompare().getFraction();
                // Fresh drawables are loaded each call, and the chosen one is attached to
                // compare_up.
                Drawable drawable_up = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compare_up, null);
                Drawable drawable_down = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compare_down, null);
                // Both edges shift down by 1dp so the arrow sits 1dp lower beside the label;
                // setCompoundDrawables needs bounds, unlike its intrinsic-bounds variant.
                drawable_up.setBounds(0, HealthUtils.dipToPx(mContext, 1), drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight() + HealthUtils.dipToPx(mContext, 1));
                drawable_down.setBounds(0, HealthUtils.dipToPx(mContext, 1), drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight() + HealthUtils.dipToPx(mContext, 1));
                // fraction is an int, so the four bands cover every value, and 0 counts as rising.
                // Example: 20 gives index_big_up in orange with the up arrow, and -3 gives
                // index_down in blue with the down arrow.
                if (fraction >= 0 && fraction <= 15) { //上升
                    compare_up.setText(mContext.getResources().getString(R.string.index_up));
                    compare_up.setTextColor(getResources().getColor(R.color.color_f58c28));
                    compare_up.setCompoundDrawables(null, null, drawable_up, null);
                } else if (fraction > 15) {  //大幅上升
                    compare_up.setText(mContext.getResources().getString(R.string.index_big_up));
                    compare_up.setTextColor(getResources().getColor(R.color.color_f58c28));
                    compare_up.setCompoundDrawables(null, null, drawable_up, null);
                } else if (fraction < 0 && fraction >= -15) {  //下降
                    compare_up.setText(mContext.getResources().getString(R.string.index_down));
                    compare_up.setTextColor(getResources().getColor(R.color.color_7497f2));
                    compare_up.setCompoundDrawables(null, null, drawable_down, null);
                } else if (fraction < -15) {   //大幅下降
                    compare_up.setText(mContext.getResources().getString(R.string.index_big_down));
                    compare_up.setTextColor(getResources().getColor(R.color.color_7497f2));
                    compare_up.setCompoundDrawables(null, null, drawable_down, null);
                }
                }
                // Checked again because the tag lists below are handled separately from the trend
                // label.
                if (healthBean.getCompare() != null) {
                    if (healthBean.getCompare().getIncrease() != null && healthBean.getCompare().getIncrease().size() != 0) {
                        ll_gridView.setVisibility(View.VISIBLE);
                        // TagAdapter calls getView once per string, inflating compare_up_down_item
                        // and attaching an up arrow at its intrinsic size, with no 1dp offset.
                        up_gridView.setAdapter(new TagAdapter<String>(dataUp) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                View view = View.inflate(mContext, R.layout.compare_up_down_item, null);
                                TextView text = (TextView) view.findViewById(R.id.text);
                                text.setText(s);
                                Drawable drawable_up = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compare_up, null);
                                drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                                text.setCompoundDrawables(null, null, drawable_up, null);
                                return view;
                            }
                        });
                    }
                    if (healthBean.getCompare().getDecline() != null && healthBean.getCompare().getDecline().size() != 0) {
                        ll_gridView.setVisibility(View.VISIBLE);
                        // Mirrors the up list with the decline strings and the down arrow.
                        down_gridView.setAdapter(new TagAdapter<String>(dataDown) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                View view = View.inflate(mContext, R.layout.compare_up_down_item, null);
                                TextView text = (TextView) view.findViewById(R.id.text);
                                text.setText(s);
                                Drawable drawable_down = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.compare_down, null);
                                drawable_down.setBounds(0, 0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
                                text.setCompoundDrawables(null, null, drawable_down, null);
                                return view;
                            }
                        });
                    }
                    // Hidden when both lists are null or empty.
                    if ((healthBean.getCompare().getIncrease() == null || healthBean.getCompare().getIncrease().isEmpty())
                            && (healthBean.getCompare().getDecline() == null || healthBean.getCompare().getDecline().isEmpty())) {
                        ll_gridView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Null data restores the default text and hides both the week row and the tag
                // area.
                content = mContext.getResources().getString(R.string.suggestions_short_data);
                suggestions_content.setText(content);
                ll_gridView.setVisibility(View.GONE);
                ll_week.setVisibility(View.GONE);
            }
        }

    }

}
