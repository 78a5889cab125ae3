package com.taltelin.mobile.util.app

/**
 * Class used to wrap thrown exception during google account link process.
 */
class GoogleAccountLinkException(message: String) :
    java.lang.Exception(message)
