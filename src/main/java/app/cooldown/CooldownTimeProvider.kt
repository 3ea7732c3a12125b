/*
 * Maps a package's effective restriction level, obtained from the repository, to a cooldown: 30
 * seconds for HIGH, 10 seconds for MID, and zero otherwise.
 */
package app.cooldown

import app.restriction.AppRestrictionRepository
import app.restriction.RestrictionLevel
import java.time.Duration

class CooldownTimeProvider(val repository: AppRestrictionRepository) {

  suspend fun getCooldownDuration(packageName: String): Duration {
    val level = repository.getRestrictionLevel(packageName)

    return when (level) {
      RestrictionLevel.HIGH -> Duration.ofSeconds(30)
      RestrictionLevel.MID -> Duration.ofSeconds(10)
      RestrictionLevel.UNRESTRICTED,
      RestrictionLevel.UNSET -> Duration.ZERO
    }
  }

}
