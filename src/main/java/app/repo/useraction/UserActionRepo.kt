/*
 * Stores and reads per-package user action records through the DAO, turning the stored
 * epoch-millisecond start and paused times and second-based durations into Instant windows.
 * setUserAction writes a record whose paused time is zero. updateAppPaused stamps a pause only
 * near the consent window, and resetAppPaused sets it back to zero. isCoolDownOngoing reads that
 * paused time to decide whether the cooldown that follows the consent window applies.
 * getNextBreathingDuration counts the last hour's actions for packages whose restriction level is
 * HIGH.
 */
package app.repo.useraction

import app.detect.TimeUtils.now
import app.restriction.AppRestrictionRepository
import app.restriction.RestrictionLevel
import java.time.Duration
import java.time.Instant
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber

class UserActionRepo(
    val userActionDao: SettingsDao,
    private val restrictionRepository: AppRestrictionRepository
) {

    suspend fun getRemainingConsentTime(pkg: String, now: Instant): Duration {
        val action = userActionDao.getUserAction(pkg) ?: return Duration.ZERO
        val start = Instant.ofEpochMilli(action.timeAppStarted)
        val expiresAt = start.plusSeconds(action.durationSeconds)
        // When now equals expiresAt exactly, this check is false, but Duration.between then
        // returns zero anyway; started at 0 ms with 60 s, now at 45 s gives 15 s.
        if (now.isAfter(expiresAt)) return Duration.ZERO // no ongoing session
        return Duration.between(now, expiresAt)
    }

    suspend fun updateAppPaused(pkg: String, now: Instant) {
        val userAction = userActionDao.getUserAction(pkg) ?: run {
            Timber.w("No user action for $pkg")
            return
        }

        val timeAppStarted = Instant.ofEpochMilli(userAction.timeAppStarted)
        val expectedConsentEnd = timeAppStarted.plusSeconds(userAction.durationSeconds)
        val closestViableTimeEnd = expectedConsentEnd.plus(Duration.ofSeconds(5))

        // Both bounds are strict. Started at 0 with 60 s, a pause is recorded only for now between
        // 0 and 65 s exclusive; anything else is only logged.
        val isTimeAroundConsent = now.isAfter(timeAppStarted) && now.isBefore(closestViableTimeEnd)
        if (!isTimeAroundConsent) {
            Timber.w("Time for $pkg is not around $expectedConsentEnd:  $now")
            return
        }


        Timber.i("Updated ${userAction.packageName} paused time to $now")
        userActionDao.updatePausedTime(pkg, now.toEpochMilli())

    }

    /**
     * Breathing duration grows by one second per high-restriction action in the
     * last hour, capped at 15 seconds.
     */
    suspend fun getNextBreathingDuration(): Duration {

        // now() is read twice, so the window can be marginally longer than an hour.
        val hourAgoMillis = now().minus(Duration.ofHours(1)).toEpochMilli()
        val nowMillis = now().toEpochMilli()
        val userActions = userActionDao.getUserActionsBetween(hourAgoMillis, nowMillis)
        val onlyHighConsentActions = userActions.filter {
            restrictionRepository.getRestrictionLevel(it.packageName) == RestrictionLevel.HIGH
        }

        val minimumActionDuration = 5 // seconds
        val countUsed = onlyHighConsentActions.size

        // With 3 HIGH actions this gives 5 + 3 = 8 s; with 12 it gives 17 s, which the cap below
        // cuts to 15 s.
        val breathingSeconds = minimumActionDuration.toLong() + countUsed
        val maxBreathingDuration = 15 // seconds

        val finalDuration = min(maxBreathingDuration.toLong(), breathingSeconds)

        Timber.i("Next breathing duration: $breathingSeconds. Capped max: $finalDuration")
        return Duration.ofSeconds(finalDuration)


    }

    suspend fun getUserActionsBetween(start: Instant, end: Instant): List<UserAction> =
        userActionDao.getUserActionsBetween(start.toEpochMilli(), end.toEpochMilli())

    suspend fun getCooldownDuration(pkg: String): Duration {
        val action = userActionDao.getUserAction(pkg)
        if (action != null) {
            return Duration.ofSeconds(action.cooldownDurationSeconds)
        } else {
            // Callers must have stored an action for pkg first, or this throws.
            throw RuntimeException("Expected a cooldown duration for $pkg")
        }

    }


    suspend fun resetAppPaused(pkg: String) {
        if (userActionDao.getUserAction(pkg) == null) {
            Timber.w("No user action for $pkg")
            return
        }

        Timber.i("Reset app paused time")
        // A paused time of zero makes isCoolDownOngoing skip its pause-margin test.
        userActionDao.updatePausedTime(pkg, 0)
    }

    /**
     * Returns the remaining cooldown for [pkg] at [now], or zero if no cooldown is ongoing.
     */
    suspend fun isCoolDownOngoing(pkg: String, now: Instant): Duration {
        val userAction = userActionDao.getUserAction(pkg) ?: return Duration.ZERO

        val packageNameTheSame = userAction.packageName == pkg

        val timeAppStarted = Instant.ofEpochMilli(userAction.timeAppStarted)
        val cooldownStart = timeAppStarted.plusSeconds(userAction.durationSeconds)
        val cooldownEnd = cooldownStart.plusSeconds(userAction.cooldownDurationSeconds)
        val timeAppPaused = Instant.ofEpochMilli(userAction.timeAppPaused)
        val durationUsed = Duration.between(timeAppStarted, timeAppPaused)

        // With a 60 s duration, a pause 55 s after start differs by 5 s and counts as near the
        // end. A pause at 20 s differs by 40 s, which marks the pause wrong and blocks the
        // cooldown.
        val pausedNearPlannedEnd =
            abs(durationUsed.seconds - userAction.durationSeconds) <= 10
        val timeAppPausedWrong = userAction.timeAppPaused != 0L && !pausedNearPlannedEnd


        // The cooldown window runs strictly between start plus duration and that point plus the
        // cooldown seconds.
        val isCooldownOngoing = now.isAfter(cooldownStart) &&
                now.isBefore(cooldownEnd) &&
                packageNameTheSame && !timeAppPausedWrong
        val log = Timber.Forest
        log.i("Is cooldown ongoing? $isCooldownOngoing")
        log.d("Time: $now, timeAppStarted: $timeAppStarted, timeAppPaused: $timeAppPaused, durationUsed: $durationUsed")
        log.d("cooldownStart: $cooldownStart, cooldownEnd: $cooldownEnd, withinMargin: $pausedNearPlannedEnd")


        return if (isCooldownOngoing) {
            // Because now is strictly before cooldownEnd here, the returned duration is always
            // positive.
            Duration.between(now, cooldownEnd)
        } else {
            Duration.ZERO
        }
    }

    suspend fun setUserAction(
        pkg: String,
        duration: Duration,
        appUsed: Boolean,
        breathingDuration: Duration,
        cooldownDuration: Duration,
        now: Instant
    ): UserAction {
        // The breathing duration is stored as durationUsedSeconds, and .seconds drops any
        // sub-second part of each duration.
        val action = UserAction(
            timeAppStarted = now.toEpochMilli(),
            durationSeconds = duration.seconds,
            packageName = pkg,
            appUsed = appUsed,
            durationUsedSeconds = breathingDuration.seconds,
            timeAppPaused = 0L,
            cooldownDurationSeconds = cooldownDuration.seconds,
        )

        // Each call inserts a new record; later lookups by pkg go through getUserAction, whose
        // choice among several records is up to the DAO.
        userActionDao.insertUserAction(action)

        return action
    }


}
