/*
 * Shares one MapView per holder: the first mapView call builds it from the caller's Activity, and
 * later calls return that same view.
 */
package com.taltelin.mobile.fragments.common;

import android.app.Activity;

import com.google.android.gms.maps.MapView;

public interface FragmentMapActivity {
	
	public Activity getActivity();

	public class FragmentMapActivityHolder {
		private MapView mapView = null;

		public MapView mapView(FragmentMapActivity activity) {
			// Once the view exists, later activity arguments are ignored.
			if (this.mapView == null) {
				this.mapView = new MapView(activity.getActivity());
			}
			return this.mapView;
		}
	}
}
