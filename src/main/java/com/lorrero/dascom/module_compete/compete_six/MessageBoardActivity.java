/*
 * Shows the message board for one point of an activity and lets the user post to it. The aid and
 * pointid come from the launching Intent. Every reload goes through messageBelongTo: it first
 * fetches the board type, then calls messageBoardList with the matching ptype. Refresh, load-more,
 * the team/all tabs and each successful send set or advance the shared page field before that
 * call. A bottom input panel has two modes: a quick-message template list filled by quickMessage,
 * and free typing with the soft keyboard. The panel shows or hides as layout changes reveal
 * whether the keyboard is up.
 */
package com.lorrero.dascom.module_compete.compete_six;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BloodFatNameBean;
import com.lorrero.dascom.lib_http.response.LeaveMessageBean;
import com.lorrero.dascom.lib_http.response.MessageBoardListResponse;
import com.lorrero.dascom.lib_http.response.MessageBoardTypeResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.compete_six.adapter.MessageBoardInfoAdapter;
import com.lorrero.dascom.module_compete.compete_six.adapter.MessageTempAdapter;
import com.lorrero.dascom.module_compete.utils.MessageBoardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageBoardActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private CustomRelativeLayout custom_rl;
    private ImageView iv_board_back;
    private RelativeLayout input_model_rl;
    private EditText input_chat_edittext;
    private ListView template_list_view;
    private SmartRefreshLayout srf_refresh;
    private ImageView close_message_input;
    private TextView send_message_btn;
    private View tran_bg;
    private CustomRoundImageView reach_point_image;
    private TextView passing_point_name;
    private TextView see_other_message;
    private TextView want_leave_message;
    private RelativeLayout not_message_data_rl;
    private ListView message_board_list_view;
    /**
     * Logged-in user id, read once in initData and sent as userid with every request.
     */
    private int userId;
    /**
     * Quick-message templates; each bean's status is 1 for the single selected template and 0 for
     * the rest.
     */
    private final ArrayList<BloodFatNameBean> strList = new ArrayList<>();
    /**
     * Messages shown in the board list: cleared when a page-0 reply arrives and appended to for
     * later pages.
     */
    private final List<LeaveMessageBean> mDataList = new ArrayList<>();
    /**
     * Zero-based page index sent with each list request (10 messages per page); 0 means a fresh
     * load, and load-more increments it.
     */
    private int page;
    /**
     * Activity id from the Intent extra "aid", kept as a String and converted with
     * DataParseUtil.StringToInt for each request.
     */
    private String aid;
    private MessageTempAdapter tempAdapter;
    private MessageBoardInfoAdapter infoAdapter;
    /**
     * Point id from the Intent extra "pointid"; list requests send it as a number, posts send the
     * raw String.
     */
    private String pointid;
    private RelativeLayout rl_all_team;
    private TextView tv_team_board;
    private TextView tv_all_board;
    /**
     * Tab choice when the board offers team and all views: true asks for ptype 1, false for ptype
     * 0. It starts on the team tab.
     */
    private boolean isSelectedTeam = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board);
        mContext = this;
        // initView must find the views before initData attaches listeners and adapters to them.
        // Both must run before the two requests, which read userId, aid and pointid set in
        // initData.
        initView();
        initData();
        messageBelongTo();
        quickMessage();
    }

    private void initView() {
        setStatusBarColor(R.id.board_status_bar, 0);
        StatusBarCompat.setStatusTextColor(false, this);
        custom_rl = findViewById(R.id.custom_rl);
        iv_board_back = findViewById(R.id.iv_board_back);
        input_model_rl = findViewById(R.id.input_model_rl);
        input_chat_edittext = findViewById(R.id.input_chat_edittext);
        template_list_view = findViewById(R.id.template_list_view);
        srf_refresh = findViewById(R.id.srf_refresh);
        close_message_input = findViewById(R.id.close_message_input);
        send_message_btn = findViewById(R.id.send_message_btn);
        tran_bg = findViewById(R.id.tran_bg);
        reach_point_image = findViewById(R.id.reach_point_image);
        passing_point_name = findViewById(R.id.passing_point_name);
        see_other_message = findViewById(R.id.see_other_message);
        want_leave_message = findViewById(R.id.want_leave_message);
        not_message_data_rl = findViewById(R.id.not_message_data_rl);
        message_board_list_view = findViewById(R.id.message_board_list_view);
        rl_all_team = findViewById(R.id.rl_all_team);
        tv_team_board = findViewById(R.id.tv_team_board);
        tv_all_board = findViewById(R.id.tv_all_board);

        // Pull-down resets to page 0 and pull-up moves to the next page; both reload through
        // messageBelongTo, so the board type is checked again before the list request.
        srf_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                messageBelongTo();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                messageBelongTo();
            }

        });
        //监听软键盘是否弹出
        custom_rl.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        custom_rl.getWindowVisibleDisplayFrame(r);
                        int screenHeight = custom_rl.getRootView()
                                .getHeight();
                        // Skipped while the template list shows, so opening the template panel
                        // without a keyboard isn't undone by this listener.
                        if (template_list_view.getVisibility() == View.GONE) {
                            // The keyboard counts as open when the visible frame ends more than
                            // 15% of the root height above the bottom: with a 2000px root and
                            // r.bottom 1200, the difference 800 exceeds 300.
                            int heightDifference = screenHeight - r.bottom;
                            if (heightDifference > screenHeight * 0.15) {
                                // Soft keyboard is open
                                Log.d("Keyboard", "Soft keyboard is open");
                                input_model_rl.setVisibility(View.VISIBLE);
                                tran_bg.setVisibility(View.VISIBLE);
                            } else {
                                // Soft keyboard is closed
                                Log.d("Keyboard", "Soft keyboard is closed");
                                input_model_rl.setVisibility(View.GONE);
                                tran_bg.setVisibility(View.GONE);
                                // Seeing the keyboard close also discards any unsent text.
                                input_chat_edittext.setText("");
                            }
                        }
                    }
                });
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext)
                .getUserId();
        aid = getIntent().getStringExtra("aid");
        pointid = getIntent().getStringExtra("pointid");
        want_leave_message.setOnClickListener(this);
        iv_board_back.setOnClickListener(this);
        input_chat_edittext.setOnClickListener(this);

        input_chat_edittext.setOnEditorActionListener(new OnEtInputActionListener());

        close_message_input.setOnClickListener(this);
        send_message_btn.setOnClickListener(this);
        see_other_message.setOnClickListener(this);
        tv_team_board.setOnClickListener(this);
        tv_all_board.setOnClickListener(this);
        input_chat_edittext.setMaxLines(10);
        input_chat_edittext.setHorizontallyScrolling(false);

        // Focusing the field switches the panel to typing mode: templates hidden, send button
        // shown, and the right margin widened to 86dp to make room for the button.
        input_chat_edittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                template_list_view.setVisibility(View.GONE);
                close_message_input.setVisibility(View.GONE);
                send_message_btn.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams editParams = (ViewGroup.MarginLayoutParams) input_chat_edittext.getLayoutParams();
                editParams.rightMargin = Utils.dp2Px(86);
                input_chat_edittext.setLayoutParams(editParams);
            }
        });
        input_chat_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 检查输入的字数
                int maxLength = 100; // 设置的最大字数
                // Replacing the text re-runs this watcher, but the new text is exactly 100
                // characters, so it stops after one pass. The cursor is then put back at the
                // end.
                if (editable.length() > maxLength) {
                    ToastUtils.showToastBlackBg(getResources().getString(R.string.not_over_tip));
                    // 超过字数，截取前maxLength个字符
                    input_chat_edittext.setText(editable.subSequence(0, maxLength));
                    input_chat_edittext.setSelection(maxLength);

                }
            }
        });
        tempAdapter = new MessageTempAdapter(mContext, strList);
        template_list_view.setAdapter(tempAdapter);
        // Selecting a template marks only that row with status 1, clears the others, then redraws
        // the list.
        template_list_view.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < strList.size(); i++) {
                if (i == position) {
                    strList.get(i)
                            .setStatus(1);
                } else {
                    strList.get(i)
                            .setStatus(0);
                }
            }
            tempAdapter.notifyDataSetChanged();
        });
        // The adapter's direct-send action posts the template's name text as the message. On
        // success the panel and keyboard close and the board reloads from page 0.
        tempAdapter.setOnDirectClickListener(position -> {
            MessageBoardUtil.getInstance()
                    .sendMessageBoard(mContext, userId, DataParseUtil.StringToInt(aid), pointid,
                            strList.get(position)
                                    .getName(), () -> {
                                hideKey();
                                template_list_view.setVisibility(View.GONE);
                                input_model_rl.setVisibility(View.GONE);
                                tran_bg.setVisibility(View.GONE);
                                page = 0;
                                messageBelongTo();
                            });
        });

        infoAdapter = new MessageBoardInfoAdapter(mContext, mDataList);
        message_board_list_view.setAdapter(infoAdapter);
    }

    /**
     * Asks the server which kind of board this activity has, then requests the list; the answer
     * decides the ptype and whether the team/all tabs are shown.
     */
    private void messageBelongTo() {
        Map<String, Object> hashConfig = HttpReqParaCommon.getBasePhpRequest(mContext);
        hashConfig.put("userid", userId);
        hashConfig.put("aid", DataParseUtil.StringToInt(aid));
        ApiImpl api = new ApiImpl();
        api.messageBoardBelongTo(new BaseCallBack<MessageBoardTypeResponse>(mContext, false) {

            @Override
            public void onSuccess(MessageBoardTypeResponse response) {
                if (response != null) {
                    String type = response.getType();
                    // A missing or empty type loads ptype 0 with the tabs hidden. "0" does the
                    // same and resets isSelectedTeam to true. "1" shows the tabs and loads ptype 1
                    // for the team tab or ptype 0 for the all tab.
                    if (type == null || TextUtils.isEmpty(type)) {
                        messageBoardList(0);
                        rl_all_team.setVisibility(View.GONE);
                    } else if ("0".equals(type)) {
                        isSelectedTeam = true;
                        rl_all_team.setVisibility(View.GONE);
                        messageBoardList(0);
                    } else if ("1".equals(type)) {
                        rl_all_team.setVisibility(View.VISIBLE);
                        if (isSelectedTeam) {
                            messageBoardList(1);
                        } else {
                            messageBoardList(0);
                        }
                    }
                }
            }
        }, hashConfig);
    }

    /**
     * Requests one page of messages of the given ptype for this point and merges it into
     * mDataList; the reply also sets the point name and banner image.
     */
    private void messageBoardList(int type) {
        Map<String, Object> hashConfig = HttpReqParaCommon.getBasePhpRequest(mContext);
        hashConfig.put("userid", userId);
        hashConfig.put("aid", DataParseUtil.StringToInt(aid));
        hashConfig.put("pointid", DataParseUtil.StringToInt(pointid));
        hashConfig.put("page", page);
        hashConfig.put("num", 10);
        hashConfig.put("ptype", type);
        // The page at request time is captured so the reply can be matched against the current
        // page.
        final int requestPage = page;
        ApiImpl api = new ApiImpl();
        api.messageBoardList(new BaseCallBack<MessageBoardListResponse>(mContext, false) {

            @Override
            public void onSuccess(MessageBoardListResponse response) {
                // A reply for a page that is no longer current is dropped. If load-more asked for
                // page 2 and a refresh then set page to 0, the late page-2 reply returns here and
                // leaves the list and the indicators alone.
                if (requestPage != page) {
                    return;
                }
                // Both finish calls run on every accepted reply, because either a refresh or a
                // load-more may have started it.
                srf_refresh.finishRefresh();
                srf_refresh.finishLoadMore();
                String name = response.getName();
                // The name and banner replace the shown ones only when non-empty, so an empty
                // field keeps what an earlier reply set.
                if (name != null && !TextUtils.isEmpty(name)) {
                    passing_point_name.setText(name);
                }
                String banner = response.getBanner();
                if (banner != null && !TextUtils.isEmpty(banner)) {
                    GlideUtils.displayNormal(mContext, reach_point_image, banner);
                }
                MessageBoardListResponse.LeavemsgBean leavemsg = response.getLeavemsg();
                if (leavemsg != null) {
                    List<MessageBoardListResponse.LeavemsgBean.InfoBean> info = leavemsg.getInfo();

                    // Page 0 starts over, so old messages are removed before the new ones are
                    // appended.
                    if (page == 0) {
                        mDataList.clear();
                    }
                    List<LeaveMessageBean> dataList = new ArrayList<>();
                    if (info != null && info.size() > 0) {
                        // A non-empty page turns both pull gestures back on, since an earlier
                        // empty reply may have switched them off.
                        srf_refresh.setEnableRefresh(true);
                        srf_refresh.setEnableLoadMore(true);
                        not_message_data_rl.setVisibility(View.GONE);
                        for (MessageBoardListResponse.LeavemsgBean.InfoBean bean : info) {
                            LeaveMessageBean messageBean = new LeaveMessageBean(bean.getNickname(), bean.getUcavatar(),
                                    bean.getMsg(), bean.getTimestamp());
                            dataList.add(messageBean);
                        }
                    } else {
                        // An empty reply disables both pull gestures. The no-data view appears
                        // only for page 0, so an empty later page just ends paging and keeps the
                        // loaded messages.
                        if (page == 0) {
                            not_message_data_rl.setVisibility(View.VISIBLE);
                        }
                        srf_refresh.setEnableRefresh(false);
                        srf_refresh.setEnableLoadMore(false);
                    }
                    mDataList.addAll(dataList);
                    // The merged list goes to the adapter after every accepted reply that has a
                    // leavemsg block, including an empty page.
                    infoAdapter.setData(mDataList);
                }

            }
        }, hashConfig);
    }

    /**
     * Loads the quick-message strings and wraps each one as an unselected template (status 0),
     * appended to strList before the adapter is refreshed.
     */
    private void quickMessage() {
        MessageBoardUtil.getInstance()
                .getQuickMessage(mContext, userId, DataParseUtil.StringToInt(aid), list -> {
                    for (String s : list) {
                        strList.add(new BloodFatNameBean(s, 0));
                    }
                    tempAdapter.setData(strList);
                });
    }

    /**
     * Hides the soft keyboard for the input field. It does nothing while the field has no context
     * or no window token, because the token is needed to hide the keyboard.
     */
    public void hideKey() {
        if (input_chat_edittext.getContext() == null) {
            return;
        }
        if (input_chat_edittext.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) input_chat_edittext.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input_chat_edittext.getWindowToken(), 0);
    }

    /**
     * Handles the keyboard's Send action. It returns true only for IME_ACTION_SEND, so other
     * editor actions keep their default handling.
     */
    private class OnEtInputActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean mHandled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {// 正规判断发送消息的方法
                // The empty check uses the trimmed text, so whitespace-only input is not sent.
                if (TextUtils.isEmpty(input_chat_edittext.getText()
                        .toString().trim())) {
                    ToastUtils.showShortToast("消息不能为空");
                } else {
                    // Posts the trimmed text. The success callback closes the panel and keyboard,
                    // clears the field and reloads the board from page 0.
                    MessageBoardUtil.getInstance()
                            .sendMessageBoard(mContext, userId, DataParseUtil.StringToInt(aid), pointid,
                                    input_chat_edittext.getText()
                                            .toString()
                                            .trim(), () -> {
                                        hideKey();
                                        template_list_view.setVisibility(View.GONE);
                                        input_model_rl.setVisibility(View.GONE);
                                        tran_bg.setVisibility(View.GONE);
                                        input_chat_edittext.setText("");
                                        page = 0;
                                        messageBelongTo();
                                    });
                }
                mHandled = true;
            }
            return mHandled;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Opens the panel in template mode. If the panel was already open for typing, the keyboard
        // is hidden first so only the templates remain. The margin narrows to 50dp for the close
        // button, and every template is deselected.
        if (i == R.id.want_leave_message) {
            if (input_model_rl.getVisibility() == View.VISIBLE && template_list_view.getVisibility() == View.GONE) {
                hideKey();
            }
            template_list_view.setVisibility(View.VISIBLE);
            input_model_rl.setVisibility(View.VISIBLE);
            tran_bg.setVisibility(View.VISIBLE);
            send_message_btn.setVisibility(View.GONE);
            close_message_input.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams editParams = (ViewGroup.MarginLayoutParams) input_chat_edittext.getLayoutParams();
            editParams.rightMargin = Utils.dp2Px(50);
            input_chat_edittext.setLayoutParams(editParams);
            for (BloodFatNameBean bean_ : strList) {
                bean_.setStatus(0);
            }
            tempAdapter.notifyDataSetChanged();
        } else if (i == R.id.input_chat_edittext) {
            template_list_view.setVisibility(View.GONE);
            close_message_input.setVisibility(View.GONE);
            send_message_btn.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams editParams = (ViewGroup.MarginLayoutParams) input_chat_edittext.getLayoutParams();
            editParams.rightMargin = Utils.dp2Px(86);
            input_chat_edittext.setLayoutParams(editParams);
        } else if (i == R.id.iv_board_back) {
            finish();
        } else if (i == R.id.close_message_input) {
            hideKey();
            template_list_view.setVisibility(View.GONE);
            input_model_rl.setVisibility(View.GONE);
            tran_bg.setVisibility(View.GONE);
        } else if (i == R.id.send_message_btn) {
            // Same check as the IME Send path: whitespace-only text is treated as empty.
            if (TextUtils.isEmpty(input_chat_edittext.getText()
                    .toString().trim())) {
                ToastUtils.showShortToast("消息不能为空");
            } else {
                // Same post-and-reload path as the keyboard's Send action.
                MessageBoardUtil.getInstance()
                        .sendMessageBoard(mContext, userId, DataParseUtil.StringToInt(aid), pointid,
                                input_chat_edittext.getText()
                                        .toString()
                                        .trim(), () -> {
                                    hideKey();
                                    template_list_view.setVisibility(View.GONE);
                                    input_model_rl.setVisibility(View.GONE);
                                    tran_bg.setVisibility(View.GONE);
                                    input_chat_edittext.setText("");
                                    page = 0;
                                    messageBelongTo();
                                });
            }
        } else if (i == R.id.see_other_message) {
            // Opens the point list for the same activity id, sliding in from the right.
            Intent intent = new Intent(this, PassingPointListActivity.class);
            intent.putExtra("aid", aid);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (i == R.id.tv_team_board) {
            // Switching tabs restyles both labels, records the choice and reloads from page 0.
            // When the tabs apply, messageBelongTo maps the team tab to ptype 1. The list then
            // scrolls back to its first row.
            tv_team_board.setTextColor(getResources().getColor(R.color.white, null));
            tv_team_board.setBackground(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.selected_board_background, null));
            tv_all_board.setTextColor(getResources().getColor(R.color.color_f58c28, null));
            tv_all_board.setBackground(null);
            isSelectedTeam = true;
            page = 0;
            messageBelongTo();
            message_board_list_view.setSelection(0);
        } else if (i == R.id.tv_all_board) {
            // Mirror of the team tab with isSelectedTeam false, which maps to ptype 0.
            tv_team_board.setTextColor(getResources().getColor(R.color.color_f58c28, null));
            tv_team_board.setBackground(null);
            tv_all_board.setTextColor(getResources().getColor(R.color.white, null));
            tv_all_board.setBackground(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.selected_board_background, null));
            isSelectedTeam = false;
            page = 0;
            messageBelongTo();
            message_board_list_view.setSelection(0);

        }
    }

    /**
     * On an ACTION_DOWN that isShouldHideInput accepts, closes the input panel, clears the text
     * and hides the keyboard, then dispatches normally. Other actions go straight to the window
     * and fall back to onTouchEvent when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(input_chat_edittext, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    input_model_rl.setVisibility(View.GONE);
                    tran_bg.setVisibility(View.GONE);
                    template_list_view.setVisibility(View.GONE);
                    input_chat_edittext.setText("");

                    imm.hideSoftInputFromWindow(input_chat_edittext.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the field's top-left corner on screen and returns true when
     * the touch is left of it or above it. For a field at (40, 1500), a touch at (300, 900) gives
     * true because 900 < 1500. Any view that isn't an EditText gives false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            return event.getX() < left || event.getY() < top;
        }
        return false;
    }

}
