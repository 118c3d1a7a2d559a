// Stand-in for the Baidu location SDK, which the registry does not serve: reports the location a test gives.
package com.baidu.location;

public class BDLocationListener {
}
