package applaunch

import androidx.room.Dao

/**
 * The AppLaunch table. Nothing reads or writes it.
 */
@Dao
interface AppLaunchDao
