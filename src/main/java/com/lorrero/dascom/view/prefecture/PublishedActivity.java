package com.lorrero.dascom.view.prefecture;

import com.lorrero.dascom.module_compete.activity.PicPublishedActivity;

/**
 * Submitting an entry to a zone's vote (the older zone pages and ContributeActivity open it with
 * "activeId"): module_compete's submission screen, under the name the older pages use. Waits in
 * src/pending until PicPublishedActivity compiles.
 */
public class PublishedActivity extends PicPublishedActivity {
}
