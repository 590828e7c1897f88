// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment, not served here): a piece of an activity's UI that its
// FragmentManager moves through attach/create, view creation into its container, start, resume and back down with the
// host; a LifecycleOwner (and a separate view lifecycle), a ViewModelStoreOwner, with its own child FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private boolean retainInstance;
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentManager fragmentManager;
    FragmentActivity activity;
    Fragment parentFragment;
    int containerId;
    String tag;
    boolean added;
    boolean removing;
    boolean hidden;
    int maxState = RESUMED;
    private final int contentLayoutId;
    private Bundle arguments;
    private FragmentManager childFragmentManager;
    private ViewGroup container;
    private View view;
    private LayoutInflater layoutInflater;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;
    private ViewModelStore viewModelStore;
    private ViewModelProvider.Factory defaultFactory;
    private boolean userVisibleHint = true;

    private static final class ViewLifecycleOwner implements LifecycleOwner {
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
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public Context getContext() {
        return activity;
    }

    public final Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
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

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    @Deprecated
    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(this);
        }
        return childFragmentManager;
    }

    public final int getId() {
        return containerId;
    }

    public final String getTag() {
        return tag;
    }

    /** Kept for the caller; this FragmentManager recreates no fragment with its activity, so every instance stays as it is. */
    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    public final boolean getRetainInstance() {
        return retainInstance;
    }

    public final boolean isAdded() {
        return activity != null && added;
    }

    public final boolean isDetached() {
        // Always false, as this stub has no detach step; in AndroidX it turns true once a
        // transaction detaches the fragment.
        return false;
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isStateSaved() {
        // Always false, where AndroidX reports true once the fragment's manager has saved its
        // state.
        return false;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    @Deprecated
    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    /**
     * Ignores the flag, where AndroidX records it and leaves the fragment's options menu items out
     * while it is false.
     */
    public void setMenuVisibility(boolean menuVisible) {}

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycleOwner;
    }

    /**
     * Makes a store even before attach, where AndroidX throws for a fragment that has no fragment
     * manager.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (defaultFactory == null) {
            defaultFactory = new ViewModelProvider.NewInstanceFactory();
        }
        return defaultFactory;
    }

    public final LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        return layoutInflater;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireContext().startActivity(intent, options);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().getActivityResultRegistry().startForResult(intent,
                (resultCode, data) -> onActivityResult(requestCode, resultCode, data));
    }

    @Deprecated
    public final void requestPermissions(String[] permissions, int requestCode) {
        Intent intent = new ActivityResultContracts.RequestMultiplePermissions().createIntent(requireContext(), permissions);
        requireActivity().getActivityResultRegistry().startForResult(intent, (resultCode, data) -> onRequestPermissionsResult(requestCode,
                data.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS),
                data.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)));
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }

    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Deprecated
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    /** The launcher registers with the host activity's registry when first launched, since fragments register before they are attached. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        // Accepts a call at any point of the lifecycle, where AndroidX throws once the fragment is
        // past creation.
        return new ActivityResultLauncher<I>() {
            private ActivityResultLauncher<I> delegate;

            @Override
            public void launch(I input) {
                if (delegate == null) {
                    delegate = requireActivity().getActivityResultRegistry().register(contract, callback);
                }
                delegate.launch(input);
            }

            @Override
            public void unregister() {
                if (delegate != null) {
                    delegate.unregister();
                }
            }
        };
    }

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroyView() {}

    public void onDestroy() {}

    public void onDetach() {}

    public void onHiddenChanged(boolean hidden) {}

    public void onSaveInstanceState(Bundle outState) {}

    /** Hook for DialogFragment: runs once the view exists and onActivityCreated is done. */
    void onViewReady() {}

    void performCreate(FragmentManager manager) {
        fragmentManager = manager;
        activity = manager.activity();
        parentFragment = manager.parent;
        onAttach(activity);
        // Always passes null, so a recreated fragment gets no saved state back, unlike AndroidX,
        // which hands onCreate the state it saved.
        onCreate(null);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        getChildFragmentManager().dispatch(CREATED);
    }

    void performActivityCreated(ViewGroup parent) {
        container = parent;
        LayoutInflater inflater = getLayoutInflater();
        viewLifecycleOwner = new ViewLifecycleOwner();
        view = onCreateView(inflater, container, null);
        if (view != null) {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner);
            if (container != null) {
                container.addView(view);
            }
            if (hidden) {
                view.setVisibility(View.GONE);
            }
            onViewCreated(view, null);
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        } else {
            viewLifecycleOwner = null;
        }
        onActivityCreated(null);
        onViewReady();
        getChildFragmentManager().dispatch(ACTIVITY_CREATED);
    }

    void performStart() {
        onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        getChildFragmentManager().dispatch(STARTED);
    }

    void performResume() {
        onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        getChildFragmentManager().dispatch(RESUMED);
    }

    void performPause() {
        getChildFragmentManager().dispatch(STARTED);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    void performStop() {
        getChildFragmentManager().dispatch(ACTIVITY_CREATED);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    void performDestroyView() {
        getChildFragmentManager().dispatch(CREATED);
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroyView();
        if (view != null && container != null) {
            container.removeView(view);
        }
        view = null;
        viewLifecycleOwner = null;
        container = null;
        layoutInflater = null;
    }

    void performDestroy() {
        getChildFragmentManager().dispatch(INITIALIZING);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (viewModelStore != null && !activity.isChangingConfigurations()) {
            viewModelStore.clear();
        }
        onDetach();
        activity = null;
        fragmentManager = null;
        childFragmentManager = null;
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    void performHiddenChanged(boolean hide) {
        if (hidden == hide) {
            return;
        }
        hidden = hide;
        if (view != null) {
            view.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        onHiddenChanged(hide);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + (tag != null ? " tag=" + tag : "") + "}";
    }
}
