/*
 * Provides a single, lazily created remote data source of the shared data-source type; the public
 * INSTANCE is filled on the first getInstance call.
 */
package com.lorrero.dascom.view.mvp.data.remote;

import com.lorrero.dascom.view.mvp.data.CookDetailDataIface;

public class GetRemoteData implements CookDetailDataIface{

    public static GetRemoteData INSTANCE;

    private GetRemoteData(){

    }

    public static GetRemoteData getInstance(){
        if (INSTANCE == null){
            INSTANCE = new GetRemoteData();
        }
        return INSTANCE;
    }
}
