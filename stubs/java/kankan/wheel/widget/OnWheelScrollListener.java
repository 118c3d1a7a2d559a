// Stand-in for the kankan android-wheel widget (kankan.wheel.widget), which no registry here serves:
// told when the user starts and stops turning the wheel.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
