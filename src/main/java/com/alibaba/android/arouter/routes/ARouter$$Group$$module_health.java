/*
 * Fills ARouter's path-to-RouteMeta map with the activity routes of the module_health group, one
 * RouteByName.put call per path. Each call resolves the class name through RouteByName's own class
 * loader without running static initialisers. It then stores a RouteMeta built with the path and
 * "module_health" as its group. A ClassNotFoundException leaves out only that one path, and later
 * calls still run. Lookups go by the exact path string, so a path's segments need not match the
 * package of its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_health", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_health implements IRouteGroup {
  /**
   * Writes into the given map with put only and never reads or clears it. Calling it twice leaves
   * the same keys, each with a newly built RouteMeta holding the same fields.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths directly under /module_health, such as this one, point into the activity package. The
    // key is the literal path and is matched by string equality.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/AdvertisePagerActivity", "com.lorrero.dascom.module_health.activity.AdvertisePagerActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/HealthActivity", "com.lorrero.dascom.module_health.activity.HealthActivity", "module_health");
    // The path sits at group level while the class is in the shop package, another case where the
    // key's segments differ from the class's package.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/ShopActivity", "com.lorrero.dascom.module_health.shop.ShopActivity", "module_health");
    // Track screens keep their class in track.activity although the path reads /activity/. Moving
    // such a class to another package means changing the name string, not the key callers use.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/AMapTrackActivity", "com.lorrero.dascom.module_health.track.activity.AMapTrackActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/ActiveTrackActivity", "com.lorrero.dascom.module_health.track.activity.ActiveTrackActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/AerobicCapacityActivity", "com.lorrero.dascom.module_health.activity.AerobicCapacityActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/BloodCensusActivity", "com.lorrero.dascom.module_health.activity.BloodCensusActivity", "module_health");
    // RouteByName.put catches only ClassNotFoundException. Any other error from Class.forName,
    // such as a LinkageError, would leave loadInto and skip every put after it.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/BloodDataUploadActivity", "com.lorrero.dascom.module_health.activity.BloodDataUploadActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/BloodFatActivity", "com.lorrero.dascom.module_health.activity.BloodFatActivity", "module_health");
    // Diet screens, this one and FoodRecordActivity below, are keyed under /activity/ with their
    // classes in diet.activity.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/ConfirmationActivity", "com.lorrero.dascom.module_health.diet.activity.ConfirmationActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/CutScenesActivity", "com.lorrero.dascom.module_health.track.activity.CutScenesActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/FoodRecordActivity", "com.lorrero.dascom.module_health.diet.activity.FoodRecordActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/HandAddBodyDataActivity", "com.lorrero.dascom.module_health.activity.HandAddBodyDataActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/HealthBehaviorIndexActivity", "com.lorrero.dascom.module_health.activity.HealthBehaviorIndexActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/HealthKnowledgeActivity", "com.lorrero.dascom.module_health.activity.HealthKnowledgeActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/HeightHistoryActivity", "com.lorrero.dascom.module_health.activity.HeightHistoryActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/HistoryTrackActivity", "com.lorrero.dascom.module_health.track.activity.HistoryTrackActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/MessageCenterActivity", "com.lorrero.dascom.module_health.activity.MessageCenterActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/NewSleepMonitorUploadActivity", "com.lorrero.dascom.module_health.activity.NewSleepMonitorUploadActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/OtherHealthIndexActivity", "com.lorrero.dascom.module_health.activity.OtherHealthIndexActivity", "module_health");
    // RecipeDetailActivity here and RecipeDetailActivtiy in the next call are two different keys
    // naming two different classes in activity.details. A caller reaches a route only by its exact
    // spelling, and each class is loaded and kept or dropped on its own.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/RecipeDetailActivity", "com.lorrero.dascom.module_health.activity.details.RecipeDetailActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/RecipeDetailActivtiy", "com.lorrero.dascom.module_health.activity.details.RecipeDetailActivtiy", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/ShareTrackActivity", "com.lorrero.dascom.module_health.track.activity.ShareTrackActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/SleepPillowActivity", "com.lorrero.dascom.module_health.activity.SleepPillowActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/StartTrackActivity", "com.lorrero.dascom.module_health.track.activity.StartTrackActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/WebPageActivity", "com.lorrero.dascom.module_health.activity.WebPageActivity", "module_health");
    // The key has a details segment, but the class is in the activity package, not
    // activity.details. Changing either string moves only that side: the key callers ask for, or
    // the class that gets loaded.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/details/BodyRecordActivity", "com.lorrero.dascom.module_health.activity.BodyRecordActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/details/HealthQuestionnaireListActivity", "com.lorrero.dascom.module_health.activity.details.HealthQuestionnaireListActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/details/LorreroNoticeActivity", "com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity", "module_health");
    // Same split as BodyRecordActivity: a details key for a class directly in the activity
    // package.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/details/OpenHealthFarmActivity", "com.lorrero.dascom.module_health.activity.OpenHealthFarmActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/details/RecipeActivity", "com.lorrero.dascom.module_health.activity.details.RecipeActivity", "module_health");
    // Nested keys work like short ones. The whole string, here with its ai_health segment, is the
    // key, and this method neither splits it nor matches it by prefix.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/ai_health/AiHealthAssistantActivity", "com.lorrero.dascom.module_health.ai_health.AiHealthAssistantActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/ai_sports/squat/activity/AiSquatStartActivity", "com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatStartActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/consulting/activity/MyConsultationActivity", "com.lorrero.dascom.module_health.consulting.activity.MyConsultationActivity", "module_health");
    // The shop screens keep key and package in step: /module_health/shop/activity/X names
    // com.lorrero.dascom.module_health.shop.activity.X.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/AllOrderActivity", "com.lorrero.dascom.module_health.shop.activity.AllOrderActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/GoodsListActivity", "com.lorrero.dascom.module_health.shop.activity.GoodsListActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/HealthCurrencyActivity", "com.lorrero.dascom.module_health.shop.activity.HealthCurrencyActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/ManageAddressActivity", "com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/NewGoodsDetailActivity", "com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/OrderActivity", "com.lorrero.dascom.module_health.shop.activity.OrderActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/SelectAddressActivity", "com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity", "module_health");
    // The temp4graph keys mirror their package as well. Each class name is loaded on its own, so a
    // name that fails to load leaves the others routable.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/BloodActivity", "com.lorrero.dascom.module_health.temp4graph.BloodActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/HeartRateMeasureActivity", "com.lorrero.dascom.module_health.temp4graph.HeartRateMeasureActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/MetActivity", "com.lorrero.dascom.module_health.temp4graph.MetActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/NewBloodActivity", "com.lorrero.dascom.module_health.temp4graph.NewBloodActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/NewWeightActivity", "com.lorrero.dascom.module_health.temp4graph.NewWeightActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/OxygenSaturationActivity", "com.lorrero.dascom.module_health.temp4graph.OxygenSaturationActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/SportsRecordActivity", "com.lorrero.dascom.module_health.temp4graph.SportsRecordActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/StressAndEmotionActivity", "com.lorrero.dascom.module_health.temp4graph.StressAndEmotionActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/TestReportActivity", "com.lorrero.dascom.module_health.temp4graph.TestReportActivity", "module_health");
    // The version1/ui keys mirror the version1.ui package. This one and HeartRateActivity further
    // down are the only routes under that sub-path.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/version1/ui/HealthCardActivity", "com.lorrero.dascom.module_health.version1.ui.HealthCardActivity", "module_health");
    // Classes missing from the first commit (write them in the package the path names):
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/BloodSugarActivity", "com.lorrero.dascom.module_health.activity.BloodSugarActivity", "module_health");
    // WeightFatActivity sits at group level in the key but in the activity package, like
    // AdvertisePagerActivity at the top.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/WeightFatActivity", "com.lorrero.dascom.module_health.activity.WeightFatActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/ArticleContentActivity", "com.lorrero.dascom.module_health.activity.ArticleContentActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/MessageActivity", "com.lorrero.dascom.module_health.activity.MessageActivity", "module_health");
    // NewBleBloodUploadActivity and NewBleSugarUploadActivity are separate keys. A path whose
    // class fails to load is simply not in the map, so a lookup of it finds nothing, as for a path
    // never registered.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/NewBleBloodUploadActivity", "com.lorrero.dascom.module_health.activity.NewBleBloodUploadActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/NewBleSugarUploadActivity", "com.lorrero.dascom.module_health.activity.NewBleSugarUploadActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/NewSportDetailsActivity", "com.lorrero.dascom.module_health.activity.NewSportDetailsActivity", "module_health");
    // The details key names a class in the activity package, the same split as
    // OpenHealthFarmActivity.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/activity/details/HealthFarmActivity", "com.lorrero.dascom.module_health.activity.HealthFarmActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/activity/GalleryActivity", "com.lorrero.dascom.module_health.shop.activity.GalleryActivity", "module_health");
    // Like the ai_sports squat key, this one has four segments after the group; depth does not
    // change how it is stored.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/shop/customer/activity/CustomerServiceActivity", "com.lorrero.dascom.module_health.shop.customer.activity.CustomerServiceActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/NewGlucoseActivity", "com.lorrero.dascom.module_health.temp4graph.NewGlucoseActivity", "module_health");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/temp4graph/TemperatureActivity", "com.lorrero.dascom.module_health.temp4graph.TemperatureActivity", "module_health");
    // This is the last put. When it returns, the map holds every path of this group whose class
    // loaded, and none whose class did not.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_health/version1/ui/HeartRateActivity", "com.lorrero.dascom.module_health.version1.ui.HeartRateActivity", "module_health");
  }
}
