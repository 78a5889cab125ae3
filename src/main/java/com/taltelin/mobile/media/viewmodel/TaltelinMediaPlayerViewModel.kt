/*
 * Keeps mutable player fields that a caller reads and writes, and turns playback progress into
 * video analytics. checkIfAtFifty compares position with duration and sends a Fifty event once the
 * halfway mark is reached. The start and finish calls send Start and Complete events. Every event
 * goes through one private helper, which builds a VideoInteractionsScenario for the tutorial page
 * with a fixed label.
 */
package com.taltelin.mobile.media.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VideoEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.VideoInteractionsScenario
import javax.inject.Inject

/**
 * View model holding the video player state for the scan bag go tutorial video,
 * and handling its analytics logging as well.
 *
 * @property analyticsManager - Used to log analytics calls to various analytics agents.
 */
class TaltelinMediaPlayerViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
        ) : ViewModel() {

    var resumeWindow = 0
    var resumePosition = 0L
    var playWhenReady: Boolean = true
    var playInFullScreen: Boolean = false
    var videoUrl: Uri? = null

    companion object {
        const val FIFTY_PERCENT = 50
        const val PERCENTAGE = 100
        const val ONE_SECOND = 1000
    }

    /**
     * The event is sent on every call made at or past the halfway mark, so callers use the
     * returned Boolean to stop checking. For example, position 30000.0 of 60000.0 gives 50.0,
     * which sends Fifty with 30 and 60 and returns true.
     */
    fun checkIfAtFifty(currentPosition: Double, contentDuration: Double): Boolean {
        val currentPercentage = (currentPosition / contentDuration) * PERCENTAGE
        if (currentPercentage >= FIFTY_PERCENT) {
            // Both values are divided by ONE_SECOND and truncated toward zero, so 30500.0 becomes
            // 30.
            sendVideoHalfwayAnalytic((currentPosition / ONE_SECOND).toInt(), (contentDuration / ONE_SECOND).toInt())
        }
        return currentPercentage >= FIFTY_PERCENT
    }

    /**
     * Start leaves currentDuration at its default of 0.
     */
    fun sendStartVideoAnalytic(duration: Int) = sendVideoAnalytic(VideoEvent.Start, totalDuration = duration)

    /**
     * Complete reports the full duration as both the current and the total value.
     */
    fun sendVideoFinishedAnalytic(duration: Int) = sendVideoAnalytic(VideoEvent.Complete, duration, duration)

    private fun sendVideoHalfwayAnalytic(position: Int, duration: Int) = sendVideoAnalytic(VideoEvent.Fifty, position, duration)

    private fun sendVideoAnalytic(videoEvent: VideoEvent, currentDuration: Int = 0, totalDuration: Int = 0) {
        return analyticsManager.sendScenarioAnalytics(VideoInteractionsScenario(AnalyticsPageName.ScanBagGo.Tutorial, videoEvent, "scan bag go tutorial", currentDuration, totalDuration))
    }
}
