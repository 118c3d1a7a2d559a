/*
 * Shows the notification settings screen with one sliding switch that reads and writes a boolean
 * sound-notification flag under key "voice" in the private preferences file "voice.pre". The
 * switch starts from the stored value, which defaults to on when nothing is stored, and each
 * change is committed at once.
 */
package com.lorrero.dascom.view.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.view.customview.SlipButton;

public class NotifySettingActivity extends RootActivity implements ILorreroActivity
{
    private SlipButton songbtn;
    private ImageView backbtn;
    /**
     * Obtained once from sp in onCreate and reused by the switch listener for every write.
     */
    SharedPreferences.Editor editor;
    private SharedPreferences sp;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrero_setting_notification);
        View top = findViewById(R.id.topbar2);
        TextView title = (TextView) top.findViewById(R.id.title2);
        backbtn = (ImageView) findViewById(R.id.back);
        backbtn.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View arg0)
            {
                finish();
            }
        });
        title.setText(R.string.setnotify);        
        //尝试获取声音通知选项
        sp = getSharedPreferences("voice.pre", MODE_PRIVATE);
        editor = sp.edit();
        // A missing key reads as true, so sound notification stays on until the user turns it off.
        boolean isVoice = sp.getBoolean("voice", true);
        View songzone = findViewById(R.id.notifysong);
        TextView songName = (TextView)songzone.findViewById(R.id.item_name);
        TextView songDesc = (TextView)songzone.findViewById(R.id.item_desc);
        songName.setText(R.string.songname);
        songDesc.setText(R.string.songdesc);
        songbtn = (SlipButton) songzone.findViewById(R.id.item_slip_button);
        /** 给滑动按钮 设置事件监听器 */
        songbtn.SetOnChangedListener(new SlipButton.OnChangedListener() {
            @Override
            public void OnChanged(boolean CheckState, View v)
            {
                //当状态改变时 这里写要处理的事情
                if(CheckState)
                {
                    //将设置信息写入shaf里面
                    editor.putBoolean("voice", true);
                }
                else
                {
                    editor.putBoolean("voice", false);
                }
                // commit writes synchronously, so the stored value is current as soon as the
                // switch moves.
                editor.commit();
            }
        });
        // Applied after the listener is registered, so the switch shows the stored state.
        songbtn.setCheck(isVoice);
    }

    @Override
    public void refresh(Object... param)
    {
    }

    @Override
    public void init()
    {
    }
}
