package com.taltelin.mobile.customerfeedback.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity

class QualtricsFeedbackActivity : AbstractFragmentActivity() {

    companion object {

        /**
         * Identifies the source of where the feedback web view
         * was launched.
         */
        const val FEEDBACK_REFERRER: String = "referrer"

        /**
         * Identifies the status of the user's feedback, passed on to the
         * Qualtrics feedback fragment. Can be one of:
         * FEEDBACK_POSITIVE,
         * FEEDBACK_NEGATIVE, same as values found in [FeedbackCardViewModel.FeedbackState]
         */
        const val FEEDBACK_RESPONSE: String = "feedback"

        /**
         * A null feedback is still stored as an extra, so the activity reads it back as null.
         */
        fun buildIntent(context: Context, referrer: String, feedback: String?): Intent {
            return Intent(context, QualtricsFeedbackActivity::class.java).apply {
                putExtra(FEEDBACK_REFERRER, referrer)
                putExtra(FEEDBACK_RESPONSE, feedback)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qualtrics_feedback)

        val toolbar: Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.action_bar_feedback_description)

        setupFragment()
    }

    /**
     * Shows the Qualtrics feedback fragment based on the
     * intent's referrer and feedback extras.
     */
    private fun setupFragment() {

        // Both extras are read with getStringExtra, which returns null when the extra is absent.
        // Those nulls are passed straight to the fragment.
        val qualtricsFragment =
            QualtricsFeedbackFragment.newInstance(
                intent.getStringExtra(FEEDBACK_REFERRER),
                intent.getStringExtra(FEEDBACK_RESPONSE)
            )
        supportFragmentManager.beginTransaction().apply {
            // replace runs again on every onCreate, including after recreation, so any fragment
            // the system restored in this container is replaced by a fresh one.
            replace(
                R.id.qualtrics_web_view,
                qualtricsFragment,
                "QualtricsFeedbackFragment"
            )
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button acts like back, and the event counts as handled. Any
                // other item returns false and is left unhandled.
                super.onBackPressed()
                true
            }
            else -> {
                false
            }
        }
    }
}
