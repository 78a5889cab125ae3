/*
 * Declares the Room reads and writes for the modality table, which the repository reaches through
 * the database singleton. Single-row reads return null when nothing matches. The active modality
 * is also offered as LiveData so observers see later writes. The one combined operation wipes the
 * table and reinserts a list inside a transaction.
 */
package com.taltelin.mobile.modality.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality

/**
 * [Dao] Housing all database manipulation methods.
 *
 */
@Dao
interface ModalityDao {

    @Query("SELECT * FROM modality WHERE id = :modalityId")
    fun getModalityById(modalityId: String): Modality?

    @Query("SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1")
    fun getActiveModality(): Modality?

    @Query("SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1")
    fun getActiveModalityLiveData(): LiveData<Modality?>

    /**
     * With no ORDER BY, LIMIT 1 returns whichever matching row SQLite yields first if several are
     * flagged primary for the type.
     */
    @Query("SELECT * FROM modality WHERE is_primary_modality = 1 AND modality_type = :type LIMIT 1")
    fun getPrimaryModalityForType(type: ModalityType): Modality?

    @Query("SELECT * FROM modality WHERE is_primary_modality = 1")
    fun getPrimaryModalityForAllTypes(): List<Modality>

    @Query("SELECT * FROM modality WHERE destination_address_postal_code = :zipCode AND modality_type = :type")
    fun getModalityForZipCodeAndType(zipCode: String, type: ModalityType): List<Modality>?

    @Query("SELECT * FROM modality WHERE location_id = :locationId AND modality_type IN (:types)")
    suspend fun getModalityByLocationIdAndType(locationId: String, types: List<ModalityType>): List<Modality>?

    @Query("SELECT * FROM modality WHERE store_detail_location_lat IS NOT NULL AND store_detail_location_lng IS NOT NULL AND modality_type IN (:types) ORDER BY ((store_detail_location_lat - :lat)*(store_detail_location_lat - :lat)) + ((store_detail_location_lng - :long)*(store_detail_location_lng - :long)) ASC")
    suspend fun getModalityByLatLong(lat: Double, long: Double, types: List<ModalityType>): List<Modality>?

    @Query("SELECT * FROM modality WHERE modality_type IN (:types)")
    fun getModalitiesByTypes(types: List<ModalityType>): List<Modality>

    /**
     * Rows with is_trusted_source set to 0 are what the repository treats as locally created
     * defaults.
     */
    @Query("SELECT * FROM modality WHERE is_trusted_source = 0")
    fun getDefaultModalities(): List<Modality>

    /**
     * Rows come back ordered by the stored distance column, smallest first.
     */
    @Query("SELECT DISTINCT * FROM modality ORDER BY distance")
    fun getAllModalities(): List<Modality>

    /**
     * REPLACE removes any row with the same primary key before inserting, so saving a modality
     * twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingle(modality: Modality)

    /**
     * Matches by primary key, so a modality with no saved row changes nothing.
     */
    @Update
    fun updateModality(modality: Modality)

    @Delete
    fun delete(modality: Modality)

    /**
     * Only rows flagged active survive, and if none is active the table ends up empty.
     */
    @Query("DELETE FROM modality WHERE is_active_modality = 0")
    fun deleteAllNonActive()

    @Query("DELETE FROM modality")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(modalities: List<Modality>)

    /**
     * Both steps run in one transaction, so a failed insert rolls back the delete and the old rows
     * remain.
     */
    @Transaction
    fun deleteAndInsertAll(modalities: List<Modality>) {
        deleteAll()
        insertAll(modalities)
    }
}
