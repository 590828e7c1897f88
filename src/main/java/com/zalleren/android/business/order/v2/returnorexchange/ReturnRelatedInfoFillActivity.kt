/*
 * Collects the logistics details for a return (carrier, waybill number, return date, optional
 * tracking URL and pictures), checks them and sends them through the view model. Pictures arrive
 * from the camera or the gallery and are added to the photo grid. Each one is also compressed into
 * a cache folder, and the compressed paths are kept in the grid's compressedPicturePaths. On
 * submit those compressed paths are uploaded first, and the upload result is passed to the
 * logistics submit call. Both cache folders are deleted when the activity is destroyed.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.telnedor.litbcore.utils.createOrExistsDir
import com.telnedor.litbcore.utils.deleteDir
import com.telnedor.litbcore.utils.getExternalCacheDirPath
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.isSoftInputActive
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.telnedor.litbcore.widget.ezdialog.datePicker
import com.zalleren.android.R
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.ui.widget.PictureItem
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File

class ReturnRelatedInfoFillActivity : ReturnRelatedInfoBaseActivity() {
    /**
     * Camera photos are written here, under the external cache directory.
     */
    private val roePictureDirPath: String by lazy {
        "${getExternalCacheDirPath(this)}${File.separator}roeReturn"
    }

    /**
     * Sits inside the picture folder. Compressed copies from both camera and gallery are written
     * here, and these are the files that get uploaded.
     */
    private val roeCompressPictureDirPath: String by lazy {
        "$roePictureDirPath${File.separator}compress"
    }

    /**
     * Set just before the camera starts and read when it returns, so the result callback knows
     * which file to compress.
     */
    private var currentPhotoFile: File? = null
    internal var isRequest = false
    /**
     * Runs the submit flow. isRequest blocks a second run while one is in flight. It is cleared
     * when validation fails, when the upload or submit fails, and after a successful submit.
     */
    private fun createLogisticsInfo() {
        if (isRequest) return
        isRequest = true
        showLoadingDialog()
        var isCanSubmit = true
        val logisticsSide = etLogisticsSide().text.toString()
        // Trims the text and removes every newline and space, so " AB 12\n3 " becomes "AB123".
        val waybillNumber = etWaybillNumber().text.toString().trim()
            .replace("\n", "").replace(" ", "")
        val returnDate = tvReturnDate().text
        val logisticsUrl = etLogisticsUrl().text.toString()
        // Collects the compressed copies of the pictures in the grid.
        val picturesPath = ArrayList<String>().apply {
            addAll(photoGridLayout().compressedPicturePaths)
        }
        // All three checks run before returning, so every empty required field shows its error
        // together. The tracking URL and the pictures are optional.
        if (logisticsSide.isEmpty()) {
            tvLogisticsError.visibility = View.VISIBLE
            isCanSubmit = false
        }
        if (waybillNumber.isEmpty()) {
            tvWaybillNumberError.visibility = View.VISIBLE
            isCanSubmit = false
        }
        if (returnDate.isEmpty()) {
            tvReturnDateError.visibility = View.VISIBLE
            isCanSubmit = false
        }
        // The loading dialog and the in-flight flag are cleared here, because no network call will
        // do it.
        if (!isCanSubmit) {
            hideLoadingDialog()
            isRequest = false
            return
        }
        // Upload the pictures first, then submit the logistics info with the uploaded picture urls
        launchWithLoadingAndCollectCustom(
            flowBlock = {
                viewModel.uploadPictures(pictures = picturesPath)
            },
            doAfterSuccess = {
                launchWithLoadingAndCollectCustom(
                    flowBlock = {
                        viewModel.submitLogisticsInfo(
                            logisticsWebsite = logisticsUrl,
                            returnDate = returnDate,
                            logisticsSide = logisticsSide,
                            waybillNumber = waybillNumber,
                            pictures = this,
                        )
                    },
                    doAfterSuccess = {
                        isRequest = false
                        finish()
                    },
                    doAfterError = { isRequest = false }
                )
            },
            doAfterError = { isRequest = false }
        )
    }

    override fun initView() {
        super.initView()
        ivSelectDate.setOnClickListener {
            // Month is zero-based, so it is shifted by one, and %02d pads each part to two digits.
            // Month index 0 and day 5 come out as "01" and "05".
            EzDialog(this).datePicker { year, month, day ->
                val date = String.format("%02d/%02d/%02d", year, month + 1, day)
                tvReturnDate().text = date
                tvReturnDateError.visibility = View.GONE
            }
        }
        // Shows the picture upload section and its divider.
        llUploadImg().visibility = View.VISIBLE
        vLineUpLoadImg().visibility = View.VISIBLE
        // The one-second throttle stops rapid taps from reaching the submit flow, and isRequest
        // also covers calls still running after that second.
        tvSubmit.setOnThrottleClickListener(throttleTime = 1000L) {
            createLogisticsInfo()
        }
        etLogisticsSide().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Hides the error only while this field has focus and holds text, so clearing it again
            // shows the error.
            override fun afterTextChanged(s: Editable?) {
                tvLogisticsError.visibility =
                    if (etLogisticsSide().hasFocus() && !s.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        })
        etWaybillNumber().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                tvWaybillNumberError.visibility =
                    if (etWaybillNumber().hasFocus() && !s.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        })
        photoGridLayout().apply {
            onAddPhotos {
                // Asks for the media-read permission that fits the OS level (READ_MEDIA_IMAGES
                // from API 33, storage before that) together with CAMERA, before the photo source
                // dialog opens.
                requestPicturePermissionLauncher.launch(
                    arrayOf(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        Manifest.permission.CAMERA
                    )
                )
            }
            // Opens the preview with the paths of all grid pictures and the tapped index.
            // Deletions made there come back through previewPictureLauncher.
            onPictureItemClick { position, url ->
                previewPictureLauncher.launch(
                    ReviewPicturePreviewActivity.getIntent(
                        this@ReturnRelatedInfoFillActivity,
                        ReviewPicturePreviewActivity.ReviewPicturePreviewParams(this.data.map { dataUrl ->
                            dataUrl.path
                        }.toMutableList(), position)
                    )
                )
            }
        }
        // The pair holds the path shown in the grid first and the compressed path used for upload
        // second, which suits the single camera photo.
        viewModel.compressedFileResult.observe(this) {
            if (it != null) {
                // Hides the keyboard after a photo is added, if it is open.
                photoGridLayout().addPictures(mutableListOf(it.first).map { path -> PictureItem(path) }.toMutableList())
                photoGridLayout().compressedPicturePaths.addAll(mutableListOf(it.second))
                if (isSoftInputActive(this)) {
                    hideSoftInput(this, photoGridLayout())
                }
            }
        }
        // Gallery pictures are shown as soon as they are picked, so this only adds their
        // compressed paths once compression finishes.
        viewModel.compressGalleryPictureEvent.observe(this) { compressedPaths ->
            if (!compressedPaths.isNullOrEmpty()) {
                photoGridLayout().compressedPicturePaths.addAll(compressedPaths)
            }
        }
    }

    private val requestPicturePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val isPermissionsGranted = result.all { permission -> permission.value }
        // Every requested permission must be granted. Refusing either one shows a toast and no
        // dialog opens.
        if (isPermissionsGranted) {
            showAddPhotosDialog()
        } else {
            ToastUtil.showToast(getString(R.string.please_allow_camera_and_album_permissions))
        }
    }

    /**
     * Bottom sheet that lets the user take a photo or pick from the gallery. Each choice closes
     * the sheet before starting its action.
     */
    private fun showAddPhotosDialog() {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_pick_or_take_photo)
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .create().apply {
                setOnClickListener(R.id.tvTakePhoto) {
                    dismiss()
                    takePhoto()
                }
                setOnClickListener(R.id.tvGallery) {
                    dismiss()
                    // Limits the selection to the free slots: with a limit of 6 and 2 pictures
                    // already shown, at most 4 can be picked.
                    matisse.maxSelectable(photoGridLayout().pictureLimit - photoGridLayout().data.size)
                    pickFromGalleryLauncher.launch(null)
                }
                setOnClickListener(com.miniinthebox.android.R.id.tvCancel) {
                    dismiss()
                }
                show()
            }
    }

    /**
     * The preview returns the positions of the pictures deleted there, and they are removed from
     * the grid. Any other result is ignored.
     */
    private val previewPictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val data = it.data
            val deletedPosition =
                data?.getIntegerArrayListExtra("deleted_pictures_key")
            deletedPosition?.let { position -> photoGridLayout().removePictures(position) }
        }
    }

    /**
     * Starts compressing the picked originals and adds those originals to the grid straight away.
     * The compressed paths follow through compressGalleryPictureEvent.
     */
    private val pickFromGalleryLauncher = registerForActivityResult(
        SelectionCreator.MatisseContract()
    ) { result ->
        viewModel.compressGalleryPictures(pictures = result, compressDir = roeCompressPictureDirPath)
        photoGridLayout().addPictures(result.map { path -> PictureItem(path) }.toMutableList())
    }

    /**
     * Launches the system camera with EXTRA_OUTPUT set to the given uri, so the image is written
     * to currentPhotoFile and not returned in the intent.
     */
    private val takePhotoLauncher =
        registerForActivityResult(object : ActivityResultContract<Uri, Boolean>() {
            override fun createIntent(context: Context, input: Uri): Intent {
                return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
            }

            // Only the result code counts, because the photo is already in the output file.
            override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                return resultCode == Activity.RESULT_OK
            }
        }) { isSuccess ->
            if (isSuccess) {
                // After a successful capture, the file is compressed into a uniquely timestamped
                // file in the compress folder. The result arrives through compressedFileResult.
                val dir = File(roeCompressPictureDirPath)
                if (createOrExistsDir(dir)) {
                    val destinationFile = File(dir, "litb_compress_${System.currentTimeMillis()}.jpg")
                    viewModel.compressFile(currentPhotoFile?.absolutePath, destinationFile)
                }
            }
        }

    /**
     * Nothing is launched if the picture folder cannot be created or found.
     */
    private fun takePhoto() {
        val file = File(roePictureDirPath)
        if (createOrExistsDir(file)) {
            val imageFile = File(file, "litb_${System.currentTimeMillis()}.jpg")
            val uri = AppUtil.getUriFromFile(imageFile)
            // Stored before launch because the camera callback only receives a success flag.
            currentPhotoFile = imageFile
            takePhotoLauncher.launch(uri)
        }
    }

    /**
     * The compress folder is deleted before its parent picture folder. super.onDestroy is called
     * whether the deletion throws or not.
     */
    override fun onDestroy() {
        runCatching {
            deleteDir(File(roeCompressPictureDirPath))
            deleteDir(File(roePictureDirPath))
        }.onSuccess {
            super.onDestroy()
        }.onFailure {
            super.onDestroy()
        }
    }

    /**
     * Gallery picker built once, offering JPEG and PNG with the in-picker camera off, four
     * columns, Glide loading, an original-size option and numbered selection. maxSelectable is
     * reset on this shared builder before each launch.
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
}
