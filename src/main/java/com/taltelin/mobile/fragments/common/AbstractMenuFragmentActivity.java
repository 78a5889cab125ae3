package com.taltelin.mobile.fragments.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltelin.mobile.MyApplication;
import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.util.BootstrapNotifier;

/**
 * An {@link AbstractFragmentActivity} laid out with the app's menu frame: the layout of
 * {@link #getLayoutId()} with its toolbar as action bar, the drawer layout and the bottom
 * navigation. Subclasses name their navigation item and hear of bootstrap refreshes.
 */
public abstract class AbstractMenuFragmentActivity extends AbstractFragmentActivity {

  /**
   * The options menu, once {@link #onCreateOptionsMenu(Menu)} has run.
   */
  protected Menu menu;

  private ActionBarDrawerToggle drawerToggle;

  private NavigationMenuAction navigationMenuAction;

  /**
   * The app's navigation menu in the drawer, once {@link #buildNavigationMenu()} has put it there.
   */
  private View drawerView;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    final Toolbar toolbar = findViewById(R.id.toolbar);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      if (getDrawerLayout() != null) {
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationContentDescription(R.string.navigation_drawer_open);
      }
      toolbar.setNavigationOnClickListener(v -> openNavigationDrawer());
    }
    buildNavigationMenu();
    final DrawerLayout drawer = getDrawerLayout();
    if (drawer != null) {
      // What the screen changes while in front (the cart's lines) shows in the badges each time the drawer opens.
      drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(final View opened) {
          navigationMenuAction.getNavigationMenu().showBadges(drawerView, AbstractMenuFragmentActivity.this);
        }
      });
    }
    // The notifier is an application component of the TaltelinContext, when the application has
    // one.
    if (getApplicationContext() instanceof TaltelinContextProvider) {
      final BootstrapNotifier notifier =
          getTaltelinContext().getComponent(BootstrapNotifier.class);
      if (notifier != null) {
        notifier.getBootstrapSingleEvent().observe(this, status -> {
          buildNavigationMenu();
          onBootstrapRefreshed(status);
        });
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (drawerView != null) {
      navigationMenuAction.select(getNavigationMenuSelectionId());
      navigationMenuAction.getNavigationMenu().showBadges(drawerView, this);
    }
  }

  /**
   * Puts the app's navigation menu, the entries that show now, in the layout's drawer when it has
   * one, as the home's drawer holds it.
   */
  private void buildNavigationMenu() {
    final DrawerLayout drawer = getDrawerLayout();
    if (drawer != null) {
      navigationMenuAction =
          ((MyApplication) getApplicationContext()).getAppComponent().navigationMenuAction();
      drawerView = navigationMenuAction.fillDrawer(this, drawer, drawerView);
    }
  }

  /**
   * The layout of the screen; the menu frame with a content container by default.
   */
  protected int getLayoutId() {
    return R.layout.menu_fragment_container;
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    this.menu = menu;
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * This screen's item of the navigation menu; none by default.
   */
  @Nullable
  public ApplicationNavigationItem getNavigationMenuSelection() {
    return null;
  }

  /**
   * The id of this screen's navigation item, from {@link #getNavigationMenuSelection()}.
   */
  @Nullable
  protected String getNavigationMenuSelectionId() {
    final ApplicationNavigationItem item = getNavigationMenuSelection();
    return item != null ? item.getId() : null;
  }

  /**
   * Called with each bootstrap refresh outcome while the screen is started.
   */
  public void onBootstrapRefreshed(final BootstrapNotifier.STATUS status) {
  }

  /**
   * The toggle of the drawer on the toolbar's navigation button, made the first time it is asked
   * for: from then on the button shows its icon and opens or closes the drawer.
   */
  public ActionBarDrawerToggle getDrawerToggle() {
    if (drawerToggle == null) {
      drawerToggle = new ActionBarDrawerToggle(this, getDrawerLayout(), findViewById(R.id.toolbar),
          R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }
    return drawerToggle;
  }

  @Nullable
  private DrawerLayout getDrawerLayout() {
    return findViewById(R.id.drawer_layout);
  }

  public boolean isNavigationDrawerOpen() {
    final DrawerLayout drawer = getDrawerLayout();
    return drawer != null && drawer.isDrawerOpen(Gravity.START);
  }

  public void openNavigationDrawer() {
    final DrawerLayout drawer = getDrawerLayout();
    if (drawer != null) {
      drawer.openDrawer(Gravity.START);
    }
  }

  public void closeNavigationDrawer() {
    final DrawerLayout drawer = getDrawerLayout();
    if (drawer != null) {
      drawer.closeDrawer(Gravity.START);
    }
  }

  /**
   * Shows the up arrow in place of the drawer icon: it goes back, and the drawer is locked shut.
   */
  public void replaceDrawerIconWithBackButton() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    final DrawerLayout drawer = getDrawerLayout();
    if (drawer != null) {
      drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    final Toolbar toolbar = findViewById(R.id.toolbar);
    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
  }

  /**
   * Removes the bottom navigation bar from the screen.
   */
  public void hideBottomNavigation() {
    final View bottomNavigation = findViewById(R.id.main_bottom_nav);
    if (bottomNavigation != null) {
      bottomNavigation.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    if (isNavigationDrawerOpen()) {
      closeNavigationDrawer();
    } else {
      super.onBackPressed();
    }
  }
}
