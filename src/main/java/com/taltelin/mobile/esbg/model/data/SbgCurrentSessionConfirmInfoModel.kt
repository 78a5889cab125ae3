/*
 * Holds a session's receipt and identity fields; @Expose lets Gson include them when it is built
 * with excludeFieldsWithoutExposeAnnotation.
 */
package com.taltelin.mobile.esbg.model.data

import com.google.gson.annotations.Expose

/**
 * Receipt fields are var and can be changed after construction, while sbgConfirmationTime and
 * sbgSessionId are val and stay fixed; price, date and time stay plain strings.
 */
data class SbgCurrentSessionConfirmInfoModel (

    @Expose
    var sbgReceiptItemCount : Int,

    @Expose
    var sbgReceiptTotalPrice : String,

    @Expose
    var sbgReceiptDate : String,

    @Expose
    var sbgReceiptTime : String,

    @Expose
    var sbgReceiptTransactionNumber : String,

    @Expose
    var sbgReceiptCardUsed : String,

    @Expose
    var sbgReceiptTerminal : String,

    @Expose
    var sbgPayNowId : String,

    @Expose
    val sbgConfirmationTime:Long,

    @Expose
    val sbgSessionId:String
)
