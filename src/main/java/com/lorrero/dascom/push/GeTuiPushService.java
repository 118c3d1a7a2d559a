/*
 * Subclasses the GeTui SDK push service without adding or overriding anything.
 */
package com.lorrero.dascom.push;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

}
