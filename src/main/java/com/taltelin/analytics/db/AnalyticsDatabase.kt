/*
 * Declares the Room database holding the analytics_event table and hands out one instance per
 * application context. The instance is built on first use under a lock.
 */
package com.taltelin.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The events waiting to be sent, kept across app restarts. One database an application, shared by
 * all qualifiers.
 */
@Database(entities = [AnalyticsEvent::class], version = 1, exportSchema = false)
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract val analyticsDao: AnalyticsDao

    companion object {
        private const val NAME = "taltelin-analytics.db"

        /**
         * Holds the application context the database was built for; a call with a different
         * application context builds a new database.
         */
        @Volatile
        private var instance: Pair<Context, AnalyticsDatabase>? = null

        operator fun invoke(context: Context): AnalyticsDatabase {
            val application = context.applicationContext
            // The first read takes no lock. The re-check inside the lock stops two threads that
            // both missed from building two databases. A schema version change drops and recreates
            // the table, so stored events are lost.
            return instance?.takeIf { it.first === application }?.second ?: synchronized(this) {
                instance?.takeIf { it.first === application }?.second
                    ?: Room.databaseBuilder(application, AnalyticsDatabase::class.java, NAME)
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { instance = application to it }
            }
        }
    }
}
