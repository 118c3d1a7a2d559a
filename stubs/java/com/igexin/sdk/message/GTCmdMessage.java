// Stand-in for the Getui push SDK, which the registry does not serve:
// a command result (never delivered here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
