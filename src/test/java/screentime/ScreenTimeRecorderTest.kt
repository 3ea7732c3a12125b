/*
 * Checks that events inserted through the recorder's DAO land in the ScreenAction table in
 * insertion order, each with a generated id, its time in milliseconds and its event code, by
 * reading the rows back with raw SQL.
 */
package screentime

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quaderia.intention.repo.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application named in Config keeps the app's own Application class out of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenTimeRecorderTest {

    @Test
    fun screenEventsAreStoredWithTheirCodes() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // An in-memory database starts empty on each run, so the generated ids begin at 1 as the
        // expected list assumes.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val recorder = ScreenTimeRecorder(database.getUsageDao())

        recorder.dao.insert(ScreenTimeEvent(1000L, 1))
        recorder.dao.insert(ScreenTimeEvent(2000L, 3))

        val stored = mutableListOf<Triple<Long, Long, Int>>()
        database.query("SELECT id, eventMillis, screenActionEvent FROM ScreenAction ORDER BY id", null).use {
            while (it.moveToNext()) stored.add(Triple(it.getLong(0), it.getLong(1), it.getInt(2)))
        }
        assertEquals(listOf(Triple(1L, 1000L, 1), Triple(2L, 2000L, 3)), stored)
        database.close()
    }
}
