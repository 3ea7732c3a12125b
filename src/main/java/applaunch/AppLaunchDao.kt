package applaunch

import androidx.room.Dao

/**
 * The AppLaunch table. Nothing reads or writes it yet.
 */
@Dao
interface AppLaunchDao
