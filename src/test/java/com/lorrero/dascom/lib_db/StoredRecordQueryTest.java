/*
 * Checks two DBManager queries on a database opened through the Robolectric application. The
 * weight test stores three weighings for one user and asks for those before a later time,
 * expecting all three in ascending time. The census test stores one scan for each of two users
 * with the same type and census number. It then checks that each user's query returns only that
 * user's row.
 */
package com.lorrero.dascom.lib_db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.lorrero.dascom.lib_db.entity.PuChaUserInfoBean;
import com.lorrero.dascom.lib_db.entity.WeightInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The stored records that the weight screen and the census card history read through DBManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoredRecordQueryTest {

    @Test
    public void weightScreenLoadsTheEarlierWeighingsWhenFewerThanNineAreStored() {
        Context context = RuntimeEnvironment.getApplication();
        DBManager db = new DBManager(context);
        // The three times are 86400 apart and all earlier than "1700200000", the bound the query
        // uses.
        for (String time : new String[]{"1700000000", "1700086400", "1700172800"}) {
            WeightInfo weighing = new WeightInfo();
            weighing.setUserId("970001");
            weighing.setRecordeTime(time);
            weighing.setWeight("70.0");
            db.insertWeightInfo(weighing);
        }

        // as WeightActivity asks for the weighings before the earliest one it shows
        List<WeightInfo> earlier = db.queryWeightInfo("970001", "1700200000");

        // All three come back with the earliest first: index 0 is the first time inserted and
        // index 2 the last.
        assertEquals(3, earlier.size());
        assertEquals("1700000000", earlier.get(0).getRecordeTime());
        assertEquals("1700172800", earlier.get(2).getRecordeTime());
    }

    @Test
    public void censusCardHistoryListsOnlyTheUsersOwnScans() {
        Context context = RuntimeEnvironment.getApplication();
        DBManager db = new DBManager(context);
        // Both rows share type 3 and "C970"; only the user ids differ, so the user id alone must
        // keep them apart.
        db.insertPuChaUserInfo(scan(970002, 970010), 970002, 970010, 3, "C970");
        db.insertPuChaUserInfo(scan(970003, 970011), 970003, 970011, 3, "C970");

        // as HistoryUserCardActivity lists the logged-in user's scanned cards
        List<PuChaUserInfoBean> mine = db.queryPuChaUserInfo(970002, 3, "C970");

        assertEquals(1, mine.size());
        assertEquals(970010, mine.get(0).getToUserId());
        // The other user likewise gets only their own single row.
        assertEquals(1, db.queryPuChaUserInfo(970003, 3, "C970").size());
    }

    /**
     * Builds one scan row; the insert call also takes the user ids, type and census number as
     * separate arguments.
     */
    private static PuChaUserInfoBean scan(int userId, int toUserId) {
        PuChaUserInfoBean bean = new PuChaUserInfoBean();
        bean.setUserId(userId);
        bean.setToUserId(toUserId);
        bean.setType(3);
        bean.setCensusNum("C970");
        bean.setScanTime("1700000000");
        return bean;
    }
}
