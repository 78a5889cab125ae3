/*
 * Keeps one PharmacyUserRepo per TaltelinContext. It creates the repo on first request from that
 * context's preferences manager and returns the same one afterwards.
 */
package com.taltelin.mobile.pharmacy.domain.repos;

import com.taltelin.mobile.context.TaltelinContext;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out the one pharmacy user of an application context.
 */
public final class PharmacyUserUtil {

    /**
     * Weak keys let a context no longer referenced elsewhere drop out together with its repo.
     */
    private static final Map<TaltelinContext, PharmacyUserRepo> REPOS = new WeakHashMap<>();

    private PharmacyUserUtil() {
    }

    /**
     * The method is synchronized because WeakHashMap is not thread-safe and so that two threads
     * cannot create two repos for one context.
     */
    public static synchronized PharmacyUserRepo getPharmacyUserRepo(TaltelinContext taltelinContext) {
        PharmacyUserRepo repo = REPOS.get(taltelinContext);
        if (repo == null) {
            repo = new PharmacyUserRepo(taltelinContext.getPreferencesManager());
            REPOS.put(taltelinContext, repo);
        }
        return repo;
    }
}
