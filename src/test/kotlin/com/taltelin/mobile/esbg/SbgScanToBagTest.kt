/*
 * Turns scanned barcodes and catalog products into bag lines with SBGProductConverter. It stores
 * them through ShoppingBagRepository in an in-memory EsbgDatabase and reads them back to check
 * price, flags and UPC. The converter's caches use the same database as the bag. Each test gets a
 * fresh database, closed in close().
 */
package com.taltelin.mobile.esbg

import android.app.Application
import androidx.room.Room
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import com.taltelin.mobile.esbg.model.data.SBGProductConverter
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository
import com.taltelin.mobile.esbg.repository.LoadExceptionsCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.LoadProductCacheFromFileUseCase
import com.taltelin.mobile.esbg.repository.ProductCacheRepository
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.room.EsbgDatabase
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A scanned product becomes a line of the bag, held in the scan-bag-go database. */
@RunWith(RobolectricTestRunner::class)
class SbgScanToBagTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, EsbgDatabase::class.java).allowMainThreadQueries().build()
    private val bag = ShoppingBagRepository(db.bagItemDAO())
    private val converter = SBGProductConverter(
        ProductCacheRepository(db.productCacheDAO(), LoadProductCacheFromFileUseCase(app)),
        app,
        ExceptionsCacheRepository(db.exceptionsCacheDAO(), LoadExceptionsCacheFromFileUseCase(app)),
        LAFSelectors(ModalityPrefsParser(SharedPreferencesManager(app)))
    )

    @After
    fun close() = db.close()

    /**
     * Builds a ZBar Result as the scanner would hand it over, with only contents and barcodeFormat
     * set.
     */
    private fun scan(contents: String, format: BarcodeFormat) = Result().apply {
        this.contents = contents
        barcodeFormat = format
    }

    @Test
    fun aScannedDeliLabelGoesInTheBagAtItsLabelPrice() = runBlocking {
        val label = scan("212345004995", BarcodeFormat.UPCA)
        // Deli and WooHoo labels go through createWooHooOrDeliSbgProduct with no catalog product
        // (null). The price comes from the label, 4.99 here, and the line is PRICED with no
        // attention needed.
        val product = converter.createWooHooOrDeliSbgProduct(null, label)
        bag.insert(converter.buildSbgBagItem(product))

        val line = bag.getAllItems()!!.single()
        assertEquals("0021234500000", line.upc)
        assertEquals(4.99, line.regularUnitPrice!!, 0.001)
        assertTrue(line.deliItem)
        assertEquals(SbgItemPriceStatus.PRICED, line.priceStatus)
        assertFalse(line.needAttention)
    }

    @Test
    fun aScannedAgeRestrictedProductNeedsAttentionInTheBag() = runBlocking {
        // The catalog product carries the age-restricted and alcohol flags. The line keeps its
        // 9.99 price but is marked restricted and needing attention.
        val wine = EnrichedProduct(upc = "0008500001012", title = "Red wine", regularPrice = BigDecimal("9.99")).apply {
            isAgeRestricted = true
            isAlcohol = true
        }
        val product = converter.createSbgProduct(wine, "0008500001012", "UPC_A", "085000010124")
        bag.insert(converter.buildSbgBagItem(product))

        val line = bag.getAllItems()!!.single()
        assertEquals(9.99, line.regularUnitPrice!!, 0.001)
        assertTrue(line.restrictedItem)
        assertTrue(line.needAttention)
    }

    @Test
    fun aWooHooLabelCarriesItsProductCodeAndMarkdownPrice() {
        // Both labels share the five-digit tail "00250". The one with a 14-digit head is
        // NotWooHooOrDeli, while the one with a 12-digit head is WooHoo, read at a price of 2.5.
        val label = scan("00111110417000" + "00250", BarcodeFormat.DATABAR_EXP)
        assertEquals(BarcodeSymbologyConverter.WooHooOrDeliProduct.NotWooHooOrDeli, BarcodeSymbologyConverter.isWooHooOrDeli(label))
        val wooHoo = scan("001111041700" + "00250", BarcodeFormat.DATABAR_EXP)
        assertEquals(BarcodeSymbologyConverter.WooHooOrDeliProduct.WooHoo, BarcodeSymbologyConverter.isWooHooOrDeli(wooHoo))
        assertEquals(2.5, BarcodeSymbologyConverter.extractProductPriceFromBarcode(wooHoo.contents, wooHoo.barcodeFormat), 0.001)
        // getDigitalSupportiveBarcode returns a pair, and the cficcode of its first member is the
        // 13-digit "0000111104170".
        assertEquals("0000111104170", converter.getDigitalSupportiveBarcode(wooHoo).first.cficcode)
    }
}
