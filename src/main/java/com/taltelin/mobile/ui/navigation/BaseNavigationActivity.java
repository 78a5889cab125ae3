package com.taltelin.mobile.ui.navigation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity;
import com.taltelin.mobile.ui.R;
import com.taltelin.mobile.util.BootstrapNotifier;

import javax.inject.Inject;

/**
 * A {@link BaseActivity} with the app's navigation: the toolbar as action bar, the navigation drawer
 * (when the layout has a drawer layout) opened from the toolbar's icon, the bottom navigation, and
 * the bootstrap refresh callback.
 * <p>
 * {@link #viewModelFactory} is package-private, so subclasses in other packages may declare and
 * inject their own field of that name.
 */
public abstract class BaseNavigationActivity extends BaseActivity {

    @Inject
    public BootstrapNotifier bootstrapNotifier;

    @Inject
    public NavigationMenuAction navigationMenuAction;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private View drawerView;

    /** For subclasses that set their own content view in {@link #createContentView()}. */
    public BaseNavigationActivity() {
        this(0);
    }

    /** @param contentLayoutId the layout set as content view. */
    public BaseNavigationActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createContentView();
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getDrawerLayout() != null) {
                toolbar.setNavigationIcon(R.drawable.ic_menu);
                toolbar.setNavigationContentDescription(R.string.navigation_drawer_open);
            }
            // A screen that shows the up arrow (setDisplayHomeAsUpEnabled) goes back with it; the others open the drawer.
            toolbar.setNavigationOnClickListener(v -> {
                if (getSupportActionBar() != null && (getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                    onBackPressed();
                } else {
                    openNavigationDrawer();
                }
            });
        }
        buildNavigationMenu();
        bootstrapNotifier.getBootstrapSingleEvent().observe(this, this::onBootstrapRefreshed);
    }

    /** Puts the drawer's entries that show now in the drawer, in place of those it held; an open drawer stays open. */
    private void buildNavigationMenu() {
        DrawerLayout drawer = getDrawerLayout();
        if (drawer != null) drawerView = navigationMenuAction.fillDrawer(this, drawer, drawerView);
    }

    /** Sets the content view when the layout was not given to the constructor. */
    protected void createContentView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationMenuAction.select(getNavigationMenuSelectionId());
        // Signed in or out on another screen: the drawer shows the entries that show now.
        buildNavigationMenu();
        showBadgesAndBottomBar();
    }

    /** Shows the drawer's badges and fills the bottom bar with the entries the features turn on. */
    private void showBadgesAndBottomBar() {
        if (drawerView != null) navigationMenuAction.getNavigationMenu().showBadges(drawerView, this);
        ViewGroup bottomNav = findViewById(R.id.main_bottom_nav);
        if (bottomNav != null) navigationMenuAction.getBottomNavigation().fill(bottomNav);
    }

    /** The id of this screen's navigation item, marked selected while it is in front; null for none. */
    @Nullable
    public String getNavigationMenuSelectionId() {
        return null;
    }

    /** The toolbar used as action bar; the layout's {@code toolbar} by default. */
    @Nullable
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /** The drawer holding the navigation menu; the layout's {@code drawer_layout} by default. */
    @Nullable
    public DrawerLayout getDrawerLayout() {
        return findViewById(R.id.drawer_layout);
    }

    /**
     * Called with each bootstrap refresh outcome while the screen is started: the drawer and the
     * bottom bar then show the entries the features now turn on, the drawer's with their badges.
     */
    public void onBootstrapRefreshed(BootstrapNotifier.STATUS status) {
        buildNavigationMenu();
        showBadgesAndBottomBar();
    }

    public boolean isNavigationDrawerOpen() {
        DrawerLayout drawer = getDrawerLayout();
        return drawer != null && drawer.isDrawerOpen(Gravity.START);
    }

    public void openNavigationDrawer() {
        DrawerLayout drawer = getDrawerLayout();
        if (drawerView != null && drawer != null) drawer.openDrawer(Gravity.START);
    }

    public void closeNavigationDrawer() {
        DrawerLayout drawer = getDrawerLayout();
        if (drawer != null) drawer.closeDrawer(Gravity.START);
    }

    /** Shows the up arrow in place of the drawer icon: it goes back, and the drawer is locked shut. */
    public void replaceDrawerIconWithBackButton() {
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DrawerLayout drawer = getDrawerLayout();
        if (drawer != null) drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Removes the bottom navigation bar from the screen. */
    public void hideBottomNavigation() {
        View bottomNav = findViewById(R.id.main_bottom_nav);
        if (bottomNav != null) bottomNav.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (isNavigationDrawerOpen()) closeNavigationDrawer();
        else super.onBackPressed();
    }
}
