// Stand-in for androidx.databinding.DataBindingUtil (AndroidX data binding runtime), written from this app's calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * Inflates data-binding layouts and makes their bindings. The binding class of a layout comes from the app's
 * generated mapper (androidx.databinding.DataBinderMapperImpl) when there is one, else by the generated name:
 * layout row_product_list in package p is p.databinding.RowProductListBindingImpl (or …Binding).
 */
public class DataBindingUtil {
    private static final MergedDataBinderMapper sMapper = new MergedDataBinderMapper();
    private static DataBindingComponent sDefaultComponent;

    static {
        try {
            // AndroidX constructs the generated mapper directly. This stub loads it by reflection,
            // and when it is missing, every lookup falls to the search by name in bind.
            Object generated = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            sMapper.addMapper((DataBinderMapper) generated);
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // no generated mapper: bindings are found by name
        }
    }

    private DataBindingUtil() {
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return (T) inflate(inflater, layoutId, parent, attachToParent, bindingComponent, null);
    }

    /**
     * When a merge layout adds several root views to the parent, AndroidX binds them all as an
     * array. This stub binds only the last child added.
     */
    static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
            DataBindingComponent bindingComponent, String hintPackage) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = useChildren && parent.getChildCount() > startChildren
                ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(bindingComponent, root, layoutId, hintPackage);
    }

    /**
     * AndroidX first returns a binding already set on the view. This stub throws there, because a
     * bound root's tag is the binding rather than a layout string.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        return (T) bind(sDefaultComponent, root, layoutIdOf(root), null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        return (T) bind(bindingComponent, root, layoutIdOf(root), null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /** The binding of the layout that holds the view: its own, or the nearest parent's. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(View view) {
        // AndroidX stops and returns null at the root of a layout that has no binding yet. This
        // loop climbs on past it.
        while (view != null) {
            ViewDataBinding binding = ViewDataBinding.getBinding(view);
            if (binding != null) return (T) binding;
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private static int layoutIdOf(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) throw new IllegalArgumentException("View is not a binding layout");
        String name = (String) tag;
        int slash = name.indexOf('/');
        int underscore = name.lastIndexOf('_');
        if (!name.startsWith("layout") || slash < 0 || underscore < slash) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + name);
        }
        int id = sMapper.getLayoutId(name);
        if (id != 0) return id;
        String layoutName = name.substring(slash + 1, underscore);
        id = root.getResources().getIdentifier(layoutName, "layout", root.getContext().getPackageName());
        if (id == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + name);
        return id;
    }

    /**
     * AndroidX asks only the generated mapper and returns its answer, null included. This stub
     * then looks the class up by name and throws when none fits.
     */
    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId, String hintPackage) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        if (binding != null) return binding;
        if (root.getTag() == null) throw new RuntimeException("view must have a tag");
        Class<?> bindingClass = findBindingClass(root, layoutId, hintPackage);
        if (bindingClass == null) {
            throw new IllegalArgumentException("no binding class for layout "
                    + root.getResources().getResourceEntryName(layoutId));
        }
        try {
            Constructor<?> constructor = bindingClass.getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(bindingComponent, root);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot make binding " + bindingClass.getName(), e);
        }
    }

    private static Class<?> findBindingClass(View root, int layoutId, String hintPackage) {
        String entry = root.getResources().getResourceEntryName(layoutId);
        StringBuilder camel = new StringBuilder();
        for (String part : entry.split("_")) {
            if (part.isEmpty()) continue;
            camel.append(part.substring(0, 1).toUpperCase(Locale.US)).append(part.substring(1));
        }
        String simple = camel.append("Binding").toString();
        String[] packages = {
                hintPackage,
                hintPackage != null && !hintPackage.endsWith(".databinding") ? hintPackage + ".databinding" : null,
                root.getResources().getResourcePackageName(layoutId) + ".databinding",
                root.getContext().getPackageName() + ".databinding"};
        for (String pkg : packages) {
            if (pkg == null) continue;
            for (String name : new String[]{simple + "Impl", simple}) {
                try {
                    Class<?> c = Class.forName(pkg + "." + name, true, DataBindingUtil.class.getClassLoader());
                    if (ViewDataBinding.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) return c;
                } catch (ClassNotFoundException ignored) {
                    // try the next name
                }
            }
        }
        return null;
    }
}
