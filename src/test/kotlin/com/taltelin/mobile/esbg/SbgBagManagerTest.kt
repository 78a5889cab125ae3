/*
 * Wires a real SbgBagManager to an in-memory Room database, to the back end's catalogue,
 * validation and checkout endpoints, and to an in-store modality read from preferences, then
 * drives it the way scanning does. A scan becomes a product through createSbgProduct, goes into
 * the bag through addProductToBag and is read back from the repository. Checkout requests are
 * built from that same bag and its session id. Other tests insert SbgBagItem rows straight into
 * the repository to set up expiry, store changes and weighed items without scanning. Each test
 * gets a new instance, so the database and back end start over.
 */
package com.taltelin.mobile.esbg

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import androidx.room.Room
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.PricingMethod
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.validation.ProductValidationApi
import com.taltelin.mobile.commons.validation.ProductValidationManager
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.interactors.SbgBagManager.SbgProductResponse.SbgProductFound
import com.taltelin.mobile.esbg.interactors.SbgBagManager.SbgProductResponse.SbgProductNotFound
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgCheckoutManager
import com.taltelin.mobile.esbg.model.SbgCheckoutManager.ScanBagGoCheckoutResult
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import com.taltelin.mobile.esbg.model.SbgTransferToScoConfirmationViewModel
import com.taltelin.mobile.esbg.model.data.SBGProductConverter
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository
import com.taltelin.mobile.esbg.repository.LoadExceptionsCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.LoadProductCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.ProductCacheRepository
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.room.EsbgDatabase
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCatalogModule
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.runBlocking
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The scan-bag-go bag: a scanned product goes in the bag, the bag shows its estimated total and is
 * priced by the register; and the bag's rules (store quantity limits, expiry, weighed items).
 */
@RunWith(RobolectricTestRunner::class)
class SbgBagManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val backEnd = BackEndStandIn.start()
    private val retrofit = Retrofit.Builder()
        .baseUrl(backEnd.baseUrl())
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    /**
     * Held in memory, so nothing survives close(). Main-thread queries are allowed because the
     * tests call the DAOs from runBlocking on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, EsbgDatabase::class.java).allowMainThreadQueries().build()
    private val bag = ShoppingBagRepository(db.bagItemDAO())
    private val preferences = SharedPreferencesManager(app)
    private val prefsParser = ModalityPrefsParser(preferences)
    private val lafSelectors = LAFSelectors(prefsParser)
    /**
     * Only SCAN_BAG_GO_VALIDATE_QTY_SCAN is switched on here; every other bootstrap feature keeps
     * whatever updateBootstrapFeatures gives it.
     */
    private val configuration = ConfigurationClient().apply {
        updateBootstrapFeatures(
            listOf(ConfigurationFeature(BootstrapFeature.SCAN_BAG_GO_VALIDATE_QTY_SCAN.bootstrapKey, true, null)),
            BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
        )
    }
    /**
     * Not authenticated and with no user, so the bag manager runs for a signed-out shopper.
     */
    private val signedOut = object : TaltelinUserManagerComponent {
        override fun getUser(): TaltelinUser? = null
        override fun isAuthenticated() = false
        override fun onCreate(taltelinContext: TaltelinContext?) = Unit
        override fun onLoad(taltelinContext: TaltelinContext?) = Unit
        override fun getComponentDependencies() = emptyList<Class<TaltelinUserManagerComponent>>()
    }
    private val session = SbgCurrentSessionPreferences(preferences, configuration)
    /**
     * Both caches live in the same in-memory database as the bag.
     */
    private val converter = SBGProductConverter(
        ProductCacheRepository(db.productCacheDAO(), LoadProductCacheFromFileUseCase(app)),
        app,
        ExceptionsCacheRepository(db.exceptionsCacheDAO(), LoadExceptionsCacheFromFileUseCase(app)),
        lafSelectors
    )
    /**
     * Built with the FRYS banner and with the same session, configuration, LAFSelectors and
     * preferences as the rest of the fixture, so any state the tests set on those is what the
     * manager sees.
     */
    private val bagManager = SbgBagManager(
        Banners.FRYS,
        EnrichedProductFetcher(EnrichedProductCatalogModule().providesProductCatalogApi(retrofit), BaseInclusionsAdapter()),
        bag,
        converter,
        session,
        NetworkMonitor(app),
        configuration,
        app.getSystemService(AccessibilityManager::class.java),
        ProductValidationManager(retrofit.create(ProductValidationApi::class.java)),
        CustomerProfileRepository(preferences, signedOut),
        lafSelectors
    )

    @Before
    fun shopInStore() {
        // Pins the locale so currency amounts format as US dollars, e.g. $5.78.
        Locale.setDefault(Locale.US)
        // The modality JSON makes IN_STORE the active modality, with a single modality whose
        // destination is location 66000123. LAFSelectors reads through this same parser.
        prefsParser.setModalityPrefsObject(
            JsonParser.parseString(
                """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"m1"},
                "modalities":[{"id":"m1","modalityType":"IN_STORE","fallbackFulfillment":"66000123","destination":{"locationId":"66000123"}}]}}}"""
            ).asJsonObject
        )
    }

    @After
    fun close() {
        db.close()
        backEnd.stop()
    }

    /**
     * A UPC-A zbar result that carries only the scanned digits.
     */
    private fun scan(contents: String) = Result().apply {
        this.contents = contents
        barcodeFormat = BarcodeFormat.UPCA
    }

    /**
     * The cast fails the test with a ClassCastException if the barcode is not found. The product
     * is returned so a test can change it later.
     */
    private suspend fun scanIntoBag(contents: String): SbgEnrichedProduct {
        val product = (bagManager.createSbgProduct(scan(contents)) as SbgProductFound).product
        bagManager.addProductToBag(product)
        return product
    }

    @Test
    fun aScannedItemGoesInTheBagWithItsTotalAndTheRegisterPricesIt() = runBlocking {
        session.createNewShoppingSession("00123")
        scanIntoBag("011110416005")
        scanIntoBag("011110609001")

        // Each 12-digit scan is stored under a 13-digit UPC, e.g. 011110416005 as 0001111041600.
        // The list is sorted because the repository's order is not part of the check.
        assertEquals(listOf("0001111041600", "0001111060900"), bagManager.getAllItemsFromRepo().map { it.upc }.sorted())
        // The estimate comes from the bag itself, before the register prices it.
        assertEquals("$5.78", bagManager.getSbgBagEstimatedTotal())
        assertFalse(bagManager.checkIfBagItemsAreNotEligibleForPayment())

        val checkout = SbgCheckoutManager(retrofit.create(CheckoutService::class.java), app, Banners.FRYS)
        // The request is built from the bag's items and the session id the scans were made under.
        val result = checkout.getSbgFinalPriceForBag(bagManager.createBagRequest(bagManager.getSessionId()))

        val priced = (result as ScanBagGoCheckoutResult.FinalPriceSuccess).response
        // The register's 6.38 less the 0.60 discount is 5.78, which matches the bag's own
        // estimate; the remaining 0.50 up to 6.28 is what the register adds on top.
        assertEquals("6.38", priced.subTotal)
        assertEquals("0.60", priced.totalDiscounts)
        assertEquals("6.28", priced.totalOrderAmount)
    }

    @Test
    fun aBagHandedToASelfCheckoutLeavesTheAppWithAnEmptyBag() = runBlocking {
        session.createNewShoppingSession("00123")
        scanIntoBag("011110416005")
        val checkout = SbgCheckoutManager(retrofit.create(CheckoutService::class.java), app, Banners.FRYS)
        val sessionId = bagManager.getSessionId()

        val result = checkout.transferOrderToSCO(bagManager.createTransferToScoRequest(sessionId, "SCO-01"))
        assertTrue(result is ScanBagGoCheckoutResult.TransferToScoSuccess)
        // none() supplies a dependency that does nothing. Once this view model exists, the bag and
        // the session are expected to clear on the main looper.
        val confirmation = SbgTransferToScoConfirmationViewModel(bagManager, none(), session, configuration)
        // Idles the main looper until the bag is empty and the session id is blank. It gives up
        // after 10 seconds, so a failure shows up in the assertions below instead of hanging the
        // test.
        val deadline = System.currentTimeMillis() + 10_000
        while ((bagManager.getBagItemCount() > 0 || bagManager.getSessionId() != "") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The back end records which session was handed to SCO-01.
        assertEquals(sessionId, backEnd.posTransfer("SCO-01"))
        assertEquals(0, bagManager.getBagItemCount())
        assertEquals("", bagManager.getSessionId())
        assertFalse(confirmation.shouldShowQrCode())
    }

    /**
     * Makes an implementation of T in which every method returns null. T must be an interface, and
     * any method with a primitive return type would throw when called.
     */
    private inline fun <reified T> none(): T =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aBarcodeTheCatalogDoesNotKnowIsNotFoundOnlineAndWaitsForItsPriceOffline() = runBlocking {
        // Keeps the current network info so it can be restored after going offline; later calls in
        // the test need the connection back.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val connected = connectivity.activeNetworkInfo
        // With no active network, the unknown barcode still comes back as a found product, marked
        // NEEDS_PRICED.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = bagManager.createSbgProduct(scan("099999999993"))
        assertEquals(SbgItemPriceStatus.NEEDS_PRICED, (offline as SbgProductFound).product.priceStatus)

        // Back online, the same barcode is reported as not found and carries the raw scanned
        // digits.
        shadowOf(connectivity).setActiveNetworkInfo(connected)
        val online = bagManager.createSbgProduct(scan("099999999993"))

        assertEquals("099999999993", (online as SbgProductNotFound).originalData)
    }

    @Test
    fun moreOfAnItemThanTheStoreAllowsFlagsItInTheBag() = runBlocking {
        // The back end will refuse more than one unit of this UPC.
        backEnd.limitQuantity("0001111041600", 1)
        val milk = scanIntoBag("011110416005")
        // The restriction LiveData is read only after idling the main looper, because its value is
        // delivered there.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bagManager.hasQuantityRestrictionLiveData.value!!.hasRestrictions)

        // Raising the line to 2 goes past the limit of 1; the copy keeps the same unique UPC.
        bagManager.updateItem(milk.copy(productUniqueUpc = milk.productUniqueUpc, productQuantityInBag = 2))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(bagManager.hasQuantityRestrictionLiveData.value!!.hasRestrictions)
        assertTrue(bagManager.getAllItemsFromRepo().single().isQuantityRestrictions)
    }

    @Test
    fun aBagLeftFiftyMinutesOrAtAnotherStoreIsEmptied() = runBlocking {
        val now = System.currentTimeMillis()
        // One fresh item at the store LAFSelectors currently resolves to, so the bag is not
        // expired.
        bag.insert(SbgBagItem("a", "a", "0001111041600", timeAdded = now, storeNumber = lafSelectors.storeNumber()))
        assertFalse(bagManager.areBagItemsExpired())

        // A second item from store 00004 is enough to mark the whole bag as expired.
        bag.insert(SbgBagItem("b", "b", "0001111060900", timeAdded = now + 1, storeNumber = "00004"))
        assertTrue(bagManager.areBagItemsExpired())

        bag.deleteAll()
        // An item added 51 minutes ago is past the fifty minutes the test name gives.
        // checkIfShoppingBagExists removes it even with clearSessionData false.
        bag.insert(SbgBagItem("c", "c", "0001111060900", timeAdded = now - 51 * 60_000, storeNumber = lafSelectors.storeNumber()))
        bagManager.checkIfShoppingBagExists(clearSessionData = false)
        assertEquals(0, bagManager.getBagItemCount())
    }

    @Test
    fun weighedItemsCountByWeightAndUnweighedOnesNotAtAll() {
        // Sold by weight at 0.59 per unit of weight.
        val bananas = EnrichedProduct(upc = "0000000004011", title = "Bananas", regularPrice = BigDecimal("0.59"))
            .apply { soldByMethod = PricingMethod.WEIGHT }
        val weighed = SbgEnrichedProduct(bananas, weightRequiredItem = true, isWeighed = true, weight = 2.0)
        val unweighed = SbgEnrichedProduct(bananas, weightRequiredItem = true)

        // Only the weighed line counts: 0.59 × 2.0 = 1.18, and the unweighed line adds nothing.
        assertEquals("$1.18", bagManager.calculateSbgBagEstimatedTotal(listOf(weighed, unweighed)))
        // Two calls with the same product and UPC must return different values.
        assertNotEquals(bagManager.getRightUpcValue(bananas, "0000000004011"), bagManager.getRightUpcValue(bananas, "0000000004011"))
    }

    @Test
    fun anUnweighedItemKeepsTheBagFromBeingPaidInTheApp() = runBlocking {
        // The row is priced and has a unit price, but it needs a weight and has none.
        bag.insert(SbgBagItem("a", "a", "0000000004011", regularUnitPrice = 0.59, weightRequiredItem = true,
            priceStatus = SbgItemPriceStatus.PRICED))

        // A true result means not eligible: one unweighed item blocks paying in the app.
        assertTrue(bagManager.checkIfBagItemsAreNotEligibleForPayment())
    }
}
