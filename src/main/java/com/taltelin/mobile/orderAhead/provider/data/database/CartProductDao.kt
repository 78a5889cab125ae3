package com.taltelin.mobile.orderAhead.provider.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel

/**
 * The Order Ahead cart's table: a product with its options a row.
 */
@Dao
interface CartProductDao {

    /** Adds [cartProductModel], or replaces the row it was read from. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cartProductModel: CartProductModel): Long

    @Delete
    fun delete(cartProductModel: CartProductModel)

    @Query("DELETE FROM cart_product")
    fun deleteAll()

    @Query("SELECT * FROM cart_product")
    fun getAll(): List<CartProductModel>

    @Query("SELECT * FROM cart_product WHERE dbId != :dbId")
    fun getAllExceptId(dbId: Int): List<CartProductModel>
}
