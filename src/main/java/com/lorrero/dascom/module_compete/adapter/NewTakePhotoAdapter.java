/*
 * Shows picked photos, each a map whose "path" key holds the image source, in a RecyclerView with
 * an extra upload tile after them. getItemCount adds that tile unless the list holds exactly 3 or
 * 6 photos. The cell at index equal to the list size shows the upload image. Every cell forwards
 * its position to the caller's listener on click.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

public class NewTakePhotoAdapter extends RecyclerView.Adapter<NewTakePhotoAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Map<String, Object>> mList;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public NewTakePhotoAdapter(Context context, ArrayList<Map<String, Object>> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_take_photo_new, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // The image view is looked up here rather than in the holder's constructor, so holders
        // must be created through this method.
        viewHolder.imageView = (RoundAngleImageView) view.findViewById(R.id.cv_pic);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the extra upload cell has position equal to the list size. Example: 2 photos give 3
        // items, and position 2 is the upload tile.
        if (position == mList.size()) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.img_upload));
            // The upload tile is hidden when it lands at position 3 or 7.
            if (position == 7 || position == 3) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            // Photos load only at positions 0 to 5, with icon_defult_adv as the default drawable.
            if (position < 6) {
                GlideUtils.displayCustomIcon(mContext, holder.imageView, String.valueOf(mList.get(position).get("path")), R.drawable.icon_defult_adv);
            }
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly, so setOnItemClickListener must run before any
                // cell can be tapped.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With exactly 3 or 6 photos no upload cell is added. Example: 3 photos give 3 items,
        // while 4 photos give 5.
        if (mList.size() == 3 || mList.size() == 6) {
            return mList.size();
        } else {
            return mList.size() + 1;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the adapter position; a position equal to the photo count means the upload tile was
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
