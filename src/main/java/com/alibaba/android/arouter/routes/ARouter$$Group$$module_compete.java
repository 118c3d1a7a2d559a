package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_compete", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_compete implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/AdvertDetailActivity", "com.lorrero.dascom.module_compete.activity.AdvertDetailActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/ChooseUnitTeamActivity", "com.lorrero.dascom.module_compete.activity.ChooseUnitTeamActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/CompeteMessageActivity", "com.lorrero.dascom.module_compete.temp4region.activity.CompeteMessageActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/CreateUnitTeamActivity", "com.lorrero.dascom.module_compete.activity.CreateUnitTeamActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/JoinTeamActivity", "com.lorrero.dascom.module_compete.activity.JoinTeamActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/NewCompeteBillboardActivity", "com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/NewCompeteDetail6Activity", "com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetail6Activity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/NewCompeteDetailActivity", "com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/OldCompeteActivity", "com.lorrero.dascom.module_compete.activity.OldCompeteActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/PassingPointActivity", "com.lorrero.dascom.module_compete.activity.PassingPointActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/SportEntriesActivity", "com.lorrero.dascom.module_compete.sport_entries.activity.SportEntriesActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/UnitTeamDetailActivity", "com.lorrero.dascom.module_compete.activity.UnitTeamDetailActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/ApplyActionActivity", "com.lorrero.dascom.module_compete.activity.ApplyActionActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/ApplyRecordActivity", "com.lorrero.dascom.module_compete.activity.ApplyRecordActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/ApplyRecordDetailActivity", "com.lorrero.dascom.module_compete.activity.ApplyRecordDetailActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/CompeteDetailActivity", "com.lorrero.dascom.module_compete.activity.CompeteDetailActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/FirstTeamListActivity", "com.lorrero.dascom.module_compete.activity.FirstTeamListActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/InviteFriendActivity", "com.lorrero.dascom.module_compete.activity.InviteFriendActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/NewContributeActivity", "com.lorrero.dascom.module_compete.activity.NewContributeActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/PKStartActivity", "com.lorrero.dascom.module_compete.activity.PKStartActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/PkActivity", "com.lorrero.dascom.module_compete.activity.PkActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/PkHistoryActivity", "com.lorrero.dascom.module_compete.activity.PkHistoryActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/activity/PkObjectActivity", "com.lorrero.dascom.module_compete.activity.PkObjectActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/compete_six/MessageBoardActivity", "com.lorrero.dascom.module_compete.compete_six.MessageBoardActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/daycompete/SignUpActivity", "com.lorrero.dascom.module_compete.daycompete.SignUpActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/daycompete/SignUpResultActivity", "com.lorrero.dascom.module_compete.daycompete.SignUpResultActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/health_walking_pk/activity/HealthWalkingPKStartActivity", "com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPKStartActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/health_walking_pk/activity/HealthWalkingPkActivity", "com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/health_walking_pk/activity/HealthWalkingPkHistoryActivity", "com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkHistoryActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/health_walking_pk/activity/HealthWalkingPkMessageActivity", "com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkMessageActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/newcompete/NewCompeteLotteryActivity", "com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteLotteryActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/personal_sports_entries/PersonalInfoShowActivity", "com.lorrero.dascom.module_compete.personal_sports_entries.activity.PersonalInfoShowActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/personal_sports_entries/PersonalSportInfoConfirmActivity", "com.lorrero.dascom.module_compete.personal_sports_entries.activity.PersonalSportInfoConfirmActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/sport_entries/ActivitiesDetailActivity", "com.lorrero.dascom.module_compete.sport_entries.activity.ActivitiesDetailActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/sport_entries/activity/SelectStartTimeActivity", "com.lorrero.dascom.module_compete.sport_entries.activity.SelectStartTimeActivity", "module_compete");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_compete/sport_entries/activity/SportSelSouvenirAgainActivity", "com.lorrero.dascom.module_compete.sport_entries.activity.SportSelSouvenirAgainActivity", "module_compete");
  }
}
