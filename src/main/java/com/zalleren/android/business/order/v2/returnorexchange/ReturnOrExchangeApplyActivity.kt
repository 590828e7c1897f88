/*
 * Collects a return or exchange request for one ordered product and submits it as a ticket.
 * onCreate reads the parcelled RoeApplyParams, binds the views, loads the order to get the address
 * name, fetches reasons and product statuses, and fills the product card. The request type,
 * reason, sub-reason, product status, photo flags and email are held in activity fields that the
 * radio group, the dialogs and the submit path all read and write. Photos are taken or picked,
 * compressed by the view model into a cache folder, uploaded on submit, and the returned ids are
 * sent with the ticket body. A successful ticket opens its detail page, and the cache folders are
 * deleted in onDestroy.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.arePermissionGranted
import com.telnedor.litbcore.utils.createOrExistsDir
import com.telnedor.litbcore.utils.deleteDir
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getExternalCacheDirPath
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.isSoftInputActive
import com.telnedor.litbcore.utils.showSoftInput
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.QtyNumberAddView
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.bean.CreateTicketBody
import com.zalleren.android.business.order.bean.CreateTicketResponse
import com.zalleren.android.business.order.bean.ProductStatus
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.order.bean.TicketProduct
import com.zalleren.android.business.order.v2.presenter.OrderPresenter
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.ui.widget.PhotoGridLayout
import com.zalleren.android.ui.widget.PictureItem
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ReturnOrExchangeApplyActivity : BaseActivityV2() {
    /**
     * Read once from the "params" extra. It is null if the extra is missing or of another type,
     * and every later read uses safe calls, so the ids sent with the ticket are then null.
     */
    internal val params: RoeApplyParams? by lazy {
        intent?.getParcelableExtra<Parcelable>("params") as? RoeApplyParams
    }
    /**
     * Camera originals are written here, and compressed copies go into its "compress" subfolder;
     * onDestroy removes both folders.
     */
    private val roePictureDirPath: String by lazy {
        "${getExternalCacheDirPath(this)}${File.separator}roe"
    }
    private val roeCompressPictureDirPath: String by lazy {
        "$roePictureDirPath${File.separator}compress"
    }
    /**
     * NewInstanceFactory builds the view model through its no-argument constructor.
     */
    private val viewModel: ReturnOrExchangeViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * The shared picker builder allows only JPEG and PNG, with no camera inside the picker, four
     * columns and numbered selection; onGalleryClick sets maxSelectable on this same instance
     * before each launch.
     */
    private val matisse by lazy {
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .capture(false)
            .originalEnable(true)
            .spanCount(4)
            .imageEngine(GlideEngine())
            .maxOriginalSize(10)
            .countable(true)
    }
    /**
     * All launchers are registered as field initializers because the activity-result API requires
     * registration before the activity reaches STARTED.
     */
    private val takePhotoLauncher =
        registerForActivityResult(object : ActivityResultContracts.TakePicture() {}, ::onTakePhotoResult)
    private val pickFromGalleryLauncher =
        registerForActivityResult(SelectionCreator.MatisseContract(), ::onGalleryPicked)
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::onPermissionResult)
    private val previewPictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPreviewResult)

    private var clProductStatus: ConstraintLayout? = null
    private var clDescriptionAndPhotos: ConstraintLayout? = null
    private var etDescription: EditText? = null
    private var tvProductStatus: TextView? = null
    private var rvPhotos: PhotoGridLayout? = null
    private var tvFillErrorTip: TextView? = null
    private var tvSelectReason: TextView? = null
    private var tvReplaceTips: TextView? = null
    private var llNumberEdit: QtyNumberAddView? = null
    private var tvEmail: TextView? = null
    /**
     * These are seeded from params and sent as reasonId and subReasonId; createTicket blocks
     * submission only when both are null.
     */
    private var selectReasonId: Int? = null
    private var selectSubReasonId: Int? = null
    private var productStatusId: Int? = null
    /**
     * 1 means return and 2 means exchange, matching the cbReturn and cbExchange radio buttons; it
     * chooses which reason list the dialog and lookups use.
     */
    private var requestType: Int? = null
    private var returnReasonList = mutableListOf<ReturnReasonEntity.ReturnReason>()
    private var exchangeReasonList = mutableListOf<ReturnReasonEntity.ReturnReason>()
    private var productStatusList = mutableListOf<ProductStatus>()
    /**
     * Both flags are copied from the chosen reason, and the value 1 makes photos or a description
     * mandatory in createTicket.
     */
    private var attachmentRequest = 0
    private var commentRequest: Int? = null
    private var currentPhotoFile: File? = null
    private var webName: String? = null
    /**
     * Guards against double submission; it is cleared on every failed validation and in the flow's
     * onCompletion.
     */
    internal var isRequest = false
    private val orderPresenter by lazy { OrderPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_info_apply)
        // The request state is copied from params before initView so the radio buttons start
        // checked to match it.
        requestType = params?.requestType
        selectReasonId = params?.selectedReason?.reasonId
        selectSubReasonId = params?.selectedReason?.subReasonId
        initView()
        // The order detail is used only for the address name, which becomes the ticket's name;
        // errors are ignored and webName then stays null.
        orderPresenter.loadOrderDetail(orderId = params?.orderId.toSafeLong(), onSuccess = {
            webName = it.data.address.name
        }, onError = { _ -> })
        // Runs after initView because its success callback writes into the views bound there.
        fetchReasons()
        initProductInfo()
    }

    override fun onDestroy() {
        // runCatching keeps a failed deletion from skipping super.onDestroy; the compress
        // subfolder goes first, then its parent.
        runCatching {
            File(roeCompressPictureDirPath).deleteDir()
            File(roePictureDirPath).deleteDir()
        }
        super.onDestroy()
    }

    private fun initView() {
        setTitle(getString(R.string.ticket_return_or_exchange))
        clDescriptionAndPhotos = findViewById(R.id.clDescriptionAndPhotos)
        etDescription = findViewById(R.id.etDescription)
        tvProductStatus = findViewById(R.id.tvSelectProductStatus)
        rvPhotos = findViewById(R.id.flPhotos)
        tvFillErrorTip = findViewById(R.id.tvFillErrorTip)
        tvEmail = findViewById(R.id.tvEmail)
        clProductStatus = findViewById(R.id.clProductStatus)
        tvReplaceTips = findViewById(R.id.tvReplaceTips)
        llNumberEdit = findViewById(R.id.llNumberEdit)
        llNumberEdit?.setButtonSize(24.getDp())
        // Once the description reaches 20 lines, the ancestor three levels up is told not to
        // intercept moves so the field scrolls itself; ACTION_UP releases it, and returning false
        // lets the EditText still handle every event.
        etDescription?.setOnTouchListener { v, event ->
            if (v.id == R.id.etDescription) {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (canVerticalScroll(etDescription)) {
                            v.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        v.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
        tvProductStatus?.setOnClickListener {
            showProductStatusDialog()
        }
        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            finish()
        }
        // Pre-fills the email from the stored "pref_email" value; an empty or missing value leaves
        // the view as laid out.
        FileUtil.loadString("pref_email").let {
            if (!it.isNullOrEmpty()) {
                tvEmail?.text = it
            }
        }

        findViewById<View>(R.id.llEmail)?.setOnClickListener {
            editEmail()
        }

        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            createTicket()
        }

        // Camera access is requested together with image reading, because the add-photos dialog
        // offers both sources.
        rvPhotos?.onAddPhotos {
            val permissions = when {
                // Android 13 and above read images with READ_MEDIA_IMAGES
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                }
                // Lower than Android 13, use READ_EXTERNAL_STORAGE
                else -> {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
            }
            // With permissions already held the dialog opens directly; otherwise
            // onPermissionResult opens it after the grant.
            if (arePermissionGranted(permissions)) {
                showAddPhotosDialog()
            } else {
                requestPermissionLauncher.launch(permissions)
            }
        }

        // The preview gets every current picture path plus the tapped index, and deletions come
        // back through onPreviewResult.
        rvPhotos?.onPictureItemClick { position, _ ->
            val previewParams =
                ReviewPicturePreviewActivity.ReviewPicturePreviewParams(
                    rvPhotos?.data?.map { it.path }?.toMutableList() ?: mutableListOf(),
                    position
                )
            previewPictureLauncher.launch(ReviewPicturePreviewActivity.getIntent(this, previewParams))

        }

        etDescription?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing hides the error tip and replaces any red error border with the blue focused
            // border, or the grey one when the field is unfocused or empty.
            override fun afterTextChanged(s: Editable?) {
                tvFillErrorTip?.visibility = View.GONE
                if (etDescription?.hasFocus() == true && !etDescription?.text.isNullOrEmpty()) {
                    clDescriptionAndPhotos?.background = ContextCompat.getDrawable(
                        this@ReturnOrExchangeApplyActivity,
                        R.drawable.shape_stroke_radius_4_2d6fff
                    )
                } else {
                    clDescriptionAndPhotos?.background = ContextCompat.getDrawable(
                        this@ReturnOrExchangeApplyActivity,
                        R.drawable.shape_stroke_radius_4_dedede
                    )
                }
            }

        })
        tvSelectReason = findViewById(R.id.tvSelectReason)

        val cbReturn = findViewById<RadioButton>(R.id.cbReturn)
        // The checked states are set before the listener is attached, so no listener call happens
        // at startup; fetchReasons applies the initial reason instead.
        cbReturn.isChecked = requestType == 1
        val cbExchange = findViewById<RadioButton>(R.id.cbExchange)
        cbExchange.isChecked = requestType == 2
        // Switching type looks up the current selection in the other list, matching a reason's
        // subReasonId against selectReasonId. If id 5 exists in both lists it is kept; if it
        // exists only in the return list, switching to exchange clears the selection.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.cbExchange) {
                requestType = 2
            } else if (checkedId == R.id.cbReturn) {
                requestType = 1
            }

            // A requestType other than 1, including null, falls through to the exchange list.
            val reason = when (requestType) {
                1 -> {
                    returnReasonList.firstOrNull { it.subReasonId == selectReasonId }
                }

                else -> {
                    exchangeReasonList.firstOrNull { it.subReasonId == selectReasonId }
                }
            }
            if (reason != null) {
                attachmentRequest = reason.attachmentRequest ?: 0
                commentRequest = reason.commentRequest
                tvReplaceTips?.let { formatHtml(it, reason.description) }
                tvReplaceTips?.isVisible = reason.description.isNullOrEmpty().not()
                // Shows the sub-reason's name when the stored sub-reason is still in this reason's
                // list, otherwise the reason's own name.
                reason.subReasonList?.let {
                    val selectSubReasonItem = it.firstOrNull { subReason ->
                        subReason.subReasonId == selectSubReasonId
                    }
                    if (selectSubReasonItem != null) {
                        tvSelectReason?.setText(selectSubReasonItem.name)
                    } else {
                        tvSelectReason?.setText(reason.name)
                    }
                } ?: kotlin.run {
                    tvSelectReason?.setText(reason.name)
                }
            } else {
                // Clearing the flags here stops validation from demanding photos or text for a
                // reason that is no longer selected.
                selectReasonId = null
                selectSubReasonId = null
                tvSelectReason?.setText("")
                tvReplaceTips?.isVisible = false
                tvReplaceTips?.setText("")
                attachmentRequest = 0
                commentRequest = null
            }
        }

        tvSelectReason?.setOnClickListener {
            fetchTicketReasons()
        }


        // The pair's first path is shown in the grid and its second, compressed path is kept for
        // upload; this path serves camera photos.
        viewModel.compressedFileResult.observe(this) {
            if (it != null) {
                rvPhotos?.addPictures(listOf(it.first).map { path -> PictureItem(path) }.toMutableList())
                rvPhotos?.compressedPicturePaths?.addAll(listOf(it.second))
                //隐藏软键盘
                if (this@ReturnOrExchangeApplyActivity.isSoftInputActive()) {
                    rvPhotos?.let { photos -> hideSoftInput(photos) }
                }
            }
        }
        // Gallery pictures were already shown in onGalleryPicked, so only their compressed paths
        // are added here.
        viewModel.compressGalleryPictureEvent.observe(this) {
            if (!it.isNullOrEmpty()) {
                rvPhotos?.compressedPicturePaths?.addAll(it)
            }
        }
    }

    private fun canVerticalScroll(editText: EditText?): Boolean {
        // Only the line count is checked: 19 lines returns false and lets the parent intercept,
        // while 20 or more returns true.
        val lineCount = editText?.lineCount ?: 0
        return lineCount >= 20
    }

    private fun createTicket() {
        // isRequest and the loading dialog are set before validation, so every rejecting branch
        // below must undo both.
        if (isRequest) return
        isRequest = true
        showLoadingDialog()
        var canSubmit = true
        // Each failing check turns a hint colour to the primary colour instead of showing a
        // message.
        if (selectReasonId == null && selectSubReasonId == null) {
            canSubmit = false
            tvSelectReason?.setHintTextColor(resources.getColor(R.color.colorPrimary))
        }
        // Product status is required only while its row is visible; reasons 100 and 110 hide the
        // row.
        if (clProductStatus?.visibility == View.VISIBLE) {
            if (tvProductStatus?.text.isNullOrEmpty()) {
                canSubmit = false
                tvProductStatus?.setHintTextColor(resources.getColor(R.color.colorPrimary))
            }
        }
        tvFillErrorTip?.visibility = View.GONE
        // the reason requires a description
        if (commentRequest == 1 && etDescription?.text.isNullOrEmpty()) {
            canSubmit = false
            clDescriptionAndPhotos?.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.shape_stroke_radius_4_e33124,
                    null
                )
            tvFillErrorTip?.text = getString(R.string.ticket_state_issue_with_details)
            tvFillErrorTip?.visibility = View.VISIBLE
        }
        // the reason requires photos
        if (attachmentRequest == 1 && rvPhotos?.data.isNullOrEmpty()) {
            canSubmit = false
            clDescriptionAndPhotos?.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.shape_stroke_radius_4_e33124,
                    null
                )
            tvFillErrorTip?.text = getString(R.string.ticket_upload_photos)
            tvFillErrorTip?.visibility = View.VISIBLE
        }
        // the reason requires both a description and photos
        if (commentRequest == 1 && etDescription?.text.isNullOrEmpty() && attachmentRequest == 1 && rvPhotos?.data.isNullOrEmpty()) {
            canSubmit = false
            clDescriptionAndPhotos?.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.shape_stroke_radius_4_e33124,
                    null
                )
            tvFillErrorTip?.text =
                getString(R.string.ticket_state_issue_with_details_and_proof)
            tvFillErrorTip?.visibility = View.VISIBLE
        }
        // An empty email blocks submission with no message of its own.
        if (tvEmail?.text.isNullOrEmpty()) {
            canSubmit = false
        }
        if (!canSubmit) {
            hideLoadingDialog()
            isRequest = false
            return
        }

        // The coroutine is tied to the activity lifecycle. Compressed paths, not the displayed
        // ones, are uploaded, and flatMapConcat feeds the returned ids into ticket creation.
        // flowOn moves both upstream flows to IO, and onCompletion releases the guard on success,
        // error or cancellation.
        lifecycleScope.launch {
            val imagesList = rvPhotos?.compressedPicturePaths?.toMutableList() ?: mutableListOf()
            uploadPictures(imagesList).flatMapConcat {
                createTicket(it)
            }.flowOn(Dispatchers.IO).onCompletion {
                hideLoadingDialog()
                isRequest = false
            }.collect { response ->
                val ticketCode = response.data?.ticketCode
                // A non-empty ticket code opens its detail page and closes this screen; otherwise
                // the server's errorMessage is shown in the tip with the red border.
                if (!ticketCode.isNullOrEmpty()) {
                    toTicketDetail(ticketCode)
                    finish()
                } else {
                    clDescriptionAndPhotos?.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_stroke_radius_4_e33124, null)
                    tvFillErrorTip?.text = response.errorMessage
                    tvFillErrorTip?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun editEmail() {
        // The dialog is 84% of the screen width and starts with the current email.
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_edit_return_email)
            .setGravity(Gravity.CENTER)
            .setWidthAndHeight((getScreenWidth() * 0.84).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            .create()
        val etEmail = dialog.getView<EditText>(R.id.etEmail)
        val tvEmailTip = dialog.getView<TextView>(R.id.tvEmailTip)
        etEmail.setText(tvEmail?.text)
        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) { view ->
            dismissEmailDialog(dialog, view)
        }
        dialog.setOnClickListener(R.id.tvConfirm) { view ->
            confirmEmail(etEmail, tvEmailTip, dialog, view)
        }
        dialog.setOnDismissListener { dialogInterface ->
            onEmailDialogDismiss(dialogInterface)
        }
        dialog.show()
        // After a 200 ms delay the cursor moves to the end of any existing text and the keyboard
        // opens for the field.
        etEmail.postDelayed(
            {
                val length = etEmail.text.length
                if (length > 0) {
                    etEmail.setSelection(length)
                }
                this.showSoftInput(etEmail)
            },
            200L
        )
    }

    private fun dismissEmailDialog(dialog: CommonDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Only a non-empty address that passes PayAddressRegex.regexEmail's first result is written to
     * tvEmail and closes the dialog; otherwise the tip and red border appear and the dialog stays
     * open.
     */
    private fun confirmEmail(editText: EditText, tipTextView: TextView, dialog: CommonDialog, view: View) {
        val text = editText.text.toString()
        if (text.isNotEmpty()) {
            if (PayAddressRegex.regexEmail(this, text).first) {
                tipTextView.visibility = View.GONE
                tvEmail?.text = text
                dialog.dismiss()
            } else {
                tipTextView.visibility = View.VISIBLE
                editText.background = resources.getDrawable(R.drawable.shape_stroke_radius_4_e33124)
            }
        } else {
            tipTextView.visibility = View.VISIBLE
            editText.background = resources.getDrawable(R.drawable.shape_stroke_radius_4_e33124)
        }
    }

    private fun onEmailDialogDismiss(dialogInterface: DialogInterface) {
        // The keyboard is hidden 200 ms after the dialog closes, posted on the window's decor
        // view.
        window.decorView.postDelayed(
            {
                this.hideSoftInput(this)
            },
            200L
        )
    }

    private fun fetchReasons() {
        // An empty product id is sent when params carries none. If the response has no items, the
        // early return leaves the lists, the status row and the selection as they were.
        launchWithLoadingAndCollectCustom(
            request = {
                viewModel.getRoeTicketReasons(params?.productInfo?.productId ?: "")
            },
            onSuccess = { result ->
                val returnReasons = result?.items
                if (returnReasons.isNullOrEmpty()) return@launchWithLoadingAndCollectCustom
                returnReasonList = returnReasons.filter {
                    // Reasons with request 1 or 3 go to the return list and those with 2 or 3 to
                    // the exchange list, so a request of 3 appears in both.
                    checkReturnReason(it.request)
                }.toMutableList()

                exchangeReasonList = returnReasons.filter {
                    checkExchangeReason(it.request)
                }.toMutableList()

                if (!result?.productStatus.isNullOrEmpty()) {
                    // The status list is replaced only by a non-empty response, so
                    // showProductStatusDialog stays a no-op otherwise.
                    productStatusList = result?.productStatus ?: mutableListOf()
                }

                clProductStatus?.isVisible = selectReasonId != REASON_ID_100 && selectReasonId != REASON_ID_110

                val reason = when (requestType) {
                    1 -> {
                        returnReasonList.firstOrNull { it.subReasonId == selectReasonId }
                    }

                    else -> {
                        exchangeReasonList.firstOrNull { it.subReasonId == selectReasonId }
                    }
                }
                if (reason != null) {
                    attachmentRequest = reason.attachmentRequest ?: 0
                    commentRequest = reason.commentRequest

                    tvReplaceTips?.let { formatHtml(it, reason.description) }
                    tvReplaceTips?.isVisible = reason.description.isNullOrEmpty().not()

                    reason.subReasonList?.let {
                        val selectSubReasonItem = it.firstOrNull { subReason ->
                            subReason.subReasonId == selectSubReasonId
                        }
                        if (selectSubReasonItem != null) {
                            tvSelectReason?.setText(selectSubReasonItem.name)
                        } else {
                            tvSelectReason?.setText(reason.name)
                        }
                    } ?: kotlin.run {
                        tvSelectReason?.setText(reason.name)
                    }
                }
            }
        )
    }

    private fun checkReturnReason(request: Int?): Boolean {
        // For example, 3 passes both this and checkExchangeReason, while null passes neither.
        return request == 1 || request == 3
    }

    private fun checkExchangeReason(request: Int?): Boolean {
        return request == 2 || request == 3
    }

    private fun fetchTicketReasons() {
        // This local copy shadows the field. A requestType other than 1 or 2 leaves it empty, so
        // no dialog opens.
        var returnReasonList = mutableListOf<ReturnReasonEntity.ReturnReason>()
        when (requestType) {
            1 -> {
                returnReasonList = this.returnReasonList
            }

            2 -> {
                returnReasonList = exchangeReasonList
            }
        }
        if (returnReasonList.isEmpty()) {
            return
        }

        // The dialog cannot be cancelled by back or an outside tap and has two pages: reasons
        // first, then a reason's sub-reasons behind a back arrow.
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_return_exchange_reason)
            .fullWidth()
            .fromBottom(false)
            .setCancelable(false)
            .create()
        val rvReason = dialog.getView<RecyclerView>(R.id.rvReason)
        val rvSubReason = dialog.getView<RecyclerView>(R.id.rvSubReason)
        val ivBack = dialog.getView<ImageView>(com.velsatia.uimodel.R.id.ivBack)
        val tvReasonTitle = dialog.getView<TextView>(R.id.tvReasonTitle)

        // Both adapters receive the current ids before the lists are loaded.
        val returnReasonAdapter = ReturnReasonAdapter().apply {
            this.setCurrentReasonId(selectReasonId)
        }
        val returnSubReasonAdapter = ReturnSubReasonAdapter().apply {
            this.setCurrentSubReasonId(selectSubReasonId)
        }
        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) { view ->
            dismissReasonDialog(dialog, view)
        }
        ivBack.setOnClickListener {
            onSubReasonBackClick(rvSubReason, rvReason, tvReasonTitle, ivBack)
        }
        rvReason.adapter = returnReasonAdapter
        rvSubReason.adapter = returnSubReasonAdapter

        returnReasonAdapter.setNewInstance(returnReasonList)
        // A reason tap updates the tips, the photo and description flags and the status row at
        // once, even before any sub-reason is chosen.
        returnReasonAdapter.setOnItemClickListener { _, _, position ->
            val returnReasonItem = returnReasonAdapter.getItem(position)
            tvReplaceTips?.isVisible = returnReasonItem.description.isNullOrEmpty().not()
            tvReplaceTips?.let { formatHtml(it, returnReasonItem.description) }

            // Reasons 100 and 110 clear any chosen product status as well as hiding its row, so a
            // hidden status is never sent.
            if (returnReasonItem.subReasonId == REASON_ID_100 || returnReasonItem.subReasonId == REASON_ID_110) {
                tvProductStatus?.text = ""
                productStatusId = null
            }
            clProductStatus?.isVisible = !(returnReasonItem.subReasonId == REASON_ID_100 || returnReasonItem.subReasonId == REASON_ID_110)
            attachmentRequest = returnReasonItem.attachmentRequest ?: 0
            commentRequest = returnReasonItem.commentRequest
            // selectReasonId holds the tapped reason's subReasonId. The sub-reason id is kept
            // until a sub-reason is tapped, or cleared when the reason has no sub-reasons.
            selectReasonId = returnReasonItem.subReasonId

            // A reason without sub-reasons closes the dialog; otherwise the dialog switches to the
            // sub-reason page titled with the reason's name.
            if (returnReasonItem.subReasonList.isNullOrEmpty()) {
                selectSubReasonId = null
                tvSelectReason?.let {
                    it.text = returnReasonItem.name
                    it.setHintTextColor(ContextCompat.getColor(this, R.color.color_999999))
                }
                dialog.dismiss()
            } else {
                returnSubReasonAdapter.setNewInstance(returnReasonItem.subReasonList)
                rvSubReason.visibility = View.VISIBLE
                rvReason.visibility = View.GONE
                ivBack.visibility = View.VISIBLE
                tvReasonTitle.text = returnReasonItem.name
            }
        }
        returnSubReasonAdapter.setOnItemClickListener { _, _, position ->
            onSubReasonSelected(returnSubReasonAdapter, dialog, position)
        }
        dialog.show()
    }

    private fun dismissReasonDialog(dialog: CommonDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * INVISIBLE keeps the back arrow's space in the header so the title does not shift.
     */
    private fun onSubReasonBackClick(rvSubReason: RecyclerView, rvReason: RecyclerView, tvTitle: TextView, ivBack: ImageView) {
        rvSubReason.visibility = View.GONE
        rvReason.visibility = View.VISIBLE
        ivBack.visibility = View.INVISIBLE
        tvTitle.text = getString(R.string.ticket_select_return_reason)
    }

    /**
     * Only the sub-reason id and the label change here, because the parent reason's id and flags
     * were stored when it was tapped.
     */
    private fun onSubReasonSelected(returnSubReasonAdapter: ReturnSubReasonAdapter, dialog: CommonDialog, position: Int) {
        val subReturnReason = returnSubReasonAdapter.getItem(position)
        selectSubReasonId = subReturnReason.subReasonId
        tvSelectReason?.let {
            it.text = subReturnReason.name
            it.setHintTextColor(ContextCompat.getColor(this, R.color.color_999999))
        }
        dialog.dismiss()
    }

    private fun formatHtml(tv: TextView, str: String?) {
        //处理自定义的 html 标签问题
        var html = str?.replace("[[", "<strong>")
            ?.replace("]]", "</strong>")
            ?.replace("{{", "<strong><font color='#E33224'>")
            ?.replace("}}", "</font></strong>")
            ?.replace("\n", "<br/>")
        tv.formatAsHtml(
            html,
            ContextCompat.getColor(this, R.color.color_2D6FFF)
        ) { span ->
            val url = span?.url ?: ""
            // Links are drawn in the given colour, and a tapped link opens only when its URL
            // starts with "http".
            if (url.startsWith("http")) {
                startWebActivity(url)
            }
        }

    }

    private fun initProductInfo() {
        findViewById<ImageView>(com.miniinthebox.android.R.id.ivProduct).loadImage(this, params?.productInfo?.productImage)
        findViewById<TextView>(com.miniinthebox.android.R.id.tvDesc).text = params?.productInfo?.productName
        // Each sku becomes "name:value", joined by ";"; when either part is missing the parts are
        // concatenated without the colon, so [Color/Red, Size/null] gives "Color:Red;Size".
        findViewById<TextView>(R.id.tvSkuDesc).text = params?.productInfo?.displaySkuList?.joinToString(";") {
            if (it.skuName.isNullOrEmpty() || it.skuValue.isNullOrEmpty()) {
                "${it.skuName ?: ""}${it.skuValue ?: ""}"
            } else "${it.skuName}${":"}${it.skuValue}"
        }

        findViewById<TextView>(com.miniinthebox.android.R.id.tvPrice).text = params?.productInfo?.price

        val qty: Int = params?.productInfo?.qty ?: 0
        val tvCount = findViewById<TextView>(R.id.tvProductCount)
        // A quantity of 0 or 1 shows a fixed "x1", while a larger quantity shows the stepper, set
        // up with 1 and qty. createTicket sends the stepper's number only while it is visible,
        // otherwise 1.
        tvCount.isVisible = qty <= 1
        tvCount.text = "x1"

        val llNumberEdit = findViewById<QtyNumberAddView>(R.id.llNumberEdit)
        llNumberEdit.isVisible = qty > 1
        llNumberEdit.setMaxNumber(1, qty)
    }

    private fun showProductStatusDialog() {
        // Nothing opens until fetchReasons has stored a non-empty status list.
        if (productStatusList.isEmpty()) {
            return
        }

        // The reason dialog layout is reused as a single page, so the back arrow stays hidden and
        // only the title changes.
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_return_exchange_reason)
            .fullWidth()
            .fromBottom(false)
            .create()

        val rvReason = dialog.getView<RecyclerView>(R.id.rvReason)
        val ivBack = dialog.getView<ImageView>(com.velsatia.uimodel.R.id.ivBack)
        val tvTitle = dialog.getView<TextView>(R.id.tvReasonTitle)

        val returnReasonAdapter = ProductStatusAdapter()
        tvTitle.text = getString(R.string.ticket_product_status)
        ivBack.visibility = View.INVISIBLE
        dialog.setOnClickListener(com.velsatia.uimodel.R.id.ivClose) { view ->
            dismissProductStatusDialog(dialog, view)
        }
        rvReason.adapter = returnReasonAdapter

        returnReasonAdapter.setNewInstance(productStatusList)
        returnReasonAdapter.setOnItemClickListener { _, _, position ->
            onProductStatusSelected(returnReasonAdapter, dialog, position)
        }
        dialog.show()
    }

    private fun dismissProductStatusDialog(dialog: CommonDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The chosen id is sent as productStatusId, and the hint colour is reset from its error state.
     */
    private fun onProductStatusSelected(returnReasonAdapter: ProductStatusAdapter, dialog: CommonDialog, position: Int) {
        val productStatusItem = returnReasonAdapter.getItem(position)
        productStatusId = productStatusItem.id
        tvProductStatus?.let {
            it.text = productStatusItem.name
            it.setHintTextColor(it.resources.getColor(R.color.color_999999))
        }
        dialog.dismiss()
    }

    private fun startWebActivity(url: String) {
        // The extras ask the web screen for a dark status bar and a white title bar.
        if (url.isEmpty()) {
            return
        }
        val intent = Intent(this, WebViewCookiesActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    private fun showAddPhotosDialog() {
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_pick_or_take_photo)
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .create()
        dialog.setOnClickListener(R.id.tvTakePhoto) { view ->
            onTakePhotoClick(dialog)
        }
        dialog.setOnClickListener(R.id.tvGallery) { view ->
            onGalleryClick(dialog)
        }
        dialog.setOnClickListener(com.miniinthebox.android.R.id.tvCancel) { view ->
            dismissAddPhotosDialog(dialog, view)
        }
        dialog.show()
    }

    private fun onTakePhotoClick(dialog: CommonDialog) {
        dialog.dismiss()
        takePhoto()
    }

    private fun onGalleryClick(dialog: CommonDialog) {
        // The picker limit is the grid's limit, or 9 when the grid is missing, minus the pictures
        // already added; a limit of 9 with 4 photos allows 5 more.
        dialog.dismiss()
        matisse
            .maxSelectable(
                (rvPhotos?.pictureLimit ?: 9) - (rvPhotos?.data?.size ?: 0)
            )
        pickFromGalleryLauncher.launch(null)
    }

    private fun dismissAddPhotosDialog(dialog: CommonDialog, view: View) {
        dialog.dismiss()
    }

    private fun onPermissionResult(grants: Map<String, Boolean>) {
        // A single denied permission shows the toast, and the dialog then opens only on the next
        // add tap.
        val allGranted = grants.values.all { it }
        if (allGranted) {
            showAddPhotosDialog()
        } else {
            ToastUtil.showToast(getString(R.string.please_allow_camera_and_album_permissions))
        }
    }

    private fun onPreviewResult(result: ActivityResult) {
        // The preview returns the indices of deleted pictures, which are removed from the grid.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val deletedIndexList = result.data?.getIntegerArrayListExtra("deleted_pictures_key")
            if (deletedIndexList != null) {
                rvPhotos?.removePictures(deletedIndexList)
            }
        }
    }

    private fun onGalleryPicked(selectedImages: List<String>) {
        // Originals are shown at once while compression runs in the view model, and their
        // compressed paths arrive through compressGalleryPictureEvent.
        viewModel.compressGalleryPictures(selectedImages, roeCompressPictureDirPath)
        rvPhotos?.addPictures(selectedImages.map { PictureItem(it) }.toMutableList())
    }

    private fun takePhoto() {
        // If the folder cannot be created nothing happens. Otherwise a timestamp-named file is
        // handed to the camera through a content URI and remembered for onTakePhotoResult.
        val dir = File(roePictureDirPath)
        if (dir.createOrExistsDir()) {
            val photo = File(dir, "img_${System.currentTimeMillis()}.jpg")
            val uri = AppUtil.getUriFromFile(photo)
            currentPhotoFile = photo
            takePhotoLauncher.launch(uri)
        }
    }

    private fun onTakePhotoResult(result: Boolean) {
        // When the camera reports success, the remembered photo is compressed into a new
        // timestamped file, and the result arrives through compressedFileResult.
        if (result) {
            val dir = File(roeCompressPictureDirPath)
            if (dir.createOrExistsDir()) {
                val compressFile = File(dir, "img_compress_${System.currentTimeMillis()}.jpg")
                viewModel.compressFile(currentPhotoFile?.absolutePath, compressFile)
            }
        }
    }

    internal fun toTicketDetail(ticketId: String?) {
        // A null or empty code opens nothing; otherwise the code is appended to the ticket detail
        // path.
        if (TextUtils.isEmpty(ticketId)) return
        val intent = Intent(this, TicketsWebViewActivity::class.java)
        intent.putExtra("url", LitbApi.TICKETS_DETAIL_PATH + ticketId)
        intent.putExtra("title", getString(R.string.MyTickets))
        startActivity(intent)
    }

    /**
     * This wraps the suspend upload in a cold flow so createTicket can chain it and move it to IO;
     * it emits the uploaded picture ids.
     */
    private fun uploadPictures(picturesPath: List<String>): Flow<List<String>> = flow {
        emit(viewModel.uploadPictures(picturesPath))
    }

    /**
     * The body is built when the flow is collected, so it reads the email, description, status and
     * reason fields as they are at that moment, with the uploaded ids as images.
     */
    private fun createTicket(picturesId: List<String>): Flow<CreateTicketResponse> = flow {
        emit(
            viewModel.createTicket(
                CreateTicketBody(
                    null,
                    webName,
                    orderId = params?.orderId,
                    email = tvEmail?.text.toString(),
                    name = webName,
                    comment = etDescription?.text.toString(),
                    longOrderId = params?.longOrderId,
                    productStatusId = productStatusId,
                    items = mutableListOf(
                        TicketProduct(
                            productId = params?.productInfo?.productId,
                            title = params?.productInfo?.productName,
                            qty = if (llNumberEdit?.isVisible == true) llNumberEdit?.number else 1,
                            sku = params?.productInfo?.skuCode,
                        )
                    ),
                    requestType = requestType,
                    reasonId = selectReasonId,
                    subReasonId = selectSubReasonId,
                    sceneId = params?.sceneId,
                    images = picturesId
                )
            )
        )
    }

    /**
     * Passed to this activity under the "params" extra; every field is optional.
     */
    @Parcelize
    data class RoeApplyParams(
        val productInfo: ProductTicketEntity? = null,
        val requestType: Int? = null,
        val orderId: String? = null,
        val longOrderId: String? = null,
        val selectedReason: ReturnReasonEntity.ReturnReason? = null,
        val sceneId: Int? = null
    ) : Parcelable

    /**
     * Reasons with these subReasonIds hide the product status row and clear any chosen status.
     */
    companion object {
        private const val REASON_ID_100 = 100
        private const val REASON_ID_110 = 110
    }

}
