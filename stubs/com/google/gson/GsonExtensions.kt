// Stand-in for com.google.gson.fromJson (a Kotlin extension over Gson), written from this app's calls.
package com.google.gson

import com.google.gson.reflect.TypeToken

/** Parses [json] into a [T], keeping T's type arguments. */
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)
