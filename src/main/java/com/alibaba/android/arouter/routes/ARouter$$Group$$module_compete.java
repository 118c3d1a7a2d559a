package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_compete", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group, mapped to the class the path names. A route can name only a
 * class that is in the build: when a class below moves from src/pending/java to src/main/java (or
 * is written), move its line up into the live ones.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_compete implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Waiting in src/pending/java:
    // atlas.put("/module_compete/AdvertDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.AdvertDetailActivity.class, "/module_compete/AdvertDetailActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/ChooseUnitTeamActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.ChooseUnitTeamActivity.class, "/module_compete/ChooseUnitTeamActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/CompeteMessageActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.temp4region.activity.CompeteMessageActivity.class, "/module_compete/CompeteMessageActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/CreateUnitTeamActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.CreateUnitTeamActivity.class, "/module_compete/CreateUnitTeamActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/JoinTeamActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.JoinTeamActivity.class, "/module_compete/JoinTeamActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/NewCompeteBillboardActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity.class, "/module_compete/NewCompeteBillboardActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/NewCompeteDetail6Activity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetail6Activity.class, "/module_compete/NewCompeteDetail6Activity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/NewCompeteDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity.class, "/module_compete/NewCompeteDetailActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/OldCompeteActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.OldCompeteActivity.class, "/module_compete/OldCompeteActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/PassingPointActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.PassingPointActivity.class, "/module_compete/PassingPointActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/SportEntriesActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.sport_entries.activity.SportEntriesActivity.class, "/module_compete/SportEntriesActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/UnitTeamDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.UnitTeamDetailActivity.class, "/module_compete/UnitTeamDetailActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/ApplyActionActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.ApplyActionActivity.class, "/module_compete/activity/ApplyActionActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/ApplyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.ApplyRecordActivity.class, "/module_compete/activity/ApplyRecordActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/ApplyRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.ApplyRecordDetailActivity.class, "/module_compete/activity/ApplyRecordDetailActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/CompeteDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.CompeteDetailActivity.class, "/module_compete/activity/CompeteDetailActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/FirstTeamListActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.FirstTeamListActivity.class, "/module_compete/activity/FirstTeamListActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/InviteFriendActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.InviteFriendActivity.class, "/module_compete/activity/InviteFriendActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/NewContributeActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.NewContributeActivity.class, "/module_compete/activity/NewContributeActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/PKStartActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.PKStartActivity.class, "/module_compete/activity/PKStartActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/PkActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.PkActivity.class, "/module_compete/activity/PkActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/PkHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.PkHistoryActivity.class, "/module_compete/activity/PkHistoryActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/activity/PkObjectActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.activity.PkObjectActivity.class, "/module_compete/activity/PkObjectActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/compete_six/MessageBoardActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.compete_six.MessageBoardActivity.class, "/module_compete/compete_six/MessageBoardActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/daycompete/SignUpActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.daycompete.SignUpActivity.class, "/module_compete/daycompete/SignUpActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/daycompete/SignUpResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.daycompete.SignUpResultActivity.class, "/module_compete/daycompete/SignUpResultActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/health_walking_pk/activity/HealthWalkingPKStartActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPKStartActivity.class, "/module_compete/health_walking_pk/activity/HealthWalkingPKStartActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/health_walking_pk/activity/HealthWalkingPkActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkActivity.class, "/module_compete/health_walking_pk/activity/HealthWalkingPkActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/health_walking_pk/activity/HealthWalkingPkHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkHistoryActivity.class, "/module_compete/health_walking_pk/activity/HealthWalkingPkHistoryActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/health_walking_pk/activity/HealthWalkingPkMessageActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.health_walking_pk.activity.HealthWalkingPkMessageActivity.class, "/module_compete/health_walking_pk/activity/HealthWalkingPkMessageActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/newcompete/NewCompeteLotteryActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteLotteryActivity.class, "/module_compete/newcompete/NewCompeteLotteryActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/personal_sports_entries/PersonalInfoShowActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.personal_sports_entries.activity.PersonalInfoShowActivity.class, "/module_compete/personal_sports_entries/PersonalInfoShowActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/personal_sports_entries/PersonalSportInfoConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.personal_sports_entries.activity.PersonalSportInfoConfirmActivity.class, "/module_compete/personal_sports_entries/PersonalSportInfoConfirmActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/sport_entries/ActivitiesDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.sport_entries.activity.ActivitiesDetailActivity.class, "/module_compete/sport_entries/ActivitiesDetailActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/sport_entries/activity/SelectStartTimeActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.sport_entries.activity.SelectStartTimeActivity.class, "/module_compete/sport_entries/activity/SelectStartTimeActivity", "module_compete", null, -1, -2147483648));
    // atlas.put("/module_compete/sport_entries/activity/SportSelSouvenirAgainActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_compete.sport_entries.activity.SportSelSouvenirAgainActivity.class, "/module_compete/sport_entries/activity/SportSelSouvenirAgainActivity", "module_compete", null, -1, -2147483648));
  }
}
