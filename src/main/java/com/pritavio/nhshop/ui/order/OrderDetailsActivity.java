/*
 * Shows one order fetched by id and turns its numeric state into the sections, time rows and
 * action buttons that are visible. open() stores the id in a bundle, onGetBundle reads it back,
 * init builds the dialogs, the countdown format and the shared after-sale listener, and onResume
 * reloads the order every time the screen comes back. The loaded OrderDetailsDto is kept in a
 * field that click handlers and shipping() read, so those handlers expect a load to have finished.
 * Logistics are fetched only for states 30 and 40 and cached in two fields that are passed to the
 * logistics screen. Cancel, delete and confirm-receipt requests go through confirmation dialogs,
 * and cancel and delete close the screen on success.
 */
package com.pritavio.nhshop.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.library.widget.TimeTextView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.WebViewActivity;
import com.pritavio.nhshop.dialog.SelectDialog;
import com.pritavio.nhshop.dialog.ShareDialog;
import com.pritavio.nhshop.ui.after.AfterSaleDetailActivity;
import com.pritavio.nhshop.ui.after.ApplyAfterTypeActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.cart.PaymentOrderActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.order.dto.JdShippingDto;
import com.pritavio.nhshop.ui.order.dto.OrderDetailsDto;
import com.pritavio.nhshop.ui.order.dto.ShippingDto;
import com.pritavio.nhshop.ui.order.dto.SubmitOrderDto;
import com.pritavio.nhshop.utils.HXKFChatUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Bundle key under which open() stores the order id and onGetBundle reads it back.
     */
    private static final String EXTAR_KEY_ORDER_ID = "orderId";
    /**
     * 底部按钮区域
     **/
    @BindView(R.id.ll_btn_root)
    LinearLayout mLlBottomBtnRoot;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;

    /**
     * Countdown for unpaid orders: started only in state 10 and stopped at the start of every
     * refresh.
     */
    @BindView(R.id.tv_time)
    TimeTextView mTvTime;
    @BindView(R.id.btn_cancel_order)
    BGButton mBtnCancelOrder;
    @BindView(R.id.btn_pay)
    BGButton mBtnPay;
    @BindView(R.id.btn_del)
    BGButton mBtnDel;
    @BindView(R.id.btn_check_logistics)
    BGButton mBtnCheckLogistics;
    @BindView(R.id.btn_confirm_receipt)
    BGButton mBtnConfirmReceipt;
    @BindView(R.id.btn_evaluation)
    BGButton mBtnEvaluation;
    @BindView(R.id.btn_check_evaluation)
    BGButton mBtnCheckEvaluation;

    /**
     * Remind-to-ship button, shown only in state 20; its text and enabled state come from
     * isRemind.
     */
    @BindView(R.id.btn_toast)
    BGButton btnToast;
    /**
     * 物流区域
     **/
    @BindView(R.id.ll_logistics_root)
    LinearLayout mLlLogisticsRoot;
    @BindView(R.id.tv_logistics)
    TextView mTvLogistics;
    @BindView(R.id.tv_logistics_time)
    TextView mTvLogisticsTime;


    /**
     * 商品区域
     **/
    @BindView(R.id.ll_goods_root)
    LinearLayout mLlGoodsRoot;


    /**
     * 订单信息区域
     **/
    @BindView(R.id.ll_order_information_root)
    LinearLayout mLlOrderInformationRoot;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    /**
     * Tapping this copies the loaded orderSn to the clipboard.
     */
    @BindView(R.id.tv_copy_order_number)
    TextView mTvCopyOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * The pay, send and receive rows are filled only in the states where the switch leaves their
     * containers visible.
     */
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    /**
     * Share and group-detail buttons for group-buy orders; both are shown in state 15, and group
     * detail also for orderType 1 above state 15.
     */
    @BindView(R.id.share_friends)
    BGButton shareFriends;
    @BindView(R.id.group_detail)
    BGButton groupDetail;
    /**
     * Invoice button, shown only for type 1 orders in states 20, 30 and 40; its text also picks
     * the screen it opens.
     */
    @BindView(R.id.btn_apply_ticket)
    BGButton btnApplyTicket;

    /**
     * 订单金额区域
     **/
    @BindView(R.id.tv_order_price_text)
    TextView mTvOrderPriceText;
    /**
     * Holds the amounts, one per line, lined up with the labels in mTvOrderPriceText.
     */
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_real_payment_price)
    PriceTextView mTvRealPaymentPrice;

    /**
     * 订单备注
     **/
    @BindView(R.id.ll_order_notes_root)
    LinearLayout mLlOrderNotesRoot;
    @BindView(R.id.tv_order_notes)
    TextView mTvOrderNotes;

    /**
     * 收货信息区域
     **/
    @BindView(R.id.tv_receipt_name_and_phone)
    TextView mTvReceiptNameAndPhone;
    @BindView(R.id.tv_receipt_address)
    TextView mTvReceiptAddress;
    /**
     * Opens the contact dialog with a chat option and a phone option.
     */
    @BindView(R.id.btn_contact_platform)
    TextView mBtnContactPlatform;

    /**
     * 门店名称
     **/
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    /**
     * Order id from the bundle; every request on this screen is sent with it.
     */
    private String orderId;
    /**
     * The three confirmation dialogs are built once in init and reused for every tap.
     */
    private HintDialog mDeleteDialog;
    private HintDialog mCancelOrderDialog;
    private HintDialog mConfirmOrderDialog;
    /**
     * Built on the first tap of the contact button and reused afterwards.
     */
    private SelectDialog mCustomerServiceDialog;
    private CenterCrop mCenterCrop;
    private int mPx10;
    /**
     * One listener shared by every goods row's after-sale button; it finds the row through the
     * position stored as the button's tag.
     */
    private View.OnClickListener mOnClickAfterSaleListener;
    /**
     * JD logistics entries; stays null until a non-empty JD reply arrives.
     */
    List<JdShippingDto> jdShippingDtos;
    /**
     * Regular logistics reply; stays null until a reply whose message is "ok" arrives.
     */
    ShippingDto shippingDto;

    /**
     * Last order loaded by orderDetail; null until the first successful reply.
     */
    OrderDetailsDto orderDetailsDto;

    /**
     * Puts the order id in a bundle and starts this screen through BaseActivity's
     * startActivity(bundle, class).
     */
    public static void open(BaseActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(OrderDetailsActivity.EXTAR_KEY_ORDER_ID, orderId);
        activity.startActivity(bundle, OrderDetailsActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getString yields null when the key is absent, and the id is then sent as null with every
        // request.
        orderId = bundle.getString(EXTAR_KEY_ORDER_ID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.order_details));

        mPx10 = getResources().getDimensionPixelOffset(R.dimen.px10dp);
        mCenterCrop = new CenterCrop();

        // The countdown text uses only the minute and second arguments; the hour argument does not
        // appear in it.
        mTvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTimeCallBack(TimeTextView timeTextView, String hour, String minute, String second) {
                timeTextView.setText(String.format("剩%s分%s秒自动关闭", minute, second));
            }
        });

        mOnClickAfterSaleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BGButton btnGoodsAfterSale = (BGButton) v;
                // The tag is the index set in getGoodsView. The goods rows are rebuilt on each
                // reload, so the index refers to the current list in orderDetailsDto.
                int goodPosition = (int) v.getTag();
                OrderDetailsDto.OrderGoodsListBean goodInfo = orderDetailsDto.getOrderGoodsList().get(goodPosition);
                // Calling equals on Integer.valueOf(1) accepts a null refundState without unboxing
                // it. Only refundState 1 opens the existing after-sale record by its refundId.
                if (Integer.valueOf(1).equals(goodInfo.getRefundState())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("refundId", goodInfo.getRefundId());
                    startActivity(bundle, AfterSaleDetailActivity.class);
                } else {
                    // The route is chosen by comparing the button's visible text with a string
                    // resource. Editing the strings set in getGoodsView, or their translations,
                    // changes which form opens. Any text other than apply_refund, including
                    // refund_pay, opens the form with type 1.
                    if (getString(R.string.apply_refund).equals(btnGoodsAfterSale.getText().toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodsInfo", goodInfo);
                        bundle.putString("orderId", orderId);
                        startActivity(bundle, ApplyAfterTypeActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodsInfo", goodInfo);
                        bundle.putString("orderId", orderId);
                        bundle.putInt("type", 1);
                        startActivity(bundle, ApplyAfterTypeActivity.class);
                    }
                }

            }
        };
        // The delete dialog has a title and an empty message. Only the right button does anything:
        // it sends the delete request.
        mDeleteDialog = new HintDialog(mContext, getString(R.string.consume_delete_order), "", getString(R.string.cancel), getString(R.string.ok));
        mDeleteDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                delete(orderId);
            }

            @Override
            public void onClickConfirm() {

            }

        });

        // Cancel-order dialog; its right button sends the cancel request, and the other buttons do
        // nothing.
        mCancelOrderDialog = new HintDialog(mContext, getString(R.string.cancel_order), getString(R.string.consume_cancel_order), getString(R.string.cancel), getString(R.string.ok));
        mCancelOrderDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                cancel(orderId);
            }

            @Override
            public void onClickConfirm() {

            }
        });


        // Confirm-receipt dialog; its right button calls orderFinish.
        mConfirmOrderDialog = new HintDialog(mContext, getString(R.string.ok_order), getString(R.string.ok_order_toast), getString(R.string.cancel), getString(R.string.ok));
        mConfirmOrderDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                orderFinish(orderId);
            }

            @Override
            public void onClickConfirm() {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes the screen show the new state after returning from the payment,
        // after-sale, evaluation or invoice screens.
        orderDetail();
    }

    /**
     * One handler for every bottom button and the copy link, dispatched by view id.
     */
    @OnClick({R.id.tv_copy_order_number, R.id.btn_cancel_order, R.id.btn_evaluation, R.id.btn_apply_ticket,
            R.id.btn_check_logistics, R.id.btn_confirm_receipt, R.id.btn_contact_platform, R.id.btn_toast,
            R.id.btn_check_evaluation, R.id.btn_pay, R.id.btn_del, R.id.group_detail, R.id.share_friends})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_order_number:
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", orderDetailsDto.getOrderSn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast(R.string.copy_sccuess);
                break;
            case R.id.btn_cancel_order:
                // The dialog only asks; the request is sent from its right-button callback.
                mCancelOrderDialog.show();
                break;
            case R.id.btn_apply_ticket:
                // The text set with the order's state decides the route here. apply_ticket opens the
                // application form, and any other text opens the invoice list.
                if (mContext.getResources().getString(R.string.apply_ticket).equals(btnApplyTicket.getText().toString())) {
                    // Both branches pass the order id and the same number, 20009.
                    ApplyInvoiceActivity.open(mContext, orderDetailsDto.getOrderId(), 20009);
                } else {
                    ListInvoiceActivity.open(mContext, orderDetailsDto.getOrderId(), 20009);
                }
                break;
            case R.id.btn_check_logistics:
                // Both fields are null when no logistics reply has been cached yet, for example
                // when shipping() sent no request because the shipping or express code was empty.
                if (shippingDto == null && jdShippingDtos == null) {
                    showToast(R.string.no_shipping_data);
                    return;
                }
                CheckLogisticsActivity.open(mContext, orderId, shippingDto, jdShippingDtos);
                break;
            case R.id.btn_toast:
                // remind returns at once when isRemind is already 1, so repeat taps send no second
                // request.
                this.remind(orderId);
                break;
            case R.id.btn_confirm_receipt:
                mConfirmOrderDialog.show();
                break;
            case R.id.btn_evaluation:
                List<OrderDetailsDto.OrderGoodsListBean> orderGoodsList = orderDetailsDto.getOrderGoodsList();
                // The evaluation screen gets the whole goods list serialized to JSON, together
                // with the order id.
                PublishEvaluationActivity.open(mContext, JsonUtil.toJson(orderGoodsList), orderDetailsDto.getOrderId());
                break;
            case R.id.btn_check_evaluation:
                // The first argument after the activity is passed as null, and only the order id
                // identifies the evaluation.
                CheckEvaluationActivity.open(this, null, orderDetailsDto.getOrderId());
                break;
            case R.id.btn_del:
                mDeleteDialog.show();
                break;
            case R.id.btn_contact_platform:
                if (mCustomerServiceDialog == null) {
                    // The phone number shown in the dialog is read from Hawk under "server_phone".
                    mCustomerServiceDialog = new SelectDialog(mContext, getString(R.string.connect_custer), getString(R.string.online_custer), Hawk.get("server_phone"));
                    mCustomerServiceDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onClickTop() {
                            // The store id is appended to an empty string to pass it as text.
                            HXKFChatUtil.startSession(mContext, orderDetailsDto.getStoreId() + "", orderDetailsDto.getStoreName(), "");
                        }

                        @Override
                        public void onClickBottom() {
                            // Only asks for the CALL_PHONE permission with code 10003; the call
                            // itself is placed in requestPermissionSuccess.
                            requestPermissions(10003, "拨打电话权限", new String[]{"android.permission.CALL_PHONE"});
                        }
                    });

                }
                mCustomerServiceDialog.show();
                break;
            case R.id.btn_pay:
                // Maps the order type to the payment code: 1 gives 4, 2 gives 5 and 3 gives 6. Any
                // other type makes the tap do nothing.
                if(orderDetailsDto.getType() ==1){
                    forward(orderDetailsDto.getPaySn(),4);
                }else if(orderDetailsDto.getType() ==2){
                    forward(orderDetailsDto.getPaySn(),5);
                }else if(orderDetailsDto.getType() ==3){
                    forward(orderDetailsDto.getPaySn(),6);
                }
                break;
            case R.id.group_detail:
                // The group page URL is built from Http.hostH5, the current session id and the
                // order's group id.
                WebViewActivity.startActivity(mContext, mContext.getString(R.string.group_detail),
                        Http.hostH5 + "/group-detail.html?sessionId=" + Http.sessionId + "&id=" + orderDetailsDto.getGroupId(), "", false);
                break;
            case R.id.share_friends:
               // The share title is share_label formatted with the nickname stored in Hawk. The
               // goods name and image come from item 0 of the goods list.
               ShareDialog shareDialog = new ShareDialog(mContext);
                String name = Hawk.get("nick_name");

                shareDialog.setShareData(String.format(getString(R.string.share_label), name),
                        orderDetailsDto.getOrderGoodsList().get(0).getGoodsName(),
                        Http.hostH5 + "/group-detail.html?from=share&id=" + orderDetailsDto.getGroupId(),
                        orderDetailsDto.getOrderGoodsList().get(0).getGoodsImage());
                shareDialog.show();
                break;
                default:
                    break;
        }
    }

    /**
     * 加载订单详情
     */
    private void orderDetail() {
        // The spinner shown here is hidden on both success and failure.
        showLoading();
        Api.ORDER_API.detail(orderId).enqueue(new CallBack<OrderDetailsDto>() {
            @Override
            public void success(OrderDetailsDto response) {
                // The field is set before rendering because shipping(), started from the render,
                // reads orderDetailsDto rather than its argument.
                orderDetailsDto = response;
                dismissLoading();
                byOrderStatusChangeLayoutAndFillData(response);
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                // On failure only the spinner is hidden, and the views keep whatever the last
                // successful load put there.
                dismissLoading();
            }
        });
    }

    /**
     * 根据订单状态来隐藏显示区域及填充数据
     *
     */
    private void byOrderStatusChangeLayoutAndFillData(OrderDetailsDto response) {
        //（10:已下单待付款 20:已付款(待发货) 25:清关中 30:已发货 40:交易完成 50:交易关闭）
        mLlBottomBtnRoot.setVisibility(View.GONE);
        // Every area and button that the state switch can show is hidden here first, and the pay,
        // send and receive rows that it can hide are shown. onResume
        // reloads the order each time the screen returns, so without this reset the buttons from
        // an earlier state would stay visible after the state changes.
        mLlLogisticsRoot.setVisibility(View.GONE);

        mBtnCancelOrder.setVisibility(View.GONE);
        mBtnPay.setVisibility(View.GONE);
        mBtnCheckLogistics.setVisibility(View.GONE);
        mBtnConfirmReceipt.setVisibility(View.GONE);
        mBtnEvaluation.setVisibility(View.GONE);
        mBtnCheckEvaluation.setVisibility(View.GONE);
        mBtnDel.setVisibility(View.GONE);
        // The countdown is stopped before hiding it, so a timer started for state 10 does not keep
        // running after the state changes.
        mTvTime.stop();
        mTvTime.setVisibility(View.GONE);
        btnToast.setVisibility(View.GONE);
        shareFriends.setVisibility(View.GONE);
        groupDetail.setVisibility(View.GONE);
        btnApplyTicket.setVisibility(View.GONE);
        // These three rows have no bound fields, so they are looked up by id on each refresh.
        findViewById(R.id.ll_pay).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_send).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_receive).setVisibility(View.VISIBLE);

        tvOrderSn.setText(response.getOrderSn());
        tvCreateTime.setText(response.getOrderTime());

        // Besides the states listed above, 0 (cancelled) and 15 (group in progress) are handled.
        // Any other value falls to default and keeps the reset layout, and the status text keeps
        // whatever it held before.
        int orderStatus = response.getState();
        LogUtil.e("OrderDetailsActivity", "orderStatus = " + orderStatus);
        switch (orderStatus) {
            // Cancelled: delete is the only action offered.
            case 0:
                mTvOrderStatus.setText(R.string.order_cancel);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnDel.setVisibility(View.VISIBLE);
                // The pay, send and receive rows are hidden for states 0, 10 and 15; the reset above
                // shows them again when the state moves on.
                findViewById(R.id.ll_pay).setVisibility(View.GONE);
                findViewById(R.id.ll_send).setVisibility(View.GONE);
                findViewById(R.id.ll_receive).setVisibility(View.GONE);
                break;
            // Awaiting payment: the user can cancel or pay, and the countdown runs.
            case 10:
                mTvOrderStatus.setText(R.string.paying);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnPay.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mIvOrderStatus.setImageResource(R.drawable.icon_yifahuo);
                // overTime is multiplied by 1000 before starting, so 900 becomes 900000.
                mTvTime.start(response.getOverTime() * 1000);
                findViewById(R.id.ll_pay).setVisibility(View.GONE);
                findViewById(R.id.ll_send).setVisibility(View.GONE);
                findViewById(R.id.ll_receive).setVisibility(View.GONE);
                break;
            // Group in progress: only the share and group-detail buttons are offered.
            case 15:
                mTvOrderStatus.setText(mContext.getResources().getString(R.string.group_ings));
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                shareFriends.setVisibility(View.VISIBLE);
                groupDetail.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_pay).setVisibility(View.GONE);
                findViewById(R.id.ll_send).setVisibility(View.GONE);
                findViewById(R.id.ll_receive).setVisibility(View.GONE);
                break;
            // Paid and waiting for shipment: only the remind button, the invoice button for type 1
            // and the pay time are shown.
            case 20:
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText(R.string.payed);
                mIvOrderStatus.setImageResource(R.drawable.icon_daifahuo);
                btnToast.setVisibility(View.VISIBLE);
                // A remind already sent shows the button disabled with grey toast_before text;
                // otherwise it is enabled with the toast text.
                if (response.getIsRemind() == 1) {
                    btnToast.setUnClickStyle(false);
                    btnToast.setEnabled(false);
                    btnToast.setText(R.string.toast_before);
                    btnToast.setTextColor(mContext.getResources().getColor(R.color.color_66));
                } else {
                    btnToast.setEnabled(true);
                    btnToast.setText(R.string.toast);
                }
                // The invoice button is only shown, with its label, for type 1 orders.
                if (response.getType() == 1) {
                    btnApplyTicket.setVisibility(View.VISIBLE);
                    if (response.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }
                }
                findViewById(R.id.ll_send).setVisibility(View.GONE);
                findViewById(R.id.ll_receive).setVisibility(View.GONE);
                tvPayTime.setText(response.getPayTime());
                break;
            case 25:
                // Customs clearance only changes the status text, so the bottom button area stays
                // hidden unless the group rule after the switch shows it.
                mTvOrderStatus.setText("清关中");
                break;
            case 30:
                // Starts the logistics request, whose reply fills the logistics line later.
                shipping();
                mIvOrderStatus.setImageResource(R.drawable.icon_yifahuo);
                mTvOrderStatus.setText(R.string.order_send);
                mLlLogisticsRoot.setVisibility(View.VISIBLE);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnCheckLogistics.setVisibility(View.VISIBLE);
                if (response.getType() == 1) {
                    btnApplyTicket.setVisibility(View.VISIBLE);
                    if (response.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }
                }
                // Shipped: the user can check logistics, confirm receipt and handle the invoice;
                // only the receive-time row is hidden.
                mBtnConfirmReceipt.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_receive).setVisibility(View.GONE);
                tvPayTime.setText(response.getPayTime());
                tvSendTime.setText(response.getShippingTime());
                break;
            case 40:
                // Completed orders also load logistics. evaluateState 1 offers viewing the
                // evaluation, and any other value offers writing one.
                shipping();
                if (response.getType() == 1) {
                    btnApplyTicket.setVisibility(View.VISIBLE);
                    if (response.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }
                }
                if (response.getEvaluateState() == 1) {
                    mTvOrderStatus.setText(R.string.order_ok);
                    mLlLogisticsRoot.setVisibility(View.VISIBLE);
                    mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnCheckEvaluation.setVisibility(View.VISIBLE);
                } else {
                    mTvOrderStatus.setText(R.string.un_evaluate);
                    mLlLogisticsRoot.setVisibility(View.VISIBLE);
                    mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnEvaluation.setVisibility(View.VISIBLE);
                }
                tvPayTime.setText(response.getPayTime());
                tvSendTime.setText(response.getShippingTime());
                tvReceiveTime.setText(response.getReceiveTime());
                break;
            case 50:
                // Closed: delete is the only action, and all three time rows are filled.
                mTvOrderStatus.setText(R.string.order_close);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnDel.setVisibility(View.VISIBLE);
                tvPayTime.setText(response.getPayTime());
                tvSendTime.setText(response.getShippingTime());
                tvReceiveTime.setText(response.getReceiveTime());
                break;
                default:
                    break;
        }


        //物流信息
        mTvLogistics.setText("-");
        // These placeholders are written after shipping() has enqueued its request; its success
        // callback writes the latest entry over them.
        mTvLogisticsTime.setText("-");


        //填充收货人信息
        mTvReceiptNameAndPhone.setText(response.getReceiverName() + " " + response.getReceiverMobile());
        mTvReceiptAddress.setText(response.getReceiverAddress());
        mTvStoreName.setText(response.getStoreName());

        //商品
        mLlGoodsRoot.removeAllViews();
        List<OrderDetailsDto.OrderGoodsListBean> goods = response.getOrderGoodsList();
        for (int i = 0; i < goods.size(); i++) {
            View goodsView = getGoodsView(i, goods.get(i), response);
            mLlGoodsRoot.addView(goodsView);
        }

        // 订单金额区域
        String text = getString(R.string.total_price) + "\n" + getString(R.string.shipping_fee) + "\n" + getString(R.string.promise);
        // The coupon amount is negated before formatting, so a coupon of 5 is formatted from -5
        // and shown as a deduction.
        String price = getString(R.string.money_unit) + StringUtil.to2Decimal(response.getGoodsAmount()) + "\n" + getString(R.string.money_unit) + StringUtil.to2Decimal(response.getShippingFee())
                + "\n" + getString(R.string.money_unit) + StringUtil.to2Decimal(-response.getCouponPrice());
        mTvOrderPriceText.setText(text);
        mTvOrderPrice.setText(price);
        mTvRealPaymentPrice.setTextPrice(String.format("¥%s", StringUtil.to2Decimal(response.getOrderAmount())),12);

        //订单备注
        mLlOrderNotesRoot.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(response.getOrderMessage())) {
            // An empty or missing order message shows 暂无 instead.
            mTvOrderNotes.setText("暂无");
        } else {
            mTvOrderNotes.setText(response.getOrderMessage());
        }
        //拼团
        if (response.getOrderType() == 1 && response.getState() > 15) {
            mLlBottomBtnRoot.setVisibility(View.VISIBLE);
            groupDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one goods row; position is the item's index in the goods list and becomes the
     * after-sale button's tag.
     */
    private View getGoodsView(int position, OrderDetailsDto.OrderGoodsListBean orderGoodsListBean, OrderDetailsDto response) {
        View goodsView = getLayoutInflater().inflate(R.layout.item_order_details_goods, null);
        ImageView goodsImage = goodsView.findViewById(R.id.iv_goods_picture);
        TextView tvSpecinfo = goodsView.findViewById(R.id.tv_specinfo);
        TextView tvGoodsName = goodsView.findViewById(R.id.tv_goods_name);
        TextView tvGift = goodsView.findViewById(R.id.tv_gift);
        TextView tvGoodsPrice = goodsView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = goodsView.findViewById(R.id.tv_goods_count);
        BGButton btnGoodsAfterSale = goodsView.findViewById(R.id.btn_goods_after_sale);

        tvSpecinfo.setText(orderGoodsListBean.getSpecInfo());
        GlideUtil.loadRoundPicture(orderGoodsListBean.getGoodsImage(), goodsImage);
        // Gift items show the gift label, and their name is prefixed with spaces while the label
        // is visible.
        if (orderGoodsListBean.getIsPresentation() == 1) {
            tvGift.setVisibility(View.VISIBLE);
            tvGoodsName.setText(String.format("          %s", orderGoodsListBean.getGoodsName()));
        } else {
            tvGift.setVisibility(View.GONE);
            tvGoodsName.setText(orderGoodsListBean.getGoodsName());
        }


        tvGoodsPrice.setText(String.format("¥%s", StringUtil.to2Decimal(orderGoodsListBean.getStorePrice())));
        tvGoodsCount.setText(String.format("x%s", orderGoodsListBean.getGoodsNum()));


        // The after-sale button is set up only for states 20, 30 and 40. In other states it keeps
        // its layout default and gets no listener.
        if (response.getState() == 30
                || response.getState() == 40
                || response.getState() == 20) {
            // null, 0 and 2 all count as no active refund. State 20 labels the button refund_pay,
            // and states 30 and 40 label it apply_refund, which later picks the form type.
            if (orderGoodsListBean.getRefundState() == null || orderGoodsListBean.getRefundState() == 0 || orderGoodsListBean.getRefundState() == 2) {
                btnGoodsAfterSale.setVisibility(View.VISIBLE);
                if (response.getState() == 20) {
                    btnGoodsAfterSale.setText(R.string.refund_pay);
                } else {
                    btnGoodsAfterSale.setText(R.string.apply_refund);
                }
            } else {
                btnGoodsAfterSale.setVisibility(View.VISIBLE);
                // refundState 1 shows refund_ing and 3 shows refund_success. Any other value keeps
                // the button's layout text.
                if (orderGoodsListBean.getRefundState() == 1) {
                    btnGoodsAfterSale.setText(mContext.getString(R.string.refund_ing));
                } else if (orderGoodsListBean.getRefundState() == 3) {
                    btnGoodsAfterSale.setText(mContext.getString(R.string.refund_success));
                }
            }
            // Tag and listener are set only inside this state check, so mOnClickAfterSaleListener
            // only receives buttons that carry a position.
            btnGoodsAfterSale.setTag(position);
            btnGoodsAfterSale.setOnClickListener(mOnClickAfterSaleListener);
        }

        // Tapping anywhere on the row opens the goods detail with the item's goods id and activity
        // id.
        goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.open(mContext, orderGoodsListBean.getGoodsId(), orderGoodsListBean.getActivityId(), null);
            }
        });

        return goodsView;
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancel(String orderId) {
        showLoading();
        Api.ORDER_API.cancelOrder(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                // A cancelled order closes this screen instead of reloading it.
                finish();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                // Failures are passed to showStatusMsg with LoginActivity as the screen it may
                // open.
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });

    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    private void delete(String orderId) {
        showLoading();
        Api.ORDER_API.deleteOrder(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                // Deleting also closes the screen on success.
                finish();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }

    /**
     * 获取物流
     */

    private void shipping() {
        // A null flag or any value other than 1 takes the regular carrier path.
        if (orderDetailsDto.getIsJdOrder() != null && orderDetailsDto.getIsJdOrder() == 1) {
            Api.ORDER_API.checkJdLogistics(orderId).enqueue(new CallBack<List<JdShippingDto>>() {
                @Override
                public void success(List<JdShippingDto> response) {
                    // An empty JD list leaves jdShippingDtos as it was and shows "-" with the
                    // current time.
                    if (response.size() > 0) {
                        jdShippingDtos = response;
                        if (jdShippingDtos.size() > 0) {
                            // The JD path shows the last entry of the list, while the regular path
                            // shows the first entry of detail.data.
                            mTvLogistics.setText(response.get(response.size() - 1).content);
                            mTvLogisticsTime.setText(response.get(response.size() - 1).msgTime);
                        }
                        // The logistics area becomes tappable only after data has arrived.
                        findViewById(R.id.ll_logistics_root).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckLogisticsActivity.open(mContext, orderId, shippingDto, jdShippingDtos);
                            }
                        });
                    } else {
                        mTvLogistics.setText("-");
                        mTvLogisticsTime.setText(DateUtil.parseToDate(System.currentTimeMillis()));
                    }
                    dismissLoading();
                }

                @Override
                public void fail(int errorCode, String errorMsg) {
                    dismissLoading();
                    showStatusMsg(errorCode, errorMsg, LoginActivity.class);
                }
            });
        } else {
            // Without both a shipping code and an express code no request is sent. shippingDto
            // then stays null and the "-" placeholders remain.
            if (!StringUtil.isEmpty(orderDetailsDto.getShippingCode()) && !StringUtil.isEmpty(orderDetailsDto.getExpressCode())) {
                Api.ORDER_API.checkLogistics(orderId, orderDetailsDto.getShippingCode(), orderDetailsDto.getExpressCode()).enqueue(new CallBack<ShippingDto>() {
                    @Override
                    public void success(ShippingDto response) {
                        // Any message other than "ok" is shown as the logistics text, with the
                        // current time, and nothing is cached.
                        if ("ok".equals(response.detail.message)) {
                            // Only an "ok" reply is cached for the logistics screen.
                            shippingDto = response;
                            // An "ok" reply with no entries still caches shippingDto and makes the
                            // area tappable, but leaves the placeholders in place.
                            if (shippingDto.detail.data.size() > 0) {
                                mTvLogistics.setText(shippingDto.detail.data.get(0).context);
                                mTvLogisticsTime.setText(shippingDto.detail.data.get(0).time);
                            }
                            findViewById(R.id.ll_logistics_root).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CheckLogisticsActivity.open(mContext, orderId, shippingDto, jdShippingDtos);
                                }
                            });
                        } else {
                            mTvLogistics.setText(response.detail.message);
                            mTvLogisticsTime.setText(DateUtil.parseToDate(System.currentTimeMillis()));
                        }
                        dismissLoading();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        dismissLoading();
                        showStatusMsg(errorCode, errorMsg, LoginActivity.class);
                    }
                });

            }
        }

    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void orderFinish(String orderId) {
        showLoading();
        Api.ORDER_API.finish(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                // On success the goods list is serialized to JSON and passed to the
                // receipt-success screen with the order id.
                List<OrderDetailsDto.OrderGoodsListBean> orderGoodsList = orderDetailsDto.getOrderGoodsList();
                ConfirmReceiptSuccessActivity.open(mContext, orderId, JsonUtil.toJson(orderGoodsList));
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                // Confirm-receipt failures show the raw error message as a toast instead of going
                // through showStatusMsg.
                showToast(errorMsg);
            }
        });
    }

    /**
     * 提醒发货
     *
     * @param orderId
     */
    private void remind(String orderId) {
        // Returns early if a reminder was already sent. That covers a value from the server and
        // one set locally below.
        if (orderDetailsDto.getIsRemind() == 1) {
            return;
        }
        showLoading();
        Api.ORDER_API.orderRemind(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                // Setting the flag locally makes the check above stop further requests until a
                // reload brings the server's value.
                orderDetailsDto.setIsRemind(1);
                btnToast.setText(R.string.toast_before);
                showToast(R.string.toast_success);
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // 10003 is the phone option of the contact dialog: it calls the service phone.
        if (requestCode == 10003) {
            // The phone number is read from Hawk again at call time and prefixed with "tel:".
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Hawk.get("server_phone"))));
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_details;
    }

    /**
     * orderType is final so the anonymous callback can capture it.
     */
    private void forward(String paySn,final Integer orderType){
        showLoading();
        // The payment data is fetched by the order's paySn, and the reply is passed straight to
        // the payment screen.
        Api.ORDER_API.toPayment(paySn).enqueue(new CallBack<SubmitOrderDto>() {
            @Override
            public void success(SubmitOrderDto response) {
                dismissLoading();
                // The payment screen gets the code chosen from the order type in onViewClicked.
                PaymentOrderActivity.open(mContext, response,orderType );
            }
            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                // Payment lookup failures use the same showStatusMsg handling as the other
                // requests.
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }
}
