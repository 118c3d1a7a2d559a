/*
 * Edits the user's nickname. The old name comes from the intent extras and prefills the field. On
 * save, the input is validated, and an unchanged name closes the screen without a request.
 * Otherwise request 55 is sent with the userid and the new name, and handler processes the reply.
 * On success handler stores the name in preferences and the login database and sets
 * BasicInfoActivity.nickNameChanged.
 */
package com.lorrero.dascom.view.wanbumyself;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.info.BasicInfoActivity;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class RemarkNicknameActivty extends RootActivity
{
	private Context context;

	// 正则匹配用户名
	public static final String REG_ACCOUNT = "\\b[一-龥a-zA-Z0-9]{2,15}$\\b";

	private EditText remark_name;

	private int max_length = 16;

	private String remark;

	private ProgressDialog waittingDialog;

	/**
	 * Rejects an insertion whenever the counted length of the current text plus the inserted text
	 * exceeds max_length; returning "" drops the inserted text. The count comes from
	 * TextUtil.getCharacterNum and covers the whole field, not just the replaced range.
	 */
	InputFilter inputfilter = new InputFilter()
	{
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
		{
			int destLen = TextUtil.getCharacterNum(dest.toString());
			int sourceLen = TextUtil.getCharacterNum(source.toString());
			if ((destLen + sourceLen) > max_length)
			{
				return "";
			}
			else
				return source;
		}
	};

	private int userid;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remark_nickname);
		context = RemarkNicknameActivty.this;
		View topbarView = findViewById(R.id.topbar2);
		TextView titleview = (TextView) topbarView.findViewById(R.id.title2);
		ImageView back = (ImageView) topbarView.findViewById(R.id.back);
		titleview.setText("修改昵称");
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				RemarkNicknameActivty.this.finish();
			}
		});
		initview();
	}

	private void initview()
	{
		remark_name = (EditText) findViewById(R.id.input);
		remark_name.setSingleLine();
		remark_name.setFilters(new InputFilter[]{inputfilter});
		remark_name.setFocusable(true);
		remark_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});// 限制字符数
		Bundle bundle = getIntent().getExtras();
		// Expects extras holding "oldname" and "userid"; userid is used later when updating the
		// login database.
		String oldname = bundle.getString("oldname");
		userid = bundle.getInt("userid");
		remark_name.setText(oldname);
		final Timer timer = new Timer();
		// Shows the soft keyboard after 500 ms, then cancels the timer so it runs only once.
		timer.schedule(new TimerTask()
		{
			public void run()
			{
				InputMethodManager inputManager = (InputMethodManager) remark_name.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(remark_name, 0);
				timer.cancel();
			}
		}, 500);// 延迟弹出软键盘
		Button saveremark = (Button) findViewById(R.id.saveremark);
		saveremark.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				remark = remark_name.getText().toString();
				try
				{
					// Blank or whitespace-only input is rejected first.
					if (remark != null && remark.trim().equals(""))
					{
						ToastUtil.showToastCentre(RemarkNicknameActivty.this, "格式错误，请输入3~15个字符，支持中英文、数字");
						return;
					}
					else if (remark == null || remark.getBytes("GBK").length < 3 || remark.getBytes("GBK").length > 15
							|| !Pattern.matches(REG_ACCOUNT, remark))
					{
						ToastUtil.showToastCentre(RemarkNicknameActivty.this, "格式错误，请输入3~15个字符，支持中英文、数字");
						return;
					}
					else if (remark != null && remark.equals(PreferenceHelper.get(context, "login", "nickname", "")))
					{
						RemarkNicknameActivty.this.finish();
						return;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				addTask("nickname", remark);
			}
		});
	}

	private void addTask(String params, String valus)
	{
		// 等待指示
		waitingDialog(this, "正在设置...");
		HashMap<String, Object> param = new HashMap<String, Object>();
		Hashtable<String, String> requestParam = new Hashtable<String, String>();
		// The request's userid comes from the stored login preference, defaulting to 0, not from
		// the intent extra.
		requestParam.put("userid",
				"" + String.valueOf(PreferenceHelper.get(context, "login", "userid", Integer.valueOf(0))));
		requestParam.put(params, valus);
		param.put("request", requestParam);
		// Request code 55 must match the case in handler.
		Task task = new Task(55, param);
		HttpApi httpApi = new HttpApi(this, handler, task);
		httpApi.start();
	}

	public Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 55:
					if (waittingDialog.isShowing())
					{
						waittingDialog.dismiss();
					}
					int resultCode = msg.arg1;
					String recode= "";
					if (msg.obj != null)
					{
						recode = (String) msg.obj;
						// "0000" means success, "-1" means the nickname is taken, and any other
						// reply counts as a failure.
						if ("0000".equals(recode))
						{
							ToastUtil.showToastCentre(RemarkNicknameActivty.this, R.string.modify_success);
							// 修改成功，保存昵称
							PreferenceHelper.put(RemarkNicknameActivty.this, "login", "nickname", remark);
							// The local login record gets the new name, the stored password and
							// the current time in seconds.
							LoginDBUtil.updateLogintime(userid, remark, PreferenceHelper.get(RemarkNicknameActivty.this, "login", "password", ""), (int) (System.currentTimeMillis() / 1000));
							BasicInfoActivity.nickNameChanged = true;

							remark_name.setText("");
							RemarkNicknameActivty.this.finish();
						}
						else if ("-1".equals(recode))
						{
							// 昵称已存在
							ToastUtil.showToastCentre(RemarkNicknameActivty.this, R.string.the_nickname_exist);
						}
						else
						{
							ToastUtil.showToastCentre(RemarkNicknameActivty.this, R.string.modify_failure);
						}
					}
					// 网络上传异常
					if (resultCode == -100)
					{
						ToastUtil.showToastCentre(RemarkNicknameActivty.this, R.string.lorrero_network_error);
					}
					break;
			}
		}
	};

	/**
	 * 等待对话框
	 */
	public void waitingDialog(Context con, String message)
	{
		// One dialog is created lazily and reused, with its message replaced each time.
		if (waittingDialog == null)
		{
			waittingDialog = new ProgressDialog(con);
		}
		waittingDialog.setMessage(message);
		waittingDialog.show();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Start and end use the same page name so the pair is matched.
		StatService.onPageStart(this, "修改昵称页面");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		StatService.onPageEnd(this, "修改昵称页面");
	}
}
