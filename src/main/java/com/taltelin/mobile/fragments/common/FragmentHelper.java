package com.taltelin.mobile.fragments.common;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltelin.mobile.R;

/**
 * Puts the screens' fragments in the activity's content container ({@code R.id.content_container})
 * under a tag ("Primary", "Secondary", ...) and finds them again by that tag.
 */
public final class FragmentHelper {

  private FragmentHelper() {
  }

  /**
   * Adds the fragment to the content container under the tag.
   */
  public static void addFragmentToActivity(@NonNull final FragmentActivity activity,
      @NonNull final Fragment fragment, @NonNull final String tag) {
    activity.getSupportFragmentManager().beginTransaction()
        .add(R.id.content_container, fragment, tag)
        .commit();
  }

  /**
   * Puts the fragment in the content container under the tag, in place of what the container
   * held.
   */
  public static void replaceFragmentInActivity(@NonNull final FragmentActivity activity,
      @NonNull final Fragment fragment, @NonNull final String tag) {
    activity.getSupportFragmentManager().beginTransaction()
        .replace(R.id.content_container, fragment, tag)
        .commit();
  }

  /**
   * The activity's fragment with this tag, or null.
   */
  @Nullable
  public static Fragment getFragmentByTag(@NonNull final FragmentActivity activity,
      @NonNull final String tag) {
    return activity.getSupportFragmentManager().findFragmentByTag(tag);
  }

  /**
   * The fragment the activity shows under this tag, or null.
   */
  @Nullable
  public static Fragment getCurrentFragment(@NonNull final FragmentActivity activity,
      @NonNull final String tag) {
    return getFragmentByTag(activity, tag);
  }

  /**
   * Removes the activity's fragments with these tags; tags with no fragment are skipped.
   */
  public static void removeFragmentsByTag(@NonNull final FragmentActivity activity,
      @NonNull final String... tags) {
    final FragmentManager manager = activity.getSupportFragmentManager();
    final FragmentTransaction transaction = manager.beginTransaction();
    for (final String tag : tags) {
      final Fragment fragment = manager.findFragmentByTag(tag);
      if (fragment != null) {
        transaction.remove(fragment);
      }
    }
    if (!transaction.isEmpty()) {
      transaction.commit();
    }
  }

  /**
   * Closes the fragment: pops its manager's back stack when it has entries, else removes it.
   */
  public static void finishFragment(@NonNull final Fragment fragment) {
    final FragmentManager manager = fragment.getParentFragmentManager();
    if (manager.getBackStackEntryCount() > 0) {
      manager.popBackStack();
    } else {
      manager.beginTransaction().remove(fragment).commit();
    }
  }

  /**
   * True when the screen is large (or larger) and in landscape, so a list and its detail show side
   * by side.
   */
  public static boolean isDualPane(@NonNull final FragmentActivity activity) {
    final Configuration configuration = activity.getResources().getConfiguration();
    return configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
        && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * Shows the primary fragment ("Primary"), and in dual pane the secondary one ("Secondary")
   * after it; a fragment already there under its tag is kept.
   */
  public static void setupFormFactorForDualPane(@NonNull final FragmentActivity activity,
      @NonNull final Fragment primary, @NonNull final Fragment secondary) {
    if (getFragmentByTag(activity, PRIMARY) == null) {
      addFragmentToActivity(activity, primary, PRIMARY);
    }
    if (isDualPane(activity) && getFragmentByTag(activity, SECONDARY) == null) {
      addFragmentToActivity(activity, secondary, SECONDARY);
    }
  }

  private static final String PRIMARY = "Primary";
  private static final String SECONDARY = "Secondary";
}
