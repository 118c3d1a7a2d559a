/*
 * Sends one fixed invitation text by SMS to a fixed number when the send button is tapped, then
 * shows a success toast.
 */
package com.lorrero.dascom.view.compete;

import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.util.ToastUtil;

import java.util.ArrayList;

/**
 * <p><b>SendMessageActivity.java</b>点对点发短信</p>
 */
public class SendMessageActivity extends RootActivity {

    private Button bSend;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.lorrero_message_send);
        
        bSend = (Button)findViewById(R.id.sendbtn);
        bSend.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                String str_num = "13000000000";
                String str_content = "我报名参加了'万步·健康·传递爱'竞赛，你也一起来吧，报名地址:http://www.stepsite.example/helpcenter.php?ac=down_tel.";
                SmsManager manager_sms = SmsManager.getDefault();
                // divideMessage splits the text into parts that each fit in one SMS, and each part
                // goes out as its own message.
                ArrayList<String> texts = manager_sms.divideMessage(str_content);
                for(String text : texts){
                    // Null sent and delivery intents mean no result comes back, so the toast below
                    // appears once the parts are handed to SmsManager, whatever their outcome.
                    manager_sms.sendTextMessage(str_num, null, text, null, null);
                }
                ToastUtil.showToastCentre(SendMessageActivity.this, R.string.send_success);
            }
        });
    }
}
