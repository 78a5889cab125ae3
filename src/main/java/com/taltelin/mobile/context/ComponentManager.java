package com.taltelin.mobile.context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates and keeps the {@link TaltelinComponent}s of a {@link TaltelinContext}: each is made
 * on first request with its no-argument constructor, its dependencies are loaded before it, and
 * then it gets {@link TaltelinComponent#onCreate} and {@link TaltelinComponent#onLoad}.
 * A component asked for by an interface is made from the class registered for that interface.
 */
public class ComponentManager {

    private final TaltelinContext taltelinContext;
    private final Map<Class<?>, TaltelinComponent> loaded = new HashMap<>();
    private final Map<Class<?>, Class<? extends TaltelinComponent>> implementations = new HashMap<>();

    public ComponentManager(TaltelinContext taltelinContext) {
        this.taltelinContext = taltelinContext;
    }

    /**
     * @return true when the component has already been loaded
     */
    public synchronized boolean isLoaded(Class<? extends TaltelinComponent> componentClass) {
        return loaded.containsKey(componentClass);
    }

    /**
     * Makes {@code implementation} the class built when {@code componentInterface} is asked for,
     * dropping any instance loaded for the interface before.
     */
    public synchronized <T extends TaltelinComponent> void replaceInterfaceComponent(
            Class<T> componentInterface, Class<? extends T> implementation) {
        implementations.put(componentInterface, implementation);
        loaded.remove(componentInterface);
    }

    /**
     * @return the component for the class, loading it and its dependencies first if needed; an
     * interface gets the one instance of the class registered for it
     */
    public synchronized <T extends TaltelinComponent> T getComponent(Class<T> componentClass) {
        TaltelinComponent component = loaded.get(componentClass);
        if (component == null) {
            Class<? extends TaltelinComponent> implementation = implementations.get(componentClass);
            if (implementation != null && implementation != componentClass) {
                component = getComponent(implementation);
                loaded.put(componentClass, component);
                return componentClass.cast(component);
            }
            component = instantiate(componentClass);
            loaded.put(componentClass, component);
            component.onCreate(taltelinContext);
            List<? extends Class<? extends TaltelinComponent>> dependencies =
                    component.getComponentDependencies();
            if (dependencies != null) {
                for (Class<? extends TaltelinComponent> dependency : dependencies) {
                    getComponent(dependency);
                }
            }
            component.onLoad(taltelinContext);
        }
        return componentClass.cast(component);
    }

    private TaltelinComponent instantiate(Class<?> componentClass) {
        try {
            java.lang.reflect.Constructor<?> constructor = componentClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (TaltelinComponent) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create component " + componentClass.getName(), e);
        }
    }
}
