// Stand-in for the Getui push SDK, which the registry does not serve:
// a notification message (never delivered here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
