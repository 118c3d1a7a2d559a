package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A health article page: the H5 page screen (AdvertisePagerActivity) with the article's address,
 * which the article lists pass as "nextPageUrl" (and its id, share link, picture and text as
 * "essayAid", "shareUrl", "ShareImg", "ShareInfo", which the page screen reads as they are).
 */
@Route(path = "/module_health/activity/ArticleContentActivity")
public class ArticleContentActivity extends AdvertisePagerActivity {

    @Override
    protected void onCreate(Bundle icicle) {
        Intent intent = getIntent();
        if (intent.getStringExtra("AdvUrl") == null) {
            intent.putExtra("AdvUrl", intent.getStringExtra("nextPageUrl"));
        }
        super.onCreate(icicle);
    }
}
