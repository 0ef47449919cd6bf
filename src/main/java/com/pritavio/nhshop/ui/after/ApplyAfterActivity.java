/*
 * Collects an after-sale refund request for the goods passed in as a RefundDetailDto and submits
 * it. init builds the goods rows and the picture strip, then orderDetail fetches the order to fill
 * the reason choices and the amount cap `total`. doApply reads both of those later, so a failed
 * fetch leaves no reasons and a cap of zero. Pictures pass through a chain: a tap on the strip
 * asks for camera and storage permissions, onPermissionsSuccess opens the album picker,
 * onActivityResult receives the paths, and uploadFile sends each path and appends the returned
 * value to mPicturePathList. The adapter shows that list and its getDataString() output is what
 * gets submitted.
 */
package com.pritavio.nhshop.ui.after;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.dialog.SelectCouponDialog;
import com.pritavio.nhshop.dialog.adapter.SelectCouponAdapter;
import com.pritavio.nhshop.ui.after.dto.RefundDetailDto;
import com.pritavio.nhshop.ui.cart.dto.CouponSettle;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.order.adapter.AddEvaluationPictureAdapter;
import com.pritavio.nhshop.ui.order.dto.OrderDetailsDto;
import com.pritavio.nhshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ApplyAfterActivity extends BaseActivity {


    @BindView(R.id.ll_sex)
    LinearLayout llSex;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_amount)
    EditText tvAmount;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.id_picture)
    RecyclerView idPicture;

    @BindView(R.id.ll_goods_root)
    LinearLayout llGoodsRoot;

    private SelectCouponDialog selectCouponDialog;


    private String[] mRequestPerms;
    /**
     * Gates the permission and picker callbacks. It starts at 0, the picture-strip click sets it
     * to 1, and onPermissionsSuccess and onActivityResult only act while it is 1.
     */
    private Integer selectItem = 0;


    private AddEvaluationPictureAdapter mPictureAdapter;
    /**
     * Backing list shared with mPictureAdapter, so every change here must be followed by
     * notifyDataSetChanged. It is seeded with one empty string, and onClickDel puts that entry
     * back whenever the list would otherwise be empty.
     */
    private List<String> mPicturePathList;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    /**
     * Read from the starting bundle under the key refundDetailDto in onGetBundle, then
     * dereferenced in init and doApply without a null check, so the launching screen must supply
     * it.
     */
    RefundDetailDto refundDetailDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        refundDetailDto = (RefundDetailDto) bundle.getSerializable("refundDetailDto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_after;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.apply_after));
        // The toolbar's right-hand text becomes the submit action, and its click listener below
        // runs doApply.
        mTvRight.setText(R.string.submit);

        mRequestPerms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        mPicturePathList = new ArrayList<>();
        // Placeholder entry so the strip holds one item before any upload.
        mPicturePathList.add("");


        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idPicture.setLayoutManager(manager);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        idPicture.addItemDecoration(new SpaceItemDecoration(spacing, 0, spacing, 0, true));
        idPicture.setAdapter(mPictureAdapter);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doApply();

            }
        });
        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 1;
                // Request code 10001 ties this request to onPermissionsSuccess through its
                // @AfterPermissionGranted annotation, so EasyPermissions calls that method once
                // all three permissions are held.
                EasyPermissions.requestPermissions(ApplyAfterActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);

            }
        });
        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                // Removes by adapter position. If that empties the list, the empty placeholder is
                // added back so the strip keeps one item.
                mPicturePathList.remove(position);

                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();

            }
        });
        // One row is added per refunded goods line. orderDetail starts only after the rows are in
        // place and runs asynchronously, so the reason list and total stay empty until its success
        // callback fires.
        for (RefundDetailDto.ShopRefundGoodsesBean goodsesBean : refundDetailDto.shopRefundGoodses) {
            llGoodsRoot.addView(getGoodsView(goodsesBean));
        }
        orderDetail();
    }

    /**
     * These are filled only when orderDetail succeeds. reasonList feeds the reason dialog, and total
     * is the upper bound for the refund amount.
     */
    List<CouponSettle> reasonList = new ArrayList<>();
    double total = 0;

    private void orderDetail() {
        showLoading();
        // The order is fetched by the id carried in refundDetailDto, and the loading indicator
        // stays up until either callback dismisses it.
        Api.ORDER_API.detail(refundDetailDto.orderId).enqueue(new CallBack<OrderDetailsDto>() {
            @Override
            public void success(OrderDetailsDto bean) {
                dismissLoading();
                // Refund reasons depend on the order type and state
                String[] strings;
                // Reason labels are picked by the pair of order type and state. Any pair not
                // matched below, for example type 2 with state 20, falls through to the final
                // default list.
                if (bean.getOrderType() == 1 && bean.getState() == 20) {
                    strings = new String[]{"多拍/拍错/不想要", "缺货", "其它"};
                } else if (bean.getOrderType() == 1 && bean.getState() == 30) {
                    strings = new String[]{"不喜欢/不想要", "空包裹", "快递/物流一直未送到", "快递/物流无跟踪记录", "货物破损已拒签", "其它"};
                } else if (bean.getOrderType() == 1 && bean.getState() == 40) {
                    strings = new String[]{"7天无理由退货", "退运费", "质量问题", "少件/漏发", "假冒品牌", "卖家发错货", "其它"};
                } else if (bean.getOrderType() == 2 && bean.getState() == 30) {
                    strings = new String[]{"不喜欢/不想要", "货物破损已拒签", "其它"};
                } else if (bean.getOrderType() == 2 && bean.getState() == 40) {
                    strings = new String[]{"7天无理由退货", "质量问题", "假冒品牌", "卖家发错货", "其它"};
                } else {
                    strings = new String[]{"不喜欢/不想要", "空包裹", "快递/物流一直未送到", "快递/物流无跟踪记录", "货物破损已拒签", "其它"};
                }
                // The shown total is the server's order amount, while the cap held in `total` is
                // recomputed from the goods lines below, so the two can differ.
                tvTotalAmount.setText(StringUtil.to2Decimal(bean.getOrderAmount()));
                // Each reason is wrapped in a CouponSettle because SelectCouponDialog lists its
                // items and reports the choice by coupon name.
                for (String reason : strings) {
                    CouponSettle couponSettle = new CouponSettle();
                    couponSettle.setCouponName(reason);
                    reasonList.add(couponSettle);
                }
                // Adds quantity times paid amount for each line. For example, 2 × 15.5 plus 1 × 9
                // gives 40.0.
                for (OrderDetailsDto.OrderGoodsListBean goodsBean : bean.getOrderGoodsList()) {
                    total += (goodsBean.getGoodsNum() * goodsBean.getGoodsPayAmount());
                }
            }

            @Override
            public void fail(int code, String message) {
                // On failure reasonList stays empty and total stays 0, so doApply rejects any
                // amount above zero.
                dismissLoading();
                showToast(message);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled pickers and any result that did not come from request code 20006, the
        // code passed to openAluamMore.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 20006) {
            return;
        }

        if (selectItem == 1) {
            List<String> selectList = PictureSelectorUtil.getPaths(data);
            // When exactly two paths come back, the list, placeholder included, is cleared first
            // so the uploads below refill it from scratch. With fewer paths the uploads are
            // appended after the existing entries.
            if (selectList.size() == 2) {
                mPicturePathList.clear();
            }
            for (String mPicturePath : selectList) {
                // Each path is uploaded on its own with its own loading indicator, and entries are
                // appended in the order responses arrive.
                uploadFile(mPicturePath);

            }
        }

    }

    private void uploadFile(String path) {
        showLoading();
        File file = new File(path);
        // The file is sent as a single multipart part named "file", with the local file name as
        // its filename.
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), filePart);


        Api.USER_API.uploadFile(fileBody).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto bean) {
                dismissLoading();
                // The list stores what the upload returned, not the local path.
                mPicturePathList.add(bean.getResult());
                mPictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // A failed upload adds nothing to the list.
                showToast(message);

            }
        });
    }


    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {

        if (selectItem == 1) {
            // The picker limit is 2 - size + 1. With only the placeholder (size 1) it allows 2
            // pictures, and with two entries it allows 1.
            PictureSelectorUtil.openAluamMore(mContext, 20006, 2 - mPicturePathList.size() + 1);

        }

    }


    @OnClick({R.id.ll_sex})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.ll_sex:
                // The dialog is built on the first tap and reused on later taps.
                if (selectCouponDialog == null) {
                    selectCouponDialog = new SelectCouponDialog(mContext, reasonList);

                    selectCouponDialog.setCallBack(new SelectCouponAdapter.CallBack() {
                        @Override
                        public void onClickItem(CouponSettle couponSettle) {
                            // The chosen label becomes the reason text that doApply checks and
                            // submits.
                            tvReason.setText(couponSettle.getCouponName());
                            selectCouponDialog.dismiss();
                        }
                    });
                }
                selectCouponDialog.show();

                break;
        }
    }

    /**
     * Builds a display row for one refunded goods line from the shared order-goods layout. The
     * gift tag is hidden, the price is made invisible so its space is kept, the count shows as "x"
     * plus the quantity, and a tap opens that goods' details page.
     */
    private View getGoodsView(RefundDetailDto.ShopRefundGoodsesBean goodsesBean) {
        View view = getLayoutInflater().inflate(R.layout.item_order_details_goods, null);
        ImageView imageView = view.findViewById(R.id.iv_goods_picture);
        TextView tvSpecinfo = view.findViewById(R.id.tv_specinfo);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvGift = view.findViewById(R.id.tv_gift);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = view.findViewById(R.id.tv_goods_count);
        BGButton btnAfterSale = view.findViewById(R.id.btn_goods_after_sale);
        tvSpecinfo.setText(goodsesBean.specInfo);
        GlideUtil.loadRoundPicture(goodsesBean.goodsImage, imageView);
        tvGift.setVisibility(View.GONE);
        tvGoodsName.setText(goodsesBean.goodsName);
        tvGoodsPrice.setVisibility(View.INVISIBLE);
        tvGoodsCount.setText("x" + goodsesBean.goodsNum);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.open(mContext, goodsesBean.goodsId, null, null);
            }
        });
        return view;
    }

    private void doApply() {
        // Checks run in a fixed order (reason, amount, description) and stop at the first blank
        // field. The amount and description prompts reuse each field's hint text.
        if (StringUtil.isEmpty(tvReason.getText().toString())) {
            showToast("请选择退款原因");
            return;
        }
        String amount = tvAmount.getText().toString();
        if (StringUtil.isEmpty(amount)) {
            showToast(tvAmount.getHint().toString());

            return;
        }
        if (StringUtil.isEmpty(etContent.getText().toString())) {
            showToast(etContent.getHint().toString());

            return;
        }
        // Each refunded line becomes a map of id → orderGoodsId and goodsNum → quantity as a
        // string, serialized to JSON in the request below.
        List<Map> list = new ArrayList<Map>();

        for (RefundDetailDto.ShopRefundGoodsesBean bean : refundDetailDto.shopRefundGoodses) {
            Map map = new HashMap();
            map.put("id", bean.orderGoodsId);
            map.put("goodsNum", bean.goodsNum + "");

            list.add(map);
        }

        // The amount is compared with total only after the blank checks. With total 40.0, an entry
        // of 40 passes and 40.01 is rejected.
        if (StringUtil.toDouble(amount)>total){
            showToast("退款金额不能大于订单总金额");
            return;
        }

        showLoading();
        // Sends the raw amount text rather than the parsed number, together with the picture data
        // string and the refund type and refund id taken from refundDetailDto.
        Api.AFTER_API.applyReturn(refundDetailDto.orderId, JsonUtil.toJson(list), tvReason.getText().toString(), etContent.getText().toString(), mPictureAdapter.getDataString(), amount, refundDetailDto.refundType, refundDetailDto.refundId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto bean) {
                dismissLoading();
                showToast(R.string.update_success);
                finishResult();

            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);

            }
        });
    }
}
