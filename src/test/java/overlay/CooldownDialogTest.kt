/*
 * Checks the cooldown overlay that the app's component provides. Shown for 65 seconds with an
 * app's stats, its view is attached and its text names the app's label and the time left as
 * minutes and seconds. The time left drops as the main looper's clock advances, and dismiss
 * detaches the view.
 */
package overlay

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.usage2.AppStat
import com.quaderia.intention.IntentionApp
import com.quaderia.intention.R
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MID level's cooldown overlay, as the app's component hands it to the monitoring. */
@RunWith(RobolectricTestRunner::class)
class CooldownDialogTest {
    @Test
    fun showsTheAppAndTheTimeLeftCountingDownUntilDismissed() {
        val app = ApplicationProvider.getApplicationContext<IntentionApp>()
        val dialog = (app.generatedComponent() as AppComponent).cooldownDialog.get()
        dialog.show(Duration.ofSeconds(65), AppStat("com.example.app", "Example", 1, Duration.ZERO, Instant.now()))
        // Runs the work queued on the main looper, so anything show posted has happened before the
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val text = dialog.overlay.view.findViewById<TextView>(R.id.cooldown_text)
        assertNotNull(dialog.overlay.view.parent)
        assertEquals(app.getString(R.string.overlay_cooldown_text, "Example", "01:05"), text.text.toString())
        // Advancing the looper's clock by two seconds takes 65 s left down to 63 s, which shows as
        // "01:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(app.getString(R.string.overlay_cooldown_text, "Example", "01:03"), text.text.toString())

        dialog.dismiss()
        assertNull(dialog.overlay.view.parent)
    }
}
