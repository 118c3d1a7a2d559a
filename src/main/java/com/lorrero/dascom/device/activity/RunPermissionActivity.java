/*
 * Shows a guide screen for background-run permission and works out which phone brand the user has,
 * so the permission-settings screen can be opened for that brand. On start it guesses the brand
 * from the device and shows it. The user can override the guess by picking from a dialog list, or
 * by returning a choice from the settings screen. The brand key and display name are kept in
 * shared fields and passed on as extras.
 */
package com.lorrero.dascom.device.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.widget.basedialog.PhoneDialog;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.myself.activity.PermissonSettingActivtiy;

/**
 * 后台运行权限说明界面
 * 
 * @ClassName: RunPermissionActivity
 * 
 */
public class RunPermissionActivity extends RootActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView iv_back;
	private TextView tv_title, tv_phone_type;
	private RelativeLayout rl_permisson_set, rl_select_type;
	private String[] phoneNames;
	private String[] phoneTypes;
	/**
	 * Brand key sent to the settings screen, such as "oppo" or "other"; it stays null until
	 * detection, a list pick or a returned result sets it.
	 */
	private String phoneType;
	/**
	 * Display name shown in tv_phone_type and sent alongside phoneType.
	 */
	private String phoneName;
	/**
	 * Kept as a field so both onItemClick and the outside-tap listener can dismiss the open
	 * dialog.
	 */
	private PhoneDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pemisson);
		MainService.addActivity(this);
		// initView must run before initData, because getPhoneModel writes to tv_phone_type and
		// that view is only looked up in initView.
		initView();
		initData();
	}

	private void initData() {
		// phoneTypes and phoneNames are parallel arrays: the same position gives the key and its
		// display name.
		phoneTypes = getResources().getStringArray(R.array.phoneParam);
		phoneNames = getResources().getStringArray(R.array.phoneType);
		Intent mIntent = getIntent();
		String action = mIntent.getAction();
		// When started with this action, brand detection is skipped and phoneType and phoneName
		// stay null until the user picks one.
		if ("com.lorrero.update.action".equals(action) && !"".equals(action)) {
			return;
		} else {
			phoneType = getPhoneModel();
		}
	}

	private void initView() {
		tv_title = (TextView) findViewById(R.id.title);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText("运行权限引导");
		iv_back = (ImageView) findViewById(R.id.back);
		tv_phone_type = (TextView) findViewById(R.id.tv_phone_type);
		rl_permisson_set = (RelativeLayout) findViewById(R.id.rl_permisson_set);
		rl_select_type = (RelativeLayout) findViewById(R.id.rl_select_type);
		iv_back.setOnClickListener(this);
		rl_permisson_set.setOnClickListener(this);
		rl_select_type.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.rl_select_type:
			showPhoneTypeDialog();
			break;
		case R.id.rl_permisson_set:
			Intent intent = new Intent(RunPermissionActivity.this,
					PermissonSettingActivtiy.class);
			Bundle bundle = new Bundle();
			bundle.putString("phonetype", phoneType);
			bundle.putString("phoneName", phoneName);
			intent.putExtras(bundle);
			// Request code 100 is not checked in onActivityResult.
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-null result replaces the current choice, whatever the request or result code.
		// The key is read as "phoneModle", not the "phonetype" key used when sending.
		if (data != null) {
			phoneType = data.getStringExtra("phoneModle");
			phoneName = data.getStringExtra("phoneName");
			tv_phone_type.setText(phoneName);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 选择手机型号
	private void showPhoneTypeDialog() {
		// The anonymous PhoneDialog fills its list in bindView. A tap on the outer layout closes
		// it, and a row tap is handled by this activity's onItemClick.
		dialog = new PhoneDialog(RunPermissionActivity.this) {

			@Override
			protected void bindView(View view) {
				LinearLayout ll_outside = (LinearLayout) view
						.findViewById(R.id.ll_outside);
				ListView lv_permisson = (ListView) view
						.findViewById(R.id.lv_permisson);
				MyAdapter myAdapter = new MyAdapter();
				lv_permisson.setAdapter(myAdapter);
				lv_permisson
						.setOnItemClickListener(RunPermissionActivity.this);
				ll_outside.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						RunPermissionActivity.this.dialog.dismiss();
					}
				});
			}
		};
		dialog.show();
	}

	class ViewHolder {
		TextView tv_type;
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns the array length, or 0 when the array is empty.
			if (phoneNames.length != 0 && phoneNames.length >= 0) {
				return phoneNames.length;
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			return phoneNames[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled: a new row is inflated only when there is no convertView, and its
			// ViewHolder is stored as the tag for later reuse.
			if (null == convertView) {
				convertView = LayoutInflater.from(RunPermissionActivity.this)
						.inflate(R.layout.permisson_itme, null);
				holder = new ViewHolder();
				holder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_type.setText(phoneNames[position]);
			return convertView;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position indexes both arrays, so phoneTypes must have at least as many
		// entries as phoneNames.
		phoneType = phoneTypes[position];
		phoneName = phoneNames[position];
		tv_phone_type.setText(phoneName);
		dialog.dismiss();
	}

	/**
	 * Lower-cases Build.BRAND and tests substrings in a fixed order, so the first match wins. Each
	 * branch also sets phoneName and the label as side effects. For example, "HONOR" becomes
	 * "honor", which returns "huawei" with the name 华为荣耀. An unmatched brand gives "other".
	 */
	public String getPhoneModel() {
		String MODEL = Build.BRAND;
		String model = MODEL.toLowerCase();
		if (model.contains("oppo")) {
			tv_phone_type.setText("OPPO");
			phoneName = "OPPO";
			return "oppo";
		} else if (model.contains("samsung")) {
			phoneName = "三星";
			tv_phone_type.setText(phoneName);
			return "samsung";
		}

		else if (model.contains("htc")) {
			phoneName = "HTC";
			tv_phone_type.setText(phoneName);
			return "htc";
		}

		else if (model.contains("lenovo")) {
			phoneName = "联想";
			tv_phone_type.setText(phoneName);
			return "lenovo";
		}

		else if (model.contains("huawei")) {
			phoneName = "华为";
			tv_phone_type.setText(phoneName);
			return "huawei";
		}

		else if (model.contains("honor")) {
			phoneName = "华为荣耀";
			tv_phone_type.setText(phoneName);
			return "huawei";
		}

		else if (model.contains("meizu")) {
			phoneName = "魅族";
			tv_phone_type.setText(phoneName);
			return "meizu";
		}

		else if (model.contains("xiaomi")) {
			phoneName = "小米";
			tv_phone_type.setText(phoneName);
			return "xiaomi";
		}

		else if (model.contains("vivo")) {
			phoneName = "vivo";
			tv_phone_type.setText(phoneName);
			return "vivo";
		}

		else if (model.contains("zte")) {
			phoneName = "中兴";
			tv_phone_type.setText(phoneName);
			return "zte";
		}

		else if (model.contains("letv")) {
			phoneName = "乐视";
			tv_phone_type.setText(phoneName);
			return "letv";
		}

		else {
			phoneName = "其它";
			tv_phone_type.setText(phoneName);
			return "other";
		}
	}
}
