// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Ties a drawer to the toolbar's navigation button: the button shows the toggle's icon, is spoken
 * with the open words while the drawer is shut and the close words while it is open, and a tap
 * opens the drawer, or closes it when open.
 */
public class ActionBarDrawerToggle {

    private final DrawerLayout drawerLayout;
    private final DrawerArrowDrawable drawerArrowDrawable;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.drawerArrowDrawable = new DrawerArrowDrawable(activity);
        if (toolbar != null) {
            toolbar.setNavigationIcon(drawerArrowDrawable);
            toolbar.setNavigationContentDescription(openDrawerContentDescRes);
            toolbar.setNavigationOnClickListener(this::toggle);
            if (drawerLayout != null) {
                drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        toolbar.setNavigationContentDescription(closeDrawerContentDescRes);
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        toolbar.setNavigationContentDescription(openDrawerContentDescRes);
                    }
                });
            }
        }
    }

    public DrawerArrowDrawable getDrawerArrowDrawable() {
        return drawerArrowDrawable;
    }

    private void toggle(View view) {
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(android.view.Gravity.START)) {
            drawerLayout.closeDrawer(android.view.Gravity.START);
        } else {
            drawerLayout.openDrawer(android.view.Gravity.START);
        }
    }
}
