/*
 * Keeps a list of items and binds each page from it. A page's view type is its layout resource id,
 * which onCreateViewHolder inflates, and bindData then fills that view from the item. Each bound
 * page gets a click listener that reports the adapter and the page's current position.
 */
package com.telnedor.litbcore.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of an EzBannerView: one layout per page, filled by bindData; a tap on a page goes to
 * the item click listener.
 */
public abstract class EzBannerAdapter<T> extends RecyclerView.Adapter<EzBannerAdapter.ItemHelper> {

    public interface OnItemClickListener {
        void onItemClick(EzBannerAdapter<?> adapter, View view, int position);
    }

    public static class ItemHelper extends RecyclerView.ViewHolder {
        public ItemHelper(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Casts to whatever view type the caller assigns; a wrong type fails there with
         * ClassCastException.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) itemView.findViewById(id);
        }
    }

    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list; the given list is kept rather than copied, and the whole set
        // is redrawn.
        this.data = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The layout of the page at position. */
    public int getItemLayout(int position) {
        // Subclasses must return a layout resource here or in getItemLayoutId, since the result is
        // passed to inflate as a layout id.
        return 0;
    }

    public int getItemLayoutId(int position) {
        return getItemLayout(position);
    }

    public abstract void bindData(ItemHelper helper, T data);

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @NonNull
    @Override
    public ItemHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ItemHelper(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHelper holder, int position) {
        bindData(holder, data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position at click time rather than the bound one, so it follows
                    // later moves; it is RecyclerView.NO_POSITION while the page is being removed.
                    onItemClickListener.onItemClick(EzBannerAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
