/*
 * Stores two modality records through ModalityRepository on a Room database under Robolectric and
 * checks every read path against them. It then clears the inactive record and checks the reads
 * again. Every repository call goes through one single-thread worker, so the calls run in the
 * order the test issues them, and the test thread blocks on each result. The two records differ in
 * type, active and trusted flags and latitude, and these are what the lookups tell apart.
 */
package com.taltelin.mobile.modality.room

import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.store.model.FacilityType
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModalityRepositoryTest {

    /**
     * One thread serves every repository call, so each write finishes before the reads that follow
     * it.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread, so the repository is used from a worker as the app does. */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    /**
     * Builds a record whose ids all derive from [id] ("014" + id) and whose latitude doubles as
     * its distance. Longitude is fixed at -84.5, so only [lat] separates two records in location.
     */
    private fun modality(id: String, type: ModalityType, active: Boolean, trusted: Boolean, lat: Double) = Modality(
        id = id,
        createdDate = 1L,
        modalityType = type,
        destination = Destination(
            "014$id",
            Address(listOf("1 Main St"), "Cincinnati", null, "45202", "OH", type == ModalityType.DELIVERY, "US", null),
            Location(lat, -84.5)
        ),
        fallbackFulfillment = "014$id",
        fallbackDestination = null,
        distance = lat,
        storeDetails = StoreDetails(
            "014$id", "FRYS", "FRYS",
            Address(listOf("1 Main St"), "Cincinnati", "Store $id", "45202", "OH", false, "US", null),
            "014", id, "Store $id", Location(lat, -84.5), FacilityType.D
        ),
        isPrimaryModality = true,
        isActiveModality = active,
        isTrustedSource = trusted
    )

    @Test
    fun storesAModalityAndReadsItBackThroughRoom() {
        val repository = ModalityRepository(RuntimeEnvironment.getApplication())
        val pickup = modality("00101", ModalityType.PICKUP, active = true, trusted = true, lat = 39.1)
        val delivery = modality("00102", ModalityType.DELIVERY, active = false, trusted = false, lat = 39.0)

        onWorker { repository.deleteAndInsertAll(listOf(pickup, delivery)) }

        // Only the pickup record is built with active = true.
        assertEquals(pickup, onWorker { repository.getActiveModality() })
        assertEquals(delivery, onWorker { repository.getModalityById("00102") })
        // The expected order puts delivery (distance 39.0) before pickup (39.1).
        assertEquals(listOf(delivery, pickup), onWorker { repository.getAllModalities() })
        // Both records share ZIP 45202, so the type alone narrows the result to the delivery
        // record.
        assertEquals(listOf(delivery), onWorker { repository.getModalityOptionsByZipCode("45202", ModalityType.DELIVERY) })
        // This reads true while the inactive, untrusted delivery record is stored, and the same
        // check after clearAllNonActive expects false. In the proximity query below, pickup lies
        // 0.01² = 0.0001 from latitude 39.09 and delivery 0.09² = 0.0081, so pickup comes first.
        assertTrue(onWorker { repository.getAreAnyLocalModalitiesDefaulted() })
        // Nearest first by squared distance from (39.09, -84.5).
        assertEquals(
            listOf(pickup, delivery),
            onWorker { runBlocking { repository.getModalitiesByLatLong(39.09, -84.5, ModalityType.values().toList()) } }
        )

        // Removes every record not marked active, which leaves the pickup alone for the reads
        // below.
        onWorker { repository.clearAllNonActive() }

        assertNull(onWorker { repository.getModalityById("00102") })
        assertEquals(listOf(pickup), onWorker { repository.getAllModalities() })
        assertFalse(onWorker { repository.getAreAnyLocalModalitiesDefaulted() })
    }
}
