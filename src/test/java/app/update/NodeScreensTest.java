/*
 * Renders NodeScreens as kind 14 on a Robolectric host activity, checks its two texts and single
 * ScrollView, and clicks the link to check the VIEW intent it starts.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;

import app.event.WidgetStoreUrls;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class NodeScreensTest {
    /** The licences text (kind 14) shows its texts in a scrolling column; its link starts UpdateActionHandler case 2's VIEW intent. */
    @Test
    public void licencesShowTextAndLinkOpensSources() {
        ComponentActivity host = Screens.host(a -> new NodeScreens(a, 14));
        // The link text is the node download URL for SOURCES.md, so the same string is used to
        // find the view and to check the intent's data.
        String link = WidgetStoreUrls.nodeDownloadUrl("SOURCES.md");
        assertEquals(Arrays.asList("about.licBody", link), Screens.texts(host));
        assertEquals(1, Screens.views(host, ScrollView.class).size());

        Screens.click(host, link);
        // Robolectric records the started activity instead of launching it, and the next one is
        // read back here.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
    }
}
