/*
 * Shares background config changes through one LiveData; postValue allows calls from any thread,
 * and quick successive posts may deliver only the last value.
 */
package com.lorrero.dascom.lib_base.theme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object HealthBackgroundEventManager {
    private val _bgConfigChanged = MutableLiveData<HealthBackgroundConfig>()
    val bgConfigChanged: LiveData<HealthBackgroundConfig> = _bgConfigChanged
    
    /**
     * 通知背景配置已更改
     */
    fun notifyBgConfigChanged(config: HealthBackgroundConfig) {
        _bgConfigChanged.postValue(config)
    }
}
