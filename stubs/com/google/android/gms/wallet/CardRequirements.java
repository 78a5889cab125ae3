// Plain stand-in for com.google.android.gms.wallet.CardRequirements (Google Pay, a billing service that is not rebuilt).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The card networks a payment request accepts. */
public final class CardRequirements {
    private final List<Integer> allowedCardNetworks;

    private CardRequirements(List<Integer> networks) { allowedCardNetworks = networks; }

    public static Builder newBuilder() { return new Builder(); }

    public List<Integer> getAllowedCardNetworks() { return allowedCardNetworks; }

    public static final class Builder {
        private final List<Integer> networks = new ArrayList<>();

        public Builder addAllowedCardNetworks(Collection<Integer> more) { networks.addAll(more); return this; }

        public CardRequirements build() { return new CardRequirements(Collections.unmodifiableList(new ArrayList<>(networks))); }
    }
}
