package com.taltelin.design;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The design library's entry point to Glide, in the shape Glide's annotation processor gives it:
 * request managers for a context, a view or a fragment.
 */
public final class GlideApp {
  private GlideApp() {
  }

  public static RequestManager with(Context context) {
    return Glide.with(context);
  }

  public static RequestManager with(View view) {
    return Glide.with(view);
  }

  public static RequestManager with(Fragment fragment) {
    return Glide.with(fragment);
  }
}
