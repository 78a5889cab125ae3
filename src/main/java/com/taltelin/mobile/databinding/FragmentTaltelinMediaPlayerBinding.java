/*
 * Binds a small layout that holds an ExoPlayer PlayerView and a FrameLayout under a
 * ConstraintLayout root. inflate builds the view and hands it to bind. bind requires both children
 * by id, then casts the root and builds the holder, and throws with the name of the first missing
 * id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.taltelin.mobile.R;

public final class FragmentTaltelinMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ExoPlayer UI widget found under media_player. Its class is fixed by this field's type.
   */
  @NonNull
  public final PlayerView mediaPlayer;

  @NonNull
  public final FrameLayout videoFrame;

  private FragmentTaltelinMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView mediaPlayer, @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.mediaPlayer = mediaPlayer;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaltelinMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaltelinMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. The view is added to it below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_taltelin_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaltelinMediaPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = com.frysfood.mobile.R.id.media_player;
      // The generic findViewById casts to PlayerView on assignment, so a different view class
      // under this id throws ClassCastException.
      PlayerView mediaPlayer = rootView.findViewById(id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.video_frame;
      FrameLayout videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so missing children are reported before
      // a wrong root type.
      return new FragmentTaltelinMediaPlayerBinding((ConstraintLayout) rootView, mediaPlayer,
          videoFrame);
    }
    // id still names the failed lookup, and getResourceName gives it in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
