/*
 * Shows a bottom sheet where the user picks a country and then, when the data has them, a state or
 * province, a city and an area, with one view-pager page per level. The four level views are built
 * once in onViewCreated and kept in layouts in pager order. loadData reads the country list on a
 * pool thread and hands it back on the UI thread. It also registers a handler callback and a
 * change listener with the presenter. Picks come back through that listener, which relabels the
 * tabs, fills the next level and either moves the pager or dismisses the sheet. The page count is
 * set by notifyViewPage from the presenter's cascade response.
 */
package com.zalleren.android.business.address.v2.selectFragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.utils.getScreenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.model.Country
import com.zalleren.android.ui.widget.LitbViewPager
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.util.ThreadManager
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion

class SelectCountryBottomSheetFragment() : BottomSheetDialogFragment() {

    // Set by the screen that shows the sheet; a sheet the system re-creates has none and closes.
    lateinit var presenter: AddressPresenter
        private set

    /**
     * Only this constructor sets the presenter, so a sheet made with the empty constructor closes
     * itself in onCreate and skips its view setup in onViewCreated.
     */
    constructor(presenter: AddressPresenter) : this() {
        this.presenter = presenter
    }

    /**
     * Added to presenter.countryCascadeInfoCallbacks in loadData. Any message rebuilds the pages
     * when cascade data is present, and returning true marks the message as handled.
     */
    val callback = Handler.Callback { message ->
        onCascadeInfoMessage(this, message)
    }
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var rootView: View? = null
    private var countryFragment: SelectCountryView? = null
    private var stateView: SelectStateView? = null
    private var cityFragment : SelectCityView? = null
    private var areaView : SelectAreaView? = null
    /**
     * Set in show and cleared in dismiss, onDestroy and onDetach, so a second show call while the
     * sheet is up does nothing.
     */
    private var isShowFragment: Boolean = false
    private var bottomSheetDialog: Dialog? = null

    /**
     * Index equals pager position: country 0, state 1, city 2, area 3, matching the POSITION_
     * constants, because onViewCreated adds the views in that order.
     */
    private val layouts = arrayListOf<BaseAddressSelectView>()

    /**
     * Registered with the presenter in loadData; each callback updates its own tab label before
     * acting on the next level.
     */
    private val onAddressChangeListener = object :AddressPresenter.OnAddressChangeListener{
        override fun onCountryChange(country: Country) {
            rootView?.findViewById<TextView>(R.id.tvCountry)?.let {
                it.text = country.country_name
            }
            // The old cascade data is cleared and the new country stored before the request. The
            // lambda re-runs initCountryCascadeInfo, so the page count follows the new country.
            countryFragment?.showProcessingLoading()
            presenter.clearCountryCascadeInfo()
            presenter.selectCountry = country.mapper()
            rootView?.findViewById<TextView>(R.id.tvCity)?.let {
                it.setText(R.string.select_city_title)
            }
            rootView?.findViewById<TextView>(R.id.tvState)?.let {
                it.setText("Select Province")
            }
            presenter.getCountryCascadeInfo {
                initCountryCascadeInfo()
            }
        }

        override fun onStateChange(state: StateProvinceRegion) {
            rootView?.findViewById<TextView>(R.id.tvState)?.let {
                it.text = state.stateName
            }
            cityFragment?.setListData(state.cityListList)
            // A state with cities moves the pager to the city page. A state without cities ends
            // the choice, so the sheet closes.
            if(state.cityListCount>0) {
                rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.setCurrentItem(2)
            }else{
                dismiss()
            }
        }
        override fun onCityChange(city: City) {
            rootView?.findViewById<TextView>(R.id.tvCity)?.let {
                it.text = city.cityName
            }
            // The area view is filled, but the sheet dismisses right away, so this path never
            // shows the area page.
            areaView?.setAreaData(city.areaListList)
            dismiss()
        }
        override fun onAreaChange(area: Area) {
            rootView?.findViewById<TextView>(R.id.tvArea)?.let {
                it.text = area.areaName
            }
            dismiss()
        }

        // Constant hash code shared by every instance of this listener
        override fun hashCode(): Int {
            return 1234561
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated returns early in this same case, so no view code reads the uninitialized
        // presenter.
        if (!::presenter.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog = dialog
        return dialog
    }

    /**
     * A hidden sheet is dismissed. A drag is forced back to collapsed, so the sheet stays at the
     * peek height that configureBottomSheet sets. The other states are left alone.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {}
                    BottomSheetBehavior.STATE_EXPANDED -> {}
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismiss()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                    BottomSheetBehavior.STATE_SETTLING -> {}
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // attachToRoot is false because the dialog fragment attaches the returned view itself.
         rootView = inflater.inflate(R.layout.layout_single_viewpage, container, false)
        rootView?.findViewById<ImageView>(R.id.iv_close)?.let {
            it.setOnClickListener { view -> onCloseClick(this, view) }
        }
        setTitle(getString(R.string.select_country))
        return rootView
    }


    /**
     * The loading dialog shown here is hidden in onCountryListLoaded once the list reaches the UI
     * thread. The activity must be a BaseActivityV2 or the cast throws. initCountryCascadeInfo
     * runs at once, so cascade data already held by the presenter shows without waiting for a new
     * message.
     */
    private fun loadData() {
        val v = activity as BaseActivityV2
        v.showLoadingDialog()
        ThreadManager.getInstance().pool.execute {
            loadCountryList(v, this)
        }
        initCountryCascadeInfo()
        presenter.countryCascadeInfoCallbacks.add(callback)
        presenter.addOnStateChangeListener(onAddressChangeListener)
    }

    /**
     * Stores the position as well, so onStart re-applies it when the sheet starts again.
     */
    fun setSelectFragment(position: Int) {
        selectPosition = position
        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.setCurrentItem(selectPosition)
        changeTitle(position)
    }

    private fun initListener() {
        rootView?.findViewById<TextView>(R.id.tvCountry)?.let {
            it.setOnClickListener { view -> onCountryTabClick(this, view) }
        }

        rootView?.findViewById<TextView>(R.id.tvCity)?.let {
            it.setOnClickListener { view -> onCityTabClick(this, view) }
        }

        rootView?.findViewById<TextView>(R.id.tvState)?.let {
            it.setOnClickListener { view -> onStateTabClick(this, view) }
        }

        rootView?.findViewById<TextView>(R.id.tvArea)?.let {
            it.setOnClickListener { view -> onAreaTabClick(this, view) }
        }
    }

    fun setTitle(title: String) {
        rootView?.findViewById<TextView>(R.id.tv_title)?.let {
            it.text = title
        }
    }


    var selectPosition = POSITION_COUNTRY

    /**
     * Starts with zero pages; notifyViewPage sets the real count.
     */
    private val adapter: MyAdapter by lazy { MyAdapter() }

    private fun initViewPage() {
        try {
            // Four keeps every page attached, so the level views keep their state while the user
            // swipes.
            rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.offscreenPageLimit = 4

            rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.adapter = adapter

            rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Blocks levels whose parent is not chosen: reaching page 2 without a state sends
                // the pager to 1, and page 3 without a city sends it to 2. The redirect fires
                // onPageSelected again. For example, 3 with neither city nor state goes to 2 and
                // then to 1, and the title changes only on the page where it stops.
                override fun onPageSelected(position: Int) {
                    if (position==2&&presenter.selectState==null){
                        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.setCurrentItem(1)
                    }else if(position==3&&presenter.selectCity==null){
                        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.setCurrentItem(2)
                    }else {
                        changeTitle(position)
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the passed list in place. removeAll matches banned entries by Country equality
     * before the list reaches the country view.
     */
    private fun initCountry(ls:ArrayList<Country>){
        val banedCountryList = AppConfigUtil.getInstance().banedCountryList
        if (banedCountryList != null && banedCountryList.size > 0) {
            ls.removeAll(banedCountryList!!)
        }
        countryFragment?.setListData(ls)
    }


    /**
     * Without a cascade response the pages stay as they are.
     */
    private fun initCountryCascadeInfo(){
        if(presenter.countryCascadeInfoFakeResp!=null){
            notifyViewPage()
        }
    }

    companion object {

        /**
         * Runs on a pool thread. Only the read happens here; all view work is posted to the UI
         * thread through the activity.
         */
        private fun loadCountryList(v:BaseActivityV2, fragment:SelectCountryBottomSheetFragment){
            val countryList = AppConfigUtil.getInstance().getmCountryList()
            v.runOnUiThread {
                onCountryListLoaded(v, fragment, countryList)
            }
        }

        const val POSITION_COUNTRY = 0
        const val POSITION_STATE = 1
        const val POSITION_CITY = 2
        const val POSITION_AREA = 3

        private fun onCountryListLoaded(
            v:BaseActivityV2,
            fragment: SelectCountryBottomSheetFragment,
            data: java.util.ArrayList<Country>
        ){
            v.hideLoadingDialog()
            fragment.initCountry(data)
        }

        /**
         * The fragment view's parent is the sheet container inside a CoordinatorLayout, and its
         * behavior comes from the container's layout params. The casts throw if the layout is not
         * a bottom sheet. The peek height comes from PhoneInfoManager, and the container is made
         * transparent so the inflated layout's own background shows.
         */
        private fun configureBottomSheet(view: View, fragment: SelectCountryBottomSheetFragment) {
            val parent = view.parent
            val parentView = parent as View
            val layoutParams = parentView.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as BottomSheetBehavior<*>?
            fragment.mBottomSheetBehavior = behavior as BottomSheetBehavior<View>
            fragment.mBottomSheetBehavior?.setBottomSheetCallback(fragment.mBottomSheetBehaviorCallback)
            val peekHeight = PhoneInfoManager.instance.height
            fragment.mBottomSheetBehavior!!.peekHeight = peekHeight
            parentView.setBackgroundColor(Color.TRANSPARENT)
        }

        private fun onCloseClick(fragment: SelectCountryBottomSheetFragment, view: View) {
            fragment.dismiss()
        }

        private fun onCountryTabClick(fragment: SelectCountryBottomSheetFragment, view: View) {
            fragment.setCurrentItem(POSITION_COUNTRY)
        }

        private fun onStateTabClick(fragment: SelectCountryBottomSheetFragment, view: View) {
            fragment.setCurrentItem(POSITION_STATE)
        }

        /**
         * The city and area tabs apply the same rule as onPageSelected: a tap is ignored until the
         * parent level has a selection.
         */
        private fun onCityTabClick(fragment: SelectCountryBottomSheetFragment, view: View) {
            if(fragment.presenter.selectState!=null) {
                fragment.setCurrentItem(POSITION_CITY)
            }
        }

        private fun onAreaTabClick(fragment: SelectCountryBottomSheetFragment, view: View) {
            if(fragment.presenter.selectCity!=null)
            fragment.setCurrentItem(POSITION_AREA)
        }

        private fun onCascadeInfoMessage(fragment: SelectCountryBottomSheetFragment,message: Message): Boolean {
            fragment.initCountryCascadeInfo()
            return true
        }
    }



    private fun setCurrentItem(position: Int) {
        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.setCurrentItem(position)
    }

    /**
     * Paints all four tabs with color_333333 first, then gives the tab for the current position
     * colorPrimary and sets the matching header. The area case also writes the header text into
     * the area tab. Any exception is printed and the colors stay as they were.
     */
    private fun changeTitle(position: Int) {
        try {
            rootView?.let {
                val selectTitle: Int = it.resources.getColor(R.color.color_333333)
                val selectedTitle: Int = ContextCompat.getColor(
                    it.context,
                    R.color.colorPrimary
                )
                it.findViewById<TextView>(R.id.tvCountry).setTextColor(selectTitle)
                it.findViewById<TextView>(R.id.tvCity).setTextColor(selectTitle)
                it.findViewById<TextView>(R.id.tvState).setTextColor(selectTitle)
                it.findViewById<TextView>(R.id.tvArea).setTextColor(selectTitle)


                when (position) {
                    POSITION_COUNTRY -> {
                        it.findViewById<TextView>(R.id.tvCountry).setTextColor(selectedTitle)
                        setTitle(getString(R.string.select_country))
                    }
                    POSITION_STATE -> {
                        it.findViewById<TextView>(R.id.tvState).setTextColor(selectedTitle)
                        setTitle(getString(R.string.select_state_title))
                    }
                    POSITION_CITY -> {
                        it.findViewById<TextView>(R.id.tvCity).setTextColor(selectedTitle)
                        setTitle(getString(R.string.select_city_title))
                    }
                    POSITION_AREA -> {
                        it.findViewById<TextView>(R.id.tvArea).setTextColor(selectedTitle)
                        setTitle(getString(R.string.select_area_title))
                        it.findViewById<TextView>(R.id.tvArea).setText(getString(R.string.select_area_title))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serves the first mCountSize entries of layouts as pages. For example, a count of 2 shows
     * only country and state even though all four views exist.
     */
    inner class MyAdapter : PagerAdapter() {
        var mCountSize: Int = 0

        fun setCountSize(size: Int) {
            mCountSize = size
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return mCountSize
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // offscreenPageLimit keeps the views alive, so a view can still have a parent from an
            // earlier instantiateItem. It is detached first, because adding a view that already
            // has a parent throws IllegalStateException.
            val view = layouts.get(position) as View
            if (view.parent != null && view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(layouts.get(position))
        }

    }


    /**
     * Tabs that lead to a next level get the right arrow. For example, five states where only the
     * third has cities give a count of 3: the country and state tabs get arrows, the city tab
     * shows and the area tab is hidden.
     */
    private fun notifyViewPage(){
        var countSize = 0
        rootView?.let {
            // With no response data the method returns before the adapter count changes.
            val data = presenter.countryCascadeInfoFakeResp?.data ?: return
            val stateList = data.stateListList
            val drawable = ContextCompat.getDrawable(it.context, R.drawable.arrow_right)
            // setCompoundDrawables draws only with bounds set, so the intrinsic size is applied
            // here.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            it.findViewById<TextView>(R.id.tvCountry).setText(
                presenter.selectCountry?.name
            )

            // The number of pages follows the data. It is 1 with no states, 2 when no state has
            // cities, and 3 when any state has cities. The area page, index 3, is never made
            // reachable from here.
            if((stateList?.size?:0)>0){
                stateView?.setListData(stateList)
                it.findViewById<TextView>(R.id.tvCountry)
                    .setCompoundDrawables(null, null, drawable, null)
                it.findViewById<TextView>(R.id.tvState).visibility = View.VISIBLE
                // A city level exists for the whole country when any state has cities.
                val cityListList = stateList.firstOrNull { !it?.cityListList.isNullOrEmpty() }?.cityListList

                if(!cityListList.isNullOrEmpty()){
                    countSize = 3
                    it.findViewById<TextView>(R.id.tvState)
                        .setCompoundDrawables(null, null, drawable, null)
                    it.findViewById<TextView>(R.id.tvCity).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.tvCity)
                        .setCompoundDrawables(null, null, null, null)
                    it.findViewById<TextView>(R.id.tvArea).visibility = View.GONE
                }else{
                    countSize = 2
                    it.findViewById<TextView>(R.id.tvState)
                        .setCompoundDrawables(null, null, null, null)
                    it.findViewById<TextView>(R.id.tvCity).visibility = View.GONE
                    it.findViewById<TextView>(R.id.tvArea).visibility = View.GONE
                }
            }else{
                countSize = 1
                it.findViewById<TextView>(R.id.tvCountry)
                    .setCompoundDrawables(null, null, null, null)
                it.findViewById<TextView>(R.id.tvState).visibility = View.GONE
                it.findViewById<TextView>(R.id.tvCity).visibility = View.GONE
                it.findViewById<TextView>(R.id.tvArea).visibility = View.GONE
            }

            adapter.setCountSize(countSize)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::presenter.isInitialized) return
        // The null checks keep each view and its layouts entry from being made twice if
        // onViewCreated runs again on this instance.
        if(countryFragment==null) {
            countryFragment = SelectCountryView(requireContext(),presenter)
            countryFragment!!.let {
                layouts.add(it)
            }
        }
        if(stateView==null) {
            stateView = SelectStateView(requireContext(),presenter)
            stateView!!.let {
                layouts.add(it)
            }
        }
        if(cityFragment==null) {
            cityFragment = SelectCityView(requireContext(),presenter)
            cityFragment!!.let {
                layouts.add(it)
            }
        }
        if(areaView==null) {
            areaView = SelectAreaView(requireContext(),presenter)
            areaView!!.let {
                layouts.add(it)
            }
        }
        // The pager gets its adapter before loadData, so the immediate initCountryCascadeInfo can
        // set the page count. Tab listeners come last, once the pager is ready.
        initViewPage()
        loadData()
        initListener()
    }

    /**
     * Checked again inside the lock, so two calls that both pass the first test still call
     * super.show only once.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowFragment) {
            synchronized(this) {
                if (!isShowFragment) {
                    super.show(manager, tag)
                    isShowFragment = true
                }
            }

        }
    }

    override fun dismiss() {
        super.dismiss()
        isShowFragment = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowFragment = false
    }

    override fun onDetach() {
        super.onDetach()
        isShowFragment = false
    }

    override fun onStart() {
        super.onStart()
        // Limit the sheet to nine tenths of the screen height
        dialog?.let {
            val bottomSheet: View = it.findViewById(R.id.design_bottom_sheet)
            val lp = bottomSheet.layoutParams
            // Integer division truncates first: a height of 2005 gives 200, then 1800.
            lp.height = (getScreenHeight() ?: -1) / 10 * 9
            bottomSheet.layoutParams = lp
        }
        // Posted so the view is attached to the sheet container before configureBottomSheet reads
        // its parent.
        view?.let { v -> v.post { configureBottomSheet(v, this) } }
        // Re-applies the last chosen page and resets the city tab label each time the sheet
        // starts.
        rootView?.findViewById<LitbViewPager>(R.id.viewPager111)?.setCurrentItem(selectPosition)
        rootView?.findViewById<TextView>(R.id.tvCity)?.setText(R.string.select_city_title)
    }



}
