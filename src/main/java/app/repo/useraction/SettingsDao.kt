package app.repo.useraction

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The UserAction table.
 */
@Dao
interface SettingsDao {

  /**
   * The latest action stored for the package.
   */
  @Query("SELECT * FROM UserAction WHERE packageName = :packageName ORDER BY id DESC LIMIT 1")
  suspend fun getUserAction(packageName: String): UserAction?

  /**
   * Sets the pause time of the package's latest action.
   */
  @Query("UPDATE UserAction SET appPausedMillis = :pausedMillis WHERE id = (SELECT id FROM UserAction WHERE packageName = :packageName ORDER BY id DESC LIMIT 1)")
  suspend fun updatePausedTime(packageName: String, pausedMillis: Long)

  @Query("SELECT * FROM UserAction WHERE eventMillis BETWEEN :startMillis AND :endMillis")
  suspend fun getUserActionsBetween(startMillis: Long, endMillis: Long): List<UserAction>

  @Insert
  suspend fun insertUserAction(userAction: UserAction)
}
