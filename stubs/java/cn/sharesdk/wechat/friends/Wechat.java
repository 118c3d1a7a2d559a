// Stand-in for ShareSDK (MobSDK), which the registry does not serve: a share ends as a test says and is kept for it to read.
package cn.sharesdk.wechat.friends;

public class Wechat {
}
