// Stand-in for the HeyTap (OPPO) push SDK, which the registry does not serve.
package com.heytap.msp.push;

public class HeytapPushManager {
}
