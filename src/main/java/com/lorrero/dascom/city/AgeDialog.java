/*
 * Shows a wheel of age options read from the ageandheight.txt asset, and on confirm hands the
 * selected entry and its position to a registered callback. The inner adapter reads and parses the
 * asset when it is constructed and keeps entries in file order, so a wheel position is a list
 * index. initView has to run before initData and setListener, since both use the views it looks
 * up.
 */
package com.lorrero.dascom.city;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.WheelView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgeDialog extends AbsDialog implements View.OnClickListener {

	private WheelView wheelView_age;
	private Button button_cancel;
	private Button button_confirm;
	private ChilerenAdapter adapter;

	private ConfirmAction mAction;
	private Activity mContext;
	public interface ConfirmAction {
		public void doAction(int index, Addtion bean);
	}
	public AgeDialog(Activity context) {
		super(context, R.style.dialog_menu);
		mContext = context;
		setContentView(R.layout.dialog_findpasswordquestion);
	}

	@Override
	protected void setListener() {
		button_cancel.setOnClickListener(this);
		button_confirm.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		button_cancel = (Button) findViewById(R.id.button_cancel);
		button_confirm = (Button) findViewById(R.id.button_confirm);
		wheelView_age = (WheelView) findViewById(R.id.wheelView_question);
	}

	@Override
	protected void initData() {
		adapter = new ChilerenAdapter();
		wheelView_age.setViewAdapter(adapter);
	}
	public void showatbottom() {
		show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_cancel:
			dismiss();
			break;
		case R.id.button_confirm:
			// Skipped when no callback is set or the list is empty, for example after the asset
			// failed to load, so getBean is never asked for an index into an empty list; the
			// dialog closes either way.
			if (mAction != null && adapter.getItemsCount() > 0) {
				int index = wheelView_age.getCurrentItem();
				Addtion bean = adapter.getBean(index);
				mAction.doAction(index, bean);
			}
			dismiss();
			break;
		
		default:
			break;
			
		}
		
	}



	public void setConfirmAction(ConfirmAction action) {
		this.mAction = action;
	}



	class ChilerenAdapter extends AbstractWheelTextAdapter {

		/**
		 * Entries in asset order; a wheel position is an index into this list.
		 */
		private ArrayList<Addtion> beanList = new ArrayList<Addtion>();

		public ChilerenAdapter() {
			super(mContext, R.layout.item_wheel_text);
			try {
				String json = loadFromAssert("ageandheight.txt");
				JSONObject jsonObj=new JSONObject(json);
				AgeAddtion ageAddtion=new AgeAddtion();
				ageAddtion.parseJSON(jsonObj);
				if (ageAddtion != null && ageAddtion.age != null) {
					beanList.addAll(ageAddtion.age);
				}
			}catch (IOException e){
				e.printStackTrace();
			}catch(JSONException e){
				e.printStackTrace();
			}
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return beanList.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// The wheel label for each position is that entry's status field.
			return getBean(index).status;
		}
		private String loadFromAssert(String fileName) throws IOException{
			InputStream is = null;
			is = mContext.getAssets().open(fileName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String text = new String(buffer, "UTF-8");
			return text;
		}
		public Addtion getBean(int index) {
			return beanList.get(index);
		}

	}

}
