/*
 * Provides a single, lazily created local data source of the shared data-source type; it carries
 * no fields beyond its own instance.
 */
package com.lorrero.dascom.view.mvp.data.local;

import com.lorrero.dascom.view.mvp.data.CookDetailDataIface;

/**
 * 本地数据源单例，实现 CookDetailDataIface
 */

public class GetLocalData implements CookDetailDataIface{

    public static GetLocalData INSTANCE;

    private GetLocalData(){

    }
    public static GetLocalData getInstance(){
        if (INSTANCE == null){
            INSTANCE = new GetLocalData();
        }
        return INSTANCE;
    }
}
