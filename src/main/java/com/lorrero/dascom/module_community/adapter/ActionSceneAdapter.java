/*
 * Binds a horizontal RecyclerView of activity scene pictures, one item per bean in the list passed
 * to the constructor. onCreateViewHolder inflates horizontal_list_item and looks up the picture
 * view once. onBindViewHolder loads the bean's picture URL through Glide with a placeholder. When
 * a click listener is present it forwards taps on the picture along with the bound position.
 * Binding is the only place the listener is attached, so it must be set before items are bound.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.DynamicResponse;
import com.lorrero.dascom.module_community.R;

import java.util.List;

public class ActionSceneAdapter extends RecyclerView.Adapter<ActionSceneAdapter.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every item view.
     */
    private LayoutInflater mInflater;
    private List<DynamicResponse.UsolocaleBean.MyRaceBeanX> mDatas;
    private final Context mContext;
    private OnRyItemClickListener listener;

    public ActionSceneAdapter(Context context, List<DynamicResponse.UsolocaleBean.MyRaceBeanX> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnRyItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * Affects only items bound after this call; pictures bound earlier keep the handler they
     * already had.
     */
    public void setOnRyItemClickListener(OnRyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =mInflater.inflate(R.layout.horizontal_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.rvActionScenePic = view.findViewById(R.id.rv_action_scene_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtils.displayCustomIcon(mContext, holder.rvActionScenePic, mDatas.get(position).getPicurl(), R.drawable.icon_defult_action_scene);
        // position is the value captured at bind time, and that value is what the callback
        // receives on tap.
        if (listener != null) {
            holder.rvActionScenePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, position);
                }
            });
        }
    }

    //RecyclerView的ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder{
        RoundAngleImageView rvActionScenePic;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
