// Stand-in for the Getui push SDK, which the registry does not serve.
package com.igexin.sdk;

public class PushManager {
}
