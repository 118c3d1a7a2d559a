// Stand-in for the kankan android-wheel widget (kankan.wheel.widget), which no registry here serves:
// told when the wheel's current item changes.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
