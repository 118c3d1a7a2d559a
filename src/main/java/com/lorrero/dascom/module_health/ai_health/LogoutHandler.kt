package com.lorrero.dascom.module_health.ai_health

/** The conversation screen's logout on an expired login: LogoutCallBack's performLogout. */
typealias LogoutHandler = LogoutCallBack
