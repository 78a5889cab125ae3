package com.taltelin.mobile.espot.network;

import com.taltelin.mobile.espot.model.Espot;

import java.util.ArrayList;
import java.util.List;

/**
 * The eSpots service's answer: the eSpots for the requested placement, in display order.
 */
public class ESpotDTO {

    private List<Espot> espots;

    public List<Espot> getEspots() {
        return espots == null ? new ArrayList<>() : espots;
    }
}
