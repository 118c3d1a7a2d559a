/*
 * Lists the filter words of an ad's dislike info in a dialog using commonDialog_style. The adapter
 * and the click handler both index the word list read at construction, so row positions match list
 * positions. A click closes the dialog and then passes the chosen FilterWord to the listener. The
 * listener is read only at click time, so it can be set after construction.
 */
package com.lorrero.dascom.lib_base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.databinding.DlgDislikeCustomBinding;
import com.lorrero.dascom.lib_base.databinding.ItemCsjiaDislikeBinding;

import java.util.List;

/**
 * 信息流广告"不感兴趣"的原因列表：点一条原因即关闭并回调OnDislikeItemClick。
 */
public class DislikeDialog extends Dialog {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context, R.style.commonDialog_style);
        DlgDislikeCustomBinding binding = DlgDislikeCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once here; later calls to dislikeInfo are not made, so the list shown is this one.
        final List<FilterWord> words = dislikeInfo.getFilterWords();
        binding.lvDislikeCustom.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return words.size();
            }

            @Override
            public FilterWord getItem(int position) {
                return words.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again instead of being inflated anew.
                ItemCsjiaDislikeBinding item = convertView == null
                        ? ItemCsjiaDislikeBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemCsjiaDislikeBinding.bind(convertView);
                item.dislikeTv.setText(getItem(position).getName());
                return item.getRoot();
            }
        });
        binding.lvDislikeCustom.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before the listener runs; if no listener is set, a click
            // only closes the dialog.
            dismiss();
            if (mOnDislikeItemClick != null) {
                mOnDislikeItemClick.onItemClick(words.get(position));
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }
}
