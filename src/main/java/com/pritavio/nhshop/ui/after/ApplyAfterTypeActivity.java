/*
 * Shows one order goods line, lets the user pick a refund kind for it, and forwards to
 * ApplyAfterActivity. The goods line, order id and optional type arrive in the bundle. Clicking
 * ll_money starts the request with refund type 1, and ll_wu starts it with type 2. When the bundle
 * already carries a type, init forwards immediately and finishes this screen, so the choice is
 * never shown. startType packs the single goods line into a new RefundDetailDto, the shape
 * ApplyAfterActivity reads.
 */
package com.pritavio.nhshop.ui.after;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.after.dto.RefundDetailDto;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.order.dto.OrderDetailsDto;

import java.util.ArrayList;

public class ApplyAfterTypeActivity extends BaseActivity {


    @BindView(R.id.ll_goods_root)
    LinearLayout llGoodsRoot;

    private OrderDetailsDto.OrderGoodsListBean orderGoodsListBean;
    private String orderId;
    /**
     * Refund type from the bundle, or -1 when the key is absent, in which case the user must
     * choose.
     */
    private Integer type;

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderGoodsListBean = (OrderDetailsDto.OrderGoodsListBean) bundle.getSerializable("goodsInfo");
        orderId = bundle.getString("orderId");
        type = bundle.getInt("type", -1);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.apply_after));
        // The goods row is added before the early-forward check, so it is built even when the
        // screen closes right away.
        llGoodsRoot.addView(getGoodsView(orderGoodsListBean));
        if (type != -1) {
            startType(type);
            // Finishing right after the start means going back from ApplyAfterActivity skips this
            // screen.
            finish();
        }
    }


    @OnClick({R.id.ll_money, R.id.ll_wu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_money:
                startType(1);
                break;
            case R.id.ll_wu:
                startType(2);
                break;
        }
    }

    /**
     * Only refundType, orderId and one goods entry are set, so refundId keeps its default and
     * ApplyAfterActivity submits it as it stands.
     */
    private void startType(int type) {
        Bundle bundle = new Bundle();
        RefundDetailDto refundDetailDto = new RefundDetailDto();
        refundDetailDto.refundType = type;
        refundDetailDto.orderId = orderId;

        RefundDetailDto.ShopRefundGoodsesBean bean = new RefundDetailDto.ShopRefundGoodsesBean();
        // Both id and orderGoodsId take the order goods id. ApplyAfterActivity sends orderGoodsId
        // as the line id, while goodsId drives the tap through to the goods page.
        bean.goodsId = orderGoodsListBean.getGoodsId();
        bean.id = orderGoodsListBean.getId();
        bean.goodsName = orderGoodsListBean.getGoodsName();
        bean.goodsImage = orderGoodsListBean.getGoodsImage();
        bean.goodsNum = orderGoodsListBean.getGoodsNum();

        bean.specInfo = orderGoodsListBean.getSpecInfo();
        bean.orderGoodsId = orderGoodsListBean.getId();

        refundDetailDto.shopRefundGoodses = new ArrayList<>();
        refundDetailDto.shopRefundGoodses.add(bean);
        bundle.putSerializable("refundDetailDto", refundDetailDto);
        startActivity(bundle, ApplyAfterActivity.class);
    }

    /**
     * Builds the same row as ApplyAfterActivity.getGoodsView, but reads its values through the
     * order DTO's getters.
     */
    private View getGoodsView(OrderDetailsDto.OrderGoodsListBean orderGoodsListBean) {
        View view = getLayoutInflater().inflate(R.layout.item_order_details_goods, null);
        ImageView imageView = view.findViewById(R.id.iv_goods_picture);
        TextView tvSpecinfo = view.findViewById(R.id.tv_specinfo);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvGift = view.findViewById(R.id.tv_gift);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = view.findViewById(R.id.tv_goods_count);
        BGButton btnAfterSale = view.findViewById(R.id.btn_goods_after_sale);
        tvSpecinfo.setText(orderGoodsListBean.getSpecInfo());
        GlideUtil.loadRoundPicture(orderGoodsListBean.getGoodsImage(), imageView);
        tvGift.setVisibility(View.GONE);
        tvGoodsName.setText(orderGoodsListBean.getGoodsName());
        tvGoodsPrice.setVisibility(View.INVISIBLE);
        tvGoodsCount.setText("x" + orderGoodsListBean.getGoodsNum());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.open(mContext, orderGoodsListBean.getGoodsId(), null, null);
            }
        });

        return view;
    }
}
