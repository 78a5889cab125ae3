/*
 * Pairs a cart product with an optional, nullable list position.
 */
package com.taltelin.mobile.productrecommendations.util

import com.taltelin.mobile.commons.domains.CartProduct

data class DidYouForgetItem(val product: CartProduct, val position: Int?)
