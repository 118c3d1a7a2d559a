// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the controller of an ad's video. There is no player here: no video ever loads, so
// its receivers are never told anything.
package com.raldador.templatesdk.re.video;

import java.util.ArrayList;
import java.util.List;

public class TVideoController {
    private final List<TInteractionListener> receivers = new ArrayList<>();
    private boolean muted;

    public void addReceiver(TInteractionListener receiver) {
        receivers.add(receiver);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Length in seconds: nothing is loaded. */
    public int getDuration() {
        return 0;
    }

    public void release() {
        receivers.clear();
    }

    public enum Status {
        Unknown,
        Ready,
        Playing,
        Pause,
        Finish,
        Error
    }

    public enum Progress {
        P0,
        P25,
        P50,
        P75,
        P100
    }

    public interface TInteractionListener {
        void onStatusDidChange(Status status);

        void onProgressDidChange(Progress progress);

        void onPlayTimeDidChange(int time);
    }
}
