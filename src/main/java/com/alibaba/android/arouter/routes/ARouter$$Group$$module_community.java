package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_community", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group, mapped to the class the path names. A route can name only a
 * class that is in the build: when a class below moves from src/pending/java to src/main/java (or
 * is written), move its line up into the live ones.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_community/activity/ImagePagerActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.ImagePagerActivity.class, "/module_community/activity/ImagePagerActivity", "module_community", null, -1, -2147483648));
    // Waiting in src/pending/java:
    // atlas.put("/module_community/ClubActivityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity.class, "/module_community/ClubActivityDetailActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/RuleDescriptionActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.RuleDescriptionActivity.class, "/module_community/RuleDescriptionActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/activity/ArticleDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.ArticleDetailsActivity.class, "/module_community/activity/ArticleDetailsActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/activity/CommunicationActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.CommunicationActivity.class, "/module_community/activity/CommunicationActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/activity/ForwardDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.ForwardDetailsActivity.class, "/module_community/activity/ForwardDetailsActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/activity/PersonCircleActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.PersonCircleActivity.class, "/module_community/activity/PersonCircleActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/activity/SendTalkActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.SendTalkActivity.class, "/module_community/activity/SendTalkActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/activity/TalkDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.TalkDetailsActivity.class, "/module_community/activity/TalkDetailsActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/activity/TopicSquareActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.activity.TopicSquareActivity.class, "/module_community/activity/TopicSquareActivity", "module_community", null, -1, -2147483648));
    // atlas.put("/module_community/club/activity/ClubCollectionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_community.club.activity.ClubCollectionDetailActivity.class, "/module_community/club/activity/ClubCollectionDetailActivity", "module_community", null, -1, -2147483648));
  }
}
