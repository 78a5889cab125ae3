/*
 * Adds a VideoView to the layout and keeps the URL, the resume position and the play flag in the
 * view model, so they outlive recreation. onResume sets the URI, which makes the video prepare.
 * The prepared listener then seeks to the saved position, starts playback if playWhenReady is set,
 * sends the start analytic only from position zero, and begins the halfway check. onPause saves
 * the position and stops playback, so the next resume prepares again from that point.
 */
package com.taltelin.mobile.media.view

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.databinding.FragmentTaltelinMediaPlayerBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.media.viewmodel.TaltelinMediaPlayerViewModel
import javax.inject.Inject

/**
 * Plays the video at the URI it is built with, from where it stopped after a pause, and reports
 * its start, its halfway mark and its end.
 */
class TaltelinMediaPlayerFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<TaltelinMediaPlayerViewModel> { viewModelFactory }

    private var videoView: VideoView? = null

    private val progressHandler = Handler(Looper.getMainLooper())

    /** Checks the position once a second until the halfway mark has been reported. */
    private val halfwayCheck = object : Runnable {
        override fun run() {
            val video = videoView ?: return
            // A duration of zero or less means the length is not known yet, so the check only
            // reschedules. Once checkIfAtFifty returns true it stops posting itself.
            if (video.duration <= 0 ||
                !viewModel.checkIfAtFifty(video.currentPosition.toDouble(), video.duration.toDouble())
            ) {
                progressHandler.postDelayed(this, TaltelinMediaPlayerViewModel.ONE_SECOND.toLong())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first creation reads the argument; a view model that outlived a recreation
        // keeps the URL it already has.
        if (viewModel.videoUrl == null) {
            viewModel.videoUrl = arguments?.getParcelable(ARG_VIDEO_URI)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTaltelinMediaPlayerBinding.inflate(inflater, container, false)
        val video = VideoView(requireContext())
        binding.mediaPlayer.addView(video, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        video.setOnPreparedListener {
            video.seekTo(viewModel.resumePosition.toInt())
            if (viewModel.playWhenReady) {
                video.start()
            }
            // A resume from a saved position does not count as a new start, so no second start
            // analytic is sent.
            if (viewModel.resumePosition == 0L) {
                viewModel.sendStartVideoAnalytic(video.duration / TaltelinMediaPlayerViewModel.ONE_SECOND)
            }
            progressHandler.post(halfwayCheck)
        }
        video.setOnCompletionListener {
            progressHandler.removeCallbacks(halfwayCheck)
            // Resetting the position makes the next preparation play from the beginning and send
            // the start analytic again.
            viewModel.resumePosition = 0L
            viewModel.sendVideoFinishedAnalytic(video.duration / TaltelinMediaPlayerViewModel.ONE_SECOND)
        }
        videoView = video
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.videoUrl?.let { videoView?.setVideoURI(it) }
    }

    override fun onPause() {
        videoView?.let {
            // The position is read before stopPlayback, while the player is still running.
            viewModel.resumePosition = it.currentPosition.toLong()
            it.stopPlayback()
        }
        progressHandler.removeCallbacks(halfwayCheck)
        super.onPause()
    }

    override fun onDestroyView() {
        // Cleared so that a pending halfway check returns early instead of using the destroyed
        // view.
        videoView = null
        super.onDestroyView()
    }

    companion object {
        const val FRAGMENT_ON_BOARDING_VIDEO = "FRAGMENT_ON_BOARDING_VIDEO"
        private const val ARG_VIDEO_URI = "ARG_VIDEO_URI"

        @JvmStatic
        fun newInstance(uri: Uri) = TaltelinMediaPlayerFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_VIDEO_URI, uri) }
        }
    }
}
