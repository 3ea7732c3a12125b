/*
 * Checks how AppRestrictionRepository resolves an app's restriction level and keeps its stored
 * list across refreshes, using an in-memory Room database and Robolectric's shadow package
 * manager. The order under test is: a stored level other than UNSET wins, then a level known for
 * the package name, then the category the installed app declares, then MID. The first test also
 * passes the repository to CooldownTimeProvider to show how the resolved levels become cooldown
 * lengths. The second test shows that syncRestrictions only adds rows, while updateRestrictions
 * trims the list to the given packages.
 */
package app.restriction

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cooldown.CooldownTimeProvider
import com.quaderia.intention.repo.AppDatabase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRestrictionRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = AppRestrictionRepository(database.getRestrictedAppDao(), context.packageManager)

    @After
    fun close() = database.close()

    /**
     * Registers a package with only its name and an ApplicationInfo category set, so category
     * lookup works without a real app. The shadow package manager keeps it until the test ends.
     */
    private fun install(packageName: String, category: Int) {
        val info = PackageInfo()
        info.packageName = packageName
        info.applicationInfo = ApplicationInfo()
        info.applicationInfo!!.packageName = packageName
        info.applicationInfo!!.category = category
        shadowOf(context.packageManager).installPackage(info)
    }

    @Test
    fun storedLevelWinsThenKnownCategoryThenDeclaredCategoryThenMid() = runBlocking {
        install("com.example.game", ApplicationInfo.CATEGORY_GAME)
        install("com.example.photos", ApplicationInfo.CATEGORY_IMAGE)
        // One stored row has an explicit HIGH, the other is stored as UNSET, so both the
        // stored-level rule and its fall-through are exercised.
        database.getRestrictedAppDao().insertApps(
            arrayListOf(
                RestrictedApp("com.whatsapp", RestrictionLevel.HIGH),
                RestrictedApp("com.instagram.android", RestrictionLevel.UNSET)
            )
        )

        assertEquals(RestrictionLevel.HIGH, repository.getRestrictionLevel("com.whatsapp"))
        // A stored UNSET does not win: this package falls through to the HIGH level known for its
        // name.
        assertEquals(RestrictionLevel.HIGH, repository.getRestrictionLevel("com.instagram.android"))
        // A package that is neither stored nor installed resolves to MID.
        assertEquals(RestrictionLevel.MID, repository.getRestrictionLevel("org.mozilla.firefox"))
        // Installed apps with no stored row resolve by their declared category: CATEGORY_GAME
        // gives HIGH and CATEGORY_IMAGE gives UNRESTRICTED.
        assertEquals(RestrictionLevel.HIGH, repository.getRestrictionLevel("com.example.game"))
        assertEquals(RestrictionLevel.UNRESTRICTED, repository.getRestrictionLevel("com.example.photos"))
        // An unknown name with no installed app ends at the MID default.
        assertEquals(RestrictionLevel.MID, repository.getRestrictionLevel("com.example.missing"))

        val cooldowns = CooldownTimeProvider(repository)
        // Cooldowns follow the resolved levels: HIGH gives 30 s, MID 10 s and UNRESTRICTED none.
        assertEquals(Duration.ofSeconds(30), cooldowns.getCooldownDuration("com.example.game"))
        assertEquals(Duration.ofSeconds(10), cooldowns.getCooldownDuration("com.example.missing"))
        assertEquals(Duration.ZERO, cooldowns.getCooldownDuration("com.example.photos"))
    }

    @Test
    fun aChosenLevelIsStoredAndOutlivesTheRefreshes() = runBlocking {
        // The first sync adds both packages as UNSET rows.
        repository.syncRestrictions(linkedSetOf("com.example.game", "com.example.video"))
        // This direct DAO write records a chosen UNRESTRICTED level for the game package.
        database.getRestrictedAppDao().insertApps(arrayListOf(RestrictedApp("com.example.game", RestrictionLevel.UNRESTRICTED)))

        // The second sync names a different set. It adds the chat package but neither removes the
        // video row nor resets the game's chosen level, as the set comparison below shows.
        repository.syncRestrictions(linkedSetOf("com.example.game", "com.example.chat"))
        assertEquals(RestrictionLevel.UNRESTRICTED, repository.getRestrictionLevel("com.example.game"))
        assertEquals(
            setOf(
                RestrictedApp("com.example.game", RestrictionLevel.UNRESTRICTED),
                RestrictedApp("com.example.video", RestrictionLevel.UNSET),
                RestrictedApp("com.example.chat", RestrictionLevel.UNSET)
            ),
            repository.getStoredApps().toSet()
        )

        // Unlike syncRestrictions, updateRestrictions drops every row not listed while keeping the
        // listed package's stored level.
        repository.updateRestrictions(linkedSetOf("com.example.game"))
        assertEquals(listOf(RestrictedApp("com.example.game", RestrictionLevel.UNRESTRICTED)), repository.getStoredApps())
    }
}
