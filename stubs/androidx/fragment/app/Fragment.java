// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment), written from this app's calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ResultRegistry;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.UUID;

/**
 * A piece of an activity's screen with its own lifecycle, driven by the FragmentManager that holds it: it is
 * attached to the activity, created, given a view in its container, started and resumed as the activity is, and
 * brought back down the same steps.
 */
public class Fragment implements ComponentCallbacks, View.OnCreateContextMenuListener, LifecycleOwner,
        ViewModelStoreOwner, HasDefaultViewModelProviderFactory, ActivityResultCaller {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int ACTIVITY_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    int state = INITIALIZING;
    String who = UUID.randomUUID().toString();
    /** What its manager kept of it before its host was recreated, until it has been restored. */
    Bundle savedState;
    Bundle arguments;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    Fragment parentFragment;
    int fragmentId;
    int containerId;
    String tag;
    boolean added;
    boolean removing;
    boolean detached;
    boolean hidden;
    boolean hasMenu;
    boolean menuVisible = true;
    boolean userVisibleHint = true;
    boolean retainInstance;
    ViewGroup container;
    View view;
    Fragment target;
    int targetRequestCode;
    private final int contentLayoutId;
    LifecycleRegistry lifecycleRegistry;
    ViewLifecycleOwner viewLifecycleOwner;
    final MutableLiveData<LifecycleOwner> viewLifecycleOwnerLiveData = new MutableLiveData<>();
    private ViewModelStore viewModelStore;
    private final ResultRegistry resultRegistry = new ResultRegistry();

    /** The lifecycle of a fragment's view: from after onViewCreated to just before onDestroyView. */
    static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    // ---- lifecycle callbacks -------------------------------------------------------------------------------

    public void onAttach(Context context) {
        if (host != null) onAttach((Activity) host);
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onAttachFragment(Fragment childFragment) {
    }

    /**
     * AndroidX's onCreate also restores child fragments from savedInstanceState; this empty body
     * restores nothing.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    /**
     * AndroidX lifecycle callbacks record that they ran, and the manager throws
     * SuperNotCalledException when an override skips super; these stub bodies record nothing, so a
     * missing super call is not caught.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    // ---- options menu ----------------------------------------------------------------------------------------

    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (isAdded() && !isHidden()) host.invalidateOptionsMenu();
        }
    }

    public void setMenuVisibility(boolean menuVisible) {
        if (this.menuVisible != menuVisible) {
            this.menuVisible = menuVisible;
            if (hasMenu && isAdded() && !isHidden()) host.invalidateOptionsMenu();
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    @Deprecated
    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    @Deprecated
    public void setRetainInstance(boolean retain) {
        // AndroidX also registers or unregisters the fragment as retained with its manager; this
        // stub only stores the flag.
        retainInstance = retain;
    }

    // ---- where the fragment lives -----------------------------------------------------------------------------

    public void setArguments(Bundle args) {
        if (fragmentManager != null && fragmentManager.isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return arguments;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Object getHost() {
        return host;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final Fragment requireParentFragment() {
        if (parentFragment == null) throw new IllegalStateException("Fragment " + this + " is not a child Fragment.");
        return parentFragment;
    }

    @Deprecated
    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Deprecated
    public final FragmentManager requireFragmentManager() {
        return getParentFragmentManager();
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return childFragmentManager;
    }

    public final int getId() {
        return fragmentId;
    }

    public final String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final LayoutInflater getLayoutInflater() {
        // AndroidX returns the inflater cached for the current view; this stub calls
        // onGetLayoutInflater on every call, so overrides such as DialogFragment's run again each
        // time.
        return onGetLayoutInflater(null);
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // AndroidX also installs the child manager's layout factory, which handles fragment tags
        // in layouts; this inflater has none.
        return LayoutInflater.from(requireContext()).cloneInContext(requireContext());
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isDetached() {
        return detached;
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isStateSaved() {
        return fragmentManager != null && fragmentManager.isStateSaved();
    }

    @Deprecated
    public void setTargetFragment(Fragment fragment, int requestCode) {
        // AndroidX rejects a target held by another manager or one that would form a target cycle;
        // this stub stores any fragment.
        target = fragment;
        targetRequestCode = requestCode;
    }

    @Deprecated
    public final Fragment getTargetFragment() {
        return target;
    }

    @Deprecated
    public final int getTargetRequestCode() {
        return targetRequestCode;
    }

    // ---- lifecycle and view models ---------------------------------------------------------------------------

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The lifecycle of the current view; only between onCreateView and onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null "
                    + "i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycleOwner;
    }

    public LiveData<LifecycleOwner> getViewLifecycleOwnerLiveData() {
        return viewLifecycleOwnerLiveData;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        // AndroidX takes the store from its manager's retained state, so view models outlive a
        // recreated instance; this stub keeps one per instance.
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // AndroidX returns a SavedStateViewModelFactory built from the application and arguments;
        // NewInstanceFactory only calls no-argument constructors, so view models needing an
        // Application or SavedStateHandle cannot be made.
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    void clearViewModels() {
        if (viewModelStore != null) {
            viewModelStore.clear();
            viewModelStore = null;
        }
    }

    // ---- starting activities and asking permissions -----------------------------------------------------------

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        requireActivity().startActivityFromFragment(this, intent, requestCode, options);
    }

    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Deprecated
    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    @Deprecated
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return host != null && host.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // AndroidX throws IllegalStateException when this is called once the fragment is past the
        // created state; this stub registers at any time.
        return resultRegistry.register(contract, callback, new ResultRegistry.Starter() {
            @Override
            public void start(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }

            @Override
            public Context context() {
                return requireContext();
            }
        });
    }

    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            onActivityResult(requestCode, resultCode, data);
        }
    }

    // ---- identity --------------------------------------------------------------------------------------------

    @Override
    public final boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append("{")
                .append(Integer.toHexString(System.identityHashCode(this))).append("} (").append(who);
        if (fragmentId != 0) sb.append(" id=0x").append(Integer.toHexString(fragmentId));
        if (tag != null) sb.append(" tag=").append(tag);
        return sb.append(")").toString();
    }
}
