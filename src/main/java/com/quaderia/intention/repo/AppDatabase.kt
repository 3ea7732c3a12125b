/*
 * Abstract Room database type whose only members are three accessors, one each for restricted-app,
 * usage and settings DAOs.
 */
package com.quaderia.intention.repo

import androidx.room.RoomDatabase
import app.restriction.RestrictedAppDao
import app.repo.useraction.SettingsDao
import screenaction.UsageDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getRestrictedAppDao(): RestrictedAppDao
    abstract fun getUsageDao(): UsageDao
    abstract fun getSettingsDao(): SettingsDao
}
