/*
 * Models check-in progress as Start, Loading, Success with a spot string, or Failure with an
 * integer code. Because the class is sealed, a when over these states can be exhaustive.
 */
package com.taltelin.mobile.checkin.model

sealed class CheckInState {
    object Start : CheckInState()
    object Loading : CheckInState()
    data class Success(val spot: String) : CheckInState()
    data class Failure(val code: Int) : CheckInState()
}
