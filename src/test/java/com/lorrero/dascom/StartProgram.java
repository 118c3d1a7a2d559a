package com.lorrero.dascom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.module_login.activity.GuideActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the README: starts the program under Robolectric as on a new install, with
 * the backend stand-in: the launcher of the manifest, then every screen the program opens from
 * there (the first-run guide is tapped through as its user would), and prints each screen shown:
 * its views with their ids, texts and hints. Runs only when asked:
 * mvn -B -q test-compile surefire:test -Dtest=StartProgram -Ddascom.start=true
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("dascom.start"));
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + type.getName());
            print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null && screen instanceof GuideActivity) {
                screen.findViewById(com.lorrero.dascom.module_login.R.id.iv_guide).performClick();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // a view id made at run time
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            }
            if (text.getHint() != null && text.getText().length() == 0) {
                line.append(" (").append(text.getHint()).append(')');
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
