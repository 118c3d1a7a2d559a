/*
 * Checks under Robolectric that the app starts as the manifest sets it up: the runtime application
 * is a LorreroApplication, and BaseApplication's statics return a LorreroApplicationLike bound to
 * that same application, along with a context, the client version and an image loader.
 */
package com.lorrero.dascom.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.LorreroApplicationLike;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Tinker shell named in the manifest starts LorreroApplicationLike, which the app reaches
 * through BaseApplication's statics.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void shellStartsTheApplicationLike() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LorreroApplication);
        assertTrue(BaseApplication.getIns() instanceof LorreroApplicationLike);
        assertEquals(RuntimeEnvironment.getApplication(), BaseApplication.getIns().getApplication());
        assertNotNull(BaseApplication.getContext());
        assertEquals("1.0", Config.CLIENTVERSION);
        // isInited shows the image loader was already set up during start, before any test code
        // ran.
        assertTrue(BaseApplication.getImageLoaderIntance().isInited());
    }
}
