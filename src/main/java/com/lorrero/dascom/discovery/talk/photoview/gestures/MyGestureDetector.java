/*
 * Turns a single tap on an uploaded image's view into a delete confirmation. onSingleTapUp builds
 * and shows a dialog. Its positive button hands the image and view given to the constructor to the
 * ImageViewListener and then closes the dialog; its negative button only closes it. setListener
 * must be called before a confirm click, since the listener field starts null.
 */
package com.lorrero.dascom.discovery.talk.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.resp.TalkUploadImage;
import com.lorrero.dascom.view.customview.MyCustomDialog;

public class MyGestureDetector  extends android.view.GestureDetector.SimpleOnGestureListener {
    final int FLING_MIN_DISTANCE = 20;
    final int FLING_MIN_VELOCITY = 100;
    final int FLING_MIN_Y = 200;
    private TalkUploadImage image;
    private MyCustomDialog mydialog;
    private ImageView view;
    private Context context;
    public MyGestureDetector(ImageView view,TalkUploadImage image,Context context){
    	this.view=view;
    	this.image=image;
    	this.context=context;
    }
    private ImageViewListener listener;
    public void setListener (ImageViewListener listener){
    	this.listener=listener;
    }
    

    
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
    	System.out.println("danji--------");
        // A new dialog is built on every tap, and the field is overwritten. The button callbacks
        // cancel the dialog they belong to, not the one the field holds when clicked.
        mydialog = new MyCustomDialog(context, R.style.loginDialog, 2);
        final MyCustomDialog dialog = mydialog;
		mydialog.setTitle("删除图片");
		mydialog.setMessage("确定删除吗？");
		mydialog.setPositiveText(R.string.shi);
		mydialog.setNegativeText(R.string.fou);
		mydialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.delete(image,view);
				dialog.cancel();
			}
			
		});
		mydialog.setOnNegativeListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		mydialog.show();
		return true;	
	}
    /**
     * Implemented by the host to carry out a confirmed deletion of the given image and view.
     */
    public interface ImageViewListener{
    	public void delete(TalkUploadImage image,ImageView view);
    }
}
