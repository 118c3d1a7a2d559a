/*
 * Loads a group's card with one request and fills the page from it. onCreate reads the extras,
 * wires the clicks, shows a loading HUD and starts HttpApi with task 46. mHandler then receives a
 * map: its groupinfo list fills the header through showInfo, and its activelist names fill the
 * list through showActives. groupid and type are read once and reused by the request and every
 * click, while mInfo, set by showInfo, is what the microblog click needs.
 */
package com.lorrero.dascom.myself.divisionAndcircle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.cardCompetion;
import com.lorrero.dascom.entity.circleOrCom;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.view.compete.CompeteWeiboActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card of one zone or circle (extras "groupid" and "type", "1" for a zone): its picture, name,
 * description, vitality, member and sub-zone counts and its competitions, read with task 46. From
 * here the members (MemberListActivity), the sub-zones (ChildrenDivisionActivity, zones only) and
 * the group's microblog (CompeteWeiboActivity) open.
 */
public class RegionCardActivity extends RootActivity {

    /**
     * The task id of the request, and the only message what the handler accepts.
     */
    private static final int TASK_CIRCLE = 46;

    private String groupid;
    private String type;
    private circleOrCom mInfo;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so views can be changed here.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Replies for other tasks, and replies that arrive while the activity is finishing,
            // are dropped.
            if (msg.what != TASK_CIRCLE || isFinishing()) {
                return;
            }
            // The HUD is dismissed before the result is checked, so it never stays up on a failed
            // load.
            SimpleHUD.dismiss();
            if (msg.obj == null) {
                SimpleHUD.showInfoMessage(RegionCardActivity.this, "加载失败");
                return;
            }
            Map<String, Object> data = (Map<String, Object>) msg.obj;
            List<circleOrCom> info = (List<circleOrCom>) data.get("groupinfo");
            // Only the first group entry is shown; an empty or missing list leaves the header as
            // laid out.
            if (info != null && !info.isEmpty()) {
                showInfo(info.get(0));
            }
            List<cardCompetion> actives = (List<cardCompetion>) data.get("activelist");
            // A missing activelist leaves the competition list empty.
            if (actives != null) {
                showActives(actives);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_region_card);
        groupid = getIntent().getStringExtra("groupid");
        type = getIntent().getStringExtra("type");
        // Falls back to the upper-case TYPE extra when type is absent. Only "1" means a zone; any
        // other value, null included, is a circle.
        if (type == null) {
            type = getIntent().getStringExtra("TYPE");
        }
        ((TextView) findViewById(R.id.title2)).setText("1".equals(type) ? "专区" : "圈子");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.region_card_members).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegionCardActivity.this, MemberListActivity.class);
                intent.putExtra("fromactivity", "RegionCardActivity");
                intent.putExtra("groupid", groupid);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        findViewById(R.id.region_card_children).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegionCardActivity.this, ChildrenDivisionActivity.class);
                intent.putExtra("groupid", groupid);
                startActivity(intent);
            }
        });
        findViewById(R.id.region_card_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until showInfo has stored the group, a tap does nothing.
                if (mInfo == null) {
                    return;
                }
                Intent intent = new Intent(RegionCardActivity.this, CompeteWeiboActivity.class);
                intent.putExtra("fromactivity", "RegionCardActivity");
                intent.putExtra("activename", mInfo.getGroupname());
                try {
                    // A qunid that is null or not a whole number is sent as -100.
                    intent.putExtra("qunid", Integer.parseInt(mInfo.getQunid()));
                } catch (NumberFormatException e) {
                    intent.putExtra("qunid", -100);
                }
                startActivity(intent);
            }
        });
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        HashMap<String, Object> param = new HashMap<>();
        param.put("groupid", groupid);
        param.put("type", type);
        // The reply arrives on mHandler as TASK_CIRCLE.
        new HttpApi(this, mHandler, new Task(TASK_CIRCLE, param)).start();
    }

    private void showInfo(circleOrCom info) {
        // Stored so that the microblog click can read the group name and qunid.
        mInfo = info;
        ((TextView) findViewById(R.id.region_card_name)).setText(info.getGroupname());
        ((TextView) findViewById(R.id.region_card_description)).setText(info.getDescription());
        ((TextView) findViewById(R.id.region_card_vitality)).setText("活跃度 " + info.getVitality());
        ((TextView) findViewById(R.id.region_card_members)).setText("成员 " + info.getMembernum());
        TextView children = findViewById(R.id.region_card_children);
        // Only zones show a sub-zone count; for a circle the view is hidden, so its click cannot
        // fire.
        if ("1".equals(type)) {
            children.setText("子专区 " + info.getGroupnum());
        } else {
            children.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.region_card_weibo)).setText("微博");
        ((TextView) findViewById(R.id.region_card_actives_title)).setText("赛事 " + info.getActivenum());
        LorreroApplication.getImageLoaderIntance().displayImage(info.getLogo(),
                (ImageView) findViewById(R.id.region_card_logo));
    }

    private void showActives(List<cardCompetion> actives) {
        // Only the competition names are listed, in reply order, one per simple list row.
        List<String> names = new ArrayList<>();
        for (cardCompetion active : actives) {
            names.add(active.getActivename());
        }
        ((ListView) findViewById(R.id.region_card_actives)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
