package com.taltelin.mobile.commons.contract

/**
 * Where a feature's product screens get their products from; each feature provides its own
 * (the yellow tag sale items through `YellowTagModule`).
 */
interface ProductRetriever
