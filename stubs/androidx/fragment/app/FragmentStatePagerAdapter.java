// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (AndroidX Fragment, not served here): a PagerAdapter
// whose pages are the fragments getItem makes; a page that leaves the pager's range has its fragment removed, and
// getItem makes a new one when it comes back. Only the current page's fragment has its menu visible,
// and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only it is resumed (the others stop at STARTED).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Makes no startUpdate check; AndroidX's class throws IllegalStateException there when the pager
 * has no view id.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager mFragmentManager;
    private final int mBehavior;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public FragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public FragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        mFragmentManager = fm;
        mBehavior = behavior;
    }

    @NonNull
    public abstract Fragment getItem(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mFragments.size() > position && mFragments.get(position) != null) return mFragments.get(position);
        if (mCurTransaction == null) mCurTransaction = mFragmentManager.beginTransaction();
        // A returning page gets a fresh fragment with no saved state here; AndroidX's class saves
        // each added fragment's state in destroyItem and restores it at this point through
        // setInitialSavedState.
        Fragment fragment = getItem(position);
        while (mFragments.size() <= position) mFragments.add(null);
        fragment.setMenuVisibility(false);
        if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        else fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mCurTransaction == null) mCurTransaction = mFragmentManager.beginTransaction();
        if (position < mFragments.size()) mFragments.set(position, null);
        mCurTransaction.remove((Fragment) object);
        if (object == mCurrentPrimaryItem) mCurrentPrimaryItem = null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == mCurrentPrimaryItem) return;
        if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT && mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        if (mCurrentPrimaryItem != null) {
            mCurrentPrimaryItem.setMenuVisibility(false);
            if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) mCurTransaction.setMaxLifecycle(mCurrentPrimaryItem, Lifecycle.State.STARTED);
            else mCurrentPrimaryItem.setUserVisibleHint(false);
        }
        if (fragment != null) {
            fragment.setMenuVisibility(true);
            if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            else fragment.setUserVisibleHint(true);
        }
        mCurrentPrimaryItem = fragment;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            FragmentTransaction transaction = mCurTransaction;
            mCurTransaction = null;
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
