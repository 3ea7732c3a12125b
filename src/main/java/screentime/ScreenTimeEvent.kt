package screentime

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A screen event of the ScreenAction table: 1 on, 2 unlock, 3 off.
 */
@Entity(tableName = "ScreenAction")
data class ScreenTimeEvent(
    @JvmField val eventMillis: Long,
    @JvmField val screenActionEvent: Int,
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
