package com.taltelin.mobile.bootstrap;

import com.taltelin.mobile.service.ServiceEvent;

/**
 * Posted by {@link BootstrapFeaturesIntentService} when a bootstrap request is done; its data holds
 * the bootstrap cache, or the error text under "ERROR".
 */
public class BootstrapFeaturesServiceEvent extends ServiceEvent {

    public BootstrapFeaturesServiceEvent(ServiceResponseType serviceResponseType) {
        super(serviceResponseType);
    }
}
