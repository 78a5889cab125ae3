package com.taltelin.mobile.optup.service

/**
 * The OptUP nutrition service interface; no caller calls an endpoint of it yet.
 */
interface OptUPApi
