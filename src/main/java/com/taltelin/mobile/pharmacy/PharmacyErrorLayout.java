package com.taltelin.mobile.pharmacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taltelin.mobile.R;

/**
 * This layout displays a simple pharmacy error. It can hide the error to show the
 * layout below it.
 * 
 * 
 */
public class PharmacyErrorLayout extends LinearLayout {

    private static final String LOG_TAG = "PharmacyErrorLayout";
    private LinearLayout errorLayout;

    /**
     * 
     * @param context
     *            of the activity
     */
    public PharmacyErrorLayout(final Context context) {
        super(context);
        this.initLayout();
    }

    /**
     * 
     * @param context
     *            of the activity
     * @param attrs
     *            to be set for the layout
     */
    public PharmacyErrorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initLayout();
    }

    /**
     * @param context
     *            current context
     * @param attrs
     *            attribute set for this view
     * @param defStyle
     *            associated style
     */
    public PharmacyErrorLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.initLayout();
    }

    /**
     * Initializes the layout by inflating it and showing the error layout.
     */
    private void initLayout() {

        // Inflating with this as the root attaches the layout's views as children of this layout.
        // All three constructors run this, so errorLayout is set however the view is created.
        inflate(this.getContext(), R.layout.pharmacy_error_layout_with_error_sign, this);
        // The inflated layout must hold a LinearLayout with this id. Otherwise errorLayout is null
        // and setError and removeError throw.
        this.errorLayout = (LinearLayout) this.findViewById(R.id.pharmacy_simple_error_layout);
        // The error shows by default until removeError is called.
        errorLayout.setVisibility(View.VISIBLE);

    }
    
    /**
     * 
     * Used to show the simple pharmacy error layout.
     * Uses errorLayout member.
     */
    public void setError(){
    	errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 
     * Used to remove the simple pharmacy error layout.
     * Uses errorLayout member.
     */
    public void removeError(){
    	// GONE rather than INVISIBLE gives up the space, so the layout below moves into view.
    	errorLayout.setVisibility(View.GONE);
    }	
		
}
