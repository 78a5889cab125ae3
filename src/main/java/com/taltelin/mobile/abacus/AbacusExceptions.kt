package com.taltelin.mobile.abacus

/** The Firebase toggle system could not be set up. */
class FirebaseToggleSystemInitException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

/** The JSON of experiment [id] could not be parsed. */
class ExperimentJsonParseException(
    message: String?,
    val id: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)

/** An experiment's status is not an [ExperimentStatus]. */
class ExperimentStatusParseException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

/** A variant name is not a [Variant]. */
class ExperimentVariantParseException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
