package com.taltelin.mobile.chooseDestiny.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * Where a shopper without a shopper card registers one before checking out. Registration cannot be
 * had here, so the screen says so, and going back answers RESULT_CANCELED.
 */
class ChooseDestinyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        setContentView(TextView(this).apply {
            id = R.id.choose_destiny_message
            setText(R.string.choose_destiny_unavailable)
        })
    }

    companion object {
        /** Opens card registration. */
        fun buildChooseDestinyActivity(context: Context): Intent = Intent(context, ChooseDestinyActivity::class.java)
    }
}
