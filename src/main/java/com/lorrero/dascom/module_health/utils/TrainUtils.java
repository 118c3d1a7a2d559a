/*
 * Reads and edits today's training plan through DBManager, always working on the task list of the
 * plan's first modular entry. The readers return that list whole, or filtered in place by its
 * isClock value. The writers query the plan and change isClock or the serialised details on one
 * task or on all tasks. They then save the whole plan back with insertTodayPlanInfo. Each method
 * queries the database again, so an edit only reaches later reads through that save.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.ModularDataBean;
import com.lorrero.dascom.lib_db.entity.TaskDataBean;
import com.lorrero.dascom.lib_db.entity.TodayPlanInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;

import java.util.Iterator;
import java.util.List;

/**
 * 获取健康训练当天的处方列表
 */

public class TrainUtils {

    /**
     * 从本地数据库中获取当天处方信息列表
     */
    public static List<TaskDataBean> getDbRecipeList(Context context) {
        // Stays null when the manager, today's plan, its modular list or that list's first entry
        // is missing, so callers must handle null as well as an empty list.
        List<TaskDataBean> lists = null;
        DBManager dbManager = DBManager.getInstance(context);
        if (dbManager != null) {
            TodayPlanInfo infoList = dbManager.queryTodayPlanInfo();
            if (infoList != null) {
                List<ModularDataBean> modularDataBeans = infoList.getModularData();
                if (modularDataBeans != null && !modularDataBeans.isEmpty()) {
                    // Only the first modular entry is read; any later entries in today's plan are
                    // ignored here and in every other method of this class.
                    ModularDataBean modularDataBean = modularDataBeans.get(0);
                    if (modularDataBean != null) {
                        lists = modularDataBean.getTaskData();
                    }
                }
            }
        }
        return lists;
    }

    /**
     * 从本地数据库中获取当天未上传的处方信息列表
     */
    public static List<TaskDataBean> getDbNotUploadRecipeList(Context context) {
        // Filters the list returned by getDbRecipeList in place through its iterator; a null list
        // is returned as null and an empty one as empty.
        List<TaskDataBean> taskDataBeans = getDbRecipeList(context);
        if (taskDataBeans != null && !taskDataBeans.isEmpty()) {
            Iterator<TaskDataBean> iterator = taskDataBeans.iterator();
            while (iterator.hasNext()) {
                TaskDataBean taskDataBean = iterator.next();
                if (taskDataBean != null) {
                    // An entry survives when its isClock is empty or exactly "10001", and null
                    // entries survive too; any other non-empty value is removed. For example,
                    // isClock values [null, "10001", "1"] keep the first two entries.
                    if (!TextUtils.isEmpty(taskDataBean.getIsClock()) && !taskDataBean.getIsClock().equals("10001")) {
                        iterator.remove();
                    }
                }
            }
        }

        return taskDataBeans;
    }

    /**
     * 将本地数据库中当天所有处方的状态更改为已上传
     */
    public static void updateRecipeListStateSuccess(Context context) {
        DBManager dbManager = DBManager.getInstance(context);
        if (dbManager != null) {
            TodayPlanInfo infoList = dbManager.queryTodayPlanInfo();
            if (infoList != null) {
                List<ModularDataBean> modularDataBeans = infoList.getModularData();
                if (modularDataBeans != null && !modularDataBeans.isEmpty()) {
                    ModularDataBean modularDataBean = modularDataBeans.get(0);
                    if (modularDataBean != null) {
                        List<TaskDataBean> taskDataBeans = modularDataBean.getTaskData();
                        if (taskDataBeans != null && !taskDataBeans.isEmpty()) {
                            // Sets isClock to "1" on every task of the first modular entry; that
                            // value is dropped by the filter above, so a later
                            // getDbNotUploadRecipeList returns none of these tasks.
                            for (int i = 0; i < taskDataBeans.size(); i++) {
                                taskDataBeans = modularDataBean.getTaskData();
                                if (taskDataBeans != null && !taskDataBeans.isEmpty()) {
                                    TaskDataBean taskDataBean = taskDataBeans.get(i);
                                    taskDataBean.setIsClock("1");
                                }
                            }
                        }
                    }
                }
                // Runs whenever today's plan exists, even if the modular list or the tasks were
                // missing and nothing changed; the edited object reaches storage only through this
                // call.
                dbManager.insertTodayPlanInfo(infoList);
            }
        }
    }

    /**
     * 更新本地数据库中指定位置健走处方的状态
     */
    public static void updateRecipeNumState(Context context, int pos, String state) {
        DBManager dbManager = DBManager.getInstance(context);
        if (dbManager != null) {
            TodayPlanInfo infoList = dbManager.queryTodayPlanInfo();
            if (infoList != null) {
                List<ModularDataBean> modularDataBeans = infoList.getModularData();
                if (modularDataBeans != null && !modularDataBeans.isEmpty()) {
                    ModularDataBean modularDataBean = modularDataBeans.get(0);
                    if (modularDataBean != null) {
                        List<TaskDataBean> taskDataBeans = modularDataBean.getTaskData();
                        // pos is a 0-based index into the first modular entry's tasks; a pos at or
                        // past the end changes no task, but the plan is still written back below.
                        if (taskDataBeans != null && taskDataBeans.size() > pos) {
                            TaskDataBean taskDataBean = taskDataBeans.get(pos);
                            taskDataBean.setIsClock(state);
                        }
                    }
                }
                dbManager.insertTodayPlanInfo(infoList);
            }
        }
    }

    /**
     * Uses the same lookup and size check as updateRecipeNumState, but stores the details object
     * on the task at pos as JSON produced by GsonUtil.GsonString, then writes the plan back.
     */
    public static void updateRecipeNumDetails(Context context, int pos, RecipeUploadReq.RecipeDatas.Details details){
        DBManager dbManager = DBManager.getInstance(context);
        if (dbManager != null) {
            TodayPlanInfo infoList = dbManager.queryTodayPlanInfo();
            if (infoList != null) {
                List<ModularDataBean> modularDataBeans = infoList.getModularData();
                if (modularDataBeans != null && !modularDataBeans.isEmpty()) {
                    ModularDataBean modularDataBean = modularDataBeans.get(0);
                    if (modularDataBean != null) {
                        List<TaskDataBean> taskDataBeans = modularDataBean.getTaskData();
                        if (taskDataBeans != null && taskDataBeans.size() > pos) {
                            TaskDataBean taskDataBean = taskDataBeans.get(pos);
                            taskDataBean.setRecipeSuccessDetails(GsonUtil.GsonString(details));
                        }
                    }
                }
                dbManager.insertTodayPlanInfo(infoList);
            }
        }
    }

    /**
     * Returns the first modular entry of today's plan together with its task list, or null when
     * the manager, the plan or the modular list is absent or empty; it does not check the entry
     * itself.
     */
    public static ModularDataBean getDbRecipeUploadReq(Context context) {
        DBManager dbManager = DBManager.getInstance(context);
        if (dbManager != null) {
            TodayPlanInfo infoList = dbManager.queryTodayPlanInfo();
            if (infoList != null) {
                List<ModularDataBean> modularDataBeans = infoList.getModularData();
                if (modularDataBeans != null && !modularDataBeans.isEmpty()) {
                    return modularDataBeans.get(0);
                }
            }
        }
        return null;
    }
}
