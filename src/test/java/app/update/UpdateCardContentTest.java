/*
 * Drives UpdateCardContent through every UpdatePhase by writing new UpdateState values into one
 * holder. After each recomposition it checks the card's progress bars, and at the end its status
 * line.
 */
package app.update;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class UpdateCardContentTest {
    /** The card follows a written state: its status line, and a progress bar only while DOWNLOADING or VERIFYING. */
    @Test
    public void progressBarOnlyWhileDownloadingOrVerifying() {
        Release r = new Release("1.0.3", 10003, "", 1, "", "", 0, "");
        e0.l1_2 state = new e0.l1_2(new UpdateState());
        // The card is built from the holder's first value; the later setValue calls are what it
        // follows.
        ComponentActivity host = Screens.host(a -> new UpdateCardContent(a, (UpdateState) state.getValue(), null, null));
        for (UpdatePhase phase : UpdatePhase.values()) {
            // Every phase gets the same release and progress 0.5, so only the phase decides
            // whether a bar shows.
            state.setValue(new UpdateState(phase, r, 0.5f, "", false));
            Screens.idle();
            List<ProgressBar> bars = Screens.views(host, ProgressBar.class);
            boolean running = phase == UpdatePhase.DOWNLOADING || phase == UpdatePhase.VERIFYING;
            assertEquals(phase.name(), running ? 1 : 0, bars.size());
            if (running) {
                // Progress 0.5 shows as 500, so the bar's scale runs to 1000.
                assertEquals(500, bars.get(0).getProgress());
            }
        }
        state.setValue(new UpdateState(UpdatePhase.DOWNLOADING, r, 0.25f, "", false));
        Screens.idle();
        // At 0.25, the card's first text is the downloading key followed by 25%.
        assertEquals("upd.downloading 25%", Screens.texts(host).get(0));
    }
}
