/*
 * Reads and writes a user's scan history through Firebase HTTPS callable functions, suspending the
 * caller until each task completes. Each call sends a map payload, turns the untyped result into a
 * JSON string through Gson's tree model, then parses it into ScanItem objects. A task failure
 * resumes the coroutine with that task's exception.
 */
package com.taltelin.mobile.bestCustomerConnect.repository

import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.bestCustomerConnect.model.ScanItem
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class BestCustomerConnectRepo @Inject constructor(private val gson: Gson) {

    val firebaseInstance: FirebaseFunctions = FirebaseFunctions.getInstance()

    suspend fun getScanHistory(userId: String): List<ScanItem> = suspendCancellableCoroutine { cont ->
        val data = mapOf("userId" to userId)
        firebaseInstance.getHttpsCallable("getScanHistory").call(data).addOnSuccessListener { r ->
            val json = gson.toJsonTree(r.data).toString()
            // The anonymous TypeToken subclass keeps the List<ScanItem> generic type visible to
            // Gson at runtime.
            val itemType = object : TypeToken<List<ScanItem>>() {}.type
            cont.resume(gson.fromJson(json, itemType))
        }.addOnFailureListener { error ->
            cont.resumeWithException(error)
        }
    }

    /**
     * Parses the function's result as a single ScanItem rather than a list.
     */
    suspend fun postLastScan(timestamp: Long, scanUrl: String, type: String, userId: String): ScanItem = suspendCancellableCoroutine { cont ->
        val data = mapOf("scanTimestamp" to timestamp, "scanUrlId" to scanUrl, "type" to type, "userId" to userId)
        firebaseInstance.getHttpsCallable("saveScanHistory").call(data).addOnSuccessListener { r ->
            val json = gson.toJsonTree(r.data).toString()
            val itemType = object : TypeToken<ScanItem>() {}.type
            cont.resume(gson.fromJson(json, itemType))
        }.addOnFailureListener { error ->
            cont.resumeWithException(error)
        }
    }

}
