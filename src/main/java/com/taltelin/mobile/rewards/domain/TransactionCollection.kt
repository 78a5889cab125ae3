package com.taltelin.mobile.rewards.domain

/**
 * Which of the shopper's fuel points programs a transactions list shows.
 */
enum class TransactionCollection {
    /** Both programs, primary first. */
    ALL,
    PRIMARY,
    SECONDARY
}
