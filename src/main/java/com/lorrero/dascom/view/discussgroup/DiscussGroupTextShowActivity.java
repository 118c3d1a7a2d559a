/*
 * Shows a text passed in the launching intent as its "content" extra on a screen with no title
 * bar, and closes as soon as the text is touched or any key is pressed.
 */
package com.lorrero.dascom.view.discussgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.logic.MainService;

public class DiscussGroupTextShowActivity extends RootActivity implements View.OnTouchListener {

    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_discussgrouptextshow);
        MainService.addActivity(this);
        textView = (TextView) findViewById(R.id.discuss_group_text_show_tv);
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the view keeps the text from the layout.
            if (intent.getStringExtra("content") != null) {
                textView.setText(intent.getStringExtra("content") + "");
            }
        }
        textView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch event, a down or a move, closes the screen; returning false leaves the event
        // unconsumed.
        finish();
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
