/*
 * Declares a chainable contract for a counting-up number view: set a number and a duration,
 * register an end listener, then call start.
 */
package com.lorrero.dascom.home.customview;

import com.lorrero.dascom.module_health.view.RiseNumberTextView;

public interface RiseNumberBase {
    RiseNumberTextView withNumber(int number);

    RiseNumberTextView withNumber(float number);

    RiseNumberTextView setDuration(long duration);

    void setOnEnd(RiseNumberTextView.EndListener callback);

    void start();
}
