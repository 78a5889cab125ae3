/*
 * Hosts the media player fragment in a Robolectric-built activity and drives its VideoView through
 * Robolectric's shadow. It checks that the view got the fragment's URI. It also checks that
 * playback starts again at the stopped position once the host activity pauses and resumes.
 */
package com.taltelin.mobile.media

import android.net.Uri
import android.widget.VideoView
import com.google.android.exoplayer2.ui.PlayerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.media.view.TaltelinMediaPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView

/** The onboarding video plays the given URI and, after the screen is left, goes on from where it stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TaltelinMediaPlayerFragmentTest {

    @Test
    fun theVideoResumesWhereItStopped() {
        val controller = Robolectric.buildActivity(FavoritesActivity::class.java)
        // The theme is set before setup() runs the activity's lifecycle, so it applies when the
        // activity creates its views.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val host = controller.setup().get()
        val uri = Uri.parse("https://video.example.test/sbg-tutorial.mp4")
        val player = TaltelinMediaPlayerFragment.newInstance(uri)
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, player, TaltelinMediaPlayerFragment.FRAGMENT_ON_BOARDING_VIDEO)
            .commitNow()

        // The PlayerView's first child must be a VideoView; the cast fails the test otherwise.
        val video = player.requireView().findViewById<PlayerView>(R.id.media_player).getChildAt(0) as VideoView
        assertEquals(uri.toString(), shadowOf(video).videoURIString)
        // The shadow prepares no media, so the test fires the prepared callback itself; the
        // fragment must then start playback.
        shadowOf(video).onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)

        video.seekTo(42_000)
        // Pausing and resuming the host carries the fragment through the same lifecycle. After a
        // second prepared callback the video must be back at 42 000 ms and playing.
        controller.pause()
        controller.resume()
        shadowOf(video).onPreparedListener.onPrepared(null)
        assertEquals(42_000, video.currentPosition)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
    }
}
