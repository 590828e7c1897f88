/*
 * Lets a user keep a list of feature key and branch pairs: onCreate rebuilds the list from one
 * saved string, the add button opens a dialog that checks new input, and onDestroy writes the list
 * back in the same format. Adding and saving share the adapter's data as the only live copy of the
 * list. Which branch letters are allowed depends on zeusHost, and both the dialog hint and the
 * confirm check test it the same way.
 */
package com.zalleren.android.uat

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.BuildConfig
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.util.FileUtil

class MsiteFeatureABChooseActivity : BaseActivityV2() {

    private val featureRv: RecyclerView? by lazy {
        findViewById<View?>(R.id.featureRv) as? RecyclerView
    }
    /**
     * Debug builds pick the host containing "dev", which allows branches A to G; other builds
     * allow only A and B.
     */
    private val zeusHost: String by lazy {
        if (BuildConfig.DEBUG) "zeus-dev.example" else "zeus.example"
    }
    private val mAdapter: MsiteFeatureAdapter by lazy {
        MsiteFeatureAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msite_feature_key)
        title = "当前生效的feature ab"
        // The button reaches the companion's onAddKeyClicked, which needs this activity to read
        // zeusHost and the adapter.
        setRightImage(R.drawable.add_black_icon, View.OnClickListener { onAddKeyClicked(this, it) })
        featureRv?.apply {
            adapter = mAdapter
            // With no change animation, updated rows redraw in place.
            itemAnimator?.changeDuration = 0
        }

        // Stored as "key_branch" entries joined by "|"
        val msiteFeature = FileUtil.loadString(KEY, "")
        // An empty saved value skips setNewInstance, so the adapter keeps its initial data.
        if (msiteFeature.isEmpty()) return
        val msiteFeatureValue = msiteFeature.split("|")
        val keyList: MutableList<MsiteFeatureKeyEntity> = arrayListOf()
        msiteFeatureValue.forEach {
            // Split at the last "_", so a key holding "_" stays whole: "a_b_A" loads
            // as key "a_b", branch "A".
            val kv = listOf(it.substringBeforeLast("_", ""), it.substringAfterLast("_", ""))
            val branch = kv.getOrNull(1)
            val key = kv.firstOrNull()
            // An entry with no "_" gets an empty key and branch from the "" defaults, and "abc_"
            // gets an empty branch; both are dropped.
            if (!branch.isNullOrEmpty() && !key.isNullOrEmpty()) {
                keyList.add(MsiteFeatureKeyEntity(key, branch))
            }
        }
        mAdapter.setNewInstance(keyList)
    }

    override fun onDestroy() {
        // Uses the format onCreate parses: ("a_b","A") and ("c","B") save as "a_b_A|c_B". toSet
        // keeps one of any equal entries, and an empty list saves "", which onCreate skips.
        val msiteFeatureValue = mAdapter.data.toSet().joinToString("|") { "${it.key}_${it.branch}" }
        FileUtil.saveString(KEY, msiteFeatureValue)
        super.onDestroy()
    }


    companion object {
        private const val KEY = "m_site_feature_value"

        @JvmStatic
        fun onAddKeyClicked(activity: MsiteFeatureABChooseActivity, view: View) {
            val dialog = CommonDialog.Builder(activity, R.style.EzDialog_Light)
                .setContentView(R.layout.dialog_edit_msite_feature_key).setGravity(Gravity.CENTER)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).create()
            val editKey: EditText = dialog.getView(R.id.editKey)
            val editBranch: EditText = dialog.getView(R.id.editBranch)
            // Uses the same "dev" test as onAddKeyConfirmClicked, so the hint matches what confirm
            // accepts.
            if (activity.zeusHost.contains("dev")) {
                editBranch.hint = "测试环境支持A,B,C,D,E,F,G组"
            } else {
                editBranch.hint = "仿真和线上环境仅支持A,B组"
            }
            dialog.setOnClickListener(
                R.id.tvConfirm,
                View.OnClickListener { onAddKeyConfirmClicked(editKey, editBranch, activity, dialog, it) }
            )
            dialog.show()
        }

        @JvmStatic
        fun onAddKeyConfirmClicked(editKey: EditText, editBranch: EditText, activity: MsiteFeatureABChooseActivity, dialog: CommonDialog, v: View) {
            val keyName = editKey.text.toString()
            val branchName = editBranch.text.toString()
            if (keyName.isEmpty() || branchName.isEmpty()) {
                activity.toast("请输入key或者分组")
                return
            }
            if (activity.zeusHost.contains("dev")) {
                // Only a single-character branch from 'A' to 'G' passes, with 'H' as the
                // rejecting fallback.
                val i = branchName.firstOrNull() ?: 'H'
                // "AB" fails on length and "H" fails on range, so only one letter from A to G
                // passes.
                if (branchName.length != 1 || i !in 'A'..'G') {
                    activity.toast("测试环境支持A,B,C,D,E,F,G组")
                    return
                }
            } else {
                // Only a single-character branch of 'A' or 'B' passes, with 'C' as the rejecting
                // fallback.
                val i = branchName.firstOrNull() ?: 'C'
                if (branchName.length != 1 || i !in 'A'..'B') {
                    activity.toast("仿真和线上环境仅支持A,B组")
                    return
                }
            }
            // Only keys are compared, so an existing key is refused even with a different branch.
            val exist = activity.mAdapter.data.firstOrNull { it.key == keyName }
            if (exist != null) {
                activity.toast("key 重复！！！")
                return
            }
            val msiteFeatureKeyEntity = MsiteFeatureKeyEntity(keyName, branchName)
            activity.mAdapter.addData(msiteFeatureKeyEntity)
            // The dialog closes only here; every refusal above leaves it open so the input can be
            // corrected.
            dialog.dismiss()

        }
    }
}
