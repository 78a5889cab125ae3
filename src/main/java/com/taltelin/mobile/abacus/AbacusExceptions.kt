package com.taltelin.mobile.abacus

/** The Firebase toggle system could not be set up. */
class FirebaseToggleSystemInitException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

/** The JSON of the experiment [id] could not be parsed. */
class ExperimentJsonParseException(
    message: String?,
    id: String,
    cause: Throwable? = null
) : Exception(message, cause) {
    /** The id of the experiment whose JSON could not be parsed. */
    val experimentId: String = id
}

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

/** The toggle system has no experiment with the requested id. */
class ExperimentDoesNotExistException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

/** The variant of an experiment could not be retrieved; the default variant was used. */
class RetrieveExperimentException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

/** The list of running experiments could not be retrieved. */
class RetrieveExperimentListException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

/** The background cleanup of locally saved experiments failed. */
class ExperimentCleanupJobException(
    message: String?,
    throwable: Throwable? = null
) : Exception(message, throwable)
