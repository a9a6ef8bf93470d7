package testutil;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.jvm.functions.Function2;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Hosts composables under Robolectric and finds what they show (the activity's views and open dialogs). */
public final class Screens {
    /**
     * A started ComponentActivity showing the content that content(activity) gives at each composition: a (composer, changed)
     * body such as new NodeScreens(activity, 14), a Function3 with a scope receiver, or a Runnable using a composer of its own.
     */
    public static ComponentActivity host(Function<ComponentActivity, Object> content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (Function2<Object, Object, Object>) (c, changed) -> {
            ((e0.q_2) c).content(content.apply(activity));
            return kotlin.Unit.INSTANCE;
        });
        idle();
        return activity;
    }

    /** Runs what waits on the main looper: recompositions after state writes, LaunchedEffect jobs. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The roots shown: the activity's content and each open dialog. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.findViewById(android.R.id.content));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == activity) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** Every non-empty text shown (TextView, Button, Switch ...), in order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView v : views(activity, TextView.class)) {
            if (v.getText().length() > 0) {
                texts.add(v.getText().toString());
            }
        }
        return texts;
    }

    /** Every shown view of a class, in order. */
    public static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (View root : roots(activity)) {
            walk(root, type, found);
        }
        return found;
    }

    /** The shown view whose text is exactly text; fails when there is none. */
    public static TextView find(Activity activity, String text) {
        for (TextView v : views(activity, TextView.class)) {
            if (v.getText().toString().equals(text)) {
                return v;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity));
    }

    /** Runs the main looper until a shown view's text is exactly text (work off the main thread may draw it); fails after 10 s. */
    public static void await(Activity activity, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !texts(activity).contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
        find(activity, text);
    }

    /** Clicks the view showing text (as a touch would: only when enabled) and runs what it scheduled. */
    public static void click(Activity activity, String text) {
        TextView v = find(activity, text);
        if (v.isEnabled()) {
            v.performClick();
        }
        idle();
    }

    private static <T extends View> void walk(View v, Class<T> type, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
