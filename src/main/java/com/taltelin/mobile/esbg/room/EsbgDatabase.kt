/*
 * One Room database for the bag, the product cache and the exceptions cache, storing price status
 * as text through EsbgRoomConverters. getInstance builds it once per process and hands every later
 * caller the same instance.
 */
package com.taltelin.mobile.esbg.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgExceptionsItem
import com.taltelin.mobile.esbg.model.SbgProductCacheItem
import com.taltelin.mobile.esbg.repository.SbgBagItemDAO
import com.taltelin.mobile.esbg.repository.SbgExceptionsItemDAO
import com.taltelin.mobile.esbg.repository.SbgProductCacheItemDAO

/**
 * [RoomDatabase] housing the scan-bag-go bag, the product cache and the exceptions cache.
 */
@Database(
    entities = [SbgBagItem::class, SbgProductCacheItem::class, SbgExceptionsItem::class],
    version = 2020060801,
    exportSchema = false
)
@TypeConverters(EsbgRoomConverters::class)
abstract class EsbgDatabase : RoomDatabase() {

    abstract fun bagItemDAO(): SbgBagItemDAO

    abstract fun productCacheDAO(): SbgProductCacheItemDAO

    abstract fun exceptionsCacheDAO(): SbgExceptionsItemDAO

    companion object {

        private const val DATABASE_NAME = "esbg-db"

        @Volatile
        private var instance: EsbgDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): EsbgDatabase {
            // Double-checked: the volatile read skips the lock once the database exists, and the
            // second check inside the lock stops two threads that both saw null from building two
            // databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): EsbgDatabase {
            // No migrations are given, so when the schema version changes Room drops and recreates
            // the tables, and the bag and both caches are lost.
            return Room.databaseBuilder(context, EsbgDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
