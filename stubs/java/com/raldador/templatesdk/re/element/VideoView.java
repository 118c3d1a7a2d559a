// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the video element of a rendered ad.
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.FrameLayout;

import com.raldador.templatesdk.re.video.TVideoController;

public class VideoView extends FrameLayout {
    private final TVideoController videoController = new TVideoController();

    public VideoView(Context context) {
        super(context);
    }

    public TVideoController getVideoController() {
        return videoController;
    }
}
