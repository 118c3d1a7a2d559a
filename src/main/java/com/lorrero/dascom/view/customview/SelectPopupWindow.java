/*
 * A full-width popup that shows a list from its layout and reports item taps to the listener given
 * at construction. Callers fill the public mListView with an adapter. The popup closes itself when
 * a touch is released above its content panel.
 */
package com.lorrero.dascom.view.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorrero.dascom.R;

public class SelectPopupWindow extends PopupWindow{

    private View mView;
    public ListView mListView;

    @SuppressWarnings("deprecation")
	public SelectPopupWindow(Activity context, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.select_popup_window, null);
        mListView = (ListView)mView.findViewById(R.id.select_popup_window_listview);

        mListView.setOnItemClickListener(onItemClickListener);

        this.setContentView(mView);
		
        this.setWidth(LayoutParams.FILL_PARENT);
 
        this.setHeight(LayoutParams.WRAP_CONTENT);

        // A focusable popup takes key and touch input away from the activity while it is shown.
        this.setFocusable(true);

        this.setAnimationStyle(R.style.PopupAnimation);

        // A translucent ARGB color fills the popup behind the list.
        ColorDrawable dw = new ColorDrawable(0xbbe6e6fa);

        this.setBackgroundDrawable(dw);

        // Dismiss when the user taps above the popup content
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge is the dismiss line: if the panel's top is 300 px, a
                // release at y=120 closes the popup and a release at y=450 keeps it open.
                int height = mView.findViewById(R.id.pop_layout).getTop();

                int y=(int) event.getY();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, including those
                // that do not dismiss.
                return true;
            }
        });

    }
}
