package com.talrinex.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list. Callers change getData() and then call
 * notifyDataSetChanged(). Subclasses give the row layout, the holder and the binding.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mData;
    private OnItemViewClickListener<T> mOnItemViewClickListener;

    public BaseAdapter(List<T> data) {
        mData = data;
    }

    /** The very list given to the constructor (may be null). */
    public List<T> getData() {
        return mData;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<T> listener) {
        mOnItemViewClickListener = listener;
    }

    /** Row layout for the given view type. */
    protected abstract int getItemViewLayoutResId(int viewType);

    /** Holder for an inflated row. */
    protected abstract VH getViewHolder(int viewType, View itemView);

    /** Binds the row at position; a click listener set here replaces the base row click. */
    public abstract void onBindBaseViewHolder(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemViewLayoutResId(viewType), parent, false);
        return getViewHolder(viewType, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Set first, so that a subclass listener set in onBindBaseViewHolder wins
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (mOnItemViewClickListener != null && pos != RecyclerView.NO_POSITION
                    && mData != null && pos < mData.size()) {
                mOnItemViewClickListener.onClick(pos, mData.get(pos));
            }
        });
        onBindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** Whole-row click. */
    public interface OnItemViewClickListener<T> {
        void onClick(int position, T item);
    }
}
