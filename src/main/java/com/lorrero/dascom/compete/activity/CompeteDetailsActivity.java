/*
 * Opens the competition page for callers that use the older extra names. It copies activeid,
 * activename or name into the aid, title and atype extras that OldCompeteActivity uses, and it
 * leaves any extra that is already set as it is.
 */
package com.lorrero.dascom.compete.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrero.dascom.module_compete.activity.OldCompeteActivity;

/**
 * 旧版竞赛详情：旧页面以 activeid、activename（或 name）打开，
 * 这里换成竞赛页 OldCompeteActivity 读取的 aid、title、atype（"1" 为普通竞赛）后交给它显示。
 */
public class CompeteDetailsActivity extends OldCompeteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getStringExtra("aid") == null) {
            intent.putExtra("aid", intent.getStringExtra("activeid"));
        }
        if (intent.getStringExtra("title") == null) {
            String name = intent.getStringExtra("activename");
            // activename is preferred over name. If neither is present, title stays null.
            intent.putExtra("title", name != null ? name : intent.getStringExtra("name"));
        }
        if (intent.getStringExtra("atype") == null) {
            // "1" selects the ordinary competition type when the caller gave no type.
            intent.putExtra("atype", "1");
        }
        // This runs last so that the base page sees the filled extras in its own onCreate.
        super.onCreate(savedInstanceState);
    }
}
