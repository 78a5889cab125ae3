/*
 * Defines the Room database holding the modality table and hands out a single shared instance. It
 * registers the converters for the entity's custom column types and exposes the DAO.
 */
package com.taltelin.mobile.modality.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taltelin.mobile.modality.domain.Modality

/**
 * [RoomDatabase] housing the Modality table.
 *
 */
@Database(entities = [Modality::class], version = 2021033101, exportSchema = false)
@TypeConverters(ModalityRoomConverters::class)
abstract class ModalityDatabase : RoomDatabase() {

    abstract fun modalityDao(): ModalityDao

    companion object {

        private const val DATABASE_NAME = "modality-options-db"

        @Volatile
        private var instance: ModalityDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): ModalityDatabase {
            // Double-checked locking: the @Volatile read skips the lock once built, and the second
            // check inside synchronized stops two threads from both building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * With destructive migration, a version change with no migration drops and recreates the
         * table, so saved modalities are lost rather than migrated.
         */
        private fun buildDatabase(context: Context): ModalityDatabase {
            return Room.databaseBuilder(
                context,
                ModalityDatabase::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
