package com.taltelin.mobile.home.search.model

/**
 * Represents the state of a view at any given time
 *
 * @param SuccessType The data type that represents a success state response
 * @param LoadingType The data type that represents a loading state response
 * @param ErrorType The data type that represents a error state response
 */
sealed class ViewState<out SuccessType, out LoadingType, out ErrorType> {

    /**
     * Returns the [Success.data] when this is a [Success] state, else null.
     */
    @Suppress("UNCHECKED_CAST")
    fun successDataOrNull(): SuccessType? = (this as? Success<SuccessType>)?.data

    /**
     * Returns the [Loading.data] when this is a [Loading] state, else null.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadingDataOrNull(): LoadingType? = (this as? Loading<LoadingType>)?.data

    /**
     * Returns the [Error.data] when this is an [Error] state, else null.
     */
    @Suppress("UNCHECKED_CAST")
    fun errorDataOrNull(): ErrorType? = (this as? Error<ErrorType>)?.data

    /**
     * Represents a ***success*** [ViewState] and the [data] that it holds
     */
    data class Success<out SuccessType>(
        val data: SuccessType
    ) : ViewState<SuccessType, Nothing, Nothing>()

    /**
     * Represents a ***loading*** [ViewState] and the [data] that it holds
     */
    data class Loading<out LoadingType>(
        val data: LoadingType
    ) : ViewState<Nothing, LoadingType, Nothing>()

    /**
     * Represents a ***error*** [ViewState] and the [data] that it holds
     */
    data class Error<out ErrorType>(
        val data: ErrorType
    ) : ViewState<Nothing, Nothing, ErrorType>()

    /**
     * Represents a ***none*** [ViewState] when there is no success, loading or error state to
     * represent
     */
    object None : ViewState<Nothing, Nothing, Nothing>()
}
