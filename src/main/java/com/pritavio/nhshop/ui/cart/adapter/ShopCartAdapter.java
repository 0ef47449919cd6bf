/*
 * Shows the shared list of store beans as an expandable list, with one group per store and one
 * child per cart line. Counts and rows are read straight from that list, so whoever changes it
 * must call notifyDataSetChanged. Tick boxes write isSelect on the beans at once and then call
 * onSelectChanged; a store's box is not stored but derived from its lines. Quantity changes never
 * touch the bean; they go to onNumChanged, and its receiver decides whether the number stays.
 */
package com.pritavio.nhshop.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.cart.dto.StoreCartListBean;
import com.pritavio.nhshop.widget.QuantityView;

import java.util.List;

/**
 * The cart grouped by store: a store row with its own tick box, then the store's lines, each with a
 * tick box and a quantity control. Ticks change the beans at once; quantities go to the CallBack,
 * which asks the server first.
 */
public class ShopCartAdapter extends BaseExpandableListAdapter {
    private List<StoreCartListBean> mData;
    private CallBack mCallBack;

    public ShopCartAdapter(List<StoreCartListBean> data, CallBack callBack) {
        mData = data;
        mCallBack = callBack;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).getCartItemResultList().size();
    }

    @Override
    public StoreCartListBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public StoreCartListBean.CartItemResultListBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getCartItemResultList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false, so an id holds only until the
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /** A store counts as ticked when every one of its lines is. */
    public static boolean isStoreSelected(StoreCartListBean store) {
        // A store with no lines counts as ticked, because the loop never runs.
        for (StoreCartListBean.CartItemResultListBean item : store.getCartItemResultList()) {
            if (!item.isSelect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_store, parent, false);
        }
        final StoreCartListBean store = getGroup(groupPosition);
        final CheckBox cbStore = convertView.findViewById(R.id.cb_store);
        ((TextView) convertView.findViewById(R.id.tv_store_name)).setText(store.getStoreName());
        // Recomputed on every bind because rows are reused; without this, a recycled row would
        // keep another store's tick.
        cbStore.setChecked(isStoreSelected(store));
        // The listener is replaced on each bind so it captures this store; it reads the box's
        // state, which has already toggled.
        cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (StoreCartListBean.CartItemResultListBean item : store.getCartItemResultList()) {
                    item.isSelect = cbStore.isChecked();
                }
                // Redraws the children so their boxes show the store's new ticks.
                notifyDataSetChanged();
                mCallBack.onSelectChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_goods, parent, false);
        }
        final StoreCartListBean.CartItemResultListBean item = getChild(groupPosition, childPosition);
        final CheckBox cbGoods = convertView.findViewById(R.id.cb_goods);
        GlideUtil.loadRoundPicture(item.getGoodsImage(), (ImageView) convertView.findViewById(R.id.iv_picture));
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(item.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_goods_name_sub)).setText(item.getSpecInfo());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(String.format("¥%s", StringUtil.to2Decimal(item.getGoodsPayPrice())));
        // setChecked does not fire an OnClickListener, so redrawing a row is never taken for a
        // tap.
        cbGoods.setChecked(item.isSelect);
        cbGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelect = cbGoods.isChecked();
                notifyDataSetChanged();
                mCallBack.onSelectChanged();
            }
        });
        QuantityView qvCount = convertView.findViewById(R.id.qv_count);
        // Always shows the bean's number, so when the owner refuses a change and calls
        // notifyDataSetChanged, the rebind puts the old number back.
        qvCount.setNum(item.getGoodsNum());
        qvCount.setCallBack(new QuantityView.CallBack() {
            @Override
            public void add(int count) {
                // Adding, subtracting and typing a number all forward the new count the same way.
                mCallBack.onNumChanged(item, count);
            }

            @Override
            public void sub(int count) {
                mCallBack.onNumChanged(item, count);
            }

            @Override
            public void edit(int count) {
                mCallBack.onNumChanged(item, count);
            }
        });
        return convertView;
    }

    public interface CallBack {
        void onSelectChanged();

        /** The row shows count already; the receiver keeps or undoes it. */
        void onNumChanged(StoreCartListBean.CartItemResultListBean item, int count);
    }
}
