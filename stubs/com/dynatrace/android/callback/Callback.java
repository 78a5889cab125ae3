// Stand-in for com.dynatrace.android.callback.Callback (Dynatrace OneAgent SDK instrumentation), written from this app's calls.
package com.dynatrace.android.callback;

import android.app.Activity;
import android.view.View;

/** The hooks the agent's instrumentation puts into lifecycle and click methods; they record nothing. */
public final class Callback {
  private Callback() {}

  public static void onCreate(Activity activity) {}

  public static void onPostCreate(Activity activity) {}

  public static void onStart(Activity activity) {}

  public static void onRestart(Activity activity) {}

  public static void onResume(Activity activity) {}

  public static void onPostResume(Activity activity) {}

  public static void onPause(Activity activity) {}

  public static void onStop(Activity activity) {}

  public static void onDestroy(Activity activity) {}

  public static void onClick_ENTER(View view) {}

  public static void onClick_EXIT() {}

  public static void onItemClick_ENTER(View view, int position) {}

  public static void onItemClick_EXIT() {}
}
