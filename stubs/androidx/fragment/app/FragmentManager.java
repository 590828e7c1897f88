// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment, not served here): runs the transactions of an
// activity (or of a parent fragment's children), keeps the added fragments, and moves each one to the host's state:
// creating its view into the container id at ACTIVITY_CREATED, down to destroyed when it is removed.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity hostActivity;
    final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int hostState = Fragment.INITIALIZING;
    private boolean executing;
    private boolean destroyed;

    FragmentManager(FragmentActivity activity) {
        this.hostActivity = activity;
        this.parent = null;
    }

    FragmentManager(Fragment parent) {
        this.hostActivity = null;
        this.parent = parent;
    }

    FragmentActivity activity() {
        return parent != null ? parent.activity : hostActivity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isStateSaved() {
        // Always false, where AndroidX turns this true once the host has saved its state.
        return false;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        execPendingActions();
        return any;
    }

    public void popBackStack() {
        handler.post(this::popBackStackImmediate);
    }

    public boolean popBackStackImmediate() {
        execPendingActions();
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).reverse();
        moveAll();
        return true;
    }

    int enqueue(FragmentTransaction transaction, boolean now) {
        if (now) {
            transaction.execute();
            if (transaction.addToBackStack) {
                backStack.add(transaction);
            }
            moveAll();
            return -1;
        }
        pending.add(transaction);
        if (pending.size() == 1) {
            handler.post(this::execPendingActions);
        }
        return transaction.addToBackStack ? backStack.size() : -1;
    }

    void execPendingActions() {
        if (executing || destroyed) {
            return;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                FragmentTransaction transaction = pending.remove(0);
                transaction.execute();
                if (transaction.addToBackStack) {
                    backStack.add(transaction);
                }
            }
        } finally {
            executing = false;
        }
        moveAll();
    }

    void addFragment(Fragment fragment) {
        if (!added.contains(fragment)) {
            added.add(fragment);
        }
        fragment.added = true;
        fragment.removing = false;
    }

    /**
     * Always takes a removed fragment down to INITIALIZING, where AndroidX keeps one whose removal
     * is on the back stack at CREATED and destroys only its view.
     */
    void removeFragment(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.added = false;
            fragment.removing = true;
            moveToState(fragment, Fragment.INITIALIZING);
            fragment.removing = false;
        }
    }

    List<Fragment> fragmentsIn(int containerId) {
        List<Fragment> result = new ArrayList<>();
        for (Fragment fragment : added) {
            if (fragment.containerId == containerId) {
                result.add(fragment);
            }
        }
        return result;
    }

    /** The host reached state: fragments follow, after the pending transactions run. */
    void dispatch(int state) {
        hostState = state;
        if (state == Fragment.INITIALIZING) {
            for (Fragment fragment : new ArrayList<>(added)) {
                moveToState(fragment, Fragment.INITIALIZING);
            }
            // A child manager is not marked destroyed here, where AndroidX marks every manager
            // destroyed when its host is destroyed.
            destroyed = parent == null;
            pending.clear();
            return;
        }
        if (state >= Fragment.ACTIVITY_CREATED) {
            execPendingActions();
        }
        moveAll();
    }

    void moveAll() {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (added.contains(fragment)) {
                moveToState(fragment, Math.min(fragment.maxState, hostState));
            }
        }
    }

    private ViewGroup containerFor(Fragment fragment) {
        if (fragment.containerId == 0) {
            return null;
        }
        View root = parent != null ? parent.getView() : activity().getWindow().getDecorView();
        View container = root != null ? root.findViewById(fragment.containerId) : null;
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.containerId) + " for fragment " + fragment);
        }
        return (ViewGroup) container;
    }

    private void moveToState(Fragment fragment, int target) {
        while (fragment.state < target) {
            switch (fragment.state) {
                case Fragment.INITIALIZING:
                    fragment.performCreate(this);
                    break;
                case Fragment.CREATED:
                    fragment.performActivityCreated(containerFor(fragment));
                    break;
                case Fragment.ACTIVITY_CREATED:
                    fragment.performStart();
                    break;
                default:
                    fragment.performResume();
                    break;
            }
            fragment.state++;
        }
        while (fragment.state > target) {
            switch (fragment.state) {
                case Fragment.RESUMED:
                    fragment.performPause();
                    break;
                case Fragment.STARTED:
                    fragment.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    fragment.performDestroyView();
                    break;
                default:
                    fragment.performDestroy();
                    break;
            }
            fragment.state--;
        }
    }
}
