// Stand-in for youth Banner 1.x's com.youth.banner.loader.ImageLoaderInterface (the 1.x artifact is
// not served; the served Banner 2.2.2 dropped this package): makes the view of one banner page
// and loads a picture into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
