package com.taltelin.mobile.returns.network

import android.content.Context
import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.mobile.cuckoo.flagship.readFromAssets
import com.taltelin.mobile.cuckoo.flagship.shouldUseMockCalls
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Retrofit

/**
 * Creates a [ReturnsApi] based on [shouldUseMockCalls]. If `true`, creates a
 * [ReturnsProvideMockResponseInterceptor], and adds it to a new retrofit client. If `false` just
 * proceeds with given [Retrofit] reference.
 */
internal fun Retrofit.createReturnsMockOrDefault(
    context: Context,
    cuckooConfig: CuckooConfig,
    moshi: Moshi
): ReturnsApi {
    var localRetrofit: Retrofit = this

    // When mocks are off the Retrofit passed in is used unchanged.
    if (cuckooConfig.shouldUseMockCalls) {
        val interceptor = ReturnsProvideMockResponseInterceptor(moshi, getJson = { context.readFromAssets(it) })
        // A fresh OkHttpClient replaces the original client, so interceptors and settings on that
        // client do not apply to mocked calls.
        localRetrofit = newBuilder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build()
            )
            .build()
    }

    return localRetrofit.create(ReturnsApi::class.java)
}

/**
 * Buffers the whole body in memory so Moshi can read it as JSON.
 */
internal fun RequestBody.toJsonReader(isLenient: Boolean = false): JsonReader {
    val buffer = Buffer()
    // Reads through writeTo into a separate Buffer, so the request body object itself is left as
    // it was.
    writeTo(buffer)

    return JsonReader.of(buffer).apply { setLenient(isLenient) }
}
