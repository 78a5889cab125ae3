/*
 * Exercises the product search code through a Retrofit whose OkHttp interceptor answers every
 * request itself, from the answer field, and logs each request path in requests. A test sets
 * answer before each call, so one test can run several status and body pairs in turn. The catalog
 * API, the fetcher, the category executor and the search client are all built on that one
 * retrofit. Their configuration is a reflection proxy. The remaining tests check how result pages
 * combine, how a product survives a parcel, which price applies, and a Moshi adapter that reads
 * empty strings as null.
 */
package com.taltelin.mobile.commons

import android.os.Looper
import android.os.Parcel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.Price
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.commons.service.ProductSearchEventHelper
import com.taltelin.mobile.commons.service.SearchClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCatalogModule
import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter
import com.taltelin.mobile.util.Either
import commons.service.CategorySearchExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProductSearchModelsTest {

    /** What the catalog service answers next: status and body. */
    private var answer = 200 to "{}"
    /**
     * Holds the encoded path of each request that reached the interceptor, in order; a test
     * compares its size before and after a call to prove that no request was made.
     */
    private val requests = mutableListOf<String>()

    private val retrofit = Retrofit.Builder()
            .baseUrl("http://catalog.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                requests += chain.request().url().encodedPath()
                // The response is built here without chain.proceed, so no request reaches the base
                // URL's host; the message "-" is set because OkHttp's Response.Builder will not
                // build without one.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(answer.first).message("-")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer.second)).build()
            }.build())
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .build()

    private val api = EnrichedProductCatalogModule().providesProductCatalogApi(retrofit)

    /**
     * The proxy returns this value from every method whose return type is primitive boolean.
     */
    private val roomMigration = false
    /**
     * Each method with a primitive boolean return answers roomMigration; every other method
     * answers null.
     */
    private val configuration = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ConfigurationComponent::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) roomMigration else null }
        as ConfigurationComponent

    /**
     * The executor is given this same fetcher, so the lookup test reads the fetcher that the
     * category search went through.
     */
    private val fetcher = EnrichedProductFetcher(api, BaseInclusionsAdapter())
    private val executor = CategorySearchExecutor(
        api, fetcher, BaseInclusionsAdapter(), configuration, ProductRepository(api, BaseInclusionsAdapter())
    )

    /**
     * Starts a category search, then sleeps 10 ms and idles the main looper in turn for up to 5
     * seconds until the callback sets result; if the deadline passes first, the final !! throws.
     */
    private fun searchCategory(): Either<String, EnrichedProductResults> {
        var result: Either<String, EnrichedProductResults>? = null
        executor.fetchProducts(null, "014", "00123", 0, 24, "tax", 3, null, "frys", "category:dairy") { result = it }
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun categorySearchErrorShowsTheServersMessageElseTheDefaultOne() {
        // A 500 whose body has a detailMessage gives that message as the Left value.
        answer = 500 to """{"detailMessage":"Store is closed"}"""
        assertEquals(Either.Left("Store is closed"), searchCategory())

        // An empty 503 body carries no message, so the default text is used instead.
        answer = 503 to ""
        assertEquals(
            "We are experiencing technical difficulties. Please try to view this feature again in a few moments.",
            searchCategory().left()
        )
    }

    @Test
    fun categorySearchKeepsItsProductsSoALookupNeedsNoCall() {
        answer = 200 to """{"data":[{"upc":"0001","title":"Milk","regularPrice":2.49,""" +
            """"categoryNames":["Dairy"]}],"meta":{"totalCount":30}}"""
        val results = searchCategory().right()
        // foundCount comes from meta.totalCount, which is 30, even though only one item came back;
        // after that one item from start 0, the next batch begins at 1.
        assertEquals(30, results.foundCount)
        assertEquals(1, results.startingPointForNextBatch)

        // The request count taken before the lookup equals the count after it, which shows the UPC
        // was answered from the search's results without a new request.
        val calls = requests.size
        val milk = fetcher.getProductsForUpcs("014", "00123", "frys", listOf("0001")).single()
        assertEquals(calls, requests.size)
        assertEquals(listOf("Dairy"), milk.categoryNames)
    }

    @Test
    fun pagesCombineInOrderUntilEveryProductIsLoaded() {
        // Builds a page whose start is given and whose items are the UPCs passed in; the other
        // arguments are the same for every page.
        fun page(start: Int, vararg upcs: String) = EnrichedProductResults(
            3, upcs.size, start, 2, "milk", ArrayList(upcs.map { EnrichedProduct(it) }), null, 1
        )
        val first = page(0, "a", "b")
        // Two items from start 0 put the next batch at 0 + 2 = 2.
        assertEquals(2, first.startingPointForNextBatch)

        // combine is called on the later page with the earlier page as its argument, yet the items
        // come out in page order: a, b, then c.
        val both = page(2, "c").combine(first)
        assertEquals(listOf("a", "b", "c"), both.items.map { it.upc })
        // Once a, b and c are all loaded, the next start is -1.
        assertEquals(-1, both.startingPointForNextBatch)
    }

    @Test
    fun termSearchErrorCarriesStatusUrlAndMessageAndIsPostedAsAFailure() {
        val events = ProductSearchEventHelper()
        val client = SearchClient(
            api, EnrichedProductCatalogModule().providesEmpathySearchApi(retrofit), fetcher, events,
            configuration, ProductRepository(api, BaseInclusionsAdapter())
        )
        val posted = mutableListOf<ProductSearchEventHelper.ProductSearchEvent>()
        // Collecting on Dispatchers.Unconfined starts at once on this thread, so the collector is
        // in place before the search posts; it is cancelled after the check to stop it.
        val listening = GlobalScope.launch(Dispatchers.Unconfined) { events.events.toList(posted) }
        answer = 404 to """{"detailMessage":"No such store"}"""

        val error = runBlocking {
            client.searchSynchronous(
                mapOf("query" to "milk"), "milk", "frys", "014", "00999", 0, 50, null, null, null, 1,
                null, null, null, null, false
            )
        }.left()

        assertEquals(404, error.statusCode)
        assertEquals("No such store", error.errorMessage)
        // The url keeps the query parameter from the map, so a failure points back to the request
        // that caused it.
        assertTrue(error.url!!.contains("query=milk"))
        // Exactly one event is posted for this search: a Failure that carries the search term.
        assertEquals(listOf(ProductSearchEventHelper.ProductSearchEvent.Failure("milk", 1)), posted)
        listening.cancel()

        answer = 500 to ""
        // The suggestion search falls back to the same default text when a 500 comes with an empty
        // body.
        assertEquals(
            "We are experiencing technical difficulties. Please try to view this feature again in a few moments.",
            runBlocking { client.empathySuggestionSearchAsync("mi", "01400123") }.left()
        )
    }

    @Test
    fun aProductComesBackFromAParcelAsItsOwnClassWithItsDetails() {
        val product = CartProduct(EnrichedProduct("0001", "Milk", BigDecimal("2.49")).apply {
            fulfillmentDetails = listOf(FulfillmentDetail(ModalityType.DELIVERY, Price(promo = 1.99, regular = 2.49)))
        })
        product.setCartQuantity(3, ModalityType.DELIVERY)

        val parcel = Parcel.obtain()
        // writeParcelable records the runtime class, so reading it back through EnrichedProduct
        // returns the CartProduct subclass together with its cart quantity and prices for each
        // modality.
        parcel.writeParcelable(product, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<EnrichedProduct>(EnrichedProduct::class.java.classLoader) as CartProduct
        parcel.recycle()

        assertEquals(3, copy.getCartQuantity(ModalityType.DELIVERY))
        // The delivery promo of 1.99 is below the regular 2.49, so the copy reports the promo.
        assertEquals(BigDecimal("1.99"), copy.getPromoPriceOrRegularPrice(ModalityType.DELIVERY))
    }

    @Test
    fun aModalitysPromoAtOrAboveItsRegularPriceIsNotWhatTheShopperPays() {
        val product = EnrichedProduct("0002", "Bread", BigDecimal("3.29")).apply {
            fulfillmentDetails = listOf(FulfillmentDetail(ModalityType.PICKUP, Price(promo = 3.49, regular = 2.99)))
        }

        // The pickup promo of 3.49 is not below that modality's regular 2.99, so 2.99 is returned,
        // and not the product's own 3.29 either.
        assertEquals(BigDecimal("2.99"), product.getPromoPriceOrRegularPrice(ModalityType.PICKUP))
    }

    /**
     * Carries the EmptyStringToNull qualifier on a field, so the test can read that qualifier back
     * by reflection.
     */
    class Named(@field:EmptyStringToNull val name: String?)

    @Test
    fun emptyStringsReadAsNull() {
        /**
         * Moshi chooses EmptyStringToNullAdapter only when the requested qualifiers match, so the
         * qualifier set is read from the name field of Named.
         */
        val adapter = Moshi.Builder().add(EmptyStringToNullAdapter).build()
            .adapter<String?>(String::class.java, Types.getFieldJsonQualifierAnnotations(Named::class.java, "name"))
        assertNull(adapter.fromJson("\"\""))
        assertEquals("Milk", adapter.fromJson("\"Milk\""))
    }
}
