// Stand-in for com.dynatrace.android.agent.Dynatrace (Dynatrace OneAgent SDK), written from this app's calls.
package com.dynatrace.android.agent;

import android.app.Application;
import android.location.Location;
import com.dynatrace.android.agent.conf.Configuration;

/** The agent's entry points; it keeps the configuration it was started with and sends nothing. */
public final class Dynatrace {
  private static Configuration configuration;

  private Dynatrace() {}

  public static void startup(Application application, Configuration configuration) {
    Dynatrace.configuration = configuration;
  }

  public static DTXAction enterAction(String actionName) {
    return new DTXAction(actionName);
  }

  public static DTXAction enterAction(String actionName, DTXAction parentAction) {
    return new DTXAction(actionName);
  }

  public static void identifyUser(String userTag) {}

  public static void identifyUser(String userTag, DTXAction action) {}

  public static void setGpsLocation(Location location) {}

  public static void reportError(String errorName, Throwable throwable) {}

  public static void flushEvents() {}

  public static String getRequestTagHeader() {
    return "x-dynatrace";
  }

  /** The tag is empty until startup, then names the application. */
  public static String getRequestTag() {
    return configuration == null ? "" : configuration.getApplicationId();
  }
}
