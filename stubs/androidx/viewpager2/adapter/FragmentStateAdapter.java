// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX ViewPager2, not served here): a ViewPager2
// adapter whose pages are the fragments createFragment makes, one a position; each is added through the activity's
// FragmentManager into its page's container once that container is in the window, and removed when its page goes.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final Map<Integer, Fragment> mFragments = new HashMap<>();

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        mFragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    /** Pages held by a fragment go through its child FragmentManager. */
    public FragmentStateAdapter(@NonNull Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @NonNull
    @Override
    public final FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(position, fragment);
        }
        placeFragment(fragment, holder.getContainer());
    }

    /** Adds the fragment into the container, at once if the container is in the window, else when it gets there. */
    private void placeFragment(final Fragment fragment, final FrameLayout container) {
        View view = fragment.getView();
        if (view != null && view.getParent() == container) return;
        if (fragment.isAdded() && view != null) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.removeAllViews();
            container.addView(view);
            return;
        }
        if (fragment.isAdded()) return;
        if (container.isAttachedToWindow()) {
            mFragmentManager.beginTransaction().add(container.getId(), fragment, "f" + container.getId()).commitNowAllowingStateLoss();
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                container.removeOnAttachStateChangeListener(this);
                placeFragment(fragment, container);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public final void onViewRecycled(@NonNull FragmentViewHolder holder) {
        for (Map.Entry<Integer, Fragment> entry : mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (fragment.getView() != null && fragment.getView().getParent() == holder.getContainer()) {
                mFragments.remove(entry.getKey());
                if (!mFragmentManager.isStateSaved()) mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                return;
            }
        }
    }
}
