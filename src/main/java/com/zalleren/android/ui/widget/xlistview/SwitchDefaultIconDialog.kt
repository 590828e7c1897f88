/*
 * Shows a fixed notice that ignores touches outside it. The back key and the OK button both save
 * SWITCH_APPICON_TYPE_IS_DEFAULT and is_default_icon as true through FileUtil, so the dialog's two
 * exits record the default icon.
 */
package com.zalleren.android.ui.widget.xlistview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.zalleren.android.R
import com.zalleren.android.util.FileUtil

class SwitchDefaultIconDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onBackPressed() {
        FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", true)
        FileUtil.saveBoolean("is_default_icon", true)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_check_default_icon)
        // OK dismisses first and then writes the same pair of flags that the back key writes.
        findViewById<AppCompatButton>(R.id.btOk)
            .setOnClickListener {
                dismiss()
                FileUtil.saveBoolean("SWITCH_APPICON_TYPE_IS_DEFAULT", true)
                FileUtil.saveBoolean("is_default_icon", true)
            }
    }
}
