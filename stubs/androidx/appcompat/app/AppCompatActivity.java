// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.app;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * A FragmentActivity with a support action bar (the framework action bar of the window, or a Toolbar set with
 * setSupportActionBar), up navigation through onSupportNavigateUp, and the default night mode applied.
 */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public AppCompatActivity() {
        super();
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        AppCompatDelegate.track(this, newBase.getApplicationContext());
        android.content.res.Configuration night = AppCompatDelegate.nightOverride(newBase);
        if (night != null) applyOverrideConfiguration(night);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (supportActionBar == null || ((ActionBar.Framework) supportActionBar).bar != bar) {
            supportActionBar = new ActionBar.Framework(bar);
        }
        return supportActionBar;
    }

    /** The up button: navigates to the parent activity named in the manifest; false when there is none. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

}
