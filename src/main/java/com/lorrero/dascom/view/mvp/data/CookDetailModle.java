/*
 * Holds one shared model that wraps a local and a remote data source. It is created lazily on the
 * first getInstance call.
 */
package com.lorrero.dascom.view.mvp.data;

import com.lorrero.dascom.view.mvp.data.local.GetLocalData;
import com.lorrero.dascom.view.mvp.data.remote.GetRemoteData;

public class CookDetailModle implements CookDetailDataIface{



    private static CookDetailModle INSTANCE = null;

    private GetLocalData localData;
    private GetRemoteData remoteData;

    private CookDetailModle(GetLocalData localData, GetRemoteData remoteData){
        this.localData = localData;
        this.remoteData = remoteData;
    }

    public static CookDetailModle getInstance(GetLocalData localData, GetRemoteData remoteData){
        // Once INSTANCE is set, later calls return it and ignore their arguments, so the sources
        // passed on the first call stay in use.
        if (INSTANCE == null)
            INSTANCE = new CookDetailModle(localData, remoteData);
        return INSTANCE;
    }



}
