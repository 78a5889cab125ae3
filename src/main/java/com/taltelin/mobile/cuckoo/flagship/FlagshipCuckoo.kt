package com.taltelin.mobile.cuckoo.flagship

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.cuckoo.ProvideMockResponseInterceptor
import com.taltelin.cuckoo.jsonmanipulators.JsonManipulator
import com.taltelin.cuckoo.urlmanipulators.UrlManipulator
import com.taltelin.cuckoo.urlmanipulators.model.AlternateResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Whether service calls are answered from the mock files bundled in the assets: mocking was
 * switched on in the Cuckoo settings, or the build forces mocks.
 */
val CuckooConfig.shouldUseMockCalls: Boolean
    get() = isMockingEnabled || CuckooConfig.forceMocks

/**
 * Reads the whole text of an asset file, e.g. "mock-data/data-repath/my-purchases.json".
 *
 * @throws java.io.IOException when there is no such asset
 */
fun Context.readFromAssets(fileName: String): String =
    assets.open(fileName).bufferedReader().use { it.readText() }

/**
 * Creates the service [serviceApiType] from this Retrofit, or, when [cuckooConfig] asks for mock
 * calls, from a copy whose client answers each request from the mock file named after its URL
 * (see [ProvideMockResponseInterceptor]); requests with no mock file still go to the network.
 *
 * [defaultMockResponseFile] and [errorMockResponseFile] are asset files holding lists of
 * [AlternateResponse]s: an entry whose identifier code is among the conditional mock codes the
 * tester entered points a request whose mock path contains its expected query at its own file
 * and response code. Error entries are tried first. [jsonManipulators] fill dynamic values, such
 * as dates, into the mock bodies.
 */
fun <T> Retrofit.createMockOrDefault(
    serviceApiType: Class<T>,
    applicationContext: Context,
    cuckooConfig: CuckooConfig,
    defaultMockResponseFile: String,
    errorMockResponseFile: String,
    jsonManipulators: List<JsonManipulator> = emptyList()
): T {
    if (!cuckooConfig.shouldUseMockCalls) {
        return create(serviceApiType)
    }
    val codes = cuckooConfig.conditionalMockCodes.split(Regex("\\D+")).mapNotNull { it.toIntOrNull() }.toSet()
    val urlManipulators = listOf(errorMockResponseFile, defaultMockResponseFile).map { file ->
        AlternateResponseManipulator(applicationContext.readAlternateResponses(file), codes)
    }
    val interceptor = ProvideMockResponseInterceptor(jsonManipulators, urlManipulators) {
        applicationContext.readFromAssets(it)
    }
    // The mock interceptor goes ahead of the app's own, so a mocked call never reaches them.
    val client = ((callFactory() as? OkHttpClient)?.newBuilder() ?: OkHttpClient.Builder())
        .apply { interceptors().add(0, interceptor) }
        .build()
    return newBuilder().client(client).build().create(serviceApiType)
}

/**
 * The same as the other [createMockOrDefault], under the names of its older callers:
 * [dataRepath] is the default and [codeRepath] the error alternate-response file.
 */
fun <T> Retrofit.createMockOrDefault(
    serviceApiType: Class<T>,
    context: Context,
    cuckooConfig: CuckooConfig,
    dataRepath: String,
    codeRepath: String
): T = createMockOrDefault(
    serviceApiType = serviceApiType,
    applicationContext = context,
    cuckooConfig = cuckooConfig,
    defaultMockResponseFile = dataRepath,
    errorMockResponseFile = codeRepath
)

/** A missing or unreadable file holds no alternate responses. */
private fun Context.readAlternateResponses(fileName: String): List<AlternateResponse> =
    runCatching {
        val type = Types.newParameterizedType(List::class.java, AlternateResponse::class.java)
        Moshi.Builder().build().adapter<List<AlternateResponse>>(type).fromJson(readFromAssets(fileName))
    }.getOrNull().orEmpty()

/**
 * Points a mock path at the first response whose code is enabled and whose expected query the
 * path contains.
 */
private class AlternateResponseManipulator(
    private val responses: List<AlternateResponse>,
    private val enabledCodes: Set<Int>
) : UrlManipulator {
    override fun process(file: String): Pair<String, Int>? =
        responses.firstOrNull { it.identifierCode in enabledCodes && file.contains(it.expectedQuery) }
            ?.let { it.filePath.removeSuffix(".json") to it.responseCode }
}
