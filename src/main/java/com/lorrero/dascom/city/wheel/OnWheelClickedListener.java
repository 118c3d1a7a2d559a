package com.lorrero.dascom.city.wheel;

/**
 * The listener interface for receiving onWheelClicked events.
 * The class that is interested in processing a onWheelClicked
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's addOnWheelClickedListener method. When
 * the onWheelClicked event occurs, that object's appropriate
 * method is invoked.
 * 
 */
public interface OnWheelClickedListener {
    /**
     * Called when wheel item is clicked.
     *
     * @param wheel
     *            the wheel view whose state has changed
     * @param itemIndex
     *            the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);

}
