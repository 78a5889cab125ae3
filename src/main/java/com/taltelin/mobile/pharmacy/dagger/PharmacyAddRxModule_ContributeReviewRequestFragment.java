/*
 * Lets ReviewRequestFragment be injected through dagger.android. A parent component that includes
 * this module gets a map entry keyed by ReviewRequestFragment.class, and that entry builds a new
 * subcomponent around the given fragment. The subcomponent installs PharmacyModule, so those
 * bindings reach the fragment without being visible to the parent.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.addprescription.ReviewRequestFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = PharmacyAddRxModule_ContributeReviewRequestFragment.ReviewRequestFragmentSubcomponent.class
)
public abstract class PharmacyAddRxModule_ContributeReviewRequestFragment {

    private PharmacyAddRxModule_ContributeReviewRequestFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ReviewRequestFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReviewRequestFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(
            modules = {
                    PharmacyModule.class
            }
    )
    public interface ReviewRequestFragmentSubcomponent extends AndroidInjector<ReviewRequestFragment> {

        // Dagger implements this factory; its create call binds the fragment instance itself, so
        // PharmacyModule bindings used here may depend on it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewRequestFragment> {}
    }
}
