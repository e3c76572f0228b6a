/*
 * Tests the result screen shown after a cleaning. called_from picks the junk message (3) or the
 * empty-folder message (5), and a zero count picks the nothing-found variant. Done, Close and Back
 * each start the home screen in a cleared task and finish the screen.
 */
package com.sm.advancepermission.activities;

import static com.sm.advancepermission.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sm.advancepermission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * Builds a result screen from the extras the cleaners send, with a fixed freed size.
     */
    private static ResultActivity result(int calledFrom, int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("called_from", calledFrom).putExtra("count", count).putExtra("data_cleared", "2.00 KB");
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String message(ResultActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvAppClear)).getText().toString();
    }

    @Test
    public void theMessageSaysWhatWasCleanedOrThatNothingWasThere() {
        ResultActivity junk = result(3, 4);
        // For junk with a nonzero count, the message is only a suffix, and the size shows in its
        // own view.
        assertEquals(" released from your storage\uD83D\uDE0A !", message(junk));
        assertEquals("2.00 KB", ((TextView) junk.findViewById(R.id.tvAppCount)).getText().toString());
        assertEquals("Your phone is already clean\uD83D\uDE0A !\n", message(result(3, 0)));
        assertEquals("Empty folders deleted\uD83D\uDE0A !", message(result(5, 2)));
        assertEquals("There are no empty folders\uD83D\uDE0A !\n", message(result(5, 0)));
    }

    @Test
    public void doneCloseAndBackReturnToTheHomeScreen() {
        ResultActivity done = result(5, 1);
        click(done.findViewById(R.id.tvDone));
        ResultActivity close = result(5, 1);
        click(close.findViewById(R.id.ivClose));
        ResultActivity back = result(5, 1);
        back.onBackPressed();
        // Each screen's own next started intent is read, so the three exits are checked
        // separately.
        for (ResultActivity screen : new ResultActivity[]{done, close, back}) {
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // Checks that the clear-task flag is set among any others.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(screen.isFinishing());
        }
    }
}
