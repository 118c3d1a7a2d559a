// Stand-in for the Sleepace algorithm JNI jar (vendor jar and .so, not served).
package com.medica.xiangshui.jni;

public class AlgorithmUtils {
}
