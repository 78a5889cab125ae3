package com.taltelin.mobile.checkout.domain

/**
 * Class representing the types of transactions.
 */
enum class TransactionType { NEW, MODIFY, TALTELIN_PAY, CARD_ADD, LOAD_GIFT_CARD, PURCHASE }
