/*
 * Room supplies insert as a suspending write of one event.
 */
package screenaction

import androidx.room.Dao
import androidx.room.Insert
import screentime.ScreenTimeEvent

/**
 * The ScreenAction table.
 */
@Dao
interface UsageDao {

  @Insert
  suspend fun insert(event: ScreenTimeEvent)
}
