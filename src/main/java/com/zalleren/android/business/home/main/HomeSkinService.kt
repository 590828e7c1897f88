/*
 * Keeps a home-screen skin configuration in a file-backed cache, downloads its images into the
 * app's files folder, and applies them to the top background, bottom bar, menu tab icons and tab
 * text colors. initLaunch reads the saved config into skinInfo. It marks the skin usable only when
 * the config has a positive id, its start/end window covers the current time, and every image file
 * is already on disk. On its first call it also starts a network fetch. That fetch only rewrites
 * the disk cache and downloads missing images, so a new config reaches the views on a later
 * initLaunch. The two view updaters do nothing until initLaunch has marked the skin usable.
 */
package com.zalleren.android.business.home.main

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.business.home.common.beans.MenuEnum
import com.zalleren.android.business.home.common.beans.SkinConfigBean
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils
import java.io.File
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * @description: 处理皮肤缓存、获取、更新，不需要初始化
 */
object HomeSkinService {

    /**
     * FileUtil key under which the config is stored as JSON.
     */
    private const val SKIN_CONFIG_INFO_CACHE = "skinConfigInfoCache"
    /**
     * Subfolder of filesDir holding downloaded skin images, each named by the MD5 of its URL.
     */
    private const val LOCAL_IMAGE_SUB_PATH = "images"
    private val STATE_SELECTED = android.R.attr.state_selected

    //缓存的皮肤是否可用
    private var shouldRefreshSkin = false
    /**
     * Filled only from disk in initLaunch; results from the network reach it only through the disk
     * cache on a later initLaunch.
     */
    private var skinInfo: SkinConfigBean? = null

    /**
     * Cleared after the first fetch, so later initLaunch calls only reread the disk cache.
     */
    private var needFetchSkinConfig = true

    //获取接口数据
    private fun fetchSkinConfigData() {
        // Exceptions thrown while building or sending the request are logged and swallowed, and
        // the old cache stays in place.
        try {
            SkinConfigRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    // Any other result, null included, is saved as null, which leaves a cache that
                    // reads back as no skin.
                    if (result is SkinConfigBean) {
                        restoreSkinInfo(result)
                        // Downloading runs only when at least one image is not yet on disk.
                        if (!checkCacheAvailable(result)) {
                            downloadSkinResource(result)
                        }
                    } else {
                        restoreSkinInfo(null)
                    }
                }
            }).fetchData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //检查图片下载完成
    internal fun checkCacheAvailable(info: SkinConfigBean?): Boolean {
        // all() is true for an empty list, so a null info counts as available. Any blank entry
        // makes the result false; for example, a null bottomBarUrl becomes "" and so counts as
        // missing.
        return flatmapImageList(info).all {
            var available = false
            if (it.isNotBlank()) {
                val file = formatImageFile(it)
                // A null file, meaning the path could not be built, also counts as missing.
                available = file?.exists() == true
            }
            available
        }
    }

    //解析图片链接
    private fun flatmapImageList(info: SkinConfigBean?): List<String> {
        // Order is top background, bottom bar, then the selected and normal icons of each tab;
        // nulls become "" so every slot is kept and later treated as missing.
        val list = mutableListOf<String>()
        info?.apply {
            list.add(topBgUrl ?: "")
            list.add(bottomBarUrl ?: "")
            menuTabList?.forEach {
                list.add(it?.selectedIconUrl ?: "")
                list.add(it?.normalSelectedIconUrl ?: "")
            }
        }
        return list
    }

    internal fun downloadSkinResource(info: SkinConfigBean?) {
        return flatmapImageList(info).forEach {
            if (it.isNotBlank()) {
                val file = formatImageFile(it)
                // A null file compares unequal to false, so that URL is skipped rather than
                // downloaded.
                if (file?.exists() == false) {
                    try {
                        // Glide downloads into its own cache, and the listener then copies the
                        // file to the MD5 path that checkCacheAvailable and the views read.
                        Glide.with(AppUtil.getAppContext())
                            .download(it)
                            .addListener(object : RequestListener<File> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<File>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning true marks the failure as handled; the image stays
                                    // missing, so checkCacheAvailable keeps returning false.
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: File?,
                                    model: Any?,
                                    target: Target<File>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    //如果图片资源文件不为空，对文件进行复制
                                    resource?.let { copyFile(it, file) }
                                    // Returning true tells Glide the listener consumed the result,
                                    // so nothing further is delivered for the preload.
                                    return true
                                }

                            }).preload()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    //拷贝图片文件
    internal fun copyFile(sourceFile: File, targetFile: File) {
        try {
            // overwrite replaces any file already at the MD5 path; a failed copy is only logged.
            sourceFile.copyTo(targetFile, overwrite = true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //保存皮肤信息
    internal fun restoreSkinInfo(skinInfo: SkinConfigBean?) {
        // After clearing, the save below still runs, and Gson writes null as the JSON literal
        // null, which readSkinInfo parses back to null.
        if (skinInfo == null) {
            FileUtil.clearValue(SKIN_CONFIG_INFO_CACHE)
        }
        try {
            FileUtil.saveString(SKIN_CONFIG_INFO_CACHE, GsonUtils.getGsonInstance().toJson(skinInfo))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun readSkinInfo(): SkinConfigBean? {
        return try {
            // Malformed JSON throws and is reported as no skin.
            GsonUtils.getGsonInstance()
                .fromJson(
                    FileUtil.loadString(SKIN_CONFIG_INFO_CACHE, ""),
                    SkinConfigBean::class.java
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //解析图片文件
    private fun formatImageFile(imgUrl: String): File? {
        return try {
            // Creates the images folder if needed, but returns only a path; the file itself may
            // not exist yet.
            val pathDir = AppUtil.getAppContext().filesDir
            val parent = File(pathDir, LOCAL_IMAGE_SUB_PATH)
            if (!parent.exists() && !parent.isDirectory) {
                parent.mkdir()
            }
            // Hashing the URL gives the download, the availability check and the display the same
            // file for the same URL.
            File(pathDir, "$LOCAL_IMAGE_SUB_PATH/${AppUtil.MD5(imgUrl)}")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Shows the cached top background only when initLaunch marked the skin usable and topBgUrl is
     * not blank.
     */
    fun updateHomeTopSkin(topSkinView: ImageView?) {
        if (isCacheSkinAvailable() && topSkinView != null) {
            skinInfo?.topBgUrl?.let {
                if (it.isBlank()) {
                    false
                } else {
                    formatImageFile(it)?.let { image ->
                        Glide.with(topSkinView).load(image).into(object : CustomTarget<Drawable>() {
                            // Drops the drawable when Glide clears the load, so the view does not
                            // keep a recycled resource.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                topSkinView.setImageDrawable(null)
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                //根据底图大小设置上图宽高比
                                val width = resource.minimumWidth
                                // For example, a 1080x360 image sets the ratio "1080:360"; the
                                // ratio is left unchanged when either side is 0.
                                val height = resource.minimumHeight
                                if (width > 0 && height > 0) {
                                    ImagePlaceholderHelper.updateImageRatio(topSkinView, "$width:$height")
                                }
                                //启动GifDrawable
                                if (resource is GifDrawable) {
                                    // A custom target gets the GIF unstarted, unlike Glide's
                                    // ImageView target, so it is started here.
                                    resource.start()
                                }
                                topSkinView.setImageDrawable(resource)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Builds a color list only when both colors are exactly "#RRGGBB". For example, "#FF0000"
     * passes, while "#F00" or "#80FF0000" returns null. It does not check isCacheSkinAvailable.
     */
    fun getMenuTabColor(): ColorStateList? {
        val selectColor = skinInfo?.selectTextColor
        val normalColor = skinInfo?.normalTextColor
        var stateList: ColorStateList? = null
        if (selectColor?.startsWith("#") == true && normalColor?.startsWith("#") == true
            && selectColor.length == 7 && normalColor.length == 7
        ) {
            // The selected state comes first because the first matching state wins; the empty
            // state catches everything else.
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(Color.parseColor(selectColor), Color.parseColor(normalColor))
            stateList = ColorStateList(states, colors)
        }
        return stateList
    }

    /**
     * Uses the first tab config whose menu type matches and needs both icon URLs. It returns null
     * if either local file is missing or cannot be decoded, and does not check
     * isCacheSkinAvailable.
     */
    fun getMenuTabDrawable(context: Context, menuTab: MenuEnum): StateListDrawable? {
        try {
            val menuTabConfig = skinInfo?.menuTabList?.firstOrNull {
                it?.getMenuType() == menuTab
            }
            val selectUrl = menuTabConfig?.selectedIconUrl
            val normalSelectUrl = menuTabConfig?.normalSelectedIconUrl
            if (!selectUrl.isNullOrBlank() && !normalSelectUrl.isNullOrBlank()) {
                val selectFile = formatImageFile(selectUrl)
                val normalFile = formatImageFile(normalSelectUrl)
                if (selectFile != null && normalFile != null) {
                    // decodeFile gives null for a missing or undecodable file, which leads to the
                    // null return.
                    val selectDrawable = BitmapFactory.decodeFile(selectFile.absolutePath)?.let { BitmapDrawable(context.resources, it) }
                    val normalDrawable = BitmapFactory.decodeFile(normalFile.absolutePath)?.let { BitmapDrawable(context.resources, it) }
                    if (selectDrawable != null && normalDrawable != null) {
                        val states = StateListDrawable()
                        // Selected must be added before the empty wildcard state, or the wildcard
                        // would match first.
                        states.addState(intArrayOf(STATE_SELECTED), selectDrawable)
                        states.addState(intArrayOf(), normalDrawable)
                        return states
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //启动时初始化皮肤尝试从本地读取配置信息，如果获取到并且时间有效就检查皮肤缓存是否可用，同时尝试拉取接口数据
    fun initLaunch() {
        skinInfo = readSkinInfo()
        // Reset first, so a config that has since expired or lost an image does not keep an
        // earlier true.
        shouldRefreshSkin = false
        val activityId = skinInfo?.skinActivityId ?: 0
        val startTime = skinInfo?.startTime ?: 0
        val endTime = skinInfo?.endTime ?: 0
        if (activityId > 0 && startTime > 0 && endTime > 0) {
            val tm = System.currentTimeMillis()
            // Times are compared to epoch milliseconds. With start 1000, end 2000 and now 1500,
            // the image check runs; at now 2500 the flag stays false.
            if (startTime <= tm && tm <= endTime) {
                shouldRefreshSkin = checkCacheAvailable(skinInfo)
            }
        }
        // The network fetch runs only on the first call while this object lives.
        if (needFetchSkinConfig) {
            fetchSkinConfigData()
            needFetchSkinConfig = false
        }
    }

    /**
     * 皮肤缓存
     */
    fun isCacheSkinAvailable(): Boolean {
        // False before initLaunch runs; afterwards it holds the result of that call's window and
        // file checks.
        return shouldRefreshSkin
    }

    fun updateBottomSkin(act: FragmentActivity, footerSkinView: ImageView?) {
        if (isCacheSkinAvailable() && footerSkinView != null) {
            // The 50 ms delay gives layout a chance to measure the view before the crop size is
            // chosen.
            footerSkinView.postDelayed({
                var width = footerSkinView.measuredWidth
                var height = footerSkinView.measuredHeight
                if (width == 0) {
                    // If the view is unmeasured, a 1080 px wide screen at density 3 gives a
                    // 1080x144 crop.
                    width = act.getScreenWidth()
                    height = 48.dp
                }
                if (width > 0) {
                    skinInfo?.bottomBarUrl?.let {
                        if (it.isBlank()) {
                            false
                        } else {
                            val file = formatImageFile(it)
                            file?.let { image ->
                                Glide.with(footerSkinView)
                                    .load(image)
                                    .transform(CropTransformation(width, height, CropTransformation.CropType.TOP))
                                    .into(footerSkinView)
                            }
                        }
                    }
                }
            }, 50)
        }
    }

}
