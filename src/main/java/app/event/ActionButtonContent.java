/*
 * Compose content for one about-card button label: index picks a text key,
 * StatusScreensKt.getAboutText supplies the text, and a2_2.b receives it.
 */
package app.event;

import android.content.Context;

import b0.a2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Labels of the about card's buttons: 5 check for updates, 6 licences, 7 docs. */
public final class ActionButtonContent implements Function3 {
    public final Context context;
    public final int index;

    public ActionButtonContent(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        e0.q_2 composer = (e0.q_2) composerArg;
        int changed = (Integer) changedArg;
        // When composer.N returns false, Q is called instead and no label text is produced.
        if (composer.N(changed & 1, (changed & 17) != 16)) {
            // Any index other than 5 or 6 falls to about.docs.
            String key = index == 5 ? "upd.check" : index == 6 ? "about.licenses" : "about.docs";
            a2_2.b(StatusScreensKt.getAboutText(context, key), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
