package com.lorrero.dascom.module_health.fragment;

import com.lorrero.dascom.lib_http.response.train.DayCfDetail;

/**
 * The prescription result panel of the health part's RecipeStateActivity: the training part's
 * panel, driven by the older two-argument update, where only isFlag asks for the upload.
 */
public class RecipeStateFragment extends com.lorrero.dascom.module_train.fragment.RecipeStateFragment {

    public void updateUi(DayCfDetail.InfoBean info, boolean isFlag) {
        updateUi(info, isFlag, isFlag ? 0 : 1);
    }
}
