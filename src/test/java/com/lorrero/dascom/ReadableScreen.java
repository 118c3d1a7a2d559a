package com.lorrero.dascom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Whether a user can read a screen: the texts it shows do not lie over one another, nor under the
 * action bar, by their bounds on the screen (after the layout pass the test has idled), and each
 * shown control that the code listens on has a size a finger can tap and shows something: a word,
 * a hint or a compound drawable on a text, a drawable on an image or a plain view, a shown view
 * that does so in a group. The same check takes a dialog's or a sheet's window.
 */
public final class ReadableScreen {

    private ReadableScreen() {
    }

    public static void assertTextsApart(Activity activity) {
        assertTextsApart(activity.getWindow().getDecorView());
    }

    public static void assertTextsApart(Dialog dialog) {
        assertTextsApart(dialog.getWindow().getDecorView());
    }

    public static void assertTextsApart(PopupWindow popup) {
        assertTextsApart(popup.getContentView().getRootView());
    }

    private static void assertTextsApart(View root) {
        assertEquals(Collections.emptyList(), overlaps(root));
        assertEquals(Collections.emptyList(), blankControls(root));
    }

    /** Whether a shown view shows anything a user can see. */
    static boolean showsSomething(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)) {
                return true;
            }
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
            return view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null || view.getBackground() != null;
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return view.getClass() != View.class || view.getBackground() != null;
    }

    /**
     * The id of each shown view with a click listener that is 0 px wide or high, or that shows
     * nothing.
     */
    public static List<String> blankControls(View view) {
        return blankControls(view, false);
    }

    /** drawn: an enclosing view of the project draws itself (a chart) under its tap areas. */
    private static List<String> blankControls(View view, boolean drawn) {
        List<String> found = new ArrayList<>();
        if (!view.isShown()) {
            return found;
        }
        if (view.hasOnClickListeners()) {
            boolean shows = showsSomething(view);
            if (view.getWidth() == 0 || view.getHeight() == 0 || !drawn && !shows) {
                found.add(name(view) + " " + view.getWidth() + "x" + view.getHeight()
                        + (shows ? "" : " shows nothing"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean draws = drawn || drawsItself(view);
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(blankControls(group.getChildAt(i), draws));
            }
        }
        return found;
    }

    private static boolean drawsItself(View view) {
        for (Class<?> c = view.getClass(); c.getName().startsWith("com.lorrero."); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onDraw", Canvas.class);
                return true;
            } catch (NoSuchMethodException e) {
                // the class above may draw
            }
        }
        return false;
    }

    /** The view's id name, or the view itself where it has none of the resources'. */
    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return view.toString();
        }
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
