// Stand-in for MobSDK (ShareSDK), which the registry does not serve.
package com.mob;

public class MobSDK {
}
