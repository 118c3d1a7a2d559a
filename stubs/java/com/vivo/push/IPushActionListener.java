// Stand-in for the vivo push SDK, which the registry does not serve:
// the outcome of turning push on.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
