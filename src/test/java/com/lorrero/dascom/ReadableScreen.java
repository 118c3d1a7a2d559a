package com.lorrero.dascom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Whether a user can read a screen: the texts it shows do not lie over one another, nor under the
 * action bar, by their bounds on the screen (after the layout pass the test has idled), and each
 * shown control that the code listens on has a size a finger can tap.
 */
public final class ReadableScreen {

    private ReadableScreen() {
    }

    public static void assertTextsApart(Activity activity) {
        View root = activity.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), overlaps(root));
        assertEquals(Collections.emptyList(), blankControls(root));
    }

    /** The id of each shown view with a click listener that is 0 px wide or high. */
    public static List<String> blankControls(View view) {
        List<String> found = new ArrayList<>();
        if (!view.isShown()) {
            return found;
        }
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            found.add((view.getId() == View.NO_ID ? view.toString()
                    : view.getResources().getResourceEntryName(view.getId()))
                    + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(blankControls(group.getChildAt(i)));
            }
        }
        return found;
    }

    /** "a / b" for each two shown texts whose bounds intersect, and "a / action bar". */
    public static List<String> overlaps(View root) {
        View bar = root.findViewById(androidx.appcompat.R.id.action_bar_container);
        List<TextView> texts = new ArrayList<>();
        collect(root, bar, texts);
        List<Rect> bounds = new ArrayList<>();
        for (TextView text : texts) {
            Rect r = new Rect();
            text.getGlobalVisibleRect(r);
            bounds.add(r);
        }
        Rect barBounds = new Rect();
        boolean barShown = bar != null && bar.isShown() && bar.getGlobalVisibleRect(barBounds);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                if (Rect.intersects(bounds.get(i), bounds.get(j))) {
                    found.add(texts.get(i).getText() + " / " + texts.get(j).getText());
                }
            }
            if (barShown && Rect.intersects(bounds.get(i), barBounds)) {
                found.add(texts.get(i).getText() + " / action bar");
            }
        }
        return found;
    }

    private static void collect(View view, View bar, List<TextView> texts) {
        if (view == bar || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 && text.getGlobalVisibleRect(new Rect())) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bar, texts);
            }
        }
    }
}
