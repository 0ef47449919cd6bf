/*
 * Shows favourited goods in a recycler list with a picture, title, price and crossed-out market
 * price, in two modes. In normal mode a row shows a delete link, and tapping the row opens the
 * goods detail screen. In edit mode the row shows a check box, and tapping the row toggles it.
 * Selection is stored in each item's selectedStatus. Every change is reported to the
 * AdpterListener as whether all items are now selected, and deleting is also left to that
 * listener. setUnSelectAllListener must be called before setEditStatus or any check box click,
 * since both call the listener directly.
 */
package com.pritavio.nhshop.ui.user.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.user.dto.MyCollectionDto;

import java.util.List;

/**
 * 我的收藏列表。编辑状态下每行显示勾选框，否则点击行打开商品、点删除删掉该行。
 */
public class CollectionAdapter extends RecyclerAdapter<MyCollectionDto> {

    private BaseActivity activity;
    private boolean editStatus;
    private AdpterListener listener;

    public CollectionAdapter(BaseActivity activity, List<MyCollectionDto> list) {
        super(list, R.layout.item_collection);
        this.activity = activity;
    }

    /**
     * This one listener receives both the select-all state and the delete requests, whatever the
     * method name suggests.
     */
    public void setUnSelectAllListener(AdpterListener listener) {
        this.listener = listener;
    }

    public void addAll(List<MyCollectionDto> list) {
        // Adds the new items after the current ones instead of replacing them, so a further page
        // appears below the rows already shown.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so callers can read the current selections from it
     * directly.
     */
    public List<MyCollectionDto> getData() {
        return mData;
    }

    /**
     * 切换编辑状态，清空已选
     */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        // Every switch clears every selection, so entering or leaving edit mode always starts with
        // nothing checked and reports false for select-all.
        for (MyCollectionDto dto : mData) {
            dto.selectedStatus = false;
        }
        listener.onClickSelectAll(false);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<MyCollectionDto> {
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_market_price)
        TextView mTvMarketPrice;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyCollectionDto item, int position) {
            GlideUtil.loadPicture(item.picPath, mIvPicture);
            mTvTitle.setText(item.title);
            mTvPrice.setText("¥" + StringUtil.to2Decimal(item.goodsPrice));
            mTvMarketPrice.setText("¥" + StringUtil.to2Decimal(item.marketPrice));
            // setFlags replaces all the paint flags with just the strike-through flag.
            mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mCbSelect.setVisibility(editStatus ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(editStatus ? View.GONE : View.VISIBLE);
            // Rows are recycled, so the check state is restored from the item on every bind.
            mCbSelect.setChecked(item.selectedStatus);
            mCbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selectedStatus = mCbSelect.isChecked();
                    // all starts as true and is ANDed with every item. With two items selected and
                    // one not, it ends as false.
                    boolean all = true;
                    for (MyCollectionDto dto : mData) {
                        all = all && dto.selectedStatus;
                    }
                    listener.onClickSelectAll(all);
                }
            });
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteItem(item);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editStatus) {
                        // Passes the row tap to the check box, so the toggle and the select-all
                        // report follow a single path.
                        mCbSelect.performClick();
                    } else {
                        GoodsDetailsActivity.open(activity, item.id, item.activityId, null);
                    }
                }
            });
        }
    }

    public interface AdpterListener {
        void onClickSelectAll(boolean isSelected);

        void onDeleteItem(MyCollectionDto item);
    }
}
