/*
 * Shows one passing point's details loaded from the server: icon, name, lock state, mileage,
 * reward row, description, and the first messages of its message board. It also runs a bottom
 * panel for posting a message, either by typing or by tapping a quick-phrase template. onCreate
 * binds the views, wires the listeners and adapters, then requests the detail and the quick
 * phrases; every successful send requests the detail again so the board refreshes. The visibility
 * of the input panel, the template list and the dim background is shared state. It is switched by
 * the layout listener's keyboard check, by focus and click handlers, and by the outside-tap check
 * in dispatchTouchEvent. The reward type, track id, prize id and lottery URL saved from the detail
 * response decide where the "learn more" and "see all" taps lead.
 */
package com.lorrero.dascom.module_compete.compete_six;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BloodFatNameBean;
import com.lorrero.dascom.lib_http.response.LeaveMessageBean;
import com.lorrero.dascom.lib_http.response.SixPassingPointDetail;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.PassingPointActivity;
import com.lorrero.dascom.module_compete.compete_six.adapter.MessageBoardInfoAdapter;
import com.lorrero.dascom.module_compete.compete_six.adapter.MessageTempAdapter;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteLotteryActivity;
import com.lorrero.dascom.module_compete.utils.MessageBoardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PassingPointDetailActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private CustomRelativeLayout point_custom_rl;
    private ImageView iv_point_back; //返回
    private ImageView point_img_url; //集点图标
    private TextView passing_point_name; //集点名称
    private TextView unlocked_text; //集点状态
    private TextView unlock_mileage_number; //解锁里程
    private TextView unlocked_number_people; //已解锁人数
    private RelativeLayout third_rl; //第三方页面
    private TextView reward_content; //三方名称
    private TextView learn_more; //了解详情
    private RelativeLayout rl_point_describe; //集点描述
    private TextView passing_point_describe; //集点描述
    private TextView see_all_describe; //查看所有描述
    private TextView message_board_name; //留言板名称
    private TextView want_leave_message; //我要留言
    private ListView leave_message_list; //留言列表
    private TextView leave_message_more; //更多留言
    private RelativeLayout not_data_rl; //留言板无数据时

    //留言布局
    private ListView point_template_list_view; //留言模板列表
    private RelativeLayout point_input_model_rl; //输入消息总布局
    private EditText point_input_chat_edittext; //输入消息布局
    private ImageView close_point_message_input; //关闭留言布局
    private TextView send_message_btn; //发送留言布局
    private View tran_bg;

    /**
     * Quick-phrase rows; a status of 1 marks the one selected row and 0 the rest, and the adapter
     * redraws from these flags.
     */
    private final ArrayList<BloodFatNameBean> strList = new ArrayList<>(); //模板数据
    private MessageTempAdapter tempAdapter; //模板适配器

    /**
     * Messages shown on this screen, refilled on each detail response and capped at six entries.
     */
    private final List<LeaveMessageBean> beans = new ArrayList<>(); //留言数据
    private MessageBoardInfoAdapter infoAdapter; //留言适配器

    /**
     * aid and pointId come from intent extras; trackId, awardId and rewardType are filled from the
     * detail response and read later by the click handlers.
     */
    private String aid; //活动id
    private String pointId;//集点id
    private String trackId;//赛道id
    /**
     * Read from the login preferences in initData and sent with every detail, phrase and message
     * request.
     */
    private int userId;//用户id
    private String awardId;//奖品id
    private String rewardType;//奖励类型

    /**
     * Set only when the reward type is "1" and used to build the lottery page address.
     */
    private String lotteryUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passing_point_detail);
        mContext = this;
        // initView must come first because initData attaches listeners to the views it finds, and
        // both requests below need userId and aid from initData.
        initView();
        initData();
        passingPointDetail();
        quickMessage();


    }

    /**
     * 初始化控件
     */
    private void initView() {
        // 0x00000000 is fully transparent ARGB, so the status bar area shows the layout behind it.
        setStatusBarColor(R.id.point_status_bar, 0x00000000);
        point_custom_rl = findViewById(R.id.point_custom_rl);
        iv_point_back = findViewById(R.id.iv_point_back);
        point_img_url = findViewById(R.id.point_img_url);
        passing_point_name = findViewById(R.id.passing_point_name);
        unlocked_text = findViewById(R.id.unlocked_text);
        unlock_mileage_number = findViewById(R.id.unlock_mileage_number);
        unlocked_number_people = findViewById(R.id.unlocked_number_people);
        third_rl = findViewById(R.id.third_rl);
        reward_content = findViewById(R.id.reward_content);
        learn_more = findViewById(R.id.learn_more);
        rl_point_describe = findViewById(R.id.rl_point_describe);
        passing_point_describe = findViewById(R.id.passing_point_describe);
        see_all_describe = findViewById(R.id.see_all_describe);
        message_board_name = findViewById(R.id.message_board_name);
        want_leave_message = findViewById(R.id.want_leave_message);
        leave_message_list = findViewById(R.id.leave_message_list);
        leave_message_more = findViewById(R.id.leave_message_more);
        not_data_rl = findViewById(R.id.not_data_rl);
        //模板
        point_template_list_view = findViewById(R.id.point_template_list_view);
        //底部消息总布局
        point_input_model_rl = findViewById(R.id.point_input_model_rl);
        //输入消息编辑框
        point_input_chat_edittext = findViewById(R.id.point_input_chat_edittext);
        //关闭留言
        close_point_message_input = findViewById(R.id.close_point_message_input);
        //发送消息
        send_message_btn = findViewById(R.id.send_message_btn);
        tran_bg = findViewById(R.id.tran_bg);
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        // The extras may be absent, leaving null; the ids are converted with
        // DataParseUtil.StringToInt when used in requests.
        aid = getIntent().getStringExtra("aid");
        pointId = getIntent().getStringExtra("pointid");

        iv_point_back.setOnClickListener(this);
        want_leave_message.setOnClickListener(this);
        point_input_chat_edittext.setOnClickListener(this);
        // Sends from the keyboard's send action go through OnEtInputActionListener; turning off
        // horizontal scrolling with a 10-line cap lets a long message wrap instead of scrolling
        // sideways.
        point_input_chat_edittext.setOnEditorActionListener(new OnEtInputActionListener());
        point_input_chat_edittext.setMaxLines(10);
        point_input_chat_edittext.setHorizontallyScrolling(false);
        close_point_message_input.setOnClickListener(this);
        see_all_describe.setOnClickListener(this);
        leave_message_more.setOnClickListener(this);
        learn_more.setOnClickListener(this);
        send_message_btn.setOnClickListener(this);

        // Runs after every layout pass and guesses whether the soft keyboard is open by comparing
        // the visible window frame with the root view height.
        point_custom_rl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                point_custom_rl.getWindowVisibleDisplayFrame(r);

                // Despite its name this holds the full root height; the difference is taken on the
                // next line. Example: root 2000 px and visible bottom 1200 px gives 800, which
                // exceeds 300 (15%), so the keyboard counts as open.
                int heightDiff = point_custom_rl.getRootView().getHeight();
                // While the template list is showing, keyboard changes are ignored, so the panel
                // stays open in template mode even when the keyboard closes.
                if (point_template_list_view.getVisibility() == View.GONE) {
                    if (heightDiff - r.bottom > heightDiff * .15) { // if more than 15% of the screen, its probably a keyboard...
                        Log.d("Keyboard", "Soft keyboard is open");
                        point_input_model_rl.setVisibility(View.VISIBLE);
                        tran_bg.setVisibility(View.VISIBLE);
                    } else {
                        Log.d("Keyboard", "Soft keyboard is closed");
                        point_input_model_rl.setVisibility(View.GONE);
                        tran_bg.setVisibility(View.GONE);
                        // Closing the keyboard also throws away the unsent draft.
                        point_input_chat_edittext.setText("");
                    }
                }
            }
        });
        // Gaining focus switches the panel to typing mode: templates and the close icon hide, send
        // shows, and the right margin grows to 86dp to leave room for the send button (template
        // mode uses 50dp).
        point_input_chat_edittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                point_template_list_view.setVisibility(View.GONE);
                close_point_message_input.setVisibility(View.GONE);
                send_message_btn.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) point_input_chat_edittext.getLayoutParams();
                layoutParams.rightMargin = Utils.dp2Px(86);
                point_input_chat_edittext.setLayoutParams(layoutParams);
            }
        });

        point_input_chat_edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the message at 100 characters. Setting the cut text fires this watcher
                // again, but the length is then exactly 100, so it stops. setSelection(100) moves
                // the cursor to the end.
                if (s.length() > 100) {
                    ToastUtils.showToastBlackBg(getResources().getString(R.string.not_over_tip));
                    point_input_chat_edittext.setText(s.subSequence(0, 100));
                    point_input_chat_edittext.setSelection(100);
                }
            }
        });

        infoAdapter = new MessageBoardInfoAdapter(mContext, beans);
        leave_message_list.setAdapter(infoAdapter);

        tempAdapter = new MessageTempAdapter(mContext, strList);
        point_template_list_view.setAdapter(tempAdapter);
        // A row tap only highlights that template by making it the single entry with status 1;
        // sending happens through the adapter's direct-click callback below.
        point_template_list_view.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < strList.size(); i++) {
                if (i == position) {
                    strList.get(i).setStatus(1);
                } else {
                    strList.get(i).setStatus(0);
                }
            }
            tempAdapter.notifyDataSetChanged();
        });
        // Sends the chosen template text at once; on success it closes the panel and reloads the
        // detail so the new message appears.
        tempAdapter.setOnDirectClickListener(position -> {
            MessageBoardUtil.getInstance().sendMessageBoard(mContext, userId, DataParseUtil.StringToInt(aid), pointId, strList.get(position).getName(), new MessageBoardUtil.SendSuccessListener() {
                @Override
                public void success() {
                    hideKey();
                    point_template_list_view.setVisibility(View.GONE);
                    point_input_model_rl.setVisibility(View.GONE);
                    tran_bg.setVisibility(View.GONE);
                    passingPointDetail();
                }
            });
        });


    }

    //集点详情
    private void passingPointDetail() {
        // The common base parameters get userid plus aid and pointid, converted to integers.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid", userId);
        params.put("aid", DataParseUtil.StringToInt(aid));
        params.put("pointid", DataParseUtil.StringToInt(pointId));
        new ApiImpl().passingPointDetail(new BaseCallBack<SixPassingPointDetail>(mContext) {
            @Override
            public void onSuccess(SixPassingPointDetail response) {
                //集点图标
                String activityImg = response.getBanner();
                // An empty banner hides the icon instead of leaving an empty image slot.
                if (activityImg != null && !TextUtils.isEmpty(activityImg)) {
                    point_img_url.setVisibility(View.VISIBLE);
                    GlideUtils.displayHeaderNormal(mContext, point_img_url, activityImg);
                } else {
                    point_img_url.setVisibility(View.GONE);
                }

                //集点名称
                String title = response.getName();
                // An empty name leaves whatever text the view already had, which matters when the
                // detail is reloaded after a send.
                if (title != null && !TextUtils.isEmpty(title)) {
                    passing_point_name.setText(title);
                }

                //赛道id
                trackId = response.getTrackid();

                //里程是否已经解锁
                String lockStatus = response.getStatus(); //0 未解锁 1已解锁
                // Only "0" and "1" restyle the label; any other status leaves its text, color and
                // background unchanged.
                if (lockStatus != null && !TextUtils.isEmpty(lockStatus)) {
                    if ("0".equals(lockStatus)) { //未解锁
                        unlocked_text.setText(getResources().getString(R.string.not_unlocked_text));
                        unlocked_text.setTextColor(getResources().getColor(R.color.color_888888));
                        unlocked_text.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.received_finish_bg, null));
                    } else if ("1".equals(lockStatus)) { //已解锁
                        unlocked_text.setText(getResources().getString(R.string.unlocked_text));
                        unlocked_text.setTextColor(getResources().getColor(R.color.color_46aa32));
                        unlocked_text.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.point_unlocked_bg, null));
                    }
                }

                //里程数
                String mileage = response.getMileage();
                if (mileage != null && !TextUtils.isEmpty(mileage)) {
                    String mileageText = getResources().getString(R.string.mileage_number);
                    unlock_mileage_number.setText(String.format(mileageText, mileage));
                }

                //类型
                rewardType = response.getType(); //0 无奖励 1 幸运抽奖  2 固定领取
                // "0" hides the reward row, "1" keeps the lottery URL for "learn more", and "2"
                // keeps the prize id for the prize detail page; any other value leaves the row as
                // it was.
                if (rewardType != null && !TextUtils.isEmpty(rewardType)) {
                    if ("0".equals(rewardType)) {
                        third_rl.setVisibility(View.GONE);
                    } else if ("1".equals(rewardType)) {
                        String num = response.getNum();
                        String prizeName = response.getPrizename();
                        lotteryUrl = response.getPrizeurl();
                        third_rl.setVisibility(View.VISIBLE);
                        if (num != null && !TextUtils.isEmpty(num)) {
                            // Example: num "3" formats the prize name together with the count; a
                            // count not above zero, or a missing num, shows the prize name alone.
                            if (DataParseUtil.StringToInt(num) > 0) {
                                String lotteryNum = getResources().getString(R.string.lottery_num);
                                reward_content.setText(String.format(lotteryNum, prizeName, num));
                            } else {
                                reward_content.setText(prizeName);
                            }
                        } else {
                            reward_content.setText(prizeName);
                        }
                    } else if ("2".equals(rewardType)) {
                        String num = response.getNum();
                        String prizeName = response.getPrizename();
                        awardId = response.getPrizeid();
                        third_rl.setVisibility(View.VISIBLE);
                        if (num != null && !TextUtils.isEmpty(num)) {
                            // Same count rule as the lottery branch, but it uses the prize_num
                            // format string.
                            if (DataParseUtil.StringToInt(num) > 0) {
                                String prizeNum = getResources().getString(R.string.prize_num);
                                reward_content.setText(String.format(prizeNum, prizeName, num));
                            } else {
                                reward_content.setText(prizeName);
                            }
                        } else {
                            reward_content.setText(prizeName);
                        }
                    }
                }

                //已解锁参与人数
                String unLockNum = response.getUnlocknum();
                if (unLockNum != null && !TextUtils.isEmpty(unLockNum)) {
                    unlocked_number_people.setText(unLockNum);
                }

                //集点描述
                String describe = response.getDescription();
                // A non-empty description is shown in full first, so the posted line measurement
                // in setTextViewMaxLines works on the whole text.
                if (describe != null && !TextUtils.isEmpty(describe)) {
                    rl_point_describe.setVisibility(View.VISIBLE);
                    passing_point_describe.setText(describe);
                    setTextViewMaxLines(describe);
                } else {
                    rl_point_describe.setVisibility(View.GONE);
                }

                //留言板
                SixPassingPointDetail.LeavemsgBean leaveMsg = response.getLeavemsg();
                // If the board object is missing, the message list and its "more" link keep their
                // previous state.
                if (leaveMsg != null) {
                    String messageTitle = leaveMsg.getTitle();
                    if (messageTitle != null && !TextUtils.isEmpty(messageTitle)) {
                        message_board_name.setText(messageTitle);
                    }

                    List<SixPassingPointDetail.LeavemsgBean.InfoBean> infoBeans = leaveMsg.getInfo();
                    // Cleared before refilling so that repeated reloads after a send do not
                    // duplicate rows.
                    beans.clear();
                    if (infoBeans != null && infoBeans.size() > 0) {
                        not_data_rl.setVisibility(View.GONE);
                        for (int i = 0; i < infoBeans.size(); i++) {
                            // Indices 0 to 5 pass this test, so at most six messages are kept.
                            if (i <= 5) {
                                beans.add(new LeaveMessageBean(infoBeans.get(i).getNickname(), infoBeans.get(i).getUcavatar(), infoBeans.get(i).getMsg(), infoBeans.get(i).getTimestamp()));
                            }
                        }

                        // Example: with six or more messages the first six show and "more"
                        // appears; with five, all five show and "more" stays hidden.
                        if (infoBeans.size() >= 6) {
                            leave_message_more.setVisibility(View.VISIBLE);
                        } else {
                            leave_message_more.setVisibility(View.GONE);
                        }

                    } else {
                        not_data_rl.setVisibility(View.VISIBLE);
                        leave_message_more.setVisibility(View.GONE);
                    }
                    // The list is resized after the adapter gets its data so that its height
                    // matches the rows now present.
                    infoAdapter.setData(beans);
                    setListViewHeight(leave_message_list);
                }
            }
        }, params);
    }

    //快捷短语
    private void quickMessage() {
        // Called once from onCreate; each phrase is appended unselected, and the list is never
        // cleared here, so a second call would add duplicates.
        MessageBoardUtil.getInstance().getQuickMessage(mContext, userId, DataParseUtil.StringToInt(aid), list -> {
            for (String text :
                    list) {
                strList.add(new BloodFatNameBean(text, 0));
            }
            tempAdapter.setData(strList);
        });
    }

    /**
     * Cuts the description to about five lines and shows "see all" when it reaches five or more.
     */
    private void setTextViewMaxLines(String text) {
        //超过5行时截断并显示"查看全部"
        passing_point_describe.post(() -> {
            if (passing_point_describe.getLineCount() >= 5) {
                see_all_describe.setVisibility(View.VISIBLE);
                Layout mLayout = passing_point_describe.getLayout();
                int linestart = mLayout.getLineStart(4);
                int lineend = mLayout.getLineEnd(4);
                int lineend3 = mLayout.getLineEnd(3);
                // If the fifth line holds more than 8 characters, the cut falls 8 characters past
                // the end of the fourth line; otherwise it falls at the end of the fifth. Example:
                // fourth line ends at 80 and fifth spans 80 to 100, so 20 > 8 and the first 88
                // characters are kept, followed by "......".
                if (lineend - linestart > 8) {
                    if (text.contains("\n")) {
                        // The offsets were measured on the text with its newlines, but the cut is
                        // taken from the text with them removed, so Math.min keeps the end within
                        // the shorter string.
                        String stripped = text.replaceAll("\n", "");
                        String text1 = stripped.subSequence(0, Math.min(lineend3 + 8, stripped.length())) + "......";
                        passing_point_describe.setText(text1);
                    } else {
                        // Without newlines the offset stays within the text, because the fifth
                        // line is longer than 8 characters and so lineend3 + 8 is below its end.
                        String text1 = text.subSequence(0, lineend3 + 8) + "......";
                        passing_point_describe.setText(text1);
                    }
                } else {
                    if (text.contains("\n")) {
                        String stripped = text.replaceAll("\n", "");
                        String text1 = stripped.subSequence(0, Math.min(lineend, stripped.length())) + "......";
                        passing_point_describe.setText(text1);
                    } else {
                        String text1 = text.subSequence(0, lineend) + "......";
                        passing_point_describe.setText(text1);
                    }
                }
            } else {
                // Fewer than five lines: the full text stays and "see all" is hidden.
                passing_point_describe.setText(text);
                see_all_describe.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_point_back) {
            finish();
        } else if (id == R.id.want_leave_message) {//我要留言
            if (point_input_model_rl.getVisibility() == View.VISIBLE
                    && point_template_list_view.getVisibility() == View.GONE) {
                hideKey();
            }
            point_template_list_view.setVisibility(View.VISIBLE);
            tran_bg.setVisibility(View.VISIBLE);
            point_input_model_rl.setVisibility(View.VISIBLE);
            send_message_btn.setVisibility(View.GONE);
            close_point_message_input.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) point_input_chat_edittext.getLayoutParams();
            layoutParams.rightMargin = Utils.dp2Px(50);
            point_input_chat_edittext.setLayoutParams(layoutParams);
            // All template selections are reset every time the panel opens in this mode.
            for (BloodFatNameBean nameBean : strList) {
                nameBean.setStatus(0);
            }
            tempAdapter.notifyDataSetChanged();
        } else if (id == R.id.point_input_chat_edittext) {
            point_template_list_view.setVisibility(View.GONE);
            close_point_message_input.setVisibility(View.GONE);
            send_message_btn.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) point_input_chat_edittext.getLayoutParams();
            layoutParams.rightMargin = Utils.dp2Px(86);
            point_input_chat_edittext.setLayoutParams(layoutParams);
        } else if (id == R.id.close_point_message_input) {
            hideKey();
            point_template_list_view.setVisibility(View.GONE);
            point_input_model_rl.setVisibility(View.GONE);
            tran_bg.setVisibility(View.GONE);
        } else if (id == R.id.see_all_describe) {
            Intent intent = new Intent(this, PassingPointActivity.class);
            intent.putExtra("activeid", aid);
            intent.putExtra("pointid", pointId);
            intent.putExtra("trackid", trackId);
            startActivity(intent);
        } else if (id == R.id.leave_message_more) {
            Intent intent = new Intent(this, MessageBoardActivity.class);
            intent.putExtra("aid", aid);
            intent.putExtra("pointid", pointId);
            startActivity(intent);
        } else if (id == R.id.learn_more) {//了解详情
            if ("1".equals(rewardType)) {
                // The status bar height and version are appended to a copy of lotteryUrl, so
                // every tap builds the URL from the server value. The "&" assumes the server URL
                // already has a query string.
                String url = lotteryUrl + "&statusBarHeight=" + Utils.getStatusBarHeight();
                url = Utils.addVersion(url);
                Intent intent = new Intent(this, NewCompeteLotteryActivity.class);
                intent.putExtra("nextPageUrl", url);
                startActivity(intent);

            } else if ("2".equals(rewardType)) { //固定领取
                Intent intent = new Intent(this, SixPrizeDetailActivity.class);
                intent.putExtra("aid", aid);
                intent.putExtra("pointid", pointId);
                intent.putExtra("awardid", awardId);
                startActivity(intent);
            }
        } else if (id == R.id.send_message_btn) {
            // Blank input, including input of only spaces, shows a toast and sends nothing.
            if (TextUtils.isEmpty(point_input_chat_edittext.getText().toString().trim())) {
                ToastUtils.showShortToast("消息不能为空");
            } else {
                // This path sends the text untrimmed, while the keyboard send action trims it; a
                // message made only of spaces is rejected in both.
                MessageBoardUtil.getInstance().sendMessageBoard(mContext, userId, DataParseUtil.StringToInt(aid), pointId, point_input_chat_edittext.getText().toString(), new MessageBoardUtil.SendSuccessListener() {
                    @Override
                    public void success() {
                        // On success the panel is closed, the draft is cleared and the detail is
                        // reloaded to show the new message.
                        hideKey();
                        point_template_list_view.setVisibility(View.GONE);
                        point_input_model_rl.setVisibility(View.GONE);
                        tran_bg.setVisibility(View.GONE);
                        point_input_chat_edittext.setText("");
                        passingPointDetail();
                    }
                });
            }
        }
    }

    /**
     * Hides the keyboard for the message box; it returns early when the box has no window token
     * (not attached), because hiding needs that token.
     */
    public void hideKey() {
        if (point_input_chat_edittext.getContext() == null) {
            return;
        }
        if (point_input_chat_edittext.getWindowToken() == null) {
            return;
        }
        ((InputMethodManager) point_input_chat_edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(point_input_chat_edittext.getWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. A press left of or above the message box collapses the
        // panel, clears the draft and hides the keyboard, and the event is still dispatched
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 留言输入框
            View v = point_input_chat_edittext;
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The panel is collapsed only when the input manager service is available.
                if (imm != null) {
                    point_input_model_rl.setVisibility(View.GONE);
                    point_template_list_view.setVisibility(View.GONE);
                    tran_bg.setVisibility(View.GONE);
                    point_input_chat_edittext.setText("");
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 不是DOWN事件，比如MOVE事件，这里直接交给Window处理,Window直接交给Activity处理（Activity的方法）
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Handles only the keyboard's send action and returns true to consume it; other actions return
     * false so the default editor handling applies.
     */
    private class OnEtInputActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // 发送消息
                if (TextUtils.isEmpty(point_input_chat_edittext.getText().toString().trim())) {
                    ToastUtils.showShortToast("消息不能为空");
                } else {
                    // This path sends the trimmed text; on success it closes the panel, clears the
                    // draft and reloads the detail, like the send button.
                    MessageBoardUtil.getInstance().sendMessageBoard(mContext, userId, DataParseUtil.StringToInt(aid), pointId, point_input_chat_edittext.getText().toString().trim(), new MessageBoardUtil.SendSuccessListener() {
                        @Override
                        public void success() {
                            hideKey();
                            point_template_list_view.setVisibility(View.GONE);
                            point_input_model_rl.setVisibility(View.GONE);
                            tran_bg.setVisibility(View.GONE);
                            point_input_chat_edittext.setText("");
                            passingPointDetail();
                        }
                    });
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true when the touch lies left of or above the message box's on-screen top-left
     * corner; any view that is not an EditText gives false. Example: box at (0, 1500) and a press
     * at y 900 gives true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // 点击在输入框左侧或上方时隐藏
            return event.getX() < left || event.getY() < top;
        }
        return false;
    }

    /**
     * Sets the ListView's height to the sum of its rows so that every row is laid out at once; it
     * does nothing when there is no adapter.
     */
    private void setListViewHeight(ListView listView) {
        // 获取listView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built with no recycled view and measured with unspecified size (measure(0,
        // 0)), so its measured height is its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so count minus one are added. Example: three rows of 120
        // px and a 2 px divider give 364 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        // Glide's request on the icon is cleared only when the activity reports neither destroyed
        // nor finishing, and an IllegalArgumentException from Glide is ignored before
        // super.onDestroy runs.
        if (!isDestroyed() && !isFinishing()) {
            try {
                Glide.with(mContext).clear(point_img_url);
            } catch (IllegalArgumentException e) {
                //ignore
            }
        }
        super.onDestroy();
    }

}
