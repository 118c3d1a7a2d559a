// Stand-in for the vivo push SDK, which the registry does not serve.
package com.vivo.push.util;

public class VivoPushException {
}
