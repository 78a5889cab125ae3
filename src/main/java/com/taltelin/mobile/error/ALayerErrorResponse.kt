/*
 * Gson-mapped error body whose only field wraps the error details.
 */
package com.taltelin.mobile.error

import com.google.gson.annotations.Expose

data class ALayerErrorResponse(
    @Expose val errors: Errors
)
