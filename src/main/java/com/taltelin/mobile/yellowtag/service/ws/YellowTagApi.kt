package com.taltelin.mobile.yellowtag.service.ws

/**
 * The yellow tag (sale items) web service, made by Retrofit.
 */
interface YellowTagApi
