package com.taltelin.mobile.context;

import java.util.List;

/**
 * A part of the app that the {@link ComponentManager} creates once and hands out through
 * {@link TaltelinContext#getComponent(Class)}.
 */
public interface TaltelinComponent {

    /**
     * Called once, right after the component is made.
     */
    void onCreate(TaltelinContext taltelinContext);

    /**
     * Called once the component and its dependencies have all been created.
     */
    void onLoad(TaltelinContext taltelinContext);

    /**
     * @return the components that must be loaded before this one, or null for none
     */
    List<? extends Class<? extends TaltelinComponent>> getComponentDependencies();
}
