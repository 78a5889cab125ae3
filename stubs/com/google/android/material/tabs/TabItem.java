// Stand-in for com.google.android.material.tabs.TabItem (Material components), written from this app's calls: a layout placeholder that TabLayout turns into a tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Declares a tab in XML; its android:text becomes the tab's text. */
public class TabItem extends View {
    final CharSequence text;

    public TabItem(Context context) { this(context, null); }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence value = null;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            value = res != 0 ? context.getText(res) : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        }
        text = value;
    }
}
