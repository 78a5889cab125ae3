// Stand-in for com.dynatrace.android.agent.DTXAction (Dynatrace OneAgent SDK), written from this app's calls.
package com.dynatrace.android.agent;

/** A user action, from Dynatrace.enterAction to leaveAction; nothing is sent anywhere. */
public class DTXAction {
  private final String name;

  DTXAction(String name) {
    this.name = name;
  }

  public void reportEvent(String eventName) {}

  public void reportValue(String valueName, int value) {}

  public void reportValue(String valueName, double value) {}

  public void reportValue(String valueName, String value) {}

  public void reportError(String errorName, Throwable throwable) {}

  public void leaveAction() {}

  public String getRequestTagHeader() {
    return Dynatrace.getRequestTagHeader();
  }

  /** Tags a request with this action: the global tag and the action's name. */
  public String getRequestTag() {
    return Dynatrace.getRequestTag() + "_" + name;
  }
}
