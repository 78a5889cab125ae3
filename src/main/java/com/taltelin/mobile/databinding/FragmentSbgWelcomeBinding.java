/*
 * Turns the fragment_sbg_welcome layout into one object holding its LinearLayout root and four
 * child views: a RecyclerView, a FrameLayout, an ImageButton and a Button. The inflate overloads
 * pass their result to bind. bind searches the four ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binds fragment_sbg_welcome: the close button, the video's container, the steps and the get
 * started button.
 */
public final class FragmentSbgWelcomeBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sbgBoardingRecycler;

  @NonNull
  public final FrameLayout sbgOnBoardingContainer;

  @NonNull
  public final ImageButton sbgWelcomeClose;

  @NonNull
  public final Button sbgWelcomeGetStarted;

  /**
   * The constructor is private, so instances come only from bind, after all four views are found.
   */
  private FragmentSbgWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sbgBoardingRecycler, @NonNull FrameLayout sbgOnBoardingContainer,
      @NonNull ImageButton sbgWelcomeClose, @NonNull Button sbgWelcomeGetStarted) {
    this.rootView = rootView;
    this.sbgBoardingRecycler = sbgBoardingRecycler;
    this.sbgOnBoardingContainer = sbgOnBoardingContainer;
    this.sbgWelcomeClose = sbgWelcomeClose;
    this.sbgWelcomeGetStarted = sbgWelcomeGetStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbgWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. attachToParent true relies on the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sbg_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbgWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if the recycler and container are found
    // but sbg_welcome_close is not, id is left as R.id.sbg_welcome_close, and the get started
    // button is never searched.
    missingId: {
      id = R.id.sbg_boarding_recycler;
      RecyclerView sbgBoardingRecycler = rootView.findViewById(id);
      if (sbgBoardingRecycler == null) {
        break missingId;
      }

      id = R.id.sbg_on_boarding_container;
      FrameLayout sbgOnBoardingContainer = rootView.findViewById(id);
      if (sbgOnBoardingContainer == null) {
        break missingId;
      }

      id = R.id.sbg_welcome_close;
      ImageButton sbgWelcomeClose = rootView.findViewById(id);
      if (sbgWelcomeClose == null) {
        break missingId;
      }

      id = R.id.sbg_welcome_get_started;
      Button sbgWelcomeGetStarted = rootView.findViewById(id);
      if (sbgWelcomeGetStarted == null) {
        break missingId;
      }

      // This point is reached only when all four lookups succeeded.
      return new FragmentSbgWelcomeBinding((LinearLayout) rootView, sbgBoardingRecycler,
          sbgOnBoardingContainer, sbgWelcomeClose, sbgWelcomeGetStarted);
    }
    // This line runs only through a break. It reports the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
