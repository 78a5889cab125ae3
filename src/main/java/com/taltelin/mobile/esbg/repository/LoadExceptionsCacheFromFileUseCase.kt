/*
 * Reads a raw JSON resource on Dispatchers.IO and turns it into an SbgExceptionsUPCList using
 * ExceptionItemsDeserializer. Invoking the instance runs this load.
 */
package com.taltelin.mobile.esbg.repository

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.model.SbgExceptionsUPCList
import com.taltelin.mobile.util.json.JsonHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadExceptionsCacheFromFileUseCase @Inject constructor(
    private val context: Context,
    private val jsonFileResourceID: Int = R.raw.esbg_item_exceptions,
) {
    suspend operator fun invoke(): SbgExceptionsUPCList = loadDataFromFile()

    internal suspend fun loadDataFromFile(): SbgExceptionsUPCList {

        return withContext(Dispatchers.IO) {
            try {
                // use closes the resource stream whether parsing returns or throws.
                context.resources.openRawResource(jsonFileResourceID).use {
                    JsonHelper.parse(it, SbgExceptionsUPCList::class.java, ExceptionItemsDeserializer())
                }
            } catch (exception: Exception) {
                // Any failure, such as a missing resource or malformed JSON, returns a list built
                // with its default arguments instead of throwing.
                SbgExceptionsUPCList()
            }
        }
    }
}
