/*
 * Process-wide registry of fragments and activities, reached through a lazily created singleton.
 * Activities are kept in separate stacks for the general flow and for the region, team, create,
 * sign, farm, track, diet, consultation, shop customer and message groups. Callers push each
 * activity with the matching add method and later close the whole group with the matching finish
 * method. Every collection is created on its first add and null-checked everywhere else.
 * finishAllActivity closes the general, region, farm and track stacks, and exitApp builds on it.
 * Some stacks are static and some are instance fields, but because only the single holder instance
 * exists, all of them act as one shared state.
 */
package com.lorrero.dascom.lib_base.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * app view manage
 * 
 * 
 */
public class ViewManager {
    /**
     * Created on the first addFragment call; until then getFragment and getAllFragment return
     * null.
     */
    private static List<BaseFragment> fragmentList;

    /**
     * SingleTon
     */
    public static ViewManager getInstance() {
        // The JVM initializes ViewManagerHolder only on first access, and class initialization is
        // thread-safe, so exactly one instance is built.
        return ViewManagerHolder.sInstance;
    }

    /**
     * construct method
     */
    private ViewManager() {
    }

    /**
     * add specified Fragment
     * 
     * @param index
     * @param baseFragment
     */
    public void addFragment(int index, BaseFragment baseFragment) {
        if (null == fragmentList) {
            fragmentList = new ArrayList<BaseFragment>();
        }
        // List.add(index, ...) shifts later entries right. index must be between 0 and size, so on
        // an empty list only 0 is valid; any other value throws IndexOutOfBoundsException.
        fragmentList.add(index, baseFragment);
    }

    /**
     * get specified Frament
     * 
     * @param index
     * @return
     */
    public BaseFragment getFragment(int index) {
        if (null != fragmentList) {
            // Throws IndexOutOfBoundsException when index is not below the list size.
            return fragmentList.get(index);
        }
        return null;
    }

    public List<BaseFragment> getAllFragment() {
        if (null != fragmentList) {
            // Returns the live list rather than a copy, so caller changes alter the registry.
            return fragmentList;
        }
        return null;
    }

    /**
     * add appends to the end, so lastElement is always the most recently registered activity.
     */
    private static Stack<Activity> activityStack;

    /**
     * add Activity
     * 
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (null == activityStack) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * remove Activity
     * 
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (null != activityStack) {
            // Removes only the first equal entry; does nothing if the activity is absent.
            activityStack.remove(activity);
        }
    }

    /**
     * get current Activity（last in activity stack）
     * 
     * @return
     */
    public Activity currentActivity() {
        if (null != activityStack && !activityStack.isEmpty()) {
            Activity activity = activityStack.lastElement();
            return activity;
        } else {
            return null;
        }
    }

    /**
     * finish current Activity（last in stack）
     */
    public void finishActivity() {
        if (null != activityStack && !activityStack.isEmpty()) {
            Activity activity = activityStack.lastElement();
            if (activity != null) {
                finishActivity(activity);
            }
        }
    }

    /**
     * finish specified Activity
     * 
     * @param activity
     */
    public void finishActivity(Activity activity) {
        if (null != activity) {
            if (null != activityStack && !activityStack.isEmpty()) {
                // Drops the reference from the stack before finishing, so currentActivity no
                // longer returns it.
                activityStack.remove(activity);
            }
            activity.finish();
        }
    }

    /**
     * finish specified Activity
     * 
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        if (null != activityStack && !activityStack.isEmpty()) {
            // finishActivity(activity) removes the entry from the stack being iterated. Returning
            // immediately afterwards avoids a ConcurrentModificationException from the fail-fast
            // iterator. Matching uses Class.equals, so subclasses do not match and only the first
            // match is finished.
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    return;
                }
            }
        }
    }

    /**
     * finish All Activities
     */
    public void finishAllActivity() {
        if (null != activityStack && !activityStack.isEmpty()) {
            // Unlike finishActivity, this loop only calls finish and clears the stack once at the
            // end, so indexes stay valid during the loop. Null entries are skipped.
            int totalActiviy = activityStack.size();
            for (int i = 0; i < totalActiviy; i++) {
                if (null != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }
        // These three groups are finished even when the general stack is empty. The team, create,
        // sign, diet, consultation, shop customer and message stacks are not touched here.
        finishAllRegionActivity();
        finishAllFarmActivity();
        finishAllTrackActivity();
    }

    private static Stack<Activity> regionActivityStack;

    /**
     * add region Activity
     *
     * @param activity
     */
    public void addRegionActivity(Activity activity) {
        if (null == regionActivityStack) {
            regionActivityStack = new Stack<Activity>();
        }
        regionActivityStack.add(activity);
    }

    /**
     * finish region All Activities
     */
    public void finishAllRegionActivity() {
        // Nothing was ever registered in this group, so there is nothing to finish.
        if (null == regionActivityStack) {
            return;
        }
        int totalActiviy = regionActivityStack.size();
        for (int i = 0; i < totalActiviy; i++) {
            if (null != regionActivityStack.get(i)) {
                regionActivityStack.get(i).finish();
            }
        }
        regionActivityStack.clear();
    }

    /**
     * team activity
     */
    private Stack<Activity> teamActivityStack;
    /**
     * Instance field rather than static; because the holder creates only one instance, it is still
     * shared app-wide.
     */
    private Stack<Activity> createActivityStack;
    private Stack<Activity> signActivityStack;
    private static Stack<Activity> farmActivityStack;
    private static Stack<Activity> trackActivityStack;
    private static Stack<Activity> dietActivityStack;
    private static Stack<Activity> consultationActivityStack;
    private static Stack<Activity> shopCustomerActivityStack;

    public void addTeamActivity(Activity activity) {
        if (null == teamActivityStack) {
            teamActivityStack = new Stack<Activity>();
        }
        teamActivityStack.add(activity);
    }

    /**
     * Fills signActivityStack, which finishAllSignActivity later closes.
     */
    public void addSingActivity(Activity activity) {
        if (null == signActivityStack) {
            signActivityStack = new Stack<Activity>();
        }
        signActivityStack.add(activity);
    }

    public void finishAllSignActivity() {
        if (null == signActivityStack) {
            return;
        }
        int totalActiviy = signActivityStack.size();
        for (int i = 0; i < totalActiviy; i++) {
            if (null != signActivityStack.get(i)) {
                signActivityStack.get(i).finish();
            }
        }
        signActivityStack.clear();
    }


    public void finishAllTeamActivity() {
        if (null == teamActivityStack) {
            return;
        }
        int totalActiviy = teamActivityStack.size();
        for (int i = 0; i < totalActiviy; i++) {
            if (null != teamActivityStack.get(i)) {
                teamActivityStack.get(i).finish();
            }
        }
        teamActivityStack.clear();
    }

    /**
     * Only registers the activity; finishCreateTeamActivity later finishes every registered one.
     */
    public void createTeamActivity(Activity activity) {
        if (null == createActivityStack) {
            createActivityStack = new Stack<Activity>();
        }
        createActivityStack.add(activity);
    }

    public void finishCreateTeamActivity() {
        if (null == createActivityStack) {
            return;
        }
        int totalActiviy = createActivityStack.size();
        for (int i = 0; i < totalActiviy; i++) {
            if (null != createActivityStack.get(i)) {
                createActivityStack.get(i).finish();
            }
        }
        createActivityStack.clear();
    }

    public void addFarmActivity(Activity activity) {
        if (null == farmActivityStack) {
            farmActivityStack = new Stack<Activity>();
        }
        farmActivityStack.add(activity);
    }

    public void finishAllFarmActivity() {
        if (null == farmActivityStack) {
            return;
        }
        int totalActiviy = farmActivityStack.size();
        for (int i = 0; i < totalActiviy; i++) {
            if (null != farmActivityStack.get(i)) {
                farmActivityStack.get(i).finish();
            }
        }
        farmActivityStack.clear();
    }

    public void addTrackActivity(Activity activity) {
        if (null == trackActivityStack) {
            trackActivityStack = new Stack<Activity>();
        }
        trackActivityStack.add(activity);
    }

    public void finishAllTrackActivity() {
        if (null == trackActivityStack) {
            return;
        }
        int totalActiviy = trackActivityStack.size();
        for (int i=0; i<totalActiviy; i++) {
            if (null != trackActivityStack.get(i)) {
                trackActivityStack.get(i).finish();
            }
        }
        trackActivityStack.clear();
    }

    public void addDietActivity(Activity activity) {
        if (null == dietActivityStack) {
            dietActivityStack = new Stack<Activity>();
        }
        dietActivityStack.add(activity);
    }

    public void finishAllDietActivity() {
        if (null == dietActivityStack) {
            return;
        }
        int totalActiviy = dietActivityStack.size();
        for (int i=0; i<totalActiviy; i++) {
            if (null != dietActivityStack.get(i)) {
                dietActivityStack.get(i).finish();
            }
        }
        dietActivityStack.clear();
    }

    public void addConsultationActivity(Activity activity) {
        if (null == consultationActivityStack) {
            consultationActivityStack = new Stack<Activity>();
        }
        consultationActivityStack.add(activity);
    }

    public void finishAllConsultationActivity() {
        if (null == consultationActivityStack) {
            return;
        }
        int totalActiviy = consultationActivityStack.size();
        for (int i=0; i<totalActiviy; i++) {
            if (null != consultationActivityStack.get(i)) {
                consultationActivityStack.get(i).finish();
            }
        }
        consultationActivityStack.clear();
    }

    public void addShopCustomerActivity(Activity activity) {
        if (null == shopCustomerActivityStack) {
            shopCustomerActivityStack = new Stack<Activity>();
        }
        shopCustomerActivityStack.add(activity);
    }

    public void finishAllShopCustomerActivity() {
        if (null == shopCustomerActivityStack) {
            return;
        }
        int totalActiviy = shopCustomerActivityStack.size();
        for (int i = 0; i < totalActiviy; i++) {
            if (null != shopCustomerActivityStack.get(i)) {
                shopCustomerActivityStack.get(i).finish();
            }
        }
        shopCustomerActivityStack.clear();
    }

    /**
     * app exit
     */
    public void exitApp(Context context) {
        // Finishes all tracked activities first, then asks the system to kill this package's
        // background processes. Any exception, such as a SecurityException when the kill
        // permission is missing, is logged and not rethrown.
        try {
            finishAllActivity();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
        } catch (Exception e) {
            Log.e("ActivityManager","app exit" + e.getMessage());
        }
    }

    /**
     * find Activiy by class name
     * 
     * @param cls
     * @return
     */
    public boolean findActivity(Class<?> cls) {
        boolean isExist = false;
        // Searches only the general stack and matches the exact class, the same way
        // finishActivity(Class) does. Activities in the grouped stacks are not found.
        if (null != activityStack && !activityStack.isEmpty()) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * SingleTon Model
     * 
     * 
     */
    private static class ViewManagerHolder {
        private static final ViewManager sInstance = new ViewManager();
    }

    /**
     * finishAllActivity does not clear this stack; only finishMessageActivity closes its entries.
     */
    private Stack<Activity> messageActivityStack;

    public void addInterMessageActivity(Activity activity) {
        if (null == messageActivityStack) {
            messageActivityStack = new Stack<Activity>();
        }
        messageActivityStack.add(activity);
    }

    public void finishMessageActivity() {
        if (null == messageActivityStack) {
            return;
        }
        int totalActiviy = messageActivityStack.size();
        for (int i = 0; i < totalActiviy; i++) {
            if (null != messageActivityStack.get(i)) {
                messageActivityStack.get(i).finish();
            }
        }
        messageActivityStack.clear();
    }
}
