/*
 * Lists every member of a group taken from the "json" extra. It parses the "userlist" array into
 * GroupInfo objects, shows them through AllChatInfoAdapter, and puts the count in the title.
 * Tapping a member opens PersonalMaterialActivity. FriendDB is used to mark that member as the
 * logged-in user, a stored friend with its chum value, or not a friend. initView must run before
 * jsonParser because parsing sets the visibility of the views that initView finds.
 */
package com.lorrero.dascom.compete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.home.entity.GroupInfo;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllChatInfoActivity extends RootActivity implements View.OnClickListener {
    private ListView lv_chat_info;
    private AllChatInfoAdapter adapter;
    private ArrayList<GroupInfo> infos;
    private HashMap<Integer, ArrayList<GroupInfo>> parts;
    private TextView tv_title, tv_noteammate;
    private ImageView iv_left;
    private int page = 0;
    /**
     * Set again from the tapped row on every click, before the intent is filled.
     */
    private Integer friendid;
    private String nickName;
    private String headPic;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_all_chat_info);

        initView();
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        final String userid = intent.getStringExtra("userid"); //当前登录的ID
        parts = new HashMap<Integer, ArrayList<GroupInfo>>();
        jsonParser(json);
        lv_chat_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Intent intent = new Intent(AllChatInfoActivity.this, PersonalMaterialActivity.class);
                FriendDB friendDB = new FriendDB(getApplication());
                // The id arrives as a string in the JSON. friendid is an Integer and parseInt
                // returns an int, so the self check below unboxes it and compares the numbers.
                friendid=Integer.valueOf(infos.get(position).getUserid());
                nickName = infos.get(position).getUsername();
                headPic = infos.get(position).getLogo();
                Map<String, Object> map = friendDB.queryFriendInfoByfriendid(friendid);

                if (friendid == Integer.parseInt(userid)) {
                    intent.putExtra("isFriend", "myself");
                } else {
                    // An empty map means FriendDB holds no record for this id, so it is sent as
                    // not a friend with chum 0. Otherwise chum is read from the record.
                    if (map.isEmpty()) {
                        intent.putExtra("isFriend", "no");
                        intent.putExtra("chum", 0);
                    } else {
                        intent.putExtra("isFriend", "yes");
                        int chum = (Integer) map.get("chum");
                        intent.putExtra("chum", chum);
                    }
                }
                // This userid extra is the tapped member's id, not the logged-in id read from the
                // launching intent.
                intent.putExtra("userid",  friendid);
                intent.putExtra("friend_hx_id", infos.get(position).getHx_id());
                intent.putExtra("nickname", nickName);
                intent.putExtra("headpic", headPic);
                intent.putExtra("fromActivity", "ChartInfoActivity");
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        lv_chat_info = (ListView) findViewById(R.id.lv_chat_info);
        findViewById(R.id.iv_communicate).setVisibility(View.GONE);
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_noteammate = (TextView) findViewById(R.id.tv_noteammate);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);

    }

    /**
     * 解析json数据
     */
    public void jsonParser(String jsonString) {
        Log.d("LI", "Json 数据 " + jsonString);
        infos = new ArrayList<GroupInfo>();
        // With no json extra the list is hidden, and the title and no-teammate text stay as the
        // layout defines them.
        if (jsonString == null) {
            lv_chat_info.setVisibility(View.GONE);
        } else {

            try {
                JSONObject jsonData = new JSONObject(jsonString);
                // A missing field or a non-integer relationship throws JSONException, which is
                // caught below. The adapter is then never set, so none of the rows parsed so far
                // are shown.
                JSONArray jsonArray = jsonData.getJSONArray("userlist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    GroupInfo groupInfo = new GroupInfo();
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    groupInfo.setUserid(jsonObject.getString("userid"));
                    groupInfo.setNickname(jsonObject.getString("nickname"));
                    groupInfo.setUsername(jsonObject.getString("username"));
                    groupInfo.setHx_id(jsonObject.getString("hx_id"));
                    groupInfo.setLogo(jsonObject.getString("logo"));
                    groupInfo.setRelationship(jsonObject.getInt("relationship"));
                    infos.add(groupInfo);

                }
                adapter = new AllChatInfoAdapter(this, infos);
                lv_chat_info.setAdapter(adapter);
                if (infos != null && infos.size() > 0) {
                    // For example, 3 parsed members give the title "全部成员（3）". An empty userlist
                    // shows the no-teammate text instead of the list.
                    tv_title.setText("全部成员（" + infos.size() + "）");
                    lv_chat_info.setVisibility(View.VISIBLE);
                    tv_noteammate.setVisibility(View.GONE);
                } else {
                    tv_title.setText("全部成员");
                    lv_chat_info.setVisibility(View.GONE);
                    tv_noteammate.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is wired to this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            default:
                break;
        }

    }
}
