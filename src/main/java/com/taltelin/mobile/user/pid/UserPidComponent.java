package com.taltelin.mobile.user.pid;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import java.util.UUID;

import javax.inject.Inject;

/**
 * The personal id (pid) that analytics ties all of one installation's events to: made once, on
 * first use, and kept in the preferences from then on.
 */
public class UserPidComponent {

    static final String PID_KEY = "ANALYTICS_PID";

    private final TaltelinPreferencesManager preferencesManager;

    @Inject
    public UserPidComponent(TaltelinPreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    /** The pid made on first use, for callers that ask before it is kept. */
    private String made;

    /**
     * The installation's pid; the same on every call. It is kept outside the lock, so callers
     * never wait on another's write to the preferences.
     */
    public String getPid() {
        String pid;
        synchronized (this) {
            pid = preferencesManager.getString(PID_KEY, null);
            if (pid != null && !pid.isEmpty()) {
                return pid;
            }
            if (made == null) {
                made = UUID.randomUUID().toString();
            }
            pid = made;
        }
        preferencesManager.setString(PID_KEY, pid);
        return pid;
    }
}
