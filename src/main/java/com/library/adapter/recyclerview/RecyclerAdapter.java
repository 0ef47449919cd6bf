/*
 * Inflates every row from one layout, has the subclass's holder method wrap it in a
 * BaseViewHolder, and binds each row by passing the list item at its position to build. A click on
 * a row goes to the OnItemListener with the row's current position. The adapter never changes the
 * list, so the caller edits it and notifies.
 */
package com.library.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list (kept by reference, so the caller changes it and calls
 * notifyDataSetChanged), each row made from one layout by {@link #holder}.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mData;
    protected Context mContext;
    private final int mItemLayoutId;
    private OnItemListener mOnItemListener;

    public RecyclerAdapter(List<T> data, int itemLayoutId) {
        mData = data;
        mItemLayoutId = itemLayoutId;
    }

    public abstract BaseViewHolder holder(View itemView, int viewType);

    public void setOnItemClickListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the first parent, so mContext stays null until the first row is created.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Inflated without attaching because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        final BaseViewHolder holder = holder(itemView, viewType);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not creation, because a holder is reused for many positions;
                // during a pending data change it is NO_POSITION and the click is dropped.
                int position = holder.getAdapterPosition();
                if (mOnItemListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemListener.onItem(v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // BaseViewHolder is used raw, so build takes the item unchecked against the holder's own
        // type.
        holder.build(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return mData == null ? 0 : mData.size();
    }
}
