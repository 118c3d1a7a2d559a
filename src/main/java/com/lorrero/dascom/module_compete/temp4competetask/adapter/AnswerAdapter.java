/*
 * Renders the lettered options of a single- or multiple-choice question (A, B, C… in list order),
 * each with its title text and an optional image, as rows of a list. Display depends on three
 * inputs supplied through the constructor or setData: a task bean (typeid, state), a question bean
 * (type, status, answer and select letter lists) and a button state. getView copies the answer and
 * select lists into fields, which isRightAnswer and recordSelectedAnswer then read for the row
 * being bound. Row clicks are not handled here; they go to a listener registered with
 * setItemAnswerOnClickListener.
 */
package com.lorrero.dascom.module_compete.temp4competetask.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.TaskImageTextBean;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListBaikeResp;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;

public class AnswerAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<TaskImageTextBean> mList;
    private CompeteTaskListResp.DataBean.InfoBean mTaskList;
    private CompeteTaskListBaikeResp.DataBean.QuestionBean baike;
    /**
     * Only the value 2 is acted on: it switches rows into result display, marking right and wrong
     * options and disabling the row.
     */
    private int buttonState;
    private final LayoutInflater inflater;
    /**
     * Refreshed from baike at the start of each getView when baike is non-null; when baike is null
     * they keep whatever the last bind left.
     */
    private ArrayList<String> answer;
    private ArrayList<String> select;

    public AnswerAdapter(Context context, ArrayList<TaskImageTextBean> mList, CompeteTaskListResp.DataBean.InfoBean mTaskList, CompeteTaskListBaikeResp.DataBean.QuestionBean baike, int buttonState) {
        this.mContext = context;
        this.mList = mList;
        this.mTaskList = mTaskList;
        this.baike = baike;
        this.buttonState = buttonState;

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // mList must be non-null, since its size is read directly.
        return mList.size();
    }

    @Override
    public TaskImageTextBean getItem(int arg0) {
        return mList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position itself serves as the id, so ids are not stable across setData calls.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holderItem;
        // A recycled row reuses the holder stored in its tag, so every view state set below must
        // also be reset on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_compete_answer, null);// 关联布局文件
            holderItem = new viewHolder();
            holderItem.ll_item = convertView.findViewById(R.id.ll_item);
            holderItem.selected_status = convertView.findViewById(R.id.selected_status);
            holderItem.tv_option = convertView.findViewById(R.id.tv_option);
            holderItem.tv_content = convertView.findViewById(R.id.tv_content);
            holderItem.iv_answer = convertView.findViewById(R.id.iv_answer);
            convertView.setTag(holderItem);
        } else {
            holderItem = (viewHolder) convertView.getTag();
        }
        // Letters come from ASCII codes starting at 65 ('A'): position 0 gives "A", position 2
        // gives "C". These letters are compared verbatim with the answer and select entries.
        String option = (char) (65 + position) + "";
        String content = getItem(position).getTitle();
        String imageUrl = getItem(position).getImage();
        holderItem.tv_option.setText(option + "  ");
        holderItem.tv_content.setText(content);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            holderItem.iv_answer.setVisibility(View.VISIBLE);
            // 展示图片
            GlideUtils.displayNormal(mContext, holderItem.iv_answer, imageUrl);
        } else {
            // Hiding the image here stops a recycled row from keeping the previous item's picture.
            holderItem.iv_answer.setVisibility(View.GONE);
        }
        // Re-enabled on every bind because a recycled row may have been disabled by an earlier
        // result display.
        convertView.setEnabled(true);
        if (baike != null) {
            answer = baike.getAnswer();
            select = baike.getSelect();
            // Icons and colours are only set for task type "2"; other types keep whatever the
            // recycled row last showed.
            if ("2".equals(mTaskList.getTypeid())) {
                if ("1".equals(baike.getType())) { // 类型(1单选|2多选)
                    // 未选中
                    holderItem.selected_status.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_radio_not_selected, null));
                } else if ("2".equals(baike.getType())) {
                    // 未选中
                    holderItem.selected_status.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_multi_not_selected, null));
                }

                // Resets colours and removes the right-side marker so result styling from a
                // recycled row does not carry over.
                holderItem.tv_option.setTextColor(Color.parseColor("#333333"));
                holderItem.tv_content.setTextColor(Color.parseColor("#333333"));
                holderItem.tv_content.setCompoundDrawables(null, null, null, null);
                // With task state "1" and a question status other than "1", the row stays
                // interactive with only the unselected icon; any other combination shows the
                // recorded selection.
                if ("1".equals(mTaskList.getState()) && !("1".equals(baike.getStatus()))) {
                    convertView.setEnabled(true);
                } else {
                    if ("1".equals(baike.getType())) { // 类型(1单选|2多选)
                        if (recordSelectedAnswer(option)) {
                            // 选中状态
                            holderItem.selected_status.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_radio_selected, null));
                        } else {
                            // 未选中
                            holderItem.selected_status.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_radio_not_selected, null));
                        }

                        // Wrong styling is applied first and right styling second, so a correct
                        // pick ends orange. Example: select=[B], answer=[C] gives B red and C
                        // orange; select=[B], answer=[B] gives B orange.
                        if (buttonState == 2) {  // 回显操作
                            // 回显选择内容
                            if (recordSelectedAnswer(option)) {
                                setValues(holderItem, false);
                            }
                            // 回显正确答案
                            if (isRightAnswer(option)) {
                                setValues(holderItem, true);
                            }

                            convertView.setEnabled(false);
                        }
                    } else if ("2".equals(baike.getType())) { // 类型(1单选|2多选)
                        if (recordSelectedAnswer(option)) {
                            // 选中状态
                            holderItem.selected_status.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_multi_selected, null));
                        } else {
                            // 未选中
                            holderItem.selected_status.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_multi_not_selected, null));
                        }

                        // The else-if gives correctness priority, so an option that is both chosen
                        // and correct is styled only once, as right.
                        if (buttonState == 2) {  // 回显操作
                            // 正确答案优先，其次回显错选内容
                            if (isRightAnswer(option)) {
                                setValues(holderItem, true);
                            } else if (recordSelectedAnswer(option)) {
                                setValues(holderItem, false);
                            }

                            convertView.setEnabled(false);
                        }
                    }
                }
            }

            // The listener is attached whenever baike is non-null, whatever the typeid or state.
            setClickListener(holderItem, position);
        }

        return convertView;
    }

    /**
     * Replaces all inputs at once and asks the list to rebind every visible row.
     */
    public void setData(ArrayList<TaskImageTextBean> mList, CompeteTaskListResp.DataBean.InfoBean mTaskList, CompeteTaskListBaikeResp.DataBean.QuestionBean baike, int buttonState) {
        this.mList = mList;
        this.mTaskList = mTaskList;
        this.baike = baike;
        this.buttonState = buttonState;
        notifyDataSetChanged();
    }

    // 按答对/答错设置图标和字体颜色
    private void setValues(viewHolder holderItem, boolean right) {
        // Right answers get the true icon and orange text; wrong choices get the false icon and
        // red text, both placed to the right of the content.
        if (right) {
            createTextWithDrawable(holderItem, R.drawable.icon_selected_ture);
            holderItem.tv_option.setTextColor(Color.parseColor("#f58c28"));
            holderItem.tv_content.setTextColor(Color.parseColor("#f58c28"));
        } else {
            createTextWithDrawable(holderItem, R.drawable.icon_selected_false);
            holderItem.tv_option.setTextColor(Color.parseColor("#FC705D"));
            holderItem.tv_content.setTextColor(Color.parseColor("#FC705D"));
        }
    }

    /**
     * Exact, case-sensitive string match against the answer list; null or empty lists yield false.
     * Example: answer=["A","C"] returns true for "C" and false for "B".
     */
    private boolean isRightAnswer(String value) {
        if (answer != null && answer.size() > 0) {
            for (int i = 0; i < answer.size(); i++) {
                if (answer.get(i).equals(value)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same scan over the select list, but it also returns false for a null or empty option string.
     */
    private boolean recordSelectedAnswer(String value) {
        if (select != null && select.size() > 0) {
            if (value != null && !"".equals(value)) {
                for (int i = 0; i < select.size(); i++) {
                    if (select.get(i).equals(value)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The lambda captures this bind's holder and position; rebinding the row installs a new
     * listener with the new position.
     */
    private void setClickListener(viewHolder holderItem, int postion) {
        holderItem.ll_item.setOnClickListener(v -> {
            if (itemAnswerListener != null) {
                itemAnswerListener.onItemAnswerClick(holderItem, postion);
            }
        });
    }

    private void createTextWithDrawable(viewHolder holderItem, int id) {
        // setCompoundDrawables draws nothing useful without bounds, so they are set from the
        // drawable's minimum size. A missing resource leaves the text unchanged.
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), id, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holderItem.tv_content.setCompoundDrawables(null, null, drawable, null);
            holderItem.tv_content.setCompoundDrawablePadding(Utils.dp2Px(6f));
        }
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    public static class viewHolder {
        public LinearLayout ll_item;
        public ImageView selected_status;
        public TextView tv_option;
        public TextView tv_content;
        public CustomRoundImageView iv_answer;
    }

    public void setItemAnswerOnClickListener(ItemAnswerOnClickListener listener) {
        itemAnswerListener = listener;
    }

    /**
     * Remains null until registered; clicks are then ignored.
     */
    private ItemAnswerOnClickListener itemAnswerListener;

    /**
     * Receives the bound holder and position, so the caller can restyle the row directly.
     */
    public interface ItemAnswerOnClickListener {
        void onItemAnswerClick(viewHolder holderItem, int postion);
    }
}
