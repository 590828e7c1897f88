/*
 * Lets the user pick a category from a sticky, expandable tree and returns the choice to the
 * caller. A CategoryTreeBean under the key category_tree_been is read from saved state or the
 * launching intent. It is then changed in place by the click listeners, saved across recreation
 * and sent back on every finish. A header with submenus toggles in place, while a leaf header or
 * an item inside an open group updates the bean and closes the screen.
 */
package com.zalleren.android.business.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeBean;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.CategoryTreeExpandItemAdapter;
import com.zalleren.android.ui.adapter.CategoryTreeExpandStickyLvAdapter;
import com.zalleren.android.ui.widget.slideExpandablelistview.CategoryStickyExpandListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;

import java.util.ArrayList;

public class CategoriesFilterActivity extends SwipeBackBaseActivity {
    public CategoryTreeExpandStickyLvAdapter categoryAdapter;
    public CategoryStickyExpandListView categoryListView;
    private ImageView mBackBtn;
    /**
     * Shared selection state: select_positon holds the open or chosen header position, where -1
     * means none, alongside the chosen tree item and category.
     */
    private CategoryTreeBean mCategoryTreeBeen;
    private AdapterView.OnItemClickListener mOnCategoryTreeItemClickLsn;
    private StickyListHeadersListView.OnHeaderClickListener mOnHeaderClickListener;

    /**
     * Only assigns the two listener fields; attaching them is left to initView.
     */
    private void createListener() {
        this.mOnCategoryTreeItemClickLsn = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BaseAdapter baseAdapter = (BaseAdapter) adapterView.getAdapter();
                if (baseAdapter instanceof CategoryTreeExpandItemAdapter) {
                    ArrayList<Category> allData = ((CategoryTreeExpandItemAdapter) baseAdapter).getAllData();
                    // Guards against an empty list and an out-of-range position, such as position
                    // 5 when allData has 5 entries. In that case nothing changes and the screen
                    // stays open.
                    if (allData != null && allData.size() > 0 && position >= 0 && position < allData.size()) {
                        Category category = allData.get(position);
                        // Only the category is set, so the result keeps whatever tree item and
                        // position the bean already holds.
                        CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_category = category;
                        CategoriesFilterActivity.this.finish();
                    }
                }
            }
        };
        this.mOnHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView stickyListHeadersListView, View view, int itemPosition, long headerId, boolean currentlySticky) {
                CategoryStickyExpandListView expandListView = CategoriesFilterActivity.this.categoryListView;
                if (expandListView != null) {
                    CategoryTreeItem categoryTreeItem = (CategoryTreeItem) expandListView.getItemAtPosition(itemPosition);
                    // A header with submenus toggles and keeps the screen open, while a header
                    // without submenus acts as a final choice.
                    if (categoryTreeItem.mSecondMenuList.size() > 0) {
                        if (CategoriesFilterActivity.this.categoryListView.performExpandToggleViewClick(stickyListHeadersListView, view, itemPosition)) {
                            // Switching to a different group drops a category picked under the old
                            // one. Reopening the same group, or having no previous group, keeps
                            // the category.
                            if (!(CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_treeitem == null || categoryTreeItem.cid.equals(CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_treeitem.cid))) {
                                CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_category = null;
                            }
                            CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_treeitem = categoryTreeItem;
                            CategoriesFilterActivity.this.mCategoryTreeBeen.select_positon = itemPosition;
                            return;
                        }
                        // When the toggle returns false, the position is reset to -1, the list is
                        // redrawn and both selected values are cleared, so no stale choice is
                        // returned.
                        CategoriesFilterActivity.this.mCategoryTreeBeen.select_positon = -1;
                        CategoriesFilterActivity.this.categoryListView.notifyAdapterDatasetChanged();
                        CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_treeitem = null;
                        CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_category = null;
                        return;
                    }
                    // On a leaf header, tapping the selected position deselects it. For example,
                    // select_positon 3 and itemPosition 3 give -1 and a null tree item, while any
                    // other position becomes the new selection.
                    if (CategoriesFilterActivity.this.mCategoryTreeBeen.select_positon == itemPosition) {
                        CategoriesFilterActivity.this.mCategoryTreeBeen.select_positon = -1;
                        CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_treeitem = null;
                    } else {
                        CategoriesFilterActivity.this.mCategoryTreeBeen.select_positon = itemPosition;
                        CategoriesFilterActivity.this.mCategoryTreeBeen.current_select_treeitem = categoryTreeItem;
                    }
                    // Both leaf outcomes close the screen, returning the updated bean through
                    // finish.
                    CategoriesFilterActivity.this.finish();
                }
            }
        };
    }

    private void initView() {
        ((TextView) findViewById(com.facebook.R.id.title)).setText(getString(com.zalleren.android.R.string.AllCategory));
        // Hides the right title button.
        findViewById(com.miniinthebox.android.R.id.rightbutton).setVisibility(View.GONE);
        this.mBackBtn = (ImageView) findViewById(com.miniinthebox.android.R.id.leftbutton);
        this.mBackBtn.setOnClickListener(this.backClickListener);
        this.categoryListView = (CategoryStickyExpandListView) findViewById(R.id.categort_menu_list_lv);
        // A missing adapter is built from the bean. An existing one restores its expanded view and
        // passes its expanded section index to the list so the two agree.
        if (this.categoryAdapter == null) {
            this.categoryAdapter = new CategoryTreeExpandStickyLvAdapter(this, this.mCategoryTreeBeen);
        } else {
            this.categoryAdapter.restoreExpandView();
            this.categoryListView.setExpandSectionIndex(this.categoryAdapter.getExpandSectionIndex());
        }
        this.categoryAdapter.setOnItemClickListener(this.mOnCategoryTreeItemClickLsn);
        this.categoryListView.setAdapter(this.categoryAdapter);
        // A stored position other than -1 re-expands that header on display, so a restored screen
        // shows the same open group. The toggle is called with a null list and a null view.
        int selectPosition = this.mCategoryTreeBeen.select_positon;
        if (selectPosition != -1) {
            this.categoryListView.performExpandToggleViewClick(null, null, selectPosition);
        }
        this.categoryListView.setOnHeaderClickListener(this.mOnHeaderClickListener);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("category_tree_been", this.mCategoryTreeBeen);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    public CategoryTreeBean getmCategoryTreeBeen() {
        return this.mCategoryTreeBeen;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the bean under the same key onCreate reads, so the selection survives recreation.
        bundle.putSerializable("category_tree_been", this.mCategoryTreeBeen);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.zalleren.android.R.layout.activity_categories_filter);
        // A saved bundle takes precedence over the launch intent, so changes made before
        // recreation are kept.
        if (bundle != null) {
            this.mCategoryTreeBeen = (CategoryTreeBean) bundle.getSerializable("category_tree_been");
        } else {
            this.mCategoryTreeBeen = (CategoryTreeBean) getIntent().getSerializableExtra("category_tree_been");
        }
        // Order matters: initView attaches both listeners, which stay null until createListener
        // runs.
        createListener();
        initView();
    }
}
