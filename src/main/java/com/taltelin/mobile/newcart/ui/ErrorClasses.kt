package com.taltelin.mobile.newcart.ui

import com.taltelin.bedrock.telemetry.Telemetry

/**
 * We just have a couple simple handled exceptions here.
 * But what's importan't is that when we get these, we get some visbility.
 */

class ErrorClasses {
    companion object {
        fun recordContentResolver(rowsUpdated: Int) {
            // Zero rows means the update matched nothing, so it is recorded; any positive count
            // passes silently.
            if (rowsUpdated == 0) {
                Telemetry.record(ServiceFail.UpdateError.errorMsg)
            }
        }
    }

    /**
     * Failures in showing the view or map, kept as throwables so callers can throw or pass them
     * along.
     */
    sealed class ViewFail: Throwable() {
        class ViewNotAvailable: ViewFail()
        class MapNotAvailable: ViewFail()
        class MapEmpty: ViewFail()
        class NoActiveModality: ViewFail()
    }

    /**
     * Failures in reading or writing cart data through the service layer.
     */
    sealed class ServiceFail: Throwable() {
        class NullValue: ServiceFail()
        class InsertError: ServiceFail()
        class UpdateError: ServiceFail() {
            companion object {
                const val errorMsg = "update call error, no rows updated."
            }
        }
        class NullCartItem: ServiceFail()
        class NullBasketType: ServiceFail()
    }
}
