/*
 * Room access to RestrictedApp rows looked up by package name. The repository reads rows through
 * getApp and getAllApps and writes them through insertApps or the transactional upsertApps.
 */
package app.restriction

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import logging.AppLog

@Dao
interface RestrictedAppDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertApps(list: ArrayList<RestrictedApp>)

  @Update
  suspend fun updateApp(restrictedApp: RestrictedApp)

  @Query("SELECT * FROM RestrictedApp WHERE packageName = :packageName LIMIT 1")
  suspend fun getApp(packageName: String): RestrictedApp?

  @Query("SELECT * FROM RestrictedApp")
  suspend fun getAllApps(): List<RestrictedApp>

  /**
   * Inserts the apps not stored yet and deletes stored packages missing from the given list.
   */
  @Transaction
  suspend fun upsertApps(list: ArrayList<RestrictedApp>) {
    val currentList = getAllApps()
    val currentListPackages = currentList.map { it.packageName }

    val newListPackages = list.map { it.packageName }
    // contains relies on RestrictedApp equality. A given row equal to a stored one is skipped, and
    // a changed one is re-inserted and replaces the old row. For example, with stored {a, b} and
    // given {b, c}, a is deleted and c is inserted.
    val insertList = list.filter { !currentList.contains(it) }
    val deletePackageList = currentListPackages.filter { it !in newListPackages }


    AppLog.d("Will insert: $insertList")
    AppLog.d("Will delete: $deletePackageList")

    deleteApps(ArrayList(deletePackageList))
    insertApps(ArrayList(insertList))
  }

  @Query("DELETE FROM RestrictedApp WHERE packageName IN (:stringList)")
  suspend fun deleteApps(stringList: ArrayList<String>)

}
