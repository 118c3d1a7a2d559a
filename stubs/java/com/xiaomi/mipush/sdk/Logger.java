// Stand-in for the Xiaomi push SDK, which the registry does not serve.
package com.xiaomi.mipush.sdk;

public class Logger {
}
