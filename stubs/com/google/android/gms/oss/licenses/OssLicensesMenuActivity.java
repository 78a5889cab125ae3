// Plain stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (Google Play services open-source licences screen, not rebuilt): it shows its title over an empty list, as no licence data is bundled.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/** The screen listing the open-source licences. */
public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) { activityTitle = title; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        setContentView(new ListView(this));
    }
}
