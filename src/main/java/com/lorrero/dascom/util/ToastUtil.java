package com.lorrero.dascom.util;

import com.lorrero.dascom.lib_base.utils.ToastUtils;

/**
 * The older screens' toasts: lib_base's ToastUtils, whose showToastCentre they call.
 */
public class ToastUtil extends ToastUtils {
}
