/*
 * Fetches help content from the server and shows up to three sections in styled TextViews.
 * onCreate binds the views, then starts the request. The request's onStart shows a loading HUD,
 * and onNext flattens each returned item into one string in mContentArr. onComplete dismisses the
 * HUD and renders the sections through preHandleContent, which styles a section's first line as a
 * heading and the rest as body text.
 */
package com.lorrero.dascom.module_health.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BleConnectHelpResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 连接帮助的界面
 */
public class ConnectHelpActivity extends BaseActivity {
    private static final String TAG = ConnectHelpActivity.class.getSimpleName();
    private static final Logger mlog = Logger.getLogger(ConnectHelpActivity.class);
    private TextView mTvCheckItem, mTvOpenWay, mTvKnow,not_connect_content;
    /**
     * Each entry holds one returned item as "title\ndesc1\ndesc2\n…". The array stays null until
     * onNext receives a non-null list.
     */
    private String[] mContentArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_help);
        initView();
        getBleConnectHelp();
    }

    private void initView() {
        mTvCheckItem = findViewById(R.id.tv_check_item);
        mTvOpenWay = findViewById(R.id.tv_open_way);
        not_connect_content = findViewById(R.id.not_connect_content);
        mTvKnow = findViewById(R.id.tv_know);
        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 连接帮助
     */
    private void getBleConnectHelp() {
        LoginInfoSp.getInstance(this).getUserId();
        Map<String, Object> param = HttpReqParaCommon.getBasePhpRequest(this);
        new ApiImpl().getBleConnectHelp(new CallBack<BleConnectHelpResponse>(this) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(ConnectHelpActivity.this, "加载中...", true);
            }

            @Override
            public void onNext(BleConnectHelpResponse bleConnectHelpResponse) {
                super.onNext(bleConnectHelpResponse);
                mlog.info(TAG + "bleConnectHelpResponse = " + bleConnectHelpResponse);
                if (bleConnectHelpResponse != null) {
                    List<BleConnectHelpResponse.ListBean> lists = bleConnectHelpResponse.getList();
                    if (lists != null) {
                        mContentArr = new String[lists.size()];
                        for (int i = 0; i < lists.size(); i++) {
                            // For a title "A" with descriptions "b" and "c", the loop builds
                            // "A\nb\nc\n"; a null item leaves "" at its index.
                            String itemContent = "";
                            BleConnectHelpResponse.ListBean listBean = lists.get(i);
                            if (listBean != null) {
                                String title = listBean.getTitle();
                                itemContent = itemContent + title + "\n";
                                List<BleConnectHelpResponse.ListBean.ContentBean> contents = listBean.getContent();
                                if (contents != null) {
                                    for (int j = 0; j < contents.size(); j++) {
                                        BleConnectHelpResponse.ListBean.ContentBean contentBean = contents.get(j);
                                        itemContent = itemContent + contentBean.getDesc() + "\n";
                                    }
                                }
                            }
                            mContentArr[i] = itemContent;
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
                // Fewer than two sections renders nothing. The first two sections fill
                // mTvCheckItem and mTvOpenWay, a third fills not_connect_content, and any further
                // sections are ignored.
                if (mContentArr != null && mContentArr.length >= 2) {
                    String itemOne = mContentArr[0];
                    String itemTwo = mContentArr[1];
                    // split drops trailing empty strings, so element 0 is the title line, and its
                    // length marks where the heading style ends. For "A\nb\n" that length is 1; an
                    // empty section gives 0, so it has no heading.
                    String[] oneArr = itemOne.split("\n");
                    String[] twoArr = itemTwo.split("\n");
                    mTvCheckItem.setText(preHandleContent(itemOne, oneArr[0].length()));//预处理文本
                    mTvOpenWay.setText(preHandleContent(itemTwo, twoArr[0].length()));//预处理文本
                    if (mContentArr.length > 2) {
                        String itemTree = mContentArr[2];
                        String[] treeArr = itemTree.split("\n");
                        not_connect_content.setText(preHandleContent(itemTree, treeArr[0].length()));//预处理文本
                    }
                }
            }

            @Override
            public void onError(Throwable tr) {
                super.onError(tr);
                // The TextViews are not updated on error; only the HUD is dismissed.
                SimpleHUD.dismiss();

            }
        }, param);
    }

    /**
     * 连接帮助文本预处理
     *
     * @param content
     * @return
     */
    private SpannableString preHandleContent(String content, int startLength) {
        // The heading spans cover [0, startLength) and the body spans cover [startLength, end), so
        // the newline after the title falls in the body. The true flag in AbsoluteSizeSpan makes
        // 18 and 15 dip sizes.
        SpannableString spannableString = new SpannableString(content);
        //蓝牙异常
        //加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, startLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //大小
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, startLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, startLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //蓝牙操作详情
        //大小
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), startLength, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), startLength, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the tv_know button, plays anim_bottom_out as the exit animation,
        // and 0 means the next screen gets no enter animation.
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
