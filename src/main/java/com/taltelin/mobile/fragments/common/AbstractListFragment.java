package com.taltelin.mobile.fragments.common;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's older list fragments: the fragment makes its own list view, and sets the
 * action bar each time it resumes.
 */
public abstract class AbstractListFragment extends Fragment {

  @Override
  public void onResume() {
    super.onResume();
    updateActionBar();
  }

  /**
   * Called on each resume to set the action bar for this fragment; nothing by default.
   */
  public void updateActionBar() {
  }
}
