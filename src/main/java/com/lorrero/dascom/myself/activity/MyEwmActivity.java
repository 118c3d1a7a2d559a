package com.lorrero.dascom.myself.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.lib_base.widget.scan.encoding.EncodingHelper;

/**
 * A user's QR code (extra "userid"), which the scan screen reads to add the user as a friend,
 * with the user's head picture (extra "heapurl") in its middle; a tap closes it. It uses the
 * layout and the QR encoder of the current "my QR code" card.
 */
public class MyEwmActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mine_zxing_dialog);
        Bundle extras = getIntent().getExtras();
        String userid = extras == null ? "" : String.valueOf(extras.get("userid"));
        String content = getString(R.string.scan_description) + " **type=1**userid=" + userid;
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_defult_header);
        Bitmap code = new EncodingHelper(this, content, 350).getBitmapWithSingOrBK(logo, false);
        ImageView codeView = findViewById(R.id.iv_zxing);
        codeView.setBackground(new BitmapDrawable(getResources(), code));
        String head = getIntent().getStringExtra("heapurl");
        if (head != null) {
            LorreroApplication.getImageLoaderIntance().displayImage(head, (ImageView) findViewById(R.id.civ_head));
        }
        TextView name = findViewById(R.id.tv_nickname);
        name.setText(userid);
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
