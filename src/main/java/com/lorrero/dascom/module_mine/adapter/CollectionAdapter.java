/*
 * Shows a list of saved collection entries, each a map read for title, posttime, picurl, aid and
 * url, in a browse mode or a select mode chosen by the state string given to refresh. In select
 * mode, tapping a row flips a per-aid flag kept in the mine_collection preferences between click
 * and unclick, updates the count num and the selectId list, and reports both through the listener.
 * In browse mode, tapping reports the entry's aid and url instead. deleteRefresh makes the next
 * pass of getView reset the stored flags and the selection. A listener must be set before rows
 * render, since browse rendering and taps call it without a null check.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_mine.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 类名：CollectionAdapter
 * 描述：收藏适配器
 */

public class CollectionAdapter extends BaseCommonAdapter {
    private Context mContext;
    private OnItemSelectChangeListener listener;
    private ArrayList<Map<String, Object>> mLists;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Set by deleteRefresh and cleared once getView renders the last position.
     */
    private Boolean isDeleted = false;
    /**
     * The value cancel selects select mode; any other value, including null before the first
     * refresh, means browse mode.
     */
    private String mState;
    /**
     * Selection count moved in step with selectId by the tap handler and reset to 0 by browse
     * rendering or the post-delete pass.
     */
    private int num;
    private String id_2;
    /**
     * The listener always receives this same list instance, so later taps change the list it was
     * handed.
     */
    private ArrayList<String> selectId = new ArrayList<>();
    public CollectionAdapter(Context context, ArrayList<Map<String, Object>> list) {
        mContext = context;
        mLists = list;
        imageLoader = BaseApplication.getImageLoaderIntance();
        // Caches images on disk only and shows bg_default_collection while loading, for an empty
        // URI and on failure; RGB_565 uses two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .showStubImage(R.drawable.bg_default_collection)
                .showImageForEmptyUri(R.drawable.bg_default_collection)
                .showImageOnFail(R.drawable.bg_default_collection)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    public interface OnItemSelectChangeListener {
        void stateChange(int count, ArrayList<String> selected);
        void clickItemId(String ID, String shareUrl);
    }

    public void setOnItemSelectChangeListener(OnItemSelectChangeListener listener) {
        this.listener = listener;
    }

    /*
      * 刷新加载新数据
      */
    public void refresh(ArrayList<? extends Object> data, String state) {
        this.mState = state;
        // Unchecked cast: elements must be String-keyed maps, or the casts in getView throw
        // ClassCastException.
        this.mLists = (ArrayList<Map<String, Object>>) data;
        notifyDataSetChanged();
    }

    /*
      * 删除选中的条目后刷新
      */
    public void deleteRefresh(ArrayList<? extends Object> data, String state) {
        this.mState = state;
        isDeleted = true;
        this.mLists = (ArrayList<Map<String, Object>>) data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs are not stable across refreshes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are recycled: a holder is built once per inflated row and stored in its tag, so
        // later calls skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_collection, null);
            holder.iv_collection_head = (ImageView) view.findViewById(R.id.iv_collection_head);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_collection_time = (TextView) view.findViewById(R.id.tv_collection_time);
            holder.btn_select = (Button) view.findViewById(R.id.btn_select);
            holder.rl_collection_item = (RelativeLayout) view.findViewById(R.id.rl_collection_item);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Values are cast to String, so a non-String value under these keys throws
        // ClassCastException.
        final Map<String, Object> info = mLists.get(i);
        String title = (String) info.get("title");
        String postTime = (String) info.get("posttime");
        String picUrl = (String) info.get("picurl");
        // Post-delete pass: with three rows left, positions 0, 1 and 2 each clear the selection,
        // report a count of 0 and write unclick for their aid; at position 2 (size minus 1) the
        // flag turns off.
        if (isDeleted) {                                                                                        //判断是否删除后刷新
            num = 0;
            selectId.clear();
            listener.stateChange(num, selectId);
            String disFlash = (String) info.get("aid");
            PreferenceHelper.put(mContext, "mine_collection","state" + disFlash, "unclick");
            holder.btn_select.setBackgroundResource(R.drawable.icon_collection_uncheck);

            if (i == mLists.size() - 1) {
                isDeleted = false;
            }
        }
        if ("cancel".equals(mState)) {
            holder.btn_select.setVisibility(View.VISIBLE);
            String rowAid = (String) info.get("aid");
            // The check icon is restored from the stored flag, because a recycled view may still
            // show another row's state.
            holder.btn_select.setBackgroundResource("click".equals(PreferenceHelper.get(mContext, "mine_collection", "state" + rowAid, "unclick")) ? R.drawable.icon_collection_check : R.drawable.icon_collection_uncheck);
            final ViewHolder finalHolder1 = holder;
            holder.rl_collection_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String aid = (String) info.get("aid");
                    // Toggle example: for an unselected aid 7, num goes from 0 to 1, selectId
                    // becomes [7] and the flag becomes click; a second tap reverses each step.
                    if ("unclick".equals((String) PreferenceHelper.get(mContext, "mine_collection", "state" + aid, "unclick"))) {
                        num++;
                        selectId.add(aid);
                        listener.stateChange(num, selectId);
                        PreferenceHelper.put(mContext, "mine_collection", "state" + aid, "click");
                        finalHolder1.btn_select.setBackgroundResource(R.drawable.icon_collection_check);
                    } else {
                        num--;
                        selectId.remove(aid);
                        listener.stateChange(num, selectId);
                        PreferenceHelper.put(mContext, "mine_collection", "state" + aid, "unclick");
                        finalHolder1.btn_select.setBackgroundResource(R.drawable.icon_collection_uncheck);
                    }
                }
            });

        } else {
            // Browse rendering clears the selection and writes unclick for each row it draws, so
            // leaving select mode drops earlier picks.
            num = 0;
            selectId.clear();
            listener.stateChange(num, selectId);
            String disFlash = (String) info.get("aid");
            PreferenceHelper.put(mContext, "mine_collection", "state" + disFlash, "unclick");
            holder.btn_select.setBackgroundResource(R.drawable.icon_collection_uncheck);

            holder.btn_select.setVisibility(View.GONE);
            holder.rl_collection_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String ID = (String) info.get("aid");
                    String shareUrl = (String) info.get("url");
                    listener.clickItemId(ID, shareUrl);
                }
            });
        }

        holder.tv_name.setText(title);
        holder.tv_collection_time.setText(postTime);
        // Image errors are caught and printed, so a bad URL still leaves the row's texts filled.
        try {
            imageLoader.displayImage(picUrl, holder.iv_collection_head, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    class ViewHolder {
        private ImageView iv_collection_head;
        private Button btn_select;
        private TextView tv_name;
        private TextView tv_collection_time;
        private RelativeLayout rl_collection_item;
    }
}
