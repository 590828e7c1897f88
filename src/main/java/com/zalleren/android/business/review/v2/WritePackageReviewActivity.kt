/*
 * Runs a screen where the user reviews the delivery of one package and each product in it, earning
 * points as they fill in fields. The view model loads review info, and its observer then builds
 * one product layout per product and sets the points goal. Photos come from the camera or the
 * gallery. They are compressed by the view model and tracked by whichever product layout started
 * the request. On submit every layout is validated, all compressed pictures are uploaded, and only
 * after upload succeeds is the package review sent.
 */
package com.zalleren.android.business.review.v2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.telnedor.litbcore.utils.KeyboardUtils
import com.telnedor.litbcore.utils.arePermissionGranted
import com.telnedor.litbcore.utils.createOrExistsDir
import com.telnedor.litbcore.utils.deleteDir
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getExternalCacheDirPath
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.isSoftInputActive
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.databinding.ActivityPackageReviewBinding
import com.zalleren.android.ui.widget.ProductReviewLayout
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.android.parcel.Parcelize
import java.io.File

/**
 * Opened through getIntent, which places the WritePackageReviewParams under "params_key", the same
 * key that the params property reads back.
 */
open class WritePackageReviewActivity : BaseActivityV2() {

    companion object {

        fun getIntent(context: Context, params: WritePackageReviewParams): Intent {
            val intent = Intent(context, WritePackageReviewActivity::class.java)
            intent.putExtra("params_key", params)
            return intent
        }
    }

    /**
     * Points goal from the loaded review info; it becomes the progress bar maximum and the
     * denominator of the points label.
     */
    private var maxPoints: Int = 0
    private lateinit var binding: ActivityPackageReviewBinding
    /**
     * Resolves to null when the extra is absent or is not a WritePackageReviewParams, so later
     * reads fall back to 0 or an empty package id.
     */
    private val params: WritePackageReviewParams? by lazy { intent?.getParcelableExtra<Parcelable>("params_key") as? WritePackageReviewParams }
    private val viewModel: PackageReviewViewModel by viewModels()
    private var PHOTO_PICKER_MULTI_SELECT_REQUEST_CODE: Int = 1000
    /**
     * Set just before the camera launches, so the camera callback knows which file the photo was
     * written to.
     */
    private var currentPhotoFile: File? = null
    private val reviewPictureDirPath: String by lazy { getExternalCacheDirPath(this) + File.separator + "review" }
    /**
     * Nested inside the review directory, so deleting both in onDestroy clears camera originals
     * and compressed copies.
     */
    private val reviewCompressPictureDirPath: String by lazy { "$reviewPictureDirPath${File.separator}compress" }
    private val productReviewLayouts = arrayListOf<ProductReviewLayout>()
    /**
     * Replaced when review info arrives; the four lazy point values below read it on first access.
     */
    private var pointsRuleMap = mapOf<String, Int>()
    /**
     * Each lazy value is fixed on first read, so it reflects the loaded rules only if first read
     * after pointsRuleMap is assigned, as happens in the reviewInfoLiveData observer; a missing
     * key gives 0.
     */
    private val reviewDeliveryPoints: Int by lazy { pointsRuleMap["reviewdelivery"] ?: 0 }
    private val reviewPhotoPoints: Int by lazy { pointsRuleMap["reviewwithphotopoints"] ?: 0 }
    private val reviewContentPoints: Int by lazy { pointsRuleMap["reviewcontentpoints"] ?: 0 }
    private val reviewSizePoints: Int by lazy { pointsRuleMap["reviewwithsizefeedback"] ?: 0 }
    private var allProductIds = ""
    /**
     * Product layout that asked for photos or a preview; picker, camera, compression and preview
     * results are all routed to it.
     */
    private var currentProductReviewLayout: ProductReviewLayout? = null
    /**
     * TakePicture reports true only when a photo was written to the given Uri; the photo is then
     * compressed into a timestamped file, and the result comes back through compressedFileResult.
     */
    private val takePhotoLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(object : ActivityResultContracts.TakePicture() {}) {
        if (it) {
            showLoadingDialog()
            val reviewCompressDir = File(reviewCompressPictureDirPath)
            if (createOrExistsDir(reviewCompressDir)) {
                val compressTakePhotoFile = File(reviewCompressDir, "litb_compress_${System.currentTimeMillis()}.jpg")
                viewModel.compressFile(currentPhotoFile?.absolutePath, compressTakePhotoFile)
            }
        }
    }
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Any denied permission shows the toast instead of the photo dialog.
        val allPermissionsGranted = it.values.all { it }
        if (allPermissionsGranted) {
            showAddPhotosDialog()
        } else {
            ToastUtil.showToast(getString(R.string.please_allow_camera_and_album_permissions))
        }
    }
    private val previewPictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // The preview screen returns indexes of pictures the user deleted, which are
                // removed from the layout that opened the preview.
                data?.getIntegerArrayListExtra("deleted_pictures_key")
                    ?.let {
                        currentProductReviewLayout?.removeReviewPicture(it)
                    }
            }
        }
    /**
     * Picked pictures are added to the layout at once while compression runs; compressed paths
     * reach currentProductReviewLayout later through compressGalleryPictureEvent.
     */
    private val pickFromGalleryLauncher: ActivityResultLauncher<Void?> = registerForActivityResult(
        SelectionCreator.MatisseContract()
    ) { pictures ->
        viewModel.compressGalleryPictures(pictures, reviewCompressPictureDirPath)
        currentProductReviewLayout?.addReviewPictures(pictures)
    }

    /**
     * Built once; showAddPhotosDialog changes maxSelectable on this same builder before each
     * gallery launch.
     */
    private val matisse by lazy {
        Matisse.from(this@WritePackageReviewActivity)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .capture(false)
            .originalEnable(true)
            .spanCount(4)
            .imageEngine(GlideEngine())
            .maxOriginalSize(2)
            .countable(true)
    }

    @Parcelize
    class WritePackageReviewParams(val orderId: String, val packageId: String) : Parcelable

    /**
     * Must run after pointsRuleMap is set, because the point setters and the hint read the lazy
     * point values.
     */
    private fun createProductReviewLayout(productPreReviewInfo: ProductPreReviewInfo) {
        val productReviewLayout = ProductReviewLayout(this).apply {
            setBackgroundColor(resources.getColor(R.color.white))
            setContentPoints(reviewContentPoints)
            setPhotoPoints(reviewPhotoPoints)
            setSizeFeedbackPoints(reviewSizePoints)
            setPhotoPointsTip()
            setProductReviewData(productPreReviewInfo)
            setOnAddPhotos {
                currentProductReviewLayout = it
                requestTakePhotoAndReadStoragePermissions()
                ReportUtils.sendReportEvent(ReportUtils.createChoosePhotoEvent(1), ECtrLogAction.CLICK)
            }
            setOnPointsGet {
                // Point changes are deltas, which the currentPointsGet observer adds to the
                // progress bar.
                viewModel.currentPointsGet.value = it
            }
            setOnPictureItemClick { index, _, review ->
                currentProductReviewLayout = review
                previewPictureLauncher.launch(ReviewPicturePreviewActivity.getIntent(this@WritePackageReviewActivity, ReviewPicturePreviewActivity.ReviewPicturePreviewParams(
                    review.getPictures(), index
                )))
            }
            // Fills the {{x}} placeholder with the per-product content points, e.g. 10 gives a
            // hint promising 10 points.
            setHint(getString(R.string.comment_more_than_20_characters_to_get_points).replace("{{x}}", "$reviewContentPoints"))
        }
        // Inserts before the last child of llContentView, so that child stays at the bottom below
        // every product layout.
        binding.llContentView.addView(productReviewLayout, binding.llContentView.childCount - 1)
        // Layouts keep product order, which the submit check and uploadPictureResultEvent indexes
        // depend on.
        productReviewLayouts.add(productReviewLayout)
    }

    private fun initObserver() {
        viewModel.currentPointsGet.observe(this) {
            // Progress accumulates: with progress 10 and a delta of 5, the bar shows 15; the label
            // then renders "15 / maxPoints Points" with 15 in red.
            binding.pointsProgressBar.progress = binding.pointsProgressBar.progress + it
            binding.tvPointsGet.text = """<font color='#e33124'>${binding.pointsProgressBar.progress}</font> / $maxPoints Points""".formatAsHtml()
        }
        viewModel.compressGalleryPictureEvent.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            currentProductReviewLayout?.addCompressPicturePaths(it)
        }
        viewModel.uploadPicturesEvent.observe(this) {
            if (it.first) {
                uploadAllPicturesComplete()
            } else {
                ToastUtil.showToast(it.second)
            }
        }
        viewModel.loadingEvent.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.compressedFileResult.observe(this) {
            it?.run {
                // The pair holds the displayed picture in first and the compressed path in second;
                // both go to the layout that started the camera.
                currentProductReviewLayout?.addReviewPictures(mutableListOf(first))
                currentProductReviewLayout?.addCompressPicturePaths(mutableListOf(second))
                if (isSoftInputActive(this@WritePackageReviewActivity)) {
                    currentProductReviewLayout?.let { layout ->
                        hideSoftInput(this@WritePackageReviewActivity, layout)
                    }
                }
            }
        }
        viewModel.reviewResultEvent.observe(this) {
            // A null response falls back to 0 points and no further unreviewed orders; the screen
            // finishes after opening the result screen.
            if (it.status) {
                Track.getSingleton().GAEventTrack(40, "package review", "review success", "review success", "review提交成功", null)
                ReviewResultActivity.openActivity(
                    this,
                    it.resp?.getPoints ?: 0L,
                    it.resp?.hasUnReviewedOrder ?: false,
                    allProductIds,
                    it.showPop,
                    it.rating,
                    it.reviewContent,
                    it.minRating
                )
                finish()
            } else {
                ToastUtil.showToast(getString(R.string.common_network_error))
            }
        }
        viewModel.reviewInfoLiveData.observe(this) {
            // The pair carries the info in first or an error message in second.
            if (it.first != null) {
                maxPoints = it.first!!.maxPoints
                pointsRuleMap = it.first!!.pointsRuleMap
                val deliveryReviewLayout = binding.deliveryReviewLayout
                deliveryReviewLayout.setTags(it.first!!.packageTags)
                deliveryReviewLayout.setDeliveryReviewPoints(reviewDeliveryPoints)
                deliveryReviewLayout.setOnPointsGet { points ->
                    viewModel.currentPointsGet.value = points
                }
                // Product ids joined with the default ", " separator and passed to the result
                // screen.
                allProductIds = it.first!!.productReviewInfoList.joinToString { it.productId.toString() }
                it.first!!.productReviewInfoList.forEach { productReviewInfo ->
                    createProductReviewLayout(productReviewInfo)
                }
                // Called after the product layouts exist, because updateTitle counts them; true
                // means no product accepts images.
                updateTitle(it.first!!.productReviewInfoList.none { it.imageEnable })
                Track.getSingleton().GAEventTrack(40, "package review", "impression", "impression", "新review页面展示", null)
            } else {
                ToastUtil.showToast(it.second)
            }
        }
        viewModel.uploadPictureResultEvent.observe(this) {
            // The pair's first value is a position in productReviewLayouts; getOrNull ignores an
            // index with no layout.
            productReviewLayouts.getOrNull(it.first)?.setImageReviewInfo(it.second)
        }
    }

    private fun initView() {
        binding.apply {
            btnSubmit.setOnClickListener {
                Track.getSingleton().GAEventTrack(40, "package review", "click submit", "click submit", "review页submit按钮点击", null)
                trackActionEvent(TrackerEvent("", "order.writereview", "submit review"))
                // Every layout's submit is called before any result is checked, so each one can
                // react to its own state.
                val deliverySubmit = deliveryReviewLayout.submit()
                val productReviewsSubmit = productReviewLayouts.map { it.submit() }
                val allSubmit = mutableListOf(deliverySubmit).apply { addAll(productReviewsSubmit) }
                // Drops the delivery result so the remaining indexes match productReviewLayouts:
                // with results [true, true, false] the index is 1, and the view scrolls to the
                // second product.
                val allSubmitWithoutDelivery = allSubmit.subList(1, allSubmit.size)
                if (allSubmit[0]) {
                    val index = allSubmitWithoutDelivery.indexOfFirst { !it }
                    if (index != -1) {
                        scrollView.scrollY = productReviewLayouts[index].y.toInt()
                        return@setOnClickListener
                    }
                    // Pictures are uploaded first; a successful uploadPicturesEvent triggers
                    // uploadAllPicturesComplete, which sends the review.
                    viewModel.uploadPicture(productReviewLayouts.map { it.getCompressPicturePath() })
                } else {
                    // A failed delivery section scrolls to the top, where that section sits.
                    scrollView.scrollY = 0
                }
            }
        }
        // A missing or unparsable order id becomes 0, and a missing package id becomes an empty
        // string.
        viewModel.getPackagePreviewInfo((params?.orderId?.toSafeLong() ?: 0), params?.packageId ?: "")
    }

    private fun openServiceExplain() {
        WebUrlManager.openReviewGuide(this)
    }

    private fun requestTakePhotoAndReadStoragePermissions() {
        // From API 33 the app asks for READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE; camera
        // permission is needed in both cases.
        if (Build.VERSION.SDK_INT >= 33) {
            if (arePermissionGranted(this, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
                showAddPhotosDialog()
            } else {
                val ezDialog = EzDialog(this)
                ezDialog.apply {
                    title(null, getString(R.string.please_allow_camera_and_album_permissions))
                    message(null, getString(R.string.we_use_your_camera_and_album))
                    // Explains the need first and then requests the permissions; the answer goes
                    // to requestPermissionLauncher.
                    positiveButton(null, getString(R.string.OK), {
                        requestPermissionLauncher.launch(arrayOf("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"))
                    })
                    negativeButton(R.string.cancel)
                }.show()
            }
        } else {
            if (arePermissionGranted(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                showAddPhotosDialog()
            } else {
                val ezDialog = EzDialog(this)
                ezDialog.apply {
                    title(null, getString(R.string.please_allow_camera_and_album_permissions))
                    message(null, getString(R.string.we_use_your_camera_and_album))
                    positiveButton(null, getString(R.string.OK), {
                        requestPermissionLauncher.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"))
                    })
                    negativeButton(R.string.cancel)
                }.show()
            }
        }
    }

    private fun showAddPhotosDialog() {
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_pick_or_take_photo)
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .create()
        dialog.setOnClickListener(R.id.tvTakePhoto) {
            dialog.dismiss()
            takePhoto()
        }
        dialog.setOnClickListener(R.id.tvGallery) {
            dialog.dismiss()
            // Caps gallery picks at nine pictures per product: a layout that already holds 3
            // allows 6 more.
            matisse.maxSelectable(9 - (currentProductReviewLayout?.getPicturesCount() ?: 0))
            pickFromGalleryLauncher.launch(null)
            ReportUtils.sendReportEvent(ReportUtils.createChoosePhotoEvent(2), ECtrLogAction.CLICK)
        }
        dialog.setOnClickListener(R.id.tvCancel) {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun takePhoto() {
        val reviewDir = File(reviewPictureDirPath)
        if (createOrExistsDir(reviewDir)) {
            // The timestamped name keeps each capture in a new file, and AppUtil turns it into the
            // Uri the camera writes to.
            val tempTakePhotoFile = File(reviewDir, "litb_${System.currentTimeMillis()}.jpg")
            val photoURI = AppUtil.getUriFromFile(tempTakePhotoFile)
            //点击拍照按钮
            currentPhotoFile = tempTakePhotoFile
            takePhotoLauncher.launch(photoURI)
        }
    }

    private fun updateTitle(allImageDisabled: Boolean) {
        // Content points count for every product, while photo points count only where imageEnable
        // is true: 10 content points and 5 photo points over three products, two with images, give
        // 30 and 10.
        val contentPoints = reviewContentPoints * productReviewLayouts.size
        val imagePoints = productReviewLayouts.sumOf {
            if (it.getProductPreReviewInfo()?.imageEnable == true) {
                reviewPhotoPoints
            } else {
                0
            }
        }
        var title = getString(R.string.write_a_review_to_get_points).replace("{{x}}", "$contentPoints")
        // Locates the substituted number in the text so it can be wrapped in a red font tag before
        // HTML formatting.
        val top = title.indexOf("$contentPoints")
        title = title.substring(0, top) + "<font color='#e33124'>$contentPoints</font>" + title.substring(top + "$contentPoints".length)
        // The photo sentence is appended only when at least one product accepts images.
        if (!allImageDisabled) {
            var imageTitle = getString(R.string.upload_photos_to_get_points)
                .replace("{{Y}}", "$imagePoints")
            val middle = imageTitle.indexOf("$imagePoints")
            imageTitle =
                imageTitle.substring(0, middle) + "<font color='#e33124'>$imagePoints</font>" + imageTitle.substring(middle + "$imagePoints".length)
            title = "$title $imageTitle"
        }
        binding.tvPointsTip.text = """$title""".formatAsHtml()
        binding.pointsProgressBar.apply {
            visibility = View.VISIBLE
            max = maxPoints
        }
        // Posting a zero delta makes the observer redraw the label against the new maxPoints
        // without changing progress.
        viewModel.currentPointsGet.value = 0
    }

    private fun uploadAllPicturesComplete() {
        // Reads the delivery rating and tags from the delivery layout at submit time, after
        // uploads have finished.
        val rating = binding.deliveryReviewLayout.getDeliveryReviewInfo()
        val orderId = params?.orderId?.toLong() ?: 0L
        val ratingScore = rating.deliveryRating
        val tags = rating.deliveryReviewTag
        val packageId = params?.packageId ?: ""
        // The customer name is the stored nickname read from the "pref_nickname_or_defaultname"
        // preference.
        val customerName = FileUtil.loadString("pref_nickname_or_defaultname")
        // Each product's review info is mapped into the form addPackageReview takes, in layout
        // order.
        val productReviewInfos = productReviewLayouts.map { it.getProductReviewInfo().map() }
        viewModel.addPackageReview(orderId, packageId, ratingScore, tags, productReviewInfos, customerName)
    }

    /**
     * Back never leaves directly; the dialog's cancel button finishes with RESULT_OK, and its
     * submit button only closes the dialog, keeping the user on the form.
     */
    override fun onBackPressed() {
        val message = getString(R.string.leaving_the_reviews_can_help_us_to_do_better_in_future)
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_write_package_review)
            .setGravity(Gravity.CENTER)
            .create()
        dialog.show()
        dialog.setOnClickListener(R.id.btnCancel) {
            dialog.dismiss()
            setResult(RESULT_OK)
            finish()
        }
        dialog.setOnClickListener(R.id.btnSubmit) {
            dialog.dismiss()
        }
        // The title text is set after show, on the dialog that is already displayed.
        dialog.setText(R.id.tvTitle, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackageReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            rightbutton.setOnClickListener {
                openServiceExplain()
            }
            leftbutton.setOnClickListener {
                onBackPressed()
            }
        }
        // Observers are attached before initView starts the info request, so the loaded info is
        // always received.
        initObserver()
        initView()
        // Hides the keyboard on any touch but returns false, so the scroll view still receives the
        // event and scrolls.
        binding.scrollView.setOnTouchListener { v, motionEvent ->
            if (isSoftInputActive(this@WritePackageReviewActivity)) {
                hideSoftInput(this@WritePackageReviewActivity, v)
            }
            return@setOnTouchListener false
        }
    }

    override fun onDestroy() {
        // Deletion errors are swallowed so that super.onDestroy and the keyboard unregistering
        // always run.
        runCatching {
            deleteDir(File(reviewCompressPictureDirPath))
            deleteDir(File(reviewPictureDirPath))
        }
        super.onDestroy()
        KeyboardUtils.unregisterKeyboard(this)
    }
}
