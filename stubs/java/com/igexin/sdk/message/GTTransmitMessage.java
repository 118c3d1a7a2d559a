// Stand-in for the Getui push SDK, which the registry does not serve.
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
