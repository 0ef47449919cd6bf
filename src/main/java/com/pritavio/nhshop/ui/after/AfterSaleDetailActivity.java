/*
 * Shows one refund request, fetched by the refundId from the opening bundle, and lets the user
 * withdraw it, edit it, fill in return shipping or chat with the store. loadPageData fills the
 * header fields, the return address block and one inflated row per refunded item, then hides
 * buttons according to the numeric state. refundDetailDto holds the last fetched detail and is
 * shared with onClick, which passes it to the edit, shipping and chat actions. The edit and
 * shipping screens are started with request 1001, and an OK result from them reloads the detail. A
 * successful withdrawal closes this screen with a result.
 */
package com.pritavio.nhshop.ui.after;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.TimeTextView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.after.dto.RefundDetailDto;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.utils.HXKFChatUtil;

/**
 * 售后详情
 */
public class AfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time)
    TimeTextView tvTime;
    @BindView(R.id.ll_goods_root)
    LinearLayout llGoodsRoot;
    @BindView(R.id.tv_order_notes)
    TextView tvOrderNotes;
    @BindView(R.id.ll_order_notes_root)
    LinearLayout llOrderNotesRoot;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_sn)
    TextView tvRefundSn;
    @BindView(R.id.ll_order_information_root)
    LinearLayout llOrderInformationRoot;

    /**
     * Null until the first detail request succeeds, then replaced on each reload.
     */
    private RefundDetailDto refundDetailDto;
    /**
     * Read from the bundle key "refundId" and sent with both the detail request and the withdraw
     * request.
     */
    private String refundId;
    @BindView(R.id.tv_receipt_name_and_phone)
    TextView mTvReceiptNameAndPhone;
    @BindView(R.id.tv_receipt_address)
    TextView mTvReceiptAddress;

    @Override
    protected void onGetBundle(Bundle bundle) {
        refundId = bundle.getString("refundId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_after_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.refund_ing);
        // The detail is fetched here once, and again only after an OK result for request 1001.
        loadPageData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues; request 1001 comes from the logistics and edit buttons and
        // reloads the detail.
        switch (resultCode) {
            case RESULT_OK:

                break;
            default:
                return;
        }

        switch (requestCode) {
            case 1001:
                loadPageData();
                break;

            default:

                break;
        }
    }

    public void loadPageData() {

        Api.AFTER_API.detail(refundId).enqueue(new CallBack<RefundDetailDto>() {
            @Override
            public void success(RefundDetailDto detail) {

                // Stored so the button handlers can later reach the same detail.
                refundDetailDto = detail;
                // stateInfo is the fallback label; each state code handled below overwrites it,
                // and unhandled codes keep it.
                tvOrderStatus.setText(refundDetailDto.stateInfo);
                // applyTime feeds both the header time and the refund time row, in the same
                // minute-precision pattern.
                tvTime.setText(DateUtil.parseToString(refundDetailDto.applyTime, "yyyy-MM-dd HH:mm"));
                tvRefundReason.setText(refundDetailDto.refundReason);
                // The amount is shown as it is after a yuan sign, so a value of 12.5 reads ￥12.5
                // with no rounding or padding.
                tvRefundAmount.setText(String.format("￥%s", refundDetailDto.refundAmount));
                tvRefundTime.setText(DateUtil.parseToString(refundDetailDto.applyTime, "yyyy-MM-dd HH:mm"));
                tvRefundSn.setText(refundDetailDto.refundSn);
                // The return address block shows only when the detail carries a store return
                // address; otherwise the whole block is hidden.
                if (refundDetailDto.shopRefundAddress != null) {
                    findViewById(R.id.show_logics).setVisibility(View.VISIBLE);
                    mTvReceiptNameAndPhone.setText(refundDetailDto.shopRefundAddress.receiver + " " + refundDetailDto.shopRefundAddress.telephone);
                    mTvReceiptAddress.setText(refundDetailDto.shopRefundAddress.address);
                } else {
                    findViewById(R.id.show_logics).setVisibility(View.GONE);
                }
                //商品列表
                llGoodsRoot.removeAllViews();
                // count totals goodsNum across items, not the number of rows: two items with
                // quantities 1 and 3 give 4.
                int count = 0;
                for (int i = 0; i < refundDetailDto.shopRefundGoodses.size(); i++) {
                    llGoodsRoot.addView(getGoodsView(i, refundDetailDto.shopRefundGoodses.get(i)));
                    count += refundDetailDto.shopRefundGoodses.get(i).goodsNum;
                }
                tvRefundNum.setText(count + "");

                // Each case hides the buttons that do not apply in that state. For example, state
                // 2 keeps cancel and logistics visible, while states 7, 8 and 100 hide cancel,
                // edit, logistics and accept. The contact button is not touched by any case.
                switch (refundDetailDto.state) {
                    case 1:
                        tvOrderStatus.setText("待商家处理");
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        findViewById(R.id.btn_accept).setVisibility(View.GONE);
                        break;
                    case 2:
                        tvOrderStatus.setText("待买家退货");
                        findViewById(R.id.btn_edit).setVisibility(View.GONE);
                        findViewById(R.id.btn_accept).setVisibility(View.GONE);
                        break;
                    case 4:
                        tvOrderStatus.setText("待商家退款");
                        findViewById(R.id.btn_edit).setVisibility(View.GONE);
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        findViewById(R.id.btn_accept).setVisibility(View.GONE);
                        break;
                    case 5:
                        tvOrderStatus.setText("商家审核拒绝");
                        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        break;
                    case 6:
                        tvOrderStatus.setText("商家拒绝退款");
                        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        break;
                    case 7:
                        tvOrderStatus.setText("退款完成");
                        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                        findViewById(R.id.btn_edit).setVisibility(View.GONE);
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        findViewById(R.id.btn_accept).setVisibility(View.GONE);
                        break;
                    case 8:
                        tvOrderStatus.setText("已取消");
                        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                        findViewById(R.id.btn_edit).setVisibility(View.GONE);
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        findViewById(R.id.btn_accept).setVisibility(View.GONE);
                        break;
                    case 9:
                        tvOrderStatus.setText("商家拒绝申请");
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        findViewById(R.id.btn_accept).setVisibility(View.GONE);
                        break;
                    case 100:
                        tvOrderStatus.setText("已关闭");
                        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                        findViewById(R.id.btn_edit).setVisibility(View.GONE);
                        findViewById(R.id.btn_logic).setVisibility(View.GONE);
                        findViewById(R.id.btn_accept).setVisibility(View.GONE);
                        break;
                    // An unhandled state leaves every button as the layout defines it and keeps
                    // stateInfo as the label.
                    default:

                        break;
                }

            }

            @Override
            public void fail(int errorCode, String message) {
                // On failure only the message is shown, and values already on screen from an
                // earlier load stay as they were.
                showToast(message);
            }
        });

    }


    /**
     * Inflates one goods row with no parent, fills in spec, image, name and quantity, hides the
     * gift tag and price, and opens the goods page when the row is tapped.
     */
    private View getGoodsView(int position, final RefundDetailDto.ShopRefundGoodsesBean dto) {
        View mView = getLayoutInflater().inflate(R.layout.item_order_details_goods, null);
        ImageView ivGoodsPicture = mView.findViewById(R.id.iv_goods_picture);
        TextView tvSpecInfo = mView.findViewById(R.id.tv_specinfo);
        TextView tvGoodsName = mView.findViewById(R.id.tv_goods_name);
        TextView tvGift = mView.findViewById(R.id.tv_gift);
        TextView tvGoodsPrice = mView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = mView.findViewById(R.id.tv_goods_count);
        BGButton btnGoodsAfterSale = mView.findViewById(R.id.btn_goods_after_sale);
        tvSpecInfo.setText(dto.specInfo);
        tvSpecInfo.setVisibility(View.VISIBLE);
        GlideUtil.loadRoundPicture(dto.goodsImage, ivGoodsPicture);
        tvGift.setVisibility(View.GONE);
        tvGoodsName.setText(dto.goodsName);
        // INVISIBLE rather than GONE keeps the price's space in the row layout.
        tvGoodsPrice.setVisibility(View.INVISIBLE);
        // Quantity reads like x3 for a goodsNum of 3.
        tvGoodsCount.setText(String.format("x%s", dto.goodsNum));

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.open(mContext, dto.goodsId, null, null);
            }
        });
        return mView;
    }


    /**
     * One handler serves five buttons; cancel and accept both withdraw the request by refundId,
     * which does not need the loaded detail.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_edit, R.id.btn_logic, R.id.btn_accept, R.id.btn_contact_platform})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_cancel:
                //取消申请
                cancel(refundId);
                break;
            case R.id.btn_accept:
                //取消申请
                cancel(refundId);
                break;
            case R.id.btn_edit:
                //修改申请
                // The buttons show before the detail arrives; those that need it wait for it.
                if (refundDetailDto == null) break;
                bundle = new Bundle();
                bundle.putSerializable("refundDetailDto", refundDetailDto);
                startForResult(bundle, 1001, ApplyAfterActivity.class);
                break;
            case R.id.btn_logic:
                //填写物流
                if (refundDetailDto == null) break;
                bundle = new Bundle();
                // The shipping screen gets the id as a long, while the edit screen gets the whole
                // detail object.
                bundle.putLong("refundId", Long.valueOf(refundDetailDto.refundId));
                startForResult(bundle, 1001, InputLogicActivity.class);
                break;
            case R.id.btn_contact_platform:
                if (refundDetailDto == null) break;
                // storeId is turned into a string by concatenation, and the last argument is
                // passed as an empty string.
                HXKFChatUtil.startSession(mContext, refundDetailDto.storeId + "", refundDetailDto.storeName, "");
                break;
            default:
                break;
        }

    }

    /**
     * Withdraws the request while a loading indicator shows, and both callbacks dismiss it. On
     * success the screen closes through finishResult. On failure the error code and message go to
     * showStatusMsg along with LoginActivity.
     */
    private void cancel(String refundId) {
        showLoading();
        Api.AFTER_API.withdrawRefund(refundId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto entity) {
                dismissLoading();
                showToast(R.string.cancel_success);
                finishResult();
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });
    }
}
