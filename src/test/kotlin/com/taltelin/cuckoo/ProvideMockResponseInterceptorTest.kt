/*
 * Runs OkHttp requests through ProvideMockResponseInterceptor. The interceptor reads a mock file
 * named after the request path and fills date markers with LocalDateManipulator. A second
 * interceptor ends the chain with a 503 answer, so a 503 shows that a request passed through
 * without a mock. The file reader throws FileNotFoundException for unknown names, and the request
 * then goes on down the chain. A separate test runs MilitaryTimeManipulator on its own.
 */
package com.taltelin.cuckoo

import com.taltelin.cuckoo.jsonmanipulators.LocalDateManipulator
import com.taltelin.cuckoo.jsonmanipulators.MilitaryTimeManipulator
import java.io.FileNotFoundException
import java.time.LocalDate
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProvideMockResponseInterceptorTest {

    /**
     * Keyed by the file name the interceptor asks for: a request to /v1/orders reads
     * mock-data/v1/orders.json.
     */
    private val mockFiles = mapOf(
        "mock-data/v1/orders.json" to """{"pickupDate":"#[LOCALDATE 2 DAYS FUTURE LOCALDATE]#"}"""
    )

    /** Stands for the network: answers whatever reaches the end of the chain. */
    private val network = Interceptor { chain ->
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(503)
            .message("network")
            .body(ResponseBody.create(MediaType.parse("text/plain"), "from network"))
            .build()
    }

    /**
     * Interceptors run in the order added, so the mock interceptor sees each request before the
     * network one.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(
            ProvideMockResponseInterceptor(jsonManipulators = listOf(LocalDateManipulator)) { fileName ->
                mockFiles[fileName] ?: throw FileNotFoundException(fileName)
            }
        )
        .addInterceptor(network)
        .build()

    private fun call(url: String) = client.newCall(Request.Builder().url(url).build()).execute()

    @Test
    fun answersFromTheMockFileAndElseLetsTheRequestThrough() {
        // The marker for 2 days in the future becomes today's date plus 2, in ISO form.
        call("https://api.example.test/v1/orders").use { response ->
            assertEquals(200, response.code())
            assertEquals(
                """{"pickupDate":"${LocalDate.now().plusDays(2)}"}""",
                response.body()!!.string()
            )
        }
        // There is no mock file for /v1/stores, so the 503 from the network interceptor comes
        // back.
        call("https://api.example.test/v1/stores").use { response ->
            assertEquals(503, response.code())
            assertEquals("from network", response.body()!!.string())
        }
    }

    @Test
    fun aMilitaryTimeMarkerBecomesAnHourAndMinute() {
        val processed = MilitaryTimeManipulator.process("""{"pickupBeginTime":"#[MILITARYTIME 2 HOURS FUTURE MILITARYTIME]#"}""")

        // Only the HH:mm shape is checked, because the exact time depends on when the test runs.
        // The output is passed as the failure message.
        assertTrue(processed, processed.matches(Regex("""\{"pickupBeginTime":"\d\d:\d\d"\}""")))
    }
}
