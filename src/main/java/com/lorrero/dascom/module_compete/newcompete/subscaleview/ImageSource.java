package com.lorrero.dascom.module_compete.newcompete.subscaleview;

/**
 * Where the competition map's picture comes from, in the served library's form.
 */
public final class ImageSource {

    private ImageSource() {
    }

    public static com.davemorrissey.labs.subscaleview.ImageSource uri(String uri) {
        return com.davemorrissey.labs.subscaleview.ImageSource.uri(uri);
    }
}
