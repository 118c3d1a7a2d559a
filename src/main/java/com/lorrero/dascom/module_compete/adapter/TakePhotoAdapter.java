/*
 * Shows captured photos in a RecyclerView, one image per map entry read from its "path" key, and
 * reports taps through an OnItemClickListener. A single listener set through
 * setOnItemClickListener serves all rows. It must be set before the first tap, because onClick
 * calls it directly.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

public class TakePhotoAdapter extends RecyclerView.Adapter<TakePhotoAdapter.ViewHolder>{
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Map<String, Object>> mList;
    public TakePhotoAdapter(Context mContext, ArrayList<Map<String, Object>> list){
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mList = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so no parent layout params apply to the item root.
        View view = mInflater.inflate(R.layout.layout_take_photo, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // The image view is looked up here once per created holder, not in the holder's
        // constructor.
        viewHolder.imageView = view.findViewById(R.id.cv_pic); //拍照上传的图片
        return viewHolder;
    }

    private TakePhotoAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String.valueOf turns a missing "path" value into the text "null", which is passed on
        // like any other path. The drawable argument is handed to GlideUtils alongside it.
        GlideUtils.displayCustomIcon(mContext, holder.imageView,String.valueOf(mList.get(position).get("path")),  R.drawable.icon_defult_adv);
        //对imageView设置监听器
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView imageView;
        public ViewHolder(View arg0) {
            super(arg0);
        }
    }
    /**
     * 当RecyclerView某个item视图被点击的时候，回调此方法
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; the same instance answers clicks on every row.
     */
    public void setOnItemClickListener(TakePhotoAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
}
