package com.taltelin.mobile.pharmacy.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.banner.Banners;

/**
 * The pharmacy's home menu on tablets: the same menu, beside the screen's other panes.
 */
public class PharmacyMenuTabletFragment extends AbstractPharmacyHomeFragment {

	/**
	 * Builds the menu for the user's banner.
	 */
	public static AbstractPharmacyHomeFragment buildHomeFragment(Banners userBanner) {
		PharmacyMenuTabletFragment fragment = new PharmacyMenuTabletFragment();
		Bundle args = new Bundle();
		args.putSerializable("EXTRA_USER_BANNER", userBanner);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pharmacy_home_menu, container, false);
		setupCommonViewControls(view);
		setupMenuItemClickListeners();
		return view;
	}
}
