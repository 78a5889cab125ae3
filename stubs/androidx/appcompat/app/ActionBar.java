// Stand-in for androidx.appcompat.app.ActionBar (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/** The support action bar: the calls the app makes, passed to the framework action bar of the activity. */
public abstract class ActionBar {
    public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;

    public abstract int getDisplayOptions();

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract CharSequence getTitle();

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setDisplayShowHomeEnabled(boolean showHome);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setHomeAsUpIndicator(Drawable indicator);

    public abstract void setHomeAsUpIndicator(int resId);

    /**
     * Each call goes straight to the framework action bar of the window, whereas the library hands
     * out its own action bar, drawn by appcompat or over a Toolbar.
     */
    static final class Framework extends ActionBar {
        final android.app.ActionBar bar;

        Framework(android.app.ActionBar bar) {
            this.bar = bar;
        }

        @Override public int getDisplayOptions() { return bar.getDisplayOptions(); }

        @Override public void setTitle(CharSequence title) { bar.setTitle(title); }

        @Override public void setTitle(int resId) { bar.setTitle(resId); }

        @Override public CharSequence getTitle() { return bar.getTitle(); }

        @Override public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }

        @Override public void setDisplayShowHomeEnabled(boolean showHome) { bar.setDisplayShowHomeEnabled(showHome); }

        @Override public void setHomeButtonEnabled(boolean enabled) { bar.setHomeButtonEnabled(enabled); }

        @Override public void setHomeAsUpIndicator(Drawable indicator) { bar.setHomeAsUpIndicator(indicator); }

        @Override public void setHomeAsUpIndicator(int resId) { bar.setHomeAsUpIndicator(resId); }

    }
}
