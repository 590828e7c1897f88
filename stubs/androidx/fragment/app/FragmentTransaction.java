// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment, not served here): a list of add, replace,
// remove, show, hide and max-lifecycle operations that its FragmentManager runs on commit (posted to the main looper) or at once on
// commitNow; with addToBackStack, popBackStack undoes it.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private static final int ADD = 1;
    private static final int REPLACE = 2;
    private static final int REMOVE = 3;
    private static final int HIDE = 4;
    private static final int SHOW = 5;
    private static final int MAX_LIFECYCLE = 6;

    private static final class Op {
        final int command;
        final Fragment fragment;
        final List<Fragment> replaced = new ArrayList<>();
        int state;
        int oldState;

        Op(int command, Fragment fragment) {
            this.command = command;
            this.fragment = fragment;
        }
    }

    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();
    private boolean committed;
    boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAdd(ADD, 0, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAdd(ADD, containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAdd(ADD, containerViewId, fragment, tag);
    }

    public final FragmentTransaction add(int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args, String tag) {
        return add(containerViewId, instantiate(fragmentClass, args), tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        // A zero containerViewId passes here and replaces within the fragment's current container;
        // AndroidX throws IllegalArgumentException for it.
        return doAdd(REPLACE, containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return doAdd(REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Op(HIDE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Op(SHOW, fragment));
        return this;
    }

    /** The highest state the fragment may reach: CREATED, STARTED or RESUMED. */
    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        Op op = new Op(MAX_LIFECYCLE, fragment);
        // Any state other than RESUMED or STARTED becomes CREATED here, with no check; AndroidX
        // throws IllegalArgumentException for DESTROYED.
        op.state = state == Lifecycle.State.RESUMED ? Fragment.RESUMED
                : state == Lifecycle.State.STARTED ? Fragment.STARTED : Fragment.CREATED;
        ops.add(op);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /**
     * Ignored here; AndroidX uses this flag to let the manager reorder and merge operations.
     */
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return this;
    }

    /**
     * Animation and transition arguments are ignored in this stub; AndroidX plays them when the
     * fragments' views change.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        return this;
    }

    public boolean isEmpty() {
        return ops.isEmpty();
    }

    public int commit() {
        return commitInternal(false);
    }

    /**
     * Takes the same path as commit here; AndroidX's commit throws IllegalStateException once the
     * manager's state is saved, and only this variant allows that.
     */
    public int commitAllowingStateLoss() {
        return commitInternal(false);
    }

    public void commitNow() {
        commitInternal(true);
    }

    public void commitNowAllowingStateLoss() {
        commitInternal(true);
    }

    private int commitInternal(boolean now) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        return manager.enqueue(this, now);
    }

    private FragmentTransaction doAdd(int command, int containerViewId, Fragment fragment, String tag) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.containerId = containerViewId;
        }
        ops.add(new Op(command, fragment));
        return this;
    }

    static Fragment instantiate(Class<? extends Fragment> fragmentClass, Bundle args) {
        try {
            Fragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            // AndroidX builds the fragment through the manager's FragmentFactory and reports
            // failure as Fragment.InstantiationException.
            throw new RuntimeException("Unable to instantiate fragment " + fragmentClass.getName(), e);
        }
    }

    void execute() {
        for (Op op : ops) {
            switch (op.command) {
                case ADD:
                    manager.addFragment(op.fragment);
                    break;
                case REPLACE:
                    for (Fragment old : manager.fragmentsIn(op.fragment.containerId)) {
                        if (old != op.fragment) {
                            op.replaced.add(old);
                            manager.removeFragment(old);
                        }
                    }
                    manager.addFragment(op.fragment);
                    break;
                case REMOVE:
                    manager.removeFragment(op.fragment);
                    break;
                case HIDE:
                    op.fragment.performHiddenChanged(true);
                    break;
                case SHOW:
                    op.fragment.performHiddenChanged(false);
                    break;
                default:
                    op.oldState = op.fragment.maxState;
                    op.fragment.maxState = op.state;
                    break;
            }
        }
    }

    void reverse() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            switch (op.command) {
                case ADD:
                    manager.removeFragment(op.fragment);
                    break;
                case REPLACE:
                    manager.removeFragment(op.fragment);
                    for (Fragment old : op.replaced) {
                        manager.addFragment(old);
                    }
                    break;
                case REMOVE:
                    manager.addFragment(op.fragment);
                    break;
                case HIDE:
                    op.fragment.performHiddenChanged(false);
                    break;
                case SHOW:
                    op.fragment.performHiddenChanged(true);
                    break;
                default:
                    op.fragment.maxState = op.oldState;
                    break;
            }
        }
    }
}
