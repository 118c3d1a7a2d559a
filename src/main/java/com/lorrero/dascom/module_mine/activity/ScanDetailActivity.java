package com.lorrero.dascom.module_mine.activity;

import android.os.Bundle;

import com.lorrero.dascom.module_health.activity.WebPageActivity;

/**
 * The page a scanned test code points at ("nextPageUrl"), shown in the app's web page screen.
 */
public class ScanDetailActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("param_url", getIntent().getStringExtra("nextPageUrl"));
        super.onCreate(savedInstanceState);
    }
}
