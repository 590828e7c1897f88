/*
 * Shows a bottom sheet with one tappable row per string in the list it was created with.
 * newInstance stores the list and a type code in the fragment arguments, and onStart reads them
 * back to rebuild the rows in llContent each time the sheet starts. Type 1000 prefixes each row
 * with the send_to text; any other type uses the call text. Tapping a row hands the plain entry to
 * itemClickCallback, and the cancel button dismisses the sheet.
 */
package com.zalleren.android.business.order.v2.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R

class TrackingBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Keeps list and type in the arguments bundle under the "list" and "type" keys, which
         * onStart reads back by the same names.
         */
        fun newInstance(list: ArrayList<String>, type: Int): TrackingBottomSheetFragment {
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            bundle.putInt("type", type)
            val fragment = TrackingBottomSheetFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the raw list entry, without the send_to or call prefix; while null, tapping a row
     * does nothing.
     */
    var itemClickCallback: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The returned layout is empty of rows here; onStart fills llContent.
        return inflater.inflate(R.layout.fragment_tracking_phone_email, null, false)
    }

    override fun onStart() {
        super.onStart()
        val list = arguments?.getSerializable("list") as MutableList<String>?
        val type = arguments?.getInt("type")
        // Clearing first stops rows from being added twice, since onStart runs again whenever the
        // sheet comes back to the foreground.
        view!!.findViewById<LinearLayout>(R.id.llContent).removeAllViews()
        if (null != list) {
            list.forEach {
                val view1 = LayoutInflater.from(context)
                    .inflate(R.layout.textview_phone_email, null, false) as TextView
                // For example, with type 1000 and entry "x" the row reads the send_to text, a
                // space, then "x". A missing type or any other value falls to the call text.
                view1.text =
                    (if (null != type && type == 1000) context?.getString(R.string.send_to) else context?.getString(
                        R.string.call
                    )) + " " + it
                // The lambda captures the entry `it`, so the callback gets the unprefixed value
                // and not the row's displayed text.
                view1.setOnClickListener { _ ->
                    itemClickCallback?.let { action ->
                        action(it)
                    }
                }
                view!!.findViewById<LinearLayout>(R.id.llContent).addView(view1)
            }
        }
        // make the bottom sheet container transparent
        view?.let { v -> v.post { (v.parent as View).setBackgroundColor(Color.TRANSPARENT) } }
        view!!.findViewById<AppCompatButton>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
