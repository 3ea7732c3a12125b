package customtime

import app.cooldown.SettingsRepository
import app.detect.TimeUtils
import app.repo.useraction.UserActionRepo
import app.restriction.AppRestrictionRepository
import com.quaderia.intention.ui.dialog.CustomTimeItem
import java.time.Duration
import java.time.temporal.ChronoUnit

/**
 * The times the chooser offers for one app, each with the uses it has left today: a time can be
 * chosen USES_PER_DAY times a day, counted from the user actions stored since midnight. The
 * "+45" item comes last. The repositories beside the user actions are the ones the DI hands in.
 */
class CustomTimeListProvider(
    private val userActionRepo: UserActionRepo,
    restrictionRepo: AppRestrictionRepository,
    settingsRepo: SettingsRepository
) {
    suspend fun getCustomTimeList(packageName: String): List<CustomTimeItem> {
        val now = TimeUtils.now()
        val startOfToday = now.atZone(TimeUtils.ZONE).truncatedTo(ChronoUnit.DAYS).toInstant()
        val usedToday = userActionRepo.getUserActionsBetween(startOfToday, now)
            .filter { it.packageName == packageName }
            .groupingBy { it.durationSeconds }
            .eachCount()
        return MINUTES.map { minutes ->
            val duration = Duration.ofMinutes(minutes)
            val usesLeft = USES_PER_DAY - (usedToday[duration.seconds] ?: 0)
            CustomTimeItem(minutes.toInt(), "+$minutes", duration, maxOf(usesLeft, 0))
        } + CustomTimeItem.FULLY_CONSCIOUS
    }

    companion object {
        val MINUTES = listOf(1L, 5L, 15L, 30L)
        const val USES_PER_DAY = 3
    }
}
