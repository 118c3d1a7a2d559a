package com.lorrero.dascom.lib_base.basecallback;

/**
 * Tells a fragment which tab of the home screen was chosen (0 community, 1 compete, 2 health,
 * 3 shop, 4 mine).
 */
public interface OptionCallBack {

    void CallBack(int visibility);
}
