/*
 * Checks the environment picker's selection wiring under Robolectric. SettingsContentLambda is
 * hosted on an activity built from two options and a shared selection; clicks write that selection
 * and the radios are rechecked after each recomposition.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.activity.ComponentActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class SettingsContentLambdaTest {
    /** The environment picker shows one row per option; a click on a radio or a row writes the selection and the radios follow. */
    @Test
    public void pickerClickSelectsOption() throws Exception {
        JSONArray options = new JSONArray("[{\"id\":\"a\",\"download\":1024},{\"id\":\"b\"}]");
        // The selection starts at "a", so the first radio must be checked before any click.
        e0.l1_2 selected = new e0.l1_2("a");
        ComponentActivity host = Screens.host(a -> new SettingsContentLambda(options, a, selected, 3));
        // Each option gives its label key and an env.size row, including "b", which has no
        // download size.
        assertEquals(Arrays.asList("env.pick.lead", "env.opt.a", "env.size", "env.opt.b", "env.size"), Screens.texts(host));
        List<RadioButton> radios = Screens.views(host, RadioButton.class);
        assertTrue(radios.get(0).isChecked());
        assertFalse(radios.get(1).isChecked());

        radios.get(1).performClick();
        // Screens.idle lets the recomposition run before the radios are read again.
        Screens.idle();
        assertEquals("b", selected.getValue());
        assertFalse(radios.get(0).isChecked());
        assertTrue(radios.get(1).isChecked());

        ((View) radios.get(0).getParent()).performClick();
        Screens.idle();
        assertEquals("a", selected.getValue());
        assertTrue(radios.get(0).isChecked());
        assertFalse(radios.get(1).isChecked());
    }
}
