package com.lorrero.dascom.module_login;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test fixture: ARouter asks its PretreatmentService before every navigation, so this one records
 * each path the program navigates to (with the extras), whether or not the target class is in the
 * build yet, and lets the navigation go on. Registered through the route classes of the group
 * "logintest" (com.alibaba.android.arouter.routes, test sources).
 */
public class NavigationLog implements PretreatmentService {

    /** One navigation: its path and extras. */
    public static final class Entry {
        public final String path;
        public final Bundle extras;

        Entry(String path, Bundle extras) {
            this.path = path;
            this.extras = extras;
        }
    }

    private static final List<Entry> ENTRIES = new CopyOnWriteArrayList<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        ENTRIES.add(new Entry(postcard.getPath(), new Bundle(postcard.getExtras())));
        return true;
    }

    public static void clear() {
        ENTRIES.clear();
    }

    public static List<Entry> entries() {
        return ENTRIES;
    }

    /** The last navigation to the path, or null. */
    public static Entry last(String path) {
        for (int i = ENTRIES.size() - 1; i >= 0; i--) {
            if (ENTRIES.get(i).path.equals(path)) {
                return ENTRIES.get(i);
            }
        }
        return null;
    }
}
