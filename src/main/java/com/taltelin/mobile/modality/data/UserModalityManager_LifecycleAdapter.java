/*
 * Routes lifecycle events to a UserModalityManager. callMethods calls applicationResumed on
 * ON_RESUME and applicationPaused on ON_PAUSE. It ignores every other event and every onAny pass.
 */
package com.taltelin.mobile.modality.data;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class UserModalityManager_LifecycleAdapter implements GeneratedAdapter {
  final UserModalityManager mReceiver;

  UserModalityManager_LifecycleAdapter(UserModalityManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Returns at once for the onAny pass, since no handler here listens to every event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // With a logger, the handler runs only if approveCall returns true; with a null logger it
      // always runs.
      if (!hasLogger || logger.approveCall("applicationResumed", 1)) {
        mReceiver.applicationResumed();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("applicationPaused", 1)) {
        mReceiver.applicationPaused();
      }
    }
  }
}
