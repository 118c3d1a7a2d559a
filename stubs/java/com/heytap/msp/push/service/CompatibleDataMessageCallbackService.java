// Stand-in for the HeyTap (OPPO) push SDK, which the registry does not serve:
// the message service for older phones; it takes
// messages the same way.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
