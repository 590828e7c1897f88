package com.zalleren.android.business.account.view;

// Runs the fragment task selected by type.
public final class FragmentRunnable implements Runnable {
    /**
     * Type 0 brings the float image back; every other value hides the first-use guide.
     */
    public final int type;
    public final MyLitbNewFragmentFeatureBV2 fragment;

    public FragmentRunnable(MyLitbNewFragmentFeatureBV2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                MyLitbNewFragmentFeatureBV2.showFloatImageAfterDelay(this.fragment);
                return;
            default:
                MyLitbNewFragmentFeatureBV2.hideSupportLeadAfterDelay(this.fragment);
                return;
        }
    }
}
