// Stand-in for androidx.activity.compose.ComponentActivityKt (real Compose name): setContent composes the content with the one composer e0.q_2 and shows its Views as the activity's content; the composition is disposed when the activity is destroyed.
package androidx.activity.compose;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.functions.Function2;

public final class ComponentActivityKt {
    public static void setContent(ComponentActivity activity, Object parent, Function2 content) {
        e0.q_2 composer = new e0.q_2(activity, activity, content);
        composer.compose();
        // the window's content directly: ComponentActivity.setContentView also sets view-tree owners, whose ids live in the AARs' R classes
        activity.getWindow().setContentView(composer.root.outer);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                composer.dispose();
            }
        });
    }
}
