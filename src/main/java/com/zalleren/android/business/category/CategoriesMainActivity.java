/*
 * Shows the category menu in a CategoriesVerticalFragment under a title bar whose search box opens
 * SearchWordsActivity. initView takes the menu from the category_menu extra and an optional
 * category id from intent_cid and hands both to the fragment. The fragment is added only when none
 * was restored into the container. The first Back key press finishes the screen with a slide-out
 * animation.
 */
package com.zalleren.android.business.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.R;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.CategoriesVerticalFragment;

public class CategoriesMainActivity extends SwipeBackBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    private ImageView mBackBtn;
    private CategoriesVerticalFragment mListView;
    /**
     * Replaced by the intent_cid extra in initView, so it becomes null when that extra is absent;
     * the isEmpty check below allows for this.
     */
    private String mSlideCid = "";

    private void initView(Intent intent) {
        ((TextView) findViewById(R.id.title)).setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(com.zalleren.android.R.id.search_layout);
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CategoriesMainActivity.this.context, SearchWordsActivity.class);
                CategoriesMainActivity.this.startActivity(intent);
            }
        });
        findViewById(com.miniinthebox.android.R.id.rightbutton).setVisibility(View.GONE);
        this.mSlideCid = intent.getStringExtra("intent_cid");
        this.mBackBtn = (ImageView) findViewById(com.miniinthebox.android.R.id.leftbutton);
        this.mBackBtn.setOnClickListener(this.backClickListener);
        // A fragment restored into the container is reused and handed the menu again.
        Fragment restored = getSupportFragmentManager().findFragmentById(com.zalleren.android.R.id.listViewContainer);
        this.mListView = restored instanceof CategoriesVerticalFragment ? (CategoriesVerticalFragment) restored : new CategoriesVerticalFragment();
        // The menu is set on every call, on a reused fragment too, so the fragment reflects the
        // current intent. A missing extra passes null.
        this.mListView.setVelaOnlineCategoryMenu((VelaOnlineCategoryMenu) intent.getSerializableExtra("category_menu"));
        // The slide id is only passed when non-empty, so a reused fragment keeps its earlier value
        // if the extra is missing.
        if (!TextUtils.isEmpty(this.mSlideCid)) {
            this.mListView.setSlideCid(this.mSlideCid);
        }
        // Only a newly created fragment is added, because a restored one is already in the
        // container.
        if (restored == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(com.zalleren.android.R.id.listViewContainer, this.mListView);
            // commitAllowingStateLoss lets the add proceed even after state was saved, at the cost
            // that this transaction may not be restored later.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.zalleren.android.R.layout.activity_categories_main);
        initView(getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the first Back key press (repeat count 0) is handled here. Repeats and
        // other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // The activity closes with the push-right animation, yet returning false reports the key
        // as not handled.
        finish();
        overridePendingTransition(com.zalleren.android.R.anim.push_right_in, com.zalleren.android.R.anim.push_right_out);
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
