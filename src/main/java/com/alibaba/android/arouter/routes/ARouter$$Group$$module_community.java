package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_community", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/ImagePagerActivity", "com.lorrero.dascom.module_community.activity.ImagePagerActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/ClubActivityDetailActivity", "com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/RuleDescriptionActivity", "com.lorrero.dascom.module_community.activity.RuleDescriptionActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/ArticleDetailsActivity", "com.lorrero.dascom.module_community.activity.ArticleDetailsActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/CommunicationActivity", "com.lorrero.dascom.module_community.activity.CommunicationActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/ForwardDetailsActivity", "com.lorrero.dascom.module_community.activity.ForwardDetailsActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/PersonCircleActivity", "com.lorrero.dascom.module_community.activity.PersonCircleActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/SendTalkActivity", "com.lorrero.dascom.module_community.activity.SendTalkActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/TalkDetailsActivity", "com.lorrero.dascom.module_community.activity.TalkDetailsActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/activity/TopicSquareActivity", "com.lorrero.dascom.module_community.activity.TopicSquareActivity", "module_community");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_community/club/activity/ClubCollectionDetailActivity", "com.lorrero.dascom.module_community.club.activity.ClubCollectionDetailActivity", "module_community");
  }
}
