// Stand-in for the Xiaomi push SDK, which the registry does not serve.
package com.xiaomi.channel.commonutils.logger;

public class LoggerInterface {
}
