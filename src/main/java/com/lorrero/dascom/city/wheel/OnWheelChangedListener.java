package com.lorrero.dascom.city.wheel;

/**
 * The listener interface for receiving onWheelChanged events.
 * The class that is interested in processing a onWheelChanged
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's addOnWheelChangedListener method. When
 * the onWheelChanged event occurs, that object's appropriate
 * method is invoked.
 * 
 */
public interface OnWheelChangedListener {

    /**
     * Called when wheel changes
     *
     * @param wheel
     *            the wheel object that changed state
     * @param oldValue
     *            the old state of wheel
     * @param newValue
     *            the new state of wheel
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);

}
