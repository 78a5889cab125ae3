package com.taltelin.mobile.ui.navigation;

import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * A {@link BaseNavigationActivity} whose content view is made by a view binding's inflate
 * function; the subclass names its toolbar and drawer from the binding.
 * <p>
 * Java like its base, so that the base's package-private {@code viewModelFactory} stays out of
 * sight of subclasses in other packages, which declare their own.
 */
public abstract class ViewBindingNavigationActivity<B extends ViewBinding> extends BaseNavigationActivity {

    private final Function1<LayoutInflater, B> bindingInflater;

    private B binding;

    public ViewBindingNavigationActivity(Function1<LayoutInflater, B> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    protected void createContentView() {
        binding = bindingInflater.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public abstract Toolbar getToolbar();

    @Override
    public abstract DrawerLayout getDrawerLayout();
}
