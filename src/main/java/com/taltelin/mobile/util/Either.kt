package com.taltelin.mobile.util

/**
 * A result that is either a [Left] (the failure, by convention) or a [Right] (the success).
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    @get:JvmName("getIsLeft")
    val isLeft: Boolean
        get() = this is Left

    fun isLeft(): Boolean = this is Left

    /** @throws NoSuchElementException when this is a [Right] */
    fun left(): L = when (this) {
        is Left -> value
        is Right -> throw NoSuchElementException("Either is Right")
    }

    /** @throws NoSuchElementException when this is a [Left] */
    fun right(): R = when (this) {
        is Right -> value
        is Left -> throw NoSuchElementException("Either is Left")
    }

    /** The success value, or null when this is a [Left]. */
    fun rightOrNull(): R? = (this as? Right)?.value

    /** Runs [onLeft] with the failure or [onRight] with the success. */
    fun <T> either(onLeft: (L) -> T, onRight: (R) -> T): T = when (this) {
        is Left -> onLeft(value)
        is Right -> onRight(value)
    }

    companion object {
        @JvmStatic
        fun <L> ofLeft(value: L): Either<L, Nothing> = Left(value)

        @JvmStatic
        fun <R> ofRight(value: R): Either<Nothing, R> = Right(value)
    }
}
