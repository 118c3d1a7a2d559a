/*
 * Lists RegionInfo entries by group name and marks the entry whose url matches the url given at
 * construction by showing an image. How the match is made depends on the caller tag. With
 * "ContributeActivity", the group url is compared as is. With "TeamFragment", the group url is
 * compared with "/gversion/1" appended. With any other tag, the image visibility is never set
 * here.
 */
package com.lorrero.dascom.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.entity.RegionInfo;

import java.util.ArrayList;

public class RegionAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<RegionInfo> mRegionList;
    private String mCurrentUrl;
    private final String mComeFrom;
    public RegionAdapter(Context context , ArrayList<RegionInfo> mRegionList,String currUrl,String comeFrom){
        this.mContext = context;
        this.mRegionList = mRegionList;
        // Concatenating with "" turns a null url into the text "null", so the equals calls in
        // getView never run on a null receiver.
        mCurrentUrl = ""+currUrl;
        mComeFrom = comeFrom;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return mRegionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRegionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if(convertView == null){
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.region_list_adaper_layout, null);
            mHolder.tvContent = (TextView) convertView.findViewById(R.id.region_list_item_tv);
            mHolder.ivChosenState = (ImageView) convertView.findViewById(R.id.region_list_item_iv);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }

        RegionInfo item = (RegionInfo) getItem(position);
        mHolder.tvContent.setText(item.getGroupname());

        // Putting the literal first lets a null caller tag fall through to no marking instead of
        // throwing.
        if("ContributeActivity".equals(mComeFrom)){
            if(mCurrentUrl.equals(item.getGroupurl())){
                mHolder.ivChosenState.setVisibility(View.VISIBLE);
            }else{
                mHolder.ivChosenState.setVisibility(View.INVISIBLE);
            }
        }else if("TeamFragment".equals(mComeFrom)){
            // Example: a current url of "a/gversion/1" marks the item whose group url is "a".
            if(mCurrentUrl.equals(item.getGroupurl()+"/gversion/1")){
                mHolder.ivChosenState.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the image's space in the row. It is set explicitly, because a
                // recycled row may still show the mark from an earlier item.
                mHolder.ivChosenState.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Holds the two views of one inflated row, stored as the row's tag.
     */
    static class ViewHolder{
        TextView tvContent;
        ImageView ivChosenState;
    }
}
