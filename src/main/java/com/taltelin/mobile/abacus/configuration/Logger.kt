package com.taltelin.mobile.abacus.configuration

/**
 * Defines functionality to provide basic logging and error tracking.
 *
 */
interface Logger {
    /**
     * Logs a debug message and metadata.
     *
     * @param message The debug message to log.
     * @param metadata The metadata to log.
     */
    fun debug(message: String, metadata: Map<String, String> = emptyMap())

    /**
     * Logs a warning message and metadata.
     *
     * @param message The warning message to log.
     * @param metadata The metadata to log.
     */
    fun warning(message: String, metadata: Map<String, String> = emptyMap())

    /**
     * Logs an error object and metadata.
     *
     * @param tr The error object to log.
     * @param metadata The metadata to log.
     */
    fun error(tr: Throwable, metadata: Map<String, String> = emptyMap())
}
