/*
 * Registers the activity routes of group "module_train" in the ARouter atlas that loadInto is
 * given. Each line hands RouteByName.put a route type, a path, a class name and the group. put
 * loads the class by name without initializing it and adds the path only when the class is found.
 * An absent class leaves its path out of the atlas instead of failing the whole group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_train", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_train implements IRouteGroup {
  /**
   * The calls do not depend on each other, because put catches ClassNotFoundException itself, so
   * any subset of these paths may end up in the atlas. The atlas is keyed by path, so a second put
   * with the same path would replace the first.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first segment of each path, "module_train", matches the group argument.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/CampActivity", "com.lorrero.dascom.module_train.activity.CampActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/ClearVideoResActivity", "com.lorrero.dascom.module_train.activity.ClearVideoResActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/CourseIntroduceActivity", "com.lorrero.dascom.module_train.activity.CourseIntroduceActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/CourseLibActivity", "com.lorrero.dascom.module_train.activity.CourseLibActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/CustomProgramsActivity", "com.lorrero.dascom.module_train.activity.CustomProgramsActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/HealthAssessmentActivity", "com.lorrero.dascom.module_train.activity.HealthAssessmentActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/HealthPlanActivity", "com.lorrero.dascom.module_train.activity.HealthPlanActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/InformationActivity", "com.lorrero.dascom.module_train.activity.InformationActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/QualityTrainCampActivity", "com.lorrero.dascom.module_train.activity.QualityTrainCampActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/QuestionnaireActivity", "com.lorrero.dascom.module_train.activity.QuestionnaireActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/SelectDayActivity", "com.lorrero.dascom.module_train.activity.SelectDayActivity", "module_train");
    // This is a separate key from "/module_train/activity/SelectDayActivity", so the two routes
    // can coexist and each names its own class.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/SelectDayActivity2", "com.lorrero.dascom.module_train.activity.SelectDayActivity2", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/TrainActivity", "com.lorrero.dascom.module_train.activity.TrainActivity", "module_train");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_train/activity/TrainCampIntroduceActivity", "com.lorrero.dascom.module_train.activity.TrainCampIntroduceActivity", "module_train");
  }
}
