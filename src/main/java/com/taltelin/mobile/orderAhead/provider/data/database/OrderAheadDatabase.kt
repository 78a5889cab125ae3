/*
 * Keeps one Room database per process that holds the cart product table; callers reach it through
 * the companion's invoke as OrderAheadDatabase(context). The first call builds the database and
 * stores it in INSTANCE, and later calls return that stored object.
 */
package com.taltelin.mobile.orderAhead.provider.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel

@Database(
    entities = [
        CartProductModel::class
    ],
    version = 2020122401,
    exportSchema = false
)
@TypeConverters(OrderAheadTypeConverter::class)
abstract class OrderAheadDatabase : RoomDatabase() {

    abstract val cartProductDao: CartProductDao

    companion object {
        private const val DATABASE_NAME = "application-db-order-ahead"

        private var INSTANCE: OrderAheadDatabase? = null

        /**
         * Synchronized so that two first calls running at the same time cannot each build their
         * own database.
         */
        @Synchronized
        operator fun invoke(context: Context) = INSTANCE ?: buildDatabase(context)
        // calls the singleton as a function and pass argument
        // database instance is quickly reassigned accordingly to the instance variable

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                OrderAheadDatabase::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
                .also {
                    INSTANCE = it
                }
    }
}
