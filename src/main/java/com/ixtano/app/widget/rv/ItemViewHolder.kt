package com.ixtano.app.widget.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of AbstractRvAdapter's rows.
 */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
