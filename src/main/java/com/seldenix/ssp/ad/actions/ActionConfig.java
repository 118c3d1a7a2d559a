/*
 * Parses a JSON config into three lookup tables of validated actions: time actions keyed by an
 * integer beginTime, and click and progress actions keyed by a string trigger. The constructor
 * builds all three once through parseActionMap, and the find methods then only read them,
 * returning null for a key that has no actions.
 */
package com.seldenix.ssp.ad.actions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionConfig {
  public final Map<Integer, List<Action2>> timeActions;
  private final Map<String, List<Action2>> clickActions;
  private final Map<String, List<Action2>> progressActions;

  /**
   * Builds one table from the array under field; a missing or empty array yields an empty map
   * rather than null, so the find methods can always call get on it.
   */
  private static <T> Map<T, List<Action2>> parseActionMap(
      JSONObject obj, String field, String idField, Class<T> clz) {
    final Map<T, List<Action2>> ret = new HashMap<>();
    final JSONArray actionsJson = obj.optJSONArray(field);
    if (actionsJson == null || actionsJson.length() == 0) {
      return ret;
    }
    for (int i = 0; i < actionsJson.length(); i++) {
      final JSONObject actionJson = actionsJson.optJSONObject(i);
      if (actionJson == null || actionJson.isNull(idField)) {
        continue; // 跳过必要字段为空的动作
      }
      Object beginTime = actionJson.opt(idField);
      // The id must already have the requested type: for the time table a quoted "5" is a String,
      // fails isInstance for Integer, and the entry is dropped.
      if (beginTime == null || !clz.isInstance(beginTime)) {
        continue;
      }

      ValidatedAction action = null;
      if (actionJson != null) {
        // Only the visibility and translate types are kept, and only when validate() passes; any
        // other or missing type leaves action null and the entry is skipped.
        switch (actionJson.optString("type", "")) {
          case "visibility":
            VisibilityAction visibilityAction = new VisibilityAction(actionJson);
            if (visibilityAction.validate()) {
              action = visibilityAction;
            }
            break;
          case "translate":
            TranslateAction translateAction = new TranslateAction(actionJson);
            if (translateAction.validate()) {
              action = translateAction;
            }
            break;
          default:
            break;
        }
      }

      if (action != null) {
        // Initialize the list if it's the first one.
        if (ret.get(clz.cast(beginTime)) == null) {
          ret.put(clz.cast(beginTime), new ArrayList<Action2>());
        }
        ret.get(clz.cast(beginTime)).add(action);
      }
    }
    return ret;
  }

  public ActionConfig(String json) throws JSONException {
    JSONObject obj = new JSONObject(json);
    this.timeActions = parseActionMap(obj, "timeActions", "beginTime", Integer.class);
    this.clickActions = parseActionMap(obj, "clickActions", "trigger", String.class);
    this.progressActions = parseActionMap(obj, "progressActions", "trigger", String.class);
  }

  public final List<Action2> findTimeActions(Integer progress) {
    return this.timeActions.get(progress);
  }

  public final List<Action2> findClickActions(String richMediaId) {
    return this.clickActions.get(richMediaId);
  }

  public final List<Action2> findProgressActions(String triggerId) {
    return this.progressActions.get(triggerId);
  }
}
