/*
 * Shows one top-level category from the parent CategoriesVerticalFragment as a vertical list of
 * second-level sections, each with a grid of third-level cells. The category is picked by the
 * "tab" argument in onCreate, and its section list is shared by reference with ListItemAdapter, so
 * changing that list and notifying the adapter redraws the screen. If the list is empty when the
 * views are built, a network request fills it in onSuccess; onFailure, or an empty reply, sends
 * the user straight to the product list instead. Cell clicks pass up to mOnItemClickListener,
 * which opens a web page, the deals page or a product list.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.listing.common.ProductListParams;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.common.image.EImagePlaceholder;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.common.track.TrackHooker;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoryTemplateOneFiveSevenZeusRequest;
import com.zalleren.android.request.category.VelaSecondCategoryGet;
import com.zalleren.android.ui.widget.InbuildGridView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.xlistview.XListView;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryTreeItemFeatureBFragment extends BaseFragment
{

    private LoadingInfoView mLoadingView;
    private ListView mListView;
    private ListItemAdapter mAdapter;
    private CategoryTreeItem mCategoryItem;

    /**
     * Kept as a field so onSuccess can call its idle branch directly after new data arrives.
     */
    private XListView.OnXScrollListener scrollListener;
    /**
     * Set only when initData had to add the category itself as its own second-level entry; the
     * click handler then uses its head-category branch.
     */
    private boolean isHead=false;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_category_tree_item_featureb, container, false);
        initViews(view);
        return view;
    }

    private void initData()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // A missing or negative tab, an index past the parent's list, or a parent of another
            // type leaves mCategoryItem null, so no adapter is set and no request is made.
            int tIndex = bundle.getInt("tab", -1);

            if (tIndex > -1)
            {
                Fragment cachedFragment = getParentFragment();
                if (cachedFragment instanceof CategoriesVerticalFragment)
                {
                    ArrayList<CategoryTreeItem> list = ((CategoriesVerticalFragment) cachedFragment).mGroupList;
                    if (list != null)
                    {
                        if (tIndex < list.size())
                        {
                            mCategoryItem = list.get(tIndex);
                            // A non-null item whose second-level menu is missing or empty gets a
                            // fresh list, so the category itself can be added below.
                            if (mCategoryItem!=null && (mCategoryItem.mSecondMenuList == null ||
                                    mCategoryItem.mSecondMenuList.size() == 0)) {
                                if (mCategoryItem.mSecondMenuList == null) mCategoryItem.mSecondMenuList = new ArrayList<>();
                                Category category = new Category();
                                category.category_name =  mCategoryItem.category_name;
                                category.category_img = mCategoryItem.category_icon;
                                category.count = mCategoryItem.category_count;
                                category.cid = mCategoryItem.cid;
                                // Set before the add. Only this path sets it, so a category that
                                // already had a second-level menu keeps the default click
                                // handling.
                                isHead = true;
                                mCategoryItem.mSecondMenuList.add(category);
                            }
                        }
                    }
                }
            }
        }
    }

    private void initViews(View view)
    {

        mLoadingView = view.findViewById(R.id.loading_view);
        mListView = view.findViewById(R.id.ilv_fragment_category_tree_item);
        if (mCategoryItem != null)
        {
            // The adapter holds the item's own section list, not a copy, so the clear and addAll
            // in onSuccess become visible through notifyDataSetChanged.
            mAdapter = new ListItemAdapter(mActivity, mCategoryItem.mVelaOnlineMenuCategoryList);
            mListView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(mOnItemClickListener);

            // An empty section list means nothing has been loaded for this category yet, so the
            // spinner shows until onSuccess or onFailure hides it.
            if (mCategoryItem.mVelaOnlineMenuCategoryList.size() <= 0)
            {
                mLoadingView.showLoading();
                requestVelaSecondCategory();
            }else{
                // prepend a "view all" entry to every non-empty child list
                for(int i =0 ;i<mCategoryItem.mVelaOnlineMenuCategoryList.size();i++){
                    Category category  = mCategoryItem.mVelaOnlineMenuCategoryList.get(i);
                    Category viewall  = new Category();
                    viewall.category_name = category.category_name;
                    viewall.is_view_all = true;
                    viewall.cid = category.cid;
                    viewall.category_img = category.category_img;
                    if(AppUtil.isEmptyString(viewall.category_img)){
                        viewall.category_img = mCategoryItem.category_icon;
                    }
                    // The first-child checks keep the insert from repeating when the views are
                    // built again over the same cached item. They also skip a section whose only
                    // cell is the section itself, added by ListItemAdapter.getView. For example,
                    // children [A, B] become [view-all, A, B] once and stay that way.
                    if(category.mChildList.size()>0 && !category.mChildList.get(0).is_view_all
                            && category.mChildList.get(0) != category){
                        category.mChildList.add(0,viewall);
                    }
                }
            }
        }
        scrollListener = new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Zero is the idle scroll state. Once scrolling stops, visible rows are reported
                // and paused image loads resume. Loads are paused only during a fling, so images
                // still load during a slow drag.
                if (scrollState == 0) {
                    ViewExtensionKt.visibleReport(mListView);
                    Glide.with(mActivity).resumeRequests();
                } else if (SCROLL_STATE_FLING == scrollState) {
                    Glide.with(mActivity).pauseRequests();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };
        mListView.setOnScrollListener(scrollListener);
    }

    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onThirdItemClick(View view, Category category) {
            if (category != null)
            {
                // A link on the clicked cell takes priority over every branch below, including the
                // head and deals handling.
                if(!AppUtil.isEmptyString(category.link_url) && getContext()!=null){
                    Intent intent = new Intent(getContext(), WebViewCookiesActivity.class);
                    intent.putExtra("url", category.link_url);
                    getContext().startActivity(intent);
                    return;
                }
                //头部分类中，Deals 分类 id 跳转 DEALS 落地页。
                if (isHead) {
                    if( "6829".equals(category.cid)
                            ||"9359".equals(category.cid)) {
                        Intent intent = new Intent(mActivity, DealsActivity.class);
                        intent.putExtra("title", category.category_name);
                        startActivity(intent);
                    }else{
                        jumpProductList(String.valueOf(category.cid), category.category_name);
                    }
                }else{
                    // Any is_parent value other than "False" in any letter case, including null,
                    // counts as a parent and may open its link. Both branches otherwise end in the
                    // same product-list jump.
                    if(!"False".equalsIgnoreCase(category.is_parent)){
                        String link_url = category.link_url;
                        if(link_url!=null && !"".equals(link_url) && getContext()!=null) {
                            Intent intent = new Intent(getContext(), WebViewCookiesActivity.class);
                            intent.putExtra("url", category.link_url);
                            getContext().startActivity(intent);
                        }else{
                            jumpProductList(String.valueOf(category.cid), category.category_name);
                        }
                    }else{
                        jumpProductList(category.cid, category.category_name);
                    }
                }
                // Reached for every non-null cell except one that opened its link in the first
                // branch above.
                TrackHooker.INSTANCE.traceRootParam(view);
            }
        }
    };

    /**
     * Opens the native product list filtered by category id, with the name passed as keywords.
     * onFailure passes null keywords when it only knows the id.
     */
    private void jumpProductList(String cid, String keywords) {
        ProductListParams productListParams = new ProductListParams();
        productListParams.setFromType("category_type");
        productListParams.setCid(cid);
        productListParams.setKeywords(keywords);
        NativeJumper.INSTANCE.jumpProductList(mActivity, productListParams);
    }

    /**
     * Template "157" uses the template request; anything else uses the generic second-category
     * request. Both are built with this fragment as their callback, so results come back through
     * onSuccess and onFailure.
     */
    private void requestVelaSecondCategory()
    {
        String cId = mCategoryItem.cid;
        if (!TextUtils.isEmpty(mCategoryItem.template_id) &&
                "157".equalsIgnoreCase(mCategoryItem.template_id)) {
            CategoryTemplateOneFiveSevenZeusRequest request = new CategoryTemplateOneFiveSevenZeusRequest(this);
            request.get(cId, mCategoryItem.category_name);
        } else {
            VelaSecondCategoryGet request = new VelaSecondCategoryGet(this);
            request.get(cId);
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object data)
    {
        super.onSuccess(requestType, data);
        switch (requestType)
        {
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE:
                mLoadingView.hide();
                mLoadingView.setVisibility(View.GONE);
                // Built fresh and copied into the item's list only when non-empty, so an empty
                // reply leaves any sections already shown untouched.
                ArrayList<Category> list = new ArrayList<>();
                VelaOnlineCategoryMenu menu = null;
                if (data instanceof VelaOnlineCategoryMenu) {
                    menu = (VelaOnlineCategoryMenu) data;
                    list.addAll(menu.categoryList);
                }
                if (list.size() > 0)
                {
                    for(int i =0 ;i<list.size();i++){
                        Category category  = list.get(i);
                        Category viewall  = new Category();
                        viewall.category_name = category.category_name;
                        viewall.is_view_all = true;
                        viewall.cid = category.cid;
                        viewall.category_img = category.category_img;
                        if(AppUtil.isEmptyString(viewall.category_img)){
                            viewall.category_img = mCategoryItem.category_icon;
                        }
                        // Unlike initViews, this adds the view-all cell without checking for one
                        // already there, since the sections come from a new reply.
                        if(category.mChildList.size()>0){
                            category.mChildList.add(0,viewall);
                        }
                    }

                    // Clears and refills in place instead of assigning a new list, because the
                    // adapter keeps a reference to this exact list.
                    mCategoryItem.mVelaOnlineMenuCategoryList.clear();
                    mCategoryItem.mVelaOnlineMenuCategoryList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // Calls the idle branch directly, so impressions for the new rows are reported
                    // and image loading is resumed without waiting for a scroll.
                    scrollListener.onScrollStateChanged(mListView, 0);
                } else {
                    // An empty reply is handled like a failure. The reply's own cid is passed when
                    // the data was a menu, otherwise the fixed fallback id, so onFailure can still
                    // open a product list.
                    onFailure(requestType, menu == null ? "4861" : menu.cid);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object data)
    {
        super.onFailure(requestType, data);
        switch (requestType)
        {
            case TYPE_VELA_ONLINE_CATEGORY_MENU_GET:
            case TYPE_CATEGORY_SECON_THREE_FLOOR_TEMPLATE:
                mLoadingView.hide();
                mLoadingView.setVisibility(View.GONE);
                //没有子分类时直接跳品列
                if (data instanceof String && mCategoryItem.mVelaOnlineMenuCategoryList.size() <= 0) {
                    String cid = (String) data;
                    jumpProductList(cid, null);

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it fetches the sections again; a successful
        // reply replaces the list rather than adding to it.
        if (!hidden) {
            mLoadingView.hide();
            requestVelaSecondCategory();
        }
    }

    /**
     * The single callback for a tapped third-level cell. ListItemAdapter forwards grid clicks to
     * it only after setOnItemClickListener has been called.
     */
    public interface OnItemClickListener
    {
        void onThirdItemClick(View view, Category category);
    }

    /**
     * One row per second-level section: a title, an embedded grid of that section's children, and
     * a divider shown only under the last row.
     */
    public class ListItemAdapter extends BaseAdapter
    {
        private final Context mContext;
        private final List<Category> mData;
        private final LayoutInflater mInflater;
        private OnItemClickListener mOnItemClickListener;

        public ListItemAdapter(Context context, List<Category> data)
        {
            mContext = context;
            mData = data;

            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            if (mData != null) return mData.size();

            return 0;
        }

        @Override
        public Category getItem(int position) {
            if (mData != null) return mData.get(position);

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemViewHolder holder;
            if (convertView == null)
            {
                convertView = mInflater.inflate(R.layout.layout_item_tree_category_list, parent, false);
                holder = new ListItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ListItemViewHolder) convertView.getTag();
            }

            // getItem returns null when mData is null, but getCount is then zero, so getView is
            // not asked for any row.
            final Category category = getItem(position);

            for (int i = 0; i < category.mChildList.size(); i++)
            {
            }

            holder.mTvTitle.setText(category.category_name);

            // The grid adapter shares the section's child list, so the self-entry added just below
            // still shows up in the grid even though the adapter was built first.
            GridItemAdapter adapter = new GridItemAdapter(mContext, category.mChildList);
            adapter.setParentData(category);
            // A section with no children shows itself as a single cell, so it can still be tapped
            // to reach its products.
            if(category.mChildList.isEmpty()) {
                category.mChildList.add(category);
            }
            holder.mIgvItem.setAdapter(adapter);

            holder.mIgvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int subPosition, long id) {
                    if (mOnItemClickListener != null) {
                        // Clicks are reported only for cells whose cid is non-empty and parses to
                        // a positive number. The reported position is one-based: the third cell,
                        // subPosition 2, is sent as "3". The click is forwarded whether or not it
                        // was reported.
                        if (!TextUtils.isEmpty(category.mChildList.get(subPosition).cid)
                                && Integer.valueOf(category.mChildList.get(subPosition).cid) > 0) {
                            ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createCategoryEvent("category_list",
                                    mCategoryItem.cid, String.valueOf(subPosition + 1), null,
                                    category.cid, category.mChildList.get(subPosition).cid), ECtrLogAction.CLICK);
                        }
                        mOnItemClickListener.onThirdItemClick(view, category.mChildList.get(subPosition));
                    }
                }
            });

            // With four sections, only position 3 shows the divider. Resetting it on every call
            // matters because recycled rows may carry the previous row's visibility.
            if (position == getCount() - 1)
                holder.mDivider.setVisibility(View.VISIBLE);
            else
                holder.mDivider.setVisibility(View.GONE);

            return convertView;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        public class ListItemViewHolder
        {
            public InbuildGridView mIgvItem;
            public TextView mTvTitle;
            public View mDivider;

            public ListItemViewHolder(View itemView) {
                mTvTitle = itemView.findViewById(R.id.tv_listitem_tree_category_title);
                mIgvItem = itemView.findViewById(R.id.igv_listitem_tree_category_item);
                mDivider = itemView.findViewById(R.id.view_item_tree_category_list_divider);
            }
        }
    }

    /**
     * Third-level cells of one section. setParentData must be called before the grid draws,
     * because getView reads the parent's cid for impression events.
     */
    public class GridItemAdapter extends BaseAdapter {
        private final Context mContext;
        private final List<Category> mData;
        private final LayoutInflater mInflater;

        private Category mPCategory;

        public GridItemAdapter(Context context, List<Category> data) {
            mContext = context;
            mData = data;

            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            if (mData != null)
                return mData.size();

            return 0;
        }

        @Override
        public Category getItem(int position) {
            if (mData != null)
                return mData.get(position);

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_item_tree_category_grid, parent, false);
                holder = new GridItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GridItemViewHolder) convertView.getTag();
            }

            final Category category = getItem(position);

            if (category != null) {
                // Same positive numeric cid rule as the click report. The impression carries the
                // one-based cell position and the section cid as parent.
                if (!TextUtils.isEmpty(category.cid) && Integer.valueOf(category.cid) > 0) {
                    ViewExtensionKt.setCtrShowEvent(convertView,
                            ReportUtils.INSTANCE.createCategoryEvent("category_list", mCategoryItem.cid,
                                    String.valueOf(position + 1), category.cid, mPCategory.cid, null));
                }

                // A view-all cell keeps the section's cid and image, or the category icon when the
                // section has none, but shows a localized label instead of the name.
                if (category.is_view_all) {
                    holder.mTvTitle.setText(mContext.getString(R.string.view_all));
                } else {
                    holder.mTvTitle.setText(category.category_name);
                }
                // Placeholder artwork covers both a missing image and a load still in progress.
                ImageLoaderKtxKt.loadBitmap(holder.mFsivImg, category.category_img, EImagePlaceholder.BOX_LOGO_PH);
            }

            return convertView;
        }

        public class GridItemViewHolder {
            public ImageView mFsivImg;
            public TextView mTvTitle;

            public GridItemViewHolder(View itemView) {
                mFsivImg = itemView.findViewById(R.id.fsiv_griditem_tree_category_img);
                mTvTitle = itemView.findViewById(R.id.tv_griditem_tree_category_title);
            }
        }

        public void setParentData(Category category) {
            mPCategory = category;
        }
    }
}
