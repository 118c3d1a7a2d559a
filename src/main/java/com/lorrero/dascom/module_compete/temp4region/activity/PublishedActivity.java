package com.lorrero.dascom.module_compete.temp4region.activity;

import com.lorrero.dascom.module_compete.activity.PicPublishedActivity;

/**
 * Submitting an entry (pictures or a video with a title and text) to a competition vote: the
 * same submission screen as for the other entry kinds, under the name the vote pages open.
 */
public class PublishedActivity extends PicPublishedActivity {
}
