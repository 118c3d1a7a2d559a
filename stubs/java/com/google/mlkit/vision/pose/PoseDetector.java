// Stand-in for Google ML Kit pose detection, which the registry does not serve: hands back the landmarks a test gives.
package com.google.mlkit.vision.pose;

public class PoseDetector {
}
