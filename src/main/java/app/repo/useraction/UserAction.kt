package app.repo.useraction

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One consent: the app may be used for durationSeconds from timeAppStarted, then a cooldown of
 * cooldownDurationSeconds follows. timeAppPaused is 0 until the user leaves the app.
 */
@Entity
data class UserAction(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @JvmField @ColumnInfo(name = "eventMillis") val timeAppStarted: Long,
    @JvmField @ColumnInfo(name = "durationOfConsentSeconds") val durationSeconds: Long,
    @JvmField val packageName: String,
    @JvmField @ColumnInfo(name = "chooseToOpen") val appUsed: Boolean,
    @JvmField @ColumnInfo(name = "appPausedMillis") val timeAppPaused: Long,
    @JvmField @ColumnInfo(name = "breathingDurationSeconds") val durationUsedSeconds: Long,
    @JvmField val cooldownDurationSeconds: Long,
)
