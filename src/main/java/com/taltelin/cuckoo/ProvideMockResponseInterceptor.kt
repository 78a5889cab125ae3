/*
 * Serves canned JSON from a supplied loader in place of real network calls, and falls back to the
 * network when nothing is found. intercept hands each request to generateResponse, which maps the
 * URL to a mock-data path. The first matching URL manipulator may rewrite that path and the status
 * code. It then loads the path plus .json and runs every JSON manipulator in order over the text.
 * A non-empty result becomes an HTTP/2 application/json response, while an empty or failed load
 * returns null so the chain proceeds.
 */
package com.taltelin.cuckoo

import android.util.Log
import com.taltelin.cuckoo.jsonmanipulators.JsonManipulator
import com.taltelin.cuckoo.urlmanipulators.UrlManipulator
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Runs all manipulators on files retrieved via [getJson]
 *
 * Builds a valid response if file is found, or returns null
 * */
@Suppress("ConvertSecondaryConstructorToPrimary")
open class ProvideMockResponseInterceptor : Interceptor {

    private val jsonManipulators: List<JsonManipulator>
    private val urlManipulators: List<UrlManipulator>
    private val getJson: (String) -> String?
    private val successString = "Successful mock call for %s"
    private val failedString = "Failed mock call for %s. File does not exist in assets/mock-data"

    constructor(
        jsonManipulators: List<JsonManipulator> = emptyList(),
        urlManipulators: List<UrlManipulator> = emptyList(),
        getJson: (String) -> String?
    ) {
        this.jsonManipulators = jsonManipulators
        this.urlManipulators = urlManipulators
        this.getJson = getJson
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Log.w(TAG, "ProvideMockResponseInterceptor should only be used with a Debug build")

        val request = chain.request()
        // A null result means no mock file was found, so the real request is sent instead.
        return generateResponse(request) ?: chain.proceed(chain.request())
    }

    open fun generateResponse(request: Request): Response? {
        val url = request.url()
        var file = getFilePathFromUrl(url)

        var responseCode = 200

        // Only the first manipulator that returns non-null counts, and it sets both the path and
        // the code; otherwise the code stays 200.
        for (manipulator in urlManipulators) {
            val result = manipulator.process(file)

            if (result != null) {
                file = result.first
                responseCode = result.second
                break
            }
        }

        var json = readFromFile("$file.json")

        // Each manipulator receives the previous one's output, so the list order matters.
        for (manipulator in jsonManipulators) {
            json = manipulator.process(json)
        }

        val message = if (json.isNotEmpty()) String.format(
            successString,
            file
        ) else String.format(failedString, file)

        // Empty text is treated as a missing file, so no response is built.
        return if (json.isNotEmpty()) {
            buildResponse(responseCode, message, json, request)
        } else null
    }

    protected open fun buildResponse(
        code: Int,
        message: String,
        body: String,
        request: Request
    ): Response {
        return Response.Builder()
            .code(code)
            .protocol(Protocol.HTTP_2)
            .message(message)
            .body(ResponseBody.create(MediaType.parse("application/json"), body.toByteArray()))
            .request(request)
            .build()
    }

    private fun readFromFile(fileName: String): String {
        // A null result or any exception from getJson becomes an empty string.
        val file = try {
            getJson(fileName).orEmpty()
        } catch (exception: Exception) {
            ""
        }

        return file
    }

    /**
     * Used to generate the file name based on the request URL
     **/
    protected fun getFilePathFromUrl(url: HttpUrl): String {
        val file = url.toString()
        val strArr = file.replace(Regex("https://"), "mock-data/")
            .split('/')
            .toMutableList()
        strArr.removeAt(1)
        return strArr.joinToString("/")
    }

    companion object {
        val TAG: String? = ProvideMockResponseInterceptor::class.simpleName
    }
}
