package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.activity.EmotionSecondWebPageActivity;
import com.lorrero.dascom.module_health.activity.HealthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * C14: the health tab's third page, emotion management, loads the H5 home of the backend stand-in
 * for the signed-in user; a meditation the page lists, tapped there, calls the page's "control"
 * bridge (jumpH5), which opens that meditation's page in EmotionSecondWebPageActivity. There is
 * no JavaScript under Robolectric: the test reads the page from the stand-in and makes the call
 * the page makes.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionHomeTest {

    @Before
    public void setUp() {
        // as in a newly started app: jumpH5 drops a call within a second (real time) of the last one, kept static from a rerun's first try
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void meditationTappedInTheEmotionPageOpensItsPage() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int userId = HealthScreens.signIn();
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        JsonObject meditation = new JsonObject();
        meditation.addProperty("title", "三分钟呼吸放松" + userId);
        meditation.addProperty("minutes", "3");
        String id = backend.store().table("meditations").insert(meditation).get("id").getAsString();
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        ViewPager pages = home.findViewById(R.id.base_viewPager);
        pages.setCurrentItem(2);
        EmotionHomeFragment emotion = HealthBaseFragment.emotionFragment;
        waitFor(() -> emotion.getView() != null);
        WebView web = emotion.getView().findViewById(R.id.emotion_webView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(UrlContanier.newHomeEmotionUrl + userId + "&accessToken=" + LoginInfoSp.getInstance(app).getAccessToken()));

        String page = HealthScreens.fetch(loaded);
        Matcher tap = Pattern.compile("control\\.jumpH5\\(JSON\\.stringify\\((\\{[^)]*play\\.html\\?id=" + id + "&[^)]*\\})\\)\\)").matcher(page);
        assertTrue(page, tap.find());
        Object bridge = shadowOf(web).getJavascriptInterface("control");
        Method jumpH5 = bridge.getClass().getMethod("jumpH5", String.class);
        assertNotNull(jumpH5.getAnnotation(JavascriptInterface.class));
        jumpH5.setAccessible(true);
        jumpH5.invoke(bridge, tap.group(1));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(EmotionSecondWebPageActivity.class.getName(), opened.getComponent().getClassName());
        EmotionSecondWebPageActivity second = Robolectric.buildActivity(EmotionSecondWebPageActivity.class, opened).setup().get();
        String secondUrl = shadowOf((WebView) second.findViewById(R.id.second_webView)).getLastLoadedUrl();
        assertEquals(opened.getStringExtra("second_url"), secondUrl);
        assertTrue(HealthScreens.fetch(secondUrl).contains("三分钟呼吸放松" + userId));
    }
}
