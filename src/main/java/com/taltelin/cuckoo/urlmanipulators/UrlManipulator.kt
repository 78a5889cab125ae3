package com.taltelin.cuckoo.urlmanipulators

/** Allows classes to point a mock request at another file and response code **/
interface UrlManipulator {
    /**
     * Accepts the mock file path made from the request URL and returns the file path and response
     * code to answer with, or null to leave the request as it is.
     **/
    fun process(file: String): Pair<String, Int>?
}
