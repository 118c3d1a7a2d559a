/*
 * Gives typed, final references to the views of the fragment_application_setting layout, rooted in
 * a RelativeLayout. Most fields are not single views but bindings of included sub-layouts: bind
 * finds each include's root by id and passes it at once to that sub-layout's own bind, while the
 * image, seek bar and relative layout are taken directly. Rows that share a binding type expose
 * the same set of child fields, so code can treat drinkStartTime and sedentaryStartTime alike. The
 * private constructor runs only after every id lookup in bind has succeeded.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.dialog.CustomSeekBar;

/**
 * Implements ViewBinding through getRoot; because the constructor is private, the static inflate
 * and bind factories are the only way to obtain an instance.
 */
public final class FragmentApplicationSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wrapper around the include at R.id.alarm_clock; favoritePeople, findNowWatch,
   * frequentContacts, itemEventRemind, itemMessageNotify, itemWeatherPush, remotePhoto and
   * worldTime use the same wrapper type, so their rows expose identical child fields.
   */
  @NonNull
  public final WatchSettingParentChildrenBinding alarmClock;

  /**
   * Wrapped in WatchSettingChildrenRadiusBinding, as are itemMeasureInterval, itemStandardTime,
   * sedentaryEndTime and standardTime; a change to that sub-layout's ids affects the binding of
   * all five rows at once.
   */
  @NonNull
  public final WatchSettingChildrenRadiusBinding drinkEndTime;

  /**
   * drinkInterval, drinkStartTime, sedentaryInterval and sedentaryStartTime share
   * WatchSettingChildrenBinding, which makes them easy to confuse in the positional constructor
   * call.
   */
  @NonNull
  public final WatchSettingChildrenBinding drinkInterval;

  @NonNull
  public final WatchSettingChildrenBinding drinkStartTime;

  @NonNull
  public final WatchSettingParentChildrenBinding favoritePeople;

  @NonNull
  public final WatchSettingParentChildrenBinding findNowWatch;

  @NonNull
  public final WatchSettingParentChildrenBinding frequentContacts;

  /**
   * itemAutoMeasure, itemDrinkWater, itemSedentaryRemind and sportStandardRemind share
   * WatchSettingParentBinding.
   */
  @NonNull
  public final WatchSettingParentBinding itemAutoMeasure;

  @NonNull
  public final WatchSettingParentBinding itemDrinkWater;

  @NonNull
  public final WatchSettingParentChildrenBinding itemEventRemind;

  @NonNull
  public final WatchSettingChildrenRadiusBinding itemMeasureInterval;

  @NonNull
  public final WatchSettingParentChildrenBinding itemMessageNotify;

  @NonNull
  public final WatchSettingParentBinding itemSedentaryRemind;

  @NonNull
  public final WatchSettingChildrenRadiusBinding itemStandardTime;

  @NonNull
  public final WatchSettingParentChildrenBinding itemWeatherPush;

  /**
   * itemWristScreen, notMeetStandard and twelveHourClock share
   * WatchSettingParentChildrenTwoBinding; offScreenTime is the only field of the Three variant.
   */
  @NonNull
  public final WatchSettingParentChildrenTwoBinding itemWristScreen;

  /**
   * ivLightSetting, lightSeekBar and rlLightSetting are looked up as plain views rather than
   * wrapped, so callers use the found views directly.
   */
  @NonNull
  public final ImageView ivLightSetting;

  /**
   * Typed as CustomSeekBar; the view at R.id.light_seekBar must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSeekBar lightSeekBar;

  @NonNull
  public final WatchSettingParentChildrenTwoBinding notMeetStandard;

  @NonNull
  public final WatchSettingParentChildrenThreeBinding offScreenTime;

  @NonNull
  public final WatchSettingParentChildrenBinding remotePhoto;

  @NonNull
  public final RelativeLayout rlLightSetting;

  @NonNull
  public final WatchSettingChildrenRadiusBinding sedentaryEndTime;

  @NonNull
  public final WatchSettingChildrenBinding sedentaryInterval;

  @NonNull
  public final WatchSettingChildrenBinding sedentaryStartTime;

  @NonNull
  public final WatchSettingParentBinding sportStandardRemind;

  @NonNull
  public final WatchSettingChildrenRadiusBinding standardTime;

  @NonNull
  public final WatchSettingParentChildrenTwoBinding twelveHourClock;

  @NonNull
  public final WatchSettingParentChildrenBinding worldTime;

  /**
   * Only bind calls this. Parameters follow field order and many share a type, so the compiler
   * cannot catch two swapped arguments; keep this list, the field list and the call in bind in the
   * same order.
   */
  private FragmentApplicationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull WatchSettingParentChildrenBinding alarmClock,
      @NonNull WatchSettingChildrenRadiusBinding drinkEndTime,
      @NonNull WatchSettingChildrenBinding drinkInterval,
      @NonNull WatchSettingChildrenBinding drinkStartTime,
      @NonNull WatchSettingParentChildrenBinding favoritePeople,
      @NonNull WatchSettingParentChildrenBinding findNowWatch,
      @NonNull WatchSettingParentChildrenBinding frequentContacts,
      @NonNull WatchSettingParentBinding itemAutoMeasure,
      @NonNull WatchSettingParentBinding itemDrinkWater,
      @NonNull WatchSettingParentChildrenBinding itemEventRemind,
      @NonNull WatchSettingChildrenRadiusBinding itemMeasureInterval,
      @NonNull WatchSettingParentChildrenBinding itemMessageNotify,
      @NonNull WatchSettingParentBinding itemSedentaryRemind,
      @NonNull WatchSettingChildrenRadiusBinding itemStandardTime,
      @NonNull WatchSettingParentChildrenBinding itemWeatherPush,
      @NonNull WatchSettingParentChildrenTwoBinding itemWristScreen,
      @NonNull ImageView ivLightSetting, @NonNull CustomSeekBar lightSeekBar,
      @NonNull WatchSettingParentChildrenTwoBinding notMeetStandard,
      @NonNull WatchSettingParentChildrenThreeBinding offScreenTime,
      @NonNull WatchSettingParentChildrenBinding remotePhoto,
      @NonNull RelativeLayout rlLightSetting,
      @NonNull WatchSettingChildrenRadiusBinding sedentaryEndTime,
      @NonNull WatchSettingChildrenBinding sedentaryInterval,
      @NonNull WatchSettingChildrenBinding sedentaryStartTime,
      @NonNull WatchSettingParentBinding sportStandardRemind,
      @NonNull WatchSettingChildrenRadiusBinding standardTime,
      @NonNull WatchSettingParentChildrenTwoBinding twelveHourClock,
      @NonNull WatchSettingParentChildrenBinding worldTime) {
    this.rootView = rootView;
    this.alarmClock = alarmClock;
    this.drinkEndTime = drinkEndTime;
    this.drinkInterval = drinkInterval;
    this.drinkStartTime = drinkStartTime;
    this.favoritePeople = favoritePeople;
    this.findNowWatch = findNowWatch;
    this.frequentContacts = frequentContacts;
    this.itemAutoMeasure = itemAutoMeasure;
    this.itemDrinkWater = itemDrinkWater;
    this.itemEventRemind = itemEventRemind;
    this.itemMeasureInterval = itemMeasureInterval;
    this.itemMessageNotify = itemMessageNotify;
    this.itemSedentaryRemind = itemSedentaryRemind;
    this.itemStandardTime = itemStandardTime;
    this.itemWeatherPush = itemWeatherPush;
    this.itemWristScreen = itemWristScreen;
    this.ivLightSetting = ivLightSetting;
    this.lightSeekBar = lightSeekBar;
    this.notMeetStandard = notMeetStandard;
    this.offScreenTime = offScreenTime;
    this.remotePhoto = remotePhoto;
    this.rlLightSetting = rlLightSetting;
    this.sedentaryEndTime = sedentaryEndTime;
    this.sedentaryInterval = sedentaryInterval;
    this.sedentaryStartTime = sedentaryStartTime;
    this.sportStandardRemind = sportStandardRemind;
    this.standardTime = standardTime;
    this.twelveHourClock = twelveHourClock;
    this.worldTime = worldTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; the return type is narrowed from View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentApplicationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens below, and it requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_application_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared before the block so it survives a break and names the failed lookup in the
    // message below.
    missingId: {
      id = R.id.alarm_clock;
      // Included layouts are fetched as plain View because their root class belongs to the
      // sub-layout; the typed wrapper is built on the next line.
      View alarmClock = ViewBindings.findChildViewById(rootView, id);
      if (alarmClock == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, before later ids are checked; if a nested
      // bind throws, that exception leaves this method instead of the missing-id message below.
      WatchSettingParentChildrenBinding binding_alarmClock = WatchSettingParentChildrenBinding.bind(alarmClock);

      // Lookups follow field order, so when several ids are missing only the earliest is reported,
      // alarm_clock before drink_end_time and so on.
      id = R.id.drink_end_time;
      View drinkEndTime = ViewBindings.findChildViewById(rootView, id);
      if (drinkEndTime == null) {
        break missingId;
      }
      WatchSettingChildrenRadiusBinding binding_drinkEndTime = WatchSettingChildrenRadiusBinding.bind(drinkEndTime);

      id = R.id.drink_interval;
      View drinkInterval = ViewBindings.findChildViewById(rootView, id);
      if (drinkInterval == null) {
        break missingId;
      }
      WatchSettingChildrenBinding binding_drinkInterval = WatchSettingChildrenBinding.bind(drinkInterval);

      id = R.id.drink_start_time;
      View drinkStartTime = ViewBindings.findChildViewById(rootView, id);
      if (drinkStartTime == null) {
        break missingId;
      }
      WatchSettingChildrenBinding binding_drinkStartTime = WatchSettingChildrenBinding.bind(drinkStartTime);

      id = R.id.favorite_people;
      View favoritePeople = ViewBindings.findChildViewById(rootView, id);
      if (favoritePeople == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_favoritePeople = WatchSettingParentChildrenBinding.bind(favoritePeople);

      id = R.id.find_now_watch;
      View findNowWatch = ViewBindings.findChildViewById(rootView, id);
      if (findNowWatch == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_findNowWatch = WatchSettingParentChildrenBinding.bind(findNowWatch);

      id = R.id.frequent_contacts;
      View frequentContacts = ViewBindings.findChildViewById(rootView, id);
      if (frequentContacts == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_frequentContacts = WatchSettingParentChildrenBinding.bind(frequentContacts);

      id = R.id.item_auto_measure;
      View itemAutoMeasure = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoMeasure == null) {
        break missingId;
      }
      WatchSettingParentBinding binding_itemAutoMeasure = WatchSettingParentBinding.bind(itemAutoMeasure);

      id = R.id.item_drink_water;
      View itemDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (itemDrinkWater == null) {
        break missingId;
      }
      WatchSettingParentBinding binding_itemDrinkWater = WatchSettingParentBinding.bind(itemDrinkWater);

      id = R.id.item_event_remind;
      View itemEventRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemEventRemind == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_itemEventRemind = WatchSettingParentChildrenBinding.bind(itemEventRemind);

      id = R.id.item_measure_interval;
      View itemMeasureInterval = ViewBindings.findChildViewById(rootView, id);
      if (itemMeasureInterval == null) {
        break missingId;
      }
      WatchSettingChildrenRadiusBinding binding_itemMeasureInterval = WatchSettingChildrenRadiusBinding.bind(itemMeasureInterval);

      id = R.id.item_message_notify;
      View itemMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageNotify == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_itemMessageNotify = WatchSettingParentChildrenBinding.bind(itemMessageNotify);

      id = R.id.item_sedentary_remind;
      View itemSedentaryRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemSedentaryRemind == null) {
        break missingId;
      }
      WatchSettingParentBinding binding_itemSedentaryRemind = WatchSettingParentBinding.bind(itemSedentaryRemind);

      id = R.id.item_standard_time;
      View itemStandardTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStandardTime == null) {
        break missingId;
      }
      WatchSettingChildrenRadiusBinding binding_itemStandardTime = WatchSettingChildrenRadiusBinding.bind(itemStandardTime);

      id = R.id.item_weather_push;
      View itemWeatherPush = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherPush == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_itemWeatherPush = WatchSettingParentChildrenBinding.bind(itemWeatherPush);

      id = R.id.item_wrist_screen;
      View itemWristScreen = ViewBindings.findChildViewById(rootView, id);
      if (itemWristScreen == null) {
        break missingId;
      }
      WatchSettingParentChildrenTwoBinding binding_itemWristScreen = WatchSettingParentChildrenTwoBinding.bind(itemWristScreen);

      // Direct views need no wrapper: the found view itself becomes the field.
      id = R.id.iv_light_setting;
      ImageView ivLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSetting == null) {
        break missingId;
      }

      id = R.id.light_seekBar;
      // findChildViewById is generic, so the cast to CustomSeekBar happens at this assignment; a
      // view of another class at this id throws ClassCastException rather than breaking out.
      CustomSeekBar lightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekBar == null) {
        break missingId;
      }

      // notMeetStandard shares its wrapper type with itemWristScreen and twelveHourClock, so the
      // same sub-layout bind is applied under all three ids.
      id = R.id.not_meet_standard;
      View notMeetStandard = ViewBindings.findChildViewById(rootView, id);
      if (notMeetStandard == null) {
        break missingId;
      }
      WatchSettingParentChildrenTwoBinding binding_notMeetStandard = WatchSettingParentChildrenTwoBinding.bind(notMeetStandard);

      id = R.id.off_screen_time;
      View offScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (offScreenTime == null) {
        break missingId;
      }
      WatchSettingParentChildrenThreeBinding binding_offScreenTime = WatchSettingParentChildrenThreeBinding.bind(offScreenTime);

      id = R.id.remote_photo;
      View remotePhoto = ViewBindings.findChildViewById(rootView, id);
      if (remotePhoto == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_remotePhoto = WatchSettingParentChildrenBinding.bind(remotePhoto);

      // Same direct lookup for the RelativeLayout; a different view class under rl_light_setting
      // fails at this assignment.
      id = R.id.rl_light_setting;
      RelativeLayout rlLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlLightSetting == null) {
        break missingId;
      }

      // sedentary_end_time uses the same Radius wrapper as drink_end_time; if that wrapper's bind
      // rejects its view, it will already have done so at drink_end_time, which is bound earlier.
      id = R.id.sedentary_end_time;
      View sedentaryEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryEndTime == null) {
        break missingId;
      }
      WatchSettingChildrenRadiusBinding binding_sedentaryEndTime = WatchSettingChildrenRadiusBinding.bind(sedentaryEndTime);

      id = R.id.sedentary_interval;
      View sedentaryInterval = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryInterval == null) {
        break missingId;
      }
      WatchSettingChildrenBinding binding_sedentaryInterval = WatchSettingChildrenBinding.bind(sedentaryInterval);

      id = R.id.sedentary_start_time;
      View sedentaryStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryStartTime == null) {
        break missingId;
      }
      WatchSettingChildrenBinding binding_sedentaryStartTime = WatchSettingChildrenBinding.bind(sedentaryStartTime);

      id = R.id.sport_standard_remind;
      View sportStandardRemind = ViewBindings.findChildViewById(rootView, id);
      if (sportStandardRemind == null) {
        break missingId;
      }
      WatchSettingParentBinding binding_sportStandardRemind = WatchSettingParentBinding.bind(sportStandardRemind);

      id = R.id.standard_time;
      View standardTime = ViewBindings.findChildViewById(rootView, id);
      if (standardTime == null) {
        break missingId;
      }
      WatchSettingChildrenRadiusBinding binding_standardTime = WatchSettingChildrenRadiusBinding.bind(standardTime);

      id = R.id.twelve_hour_clock;
      View twelveHourClock = ViewBindings.findChildViewById(rootView, id);
      if (twelveHourClock == null) {
        break missingId;
      }
      WatchSettingParentChildrenTwoBinding binding_twelveHourClock = WatchSettingParentChildrenTwoBinding.bind(twelveHourClock);

      // world_time is the final lookup; reaching the return below means every id in this layout
      // resolved.
      id = R.id.world_time;
      View worldTime = ViewBindings.findChildViewById(rootView, id);
      if (worldTime == null) {
        break missingId;
      }
      WatchSettingParentChildrenBinding binding_worldTime = WatchSettingParentChildrenBinding.bind(worldTime);

      // Argument order must match the constructor; passing binding_drinkStartTime before
      // binding_drinkInterval would compile, since both are WatchSettingChildrenBinding, and leave
      // each field pointing at the other row.
      return new FragmentApplicationSettingBinding((RelativeLayout) rootView, binding_alarmClock,
          binding_drinkEndTime, binding_drinkInterval, binding_drinkStartTime,
          binding_favoritePeople, binding_findNowWatch, binding_frequentContacts,
          binding_itemAutoMeasure, binding_itemDrinkWater, binding_itemEventRemind,
          binding_itemMeasureInterval, binding_itemMessageNotify, binding_itemSedentaryRemind,
          binding_itemStandardTime, binding_itemWeatherPush, binding_itemWristScreen, ivLightSetting,
          lightSeekBar, binding_notMeetStandard, binding_offScreenTime, binding_remotePhoto,
          rlLightSetting, binding_sedentaryEndTime, binding_sedentaryInterval,
          binding_sedentaryStartTime, binding_sportStandardRemind, binding_standardTime,
          binding_twelveHourClock, binding_worldTime);
    }
    // Reached only through a break; if world_time were the only absent id, every earlier lookup
    // and nested bind would already have run, and the message would end in id/world_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
