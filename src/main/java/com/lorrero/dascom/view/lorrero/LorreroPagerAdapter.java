/*
 * Pages endlessly through a fixed list of Views by mapping each of a very large number of virtual
 * positions onto a list index with position % size. Each View is shared by every position with
 * that remainder. instantiateItem records which virtual position last placed it, so destroyItem
 * removes it only for that same position.
 */
package com.lorrero.dascom.view.lorrero;

import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LorreroPagerAdapter extends PagerAdapter {

	private List<View> mListViews;

	// Page index -> virtual position that page's View was most recently added for.
	private final SparseIntArray mOwnerPositions = new SparseIntArray();

	public LorreroPagerAdapter(List<View> mListViews) {
		this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。  
	}

	@Override
	public int getCount() {  
		// With 0 or 1 page there is nothing to loop, so the real size is returned; from 2 pages
		// the count becomes Integer.MAX_VALUE.
		return (mListViews.size()<2)?mListViews.size():Integer.MAX_VALUE;  
	}  

	@Override
	public Object instantiateItem(ViewGroup container, int position) {  
		// With 3 pages, position 7 maps to index 1.
		int pos = position % mListViews.size();
		System.out.println("init-----------" + pos);
		View view = mListViews.get(pos);
		// A View can have only one parent, so it is detached from any current parent before being
		// added here.
		if (view.getParent() == null) {
			container.addView(view, 0);
		}else{
			((ViewGroup)view.getParent()).removeView(view);
			container.addView(view, 0);
		}
		mOwnerPositions.put(pos, position);
		// The page index is the key, which isViewFromObject checks against the list.
		return pos;
	}  

	@Override  
	public boolean isViewFromObject(View view, Object object) {  
		int pos = ((Integer)object).intValue();
		return view == mListViews.get(pos);  
	}  

	@Override  
	public void destroyItem(ViewGroup container, int position, Object object) {  
		int pos = position % mListViews.size();
		System.out.println("destroy-----------" + pos);
		View view = mListViews.get(pos);
		// 防止删出的position与实际删除的view不一致
		if (mOwnerPositions.get(pos, -1) == position && view.getParent() == container) {
		   container.removeView(view);
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// Every item is reported as changed, so notifyDataSetChanged makes the pager rebuild all
		// of its pages.
		return POSITION_NONE;
	}
   
}
