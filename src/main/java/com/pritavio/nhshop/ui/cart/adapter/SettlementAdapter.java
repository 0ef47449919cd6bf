/*
 * Lists the cart items on an order settlement screen, one row per CartItemResultListBean, and lets
 * the user change each item's quantity in the row. Each add or sub tap sends the new count to the
 * server through Api.SHOP_CART_API.update while the owning OrderSettlementActivity shows its
 * loading state. On success, the activity re-runs checkout and a shared static cart flag is set.
 * On failure, the row's count is put back from the bean.
 */
package com.pritavio.nhshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.cart.OrderSettlementActivity;
import com.pritavio.nhshop.ui.cart.ShopCartFragment;
import com.pritavio.nhshop.ui.cart.dto.StoreCartListBean;
import com.pritavio.nhshop.widget.QuantityView;

import java.util.List;

public class SettlementAdapter  extends RecyclerAdapter<StoreCartListBean.CartItemResultListBean> {
    /**
     * The owning activity supplies the loading indicator and toasts, and re-runs checkout after a
     * change.
     */
    OrderSettlementActivity baseActivity;
    public SettlementAdapter(OrderSettlementActivity baseActivity,List<StoreCartListBean.CartItemResultListBean> dataList) {
        super(dataList, R.layout.item_settlement_child);
        this.baseActivity=baseActivity;
    }


    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<StoreCartListBean.CartItemResultListBean> {

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_name_sub)
        TextView tvGoodsNameSub;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.qv_count)
        QuantityView qvCount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The price is StringUtil.to2Decimal of the pay price, shown after a ¥ sign.
         */
        @Override
        public void build(final StoreCartListBean.CartItemResultListBean dto, int position) {
            GlideUtil.loadRoundPicture(dto.getGoodsImage(), mIvPicture);
            mTvGoodsName.setText(dto.getGoodsName());
            tvGoodsNameSub.setText(dto.getSpecInfo());
            qvCount.setNum(dto.getGoodsNum());
            mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(dto.getGoodsPayPrice())));
            // A new callback is set on each build and captures this build's dto, so the update
            // targets the item the row currently shows. add and sub both send the reported count;
            // edit does nothing.
            qvCount.setCallBack(new QuantityView.CallBack() {
                @Override
                public void add(int count) {
                    cartUpdate(dto, count);
                }

                @Override
                public void sub(int count) {
                    cartUpdate(dto, count);
                }

                @Override
                public void edit(int count) {

                }
            });
        }

        /**
         * num is the count QuantityView reported. It is sent with the item's cart id and its
         * activity, activity goods and activity spec ids; the third argument is passed as null.
         */
        private void cartUpdate(StoreCartListBean.CartItemResultListBean bean,final int num) {
            baseActivity.showLoading();
            Api.SHOP_CART_API.update(bean.getCartId(), num, null, bean.getActivityId(), bean.getActivityGoodsId(), bean.getActivitySpecId())
                    .enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto dto) {
                            // Sets the static ShopCartFragment.UPDATE_CART flag, which is shared
                            // outside this screen, then ends the loading state and calls checkout
                            // on the activity with true and 1.
                            ShopCartFragment.UPDATE_CART=true;
                            baseActivity.dismissLoading();
                            baseActivity.checkout(true,1);
                        }

                        @Override
                        public void fail(int code, String message) {
                            // The loading state is dismissed in fail as well as in success, which
                            // balances the showLoading call made in cartUpdate.
                            baseActivity.dismissLoading();
                            baseActivity.showToast(message);
                            // The row goes back to the number the server still has.
                            qvCount.setNum(bean.getGoodsNum());
                        }
                    });
        }
    }
}
