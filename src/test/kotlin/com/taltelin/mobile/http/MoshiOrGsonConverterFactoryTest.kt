/*
 * Checks which library MoshiOrGsonConverterFactory gives a request body to: String gets a Moshi
 * converter, while Gson's JsonObject is written by the Gson side as compact JSON.
 */
package com.taltelin.mobile.http

import com.google.gson.JsonObject
import com.squareup.moshi.Moshi
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Bodies go to Moshi where it has an adapter, and to Gson where it has none (Gson's JsonObject). */
class MoshiOrGsonConverterFactoryTest {

    private val factory = MoshiOrGsonConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(factory).build()

    @Test
    fun moshiWritesWhatItCanAndGsonTheRest() {
        val strings = factory.requestBodyConverter(String::class.java, emptyArray(), emptyArray(), retrofit)!!
        // Checked by class name, because only the converter's package tells the two libraries
        // apart.
        assertTrue(strings.javaClass.name.contains("moshi"))

        @Suppress("UNCHECKED_CAST")
        val trees = factory.requestBodyConverter(JsonObject::class.java, emptyArray(), emptyArray(), retrofit)
            as Converter<JsonObject, okhttp3.RequestBody>
        // The body is written into an okio Buffer so its exact bytes can be compared as text.
        val body = Buffer().also { trees.convert(JsonObject().apply { addProperty("postalCode", "85000") })!!.writeTo(it) }
        assertEquals("""{"postalCode":"85000"}""", body.readUtf8())
    }
}
