/*
 * Keeps the stored per-package restriction rows in step with a set of packages and decides each
 * package's effective level. A stored override wins. Otherwise the level comes from the KnownApps
 * category table, and for packages not in that table, from the category the installed app declares
 * through PackageManager. syncRestrictions only adds and rewrites rows, while updateRestrictions
 * also drops rows for packages no longer given.
 */
package app.restriction

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.detect.AppCategory
import app.detect.KnownApps

class AppRestrictionRepository(
    val restrictedAppDao: RestrictedAppDao,
    val packageManager: PackageManager
) {

  /**
   * Writes the given packages to the DB, keeping stored entries and adding new ones as UNSET.
   */
  suspend fun syncRestrictions(packages: LinkedHashSet<String>) {
    val existingApps = getStoredApps().associateBy { it.packageName }

    // Stored rows are reused unchanged, so the REPLACE insert rewrites them with their current
    // override. Only new packages get UNSET, and stored rows absent from packages stay.
    val toInsert = packages.map {

      existingApps.getOrDefault(it, RestrictedApp(it, RestrictionLevel.UNSET))
    }

    restrictedAppDao.insertApps(ArrayList(toInsert))
  }

  suspend fun getStoredApps() = restrictedAppDao.getAllApps()

  suspend fun getRestrictionLevel(packageName: String): RestrictionLevel {
    val app = restrictedAppDao.getApp(packageName)
    // A missing row and an UNSET override both fall through to resolveLevel, so a package with no
    // row in the SOCIAL_MEDIA category gives HIGH.
    return if (app != null && app.overrideRestrictionLevel != RestrictionLevel.UNSET) {
      app.overrideRestrictionLevel
    } else {
      resolveLevel(packageName)
    }
  }

  fun resolveLevel(packageName: String): RestrictionLevel {
    val category = KnownApps.categories[packageName]

    return when (category) {
      AppCategory.SOCIAL_MEDIA,
      AppCategory.DATING -> RestrictionLevel.HIGH

      AppCategory.MESSAGING -> RestrictionLevel.MID

      AppCategory.BROWSER -> RestrictionLevel.MID

      AppCategory.LAUNCHER -> RestrictionLevel.UNRESTRICTED

      AppCategory.MAPS -> RestrictionLevel.UNRESTRICTED

      AppCategory.VIDEO_STREAMING -> RestrictionLevel.MID

      AppCategory.NEWS -> RestrictionLevel.MID

      else -> {
        // A NameNotFoundException leaves null, which becomes -1 below, matches no case and yields
        // MID.
        val packageInfo = try {
          KnownApps.getAppInfo(packageManager, packageName)
        } catch (e: PackageManager.NameNotFoundException) {
          e.printStackTrace()
          null
        }

        // Unknown apps fall back to the category declared by the app itself
        when (packageInfo?.category ?: -1) {
          ApplicationInfo.CATEGORY_GAME,
          ApplicationInfo.CATEGORY_SOCIAL -> RestrictionLevel.HIGH

          ApplicationInfo.CATEGORY_AUDIO,
          ApplicationInfo.CATEGORY_IMAGE,
          ApplicationInfo.CATEGORY_MAPS,
          ApplicationInfo.CATEGORY_PRODUCTIVITY,
          ApplicationInfo.CATEGORY_ACCESSIBILITY -> RestrictionLevel.UNRESTRICTED

          else -> RestrictionLevel.MID
        }
      }
    }
  }

  /**
   * Syncs the stored apps with the given packages in one transaction.
   */
  suspend fun updateRestrictions(packages: LinkedHashSet<String>) {
    val existingApps = getStoredApps().associateBy { it.packageName }

    // This uses the same mapping as syncRestrictions, but upsertApps also deletes stored packages
    // that are not listed here.
    val toInsert = packages.map {
      existingApps.getOrDefault(it, RestrictedApp(it, RestrictionLevel.UNSET))
    }

    restrictedAppDao.upsertApps(ArrayList(toInsert))
  }

  companion object {

    private val exemptPackages =
        setOf("com.instagram.android", "com.android.vending", "com.android.chrome")

  }


}
