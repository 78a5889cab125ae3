package com.taltelin.mobile.http

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads and writes a body with [moshi] where Moshi has an adapter for its type, and with Gson
 * otherwise: Gson's JSON trees (JsonObject) and the Gson-annotated Kotlin models the modality
 * service sends and returns, for which Moshi has none.
 */
internal class MoshiOrGsonConverterFactory(private val moshi: Converter.Factory) : Converter.Factory() {

    private val gson = GsonConverterFactory.create()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = try {
        moshi.responseBodyConverter(type, annotations, retrofit)
    } catch (noMoshiAdapter: IllegalArgumentException) {
        gson.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = try {
        moshi.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    } catch (noMoshiAdapter: IllegalArgumentException) {
        gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
