/*
 * Checks UserActionRepo against an in-memory Room database. A consent is stored through
 * setUserAction, and the remaining consent time, cooldown, recorded pause and next breathing
 * duration are then read back at chosen instants. Each test instance builds its own database and
 * repository as fields and closes the database afterwards. The repository reads the settings DAO
 * and an AppRestrictionRepository over the restricted-app DAO.
 */
package app.repo.useraction

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.detect.TimeUtils
import app.restriction.AppRestrictionRepository
import com.quaderia.intention.repo.AppDatabase
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserActionRepoTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repo = UserActionRepo(
        database.getSettingsDao(),
        AppRestrictionRepository(database.getRestrictedAppDao(), context.packageManager)
    )
    private val pkg = "com.instagram.android"
    private val start = Instant.parse("2024-05-01T10:00:00Z")

    @After
    fun close() = database.close()

    /**
     * Stores a five-minute consent at the given instant. The last duration argument, thirty
     * seconds, is the value getCooldownDuration returns below.
     */
    private suspend fun grant(at: Instant, pkg: String = this.pkg) = repo.setUserAction(
        pkg, Duration.ofMinutes(5), true, Duration.ofSeconds(5), Duration.ofSeconds(30), at
    )

    @Test
    fun grantCountsDownThenCoolsDownAndRecordsThePause() = runBlocking {
        grant(start)

        // At 180 s into a 300 s grant, 300 − 180 = 120 s remain. At 301 s the expected result is
        // zero, not minus one second.
        assertEquals(Duration.ofMinutes(2), repo.getRemainingConsentTime(pkg, start.plusSeconds(180)))
        assertEquals(Duration.ZERO, repo.getRemainingConsentTime(pkg, start.plusSeconds(301)))
        assertEquals(Duration.ofSeconds(30), repo.getCooldownDuration(pkg))

        repo.updateAppPaused(pkg, start.plusSeconds(302))
        assertEquals(start.plusSeconds(302).toEpochMilli(), repo.userActionDao.getUserAction(pkg)!!.timeAppPaused)
        // The expected values fit a cooldown counted from the grant's end at 300 s rather than
        // from the pause at 302 s: 330 − 310 = 20 s, and by 331 s nothing remains.
        assertEquals(Duration.ofSeconds(20), repo.isCoolDownOngoing(pkg, start.plusSeconds(310)))
        assertEquals(Duration.ZERO, repo.isCoolDownOngoing(pkg, start.plusSeconds(331)))

        repo.resetAppPaused(pkg)
        // After the reset, timeAppPaused reads 0, the same value a pause that was never recorded
        // leaves.
        assertEquals(0L, repo.userActionDao.getUserAction(pkg)!!.timeAppPaused)
    }

    @Test
    fun leavingMoreThanTenSecondsEarlyCancelsTheCooldownAndLatePausesAreIgnored() = runBlocking {
        grant(start)
        // A pause at 400 s falls after both the grant's end at 300 s and its cooldown at 330 s, so
        // nothing is recorded.
        repo.updateAppPaused(pkg, start.plusSeconds(400))
        assertEquals(0L, repo.userActionDao.getUserAction(pkg)!!.timeAppPaused)

        // Leaving at 60 s leaves 240 s of the grant unused, so no cooldown is running at 310 s.
        repo.updateAppPaused(pkg, start.plusSeconds(60))
        assertEquals(Duration.ZERO, repo.isCoolDownOngoing(pkg, start.plusSeconds(310)))
    }

    @Test
    fun breathingGrowsWithHighConsentsOfTheLastHourUpToFifteenSeconds() = runBlocking {
        // getNextBreathingDuration takes no time argument, so consents here are dated from the
        // real clock to land inside or outside the last hour.
        val now = TimeUtils.now()
        assertEquals(Duration.ofSeconds(5), repo.getNextBreathingDuration())

        grant(now.minusSeconds(7200))
        grant(now.minusSeconds(60), "com.whatsapp")
        repeat(2) { grant(now.minusSeconds(60)) }
        // The two-hour-old grant falls outside the hour, and the three grants a minute old fall
        // inside it. Together they raise breathing from 5 s to 7 s.
        assertEquals(Duration.ofSeconds(7), repo.getNextBreathingDuration())

        repeat(10) { grant(now.minusSeconds(60)) }
        // Ten more recent grants push the value to the 15 s ceiling and no further.
        assertEquals(Duration.ofSeconds(15), repo.getNextBreathingDuration())
    }
}
