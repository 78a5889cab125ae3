package com.taltelin.mobile.http

import com.google.gson.annotations.SerializedName
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads and writes a body with [moshi] where Moshi has an adapter for its type, and with Gson
 * otherwise: Gson's JSON trees (JsonObject) and the Gson-annotated Kotlin models the modality
 * service sends and returns, for which Moshi has none. A body whose fields Gson names with
 * [SerializedName] (a store's "isOpen", a prescription's "rxNumber") goes to Gson too: Moshi would
 * read a Java model by its fields' own names.
 */
internal class MoshiOrGsonConverterFactory(private val moshi: Converter.Factory) : Converter.Factory() {

    private val gson = GsonConverterFactory.create()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = if (namedForGson(type)) {
        gson.responseBodyConverter(type, annotations, retrofit)
    } else try {
        moshi.responseBodyConverter(type, annotations, retrofit)
    } catch (noMoshiAdapter: IllegalArgumentException) {
        gson.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = if (namedForGson(type)) {
        gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    } else try {
        moshi.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    } catch (noMoshiAdapter: IllegalArgumentException) {
        gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    /** Whether [type], or a type its fields or type arguments hold, has a field that Gson's [SerializedName] names. */
    private fun namedForGson(type: Type, seen: MutableSet<Type> = mutableSetOf()): Boolean = seen.add(type) && when (type) {
        is ParameterizedType -> type.actualTypeArguments.any { namedForGson(it, seen) }
        is WildcardType -> type.upperBounds.any { namedForGson(it, seen) }
        is GenericArrayType -> namedForGson(type.genericComponentType, seen)
        is Class<*> -> type.componentType?.let { namedForGson(it, seen) } ?: generateSequence(type) { it.superclass }
            .takeWhile { !it.name.startsWith("java.") && !it.name.startsWith("android.") }
            .flatMap { it.declaredFields.asSequence() }
            .filter { it.isEnumConstant || !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
            .any { it.isAnnotationPresent(SerializedName::class.java) || namedForGson(it.genericType, seen) }
        else -> false
    }
}
