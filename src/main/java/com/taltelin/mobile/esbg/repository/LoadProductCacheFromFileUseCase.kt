package com.taltelin.mobile.esbg.repository

import android.content.Context
import android.content.res.Resources
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.model.SbgProductCacheItem
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadProductCacheFromFileUseCase @Inject constructor(
    private val context: Context,
    private val jsonFileResourceID: Int = R.raw.esbg_upc_cache
) {

    suspend operator fun invoke(): List<SbgProductCacheItem> {
        return loadDataFromFile()
    }

    /**
     * When a file is saved in the raw directory it's contents are stored as a single binary stream
     * and can be accessed by its resource ID.  This method gets an InputStream for that file and
     * reads the data in that stream line by line to create the list of SbgProductCacheItem objects.
     */
    private suspend fun loadDataFromFile(): List<SbgProductCacheItem> {
        val productCacheItems = ArrayList<SbgProductCacheItem>()
        // File reading is moved off the caller's dispatcher; the list is filled inside and
        // returned after the block ends.
        withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            try {
                inputStream = context.resources.openRawResource(jsonFileResourceID)

                inputStream.bufferedReader().forEachLine { rawLine ->
                    val trimmedLine = rawLine.trim()
                    // Only an exact "|" splits the line, so "123|Milk" becomes ["123", "Milk"]; a
                    // description holding another "|" gives three values and the line is skipped.
                    val dataValues: List<String> = trimmedLine.split(DELIMITER)

                    // Blank lines and lines with no delimiter give fewer than two values and are
                    // dropped without error.
                    if (dataValues.size == NUMBER_OF_VALUES) {
                        val productCacheItem: SbgProductCacheItem = SbgProductCacheItem(
                            dataValues[UPC_INDEX],
                            dataValues[DESC_INDEX]
                        )
                        productCacheItems.add(productCacheItem)
                    }
                }
            } catch (exception: Resources.NotFoundException) {
                // A missing resource leaves the list empty
            } finally {
                // Runs on success and on a missing resource; the stream stays null if
                // openRawResource threw, so close is skipped.
                inputStream?.close()
            }
        }
        return productCacheItems
    }

    companion object {
        /**
         * split treats this as a literal string, not a regex, so "|" needs no escaping.
         */
        const val DELIMITER = "|"
        const val NUMBER_OF_VALUES = 2
        const val UPC_INDEX = 0
        const val DESC_INDEX = 1
    }
}
