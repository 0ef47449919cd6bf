/*
 * Shows the goods of an order being evaluated and collects a star score, a required text and up to
 * three pictures, then posts them with the order id. The goods arrive as a JSON array in the
 * launching Bundle and become read-only rows. Pictures go through a storage permission request,
 * the album picker and one upload per chosen file, and each returned URL is added to mPictures.
 * mPictures is the same list the adapter draws, so every change to it is followed by
 * notifyDataSetChanged. Its last entry is the empty add cell whenever fewer than three pictures
 * are attached. A successful post raises MyOrderFragment's static flag and closes the screen.
 */
package com.pritavio.nhshop.ui.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.order.adapter.AddEvaluationPictureAdapter;
import com.pritavio.nhshop.ui.order.dto.OrderDetailsDto;
import com.pritavio.nhshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发表评价: one score, text and up to three pictures for the goods of a finished order.
 */
public class PublishEvaluationActivity extends BaseActivity {
    /**
     * Upper bound on attached pictures; once the list holds this many URLs plus the add cell,
     * upload drops the add cell.
     */
    private static final int MAX_PICTURES = 3;
    /**
     * Request code for the storage permission; requestPermissionSuccess does not check it, as it
     * is the only permission asked for here.
     */
    private static final int REQUEST_PERMISSION = 10001;
    /**
     * Matched in onActivityResult to pick out the album picker's result.
     */
    private static final int REQUEST_PICTURES = 20006;

    @BindView(R.id.ll_goods_root)
    LinearLayout llGoodsRoot;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    private String goodsJson;
    private String orderId;
    /** Uploaded picture URLs, then the add cell "" while there is room. */
    private List<String> mPictures = new ArrayList<>();
    private AddEvaluationPictureAdapter mPictureAdapter;

    /**
     * The keys written here must match those read in onGetBundle, and goodsListJson has to be a
     * JSON array of OrderGoodsListBean for init to parse.
     */
    public static void open(BaseActivity activity, String goodsListJson, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsJson", goodsListJson);
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, PublishEvaluationActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsJson = bundle.getString("goodsJson");
        orderId = bundle.getString("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("发表评价");
        // The TypeToken keeps the generic element type, so Gson builds OrderGoodsListBean items
        // rather than maps.
        List<OrderDetailsDto.OrderGoodsListBean> goodsList = new Gson().fromJson(goodsJson,
                new TypeToken<List<OrderDetailsDto.OrderGoodsListBean>>() {
                }.getType());
        for (OrderDetailsDto.OrderGoodsListBean goods : goodsList) {
            // Inflating with llGoodsRoot as parent but without attaching gives the row its layout
            // params; addView below attaches it.
            View view = getLayoutInflater().inflate(R.layout.item_order_details_goods, llGoodsRoot, false);
            GlideUtil.loadRoundPicture(goods.getGoodsImage(), (ImageView) view.findViewById(R.id.iv_goods_picture));
            ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.getGoodsName());
            ((TextView) view.findViewById(R.id.tv_specinfo)).setText(goods.getSpecInfo());
            ((TextView) view.findViewById(R.id.tv_goods_count)).setText(String.format("x%s", goods.getGoodsNum()));
            llGoodsRoot.addView(view);
        }
        // Seeds the add cell before the adapter is built; the adapter takes this same list, so
        // later edits to mPictures show after a notify.
        mPictures.add("");
        mPictureAdapter = new AddEvaluationPictureAdapter(mPictures);
        // At most three cells exist (up to two pictures plus the add cell, or three pictures), so
        // they fit one row of four columns.
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvPicture.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Only the add cell starts the permission and picker flow; taps on an attached
                // picture do nothing here.
                if (StringUtil.isEmpty(mPictures.get(position))) {
                    requestPermissions(REQUEST_PERMISSION, "选择图片需要读取相册的权限", Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                // The position comes from the holder's last bind, which the notify below
                // refreshes. A full list had no add cell, so one is appended: [a, b, c] minus
                // index 1 gives [a, c, ""].
                mPictures.remove(position);
                if (!mPictures.contains("")) {
                    mPictures.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // Pictures still allowed: size minus one leaves out the add cell, e.g. [a, ""] gives 3 - 1
        // = 2, so the picker cannot push the total past three.
        PictureSelectorUtil.openAluamMore(mContext, REQUEST_PICTURES, MAX_PICTURES - (mPictures.size() - 1));
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        showToast("获取相册权限失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (requestCode == REQUEST_PICTURES && resultCode == RESULT_OK) {
            for (String path : PictureSelectorUtil.getPaths(data)) {
                // Each file is uploaded in its own call, so URLs are added in the order the
                // responses come back.
                upload(path);
            }
        }
    }

    private void upload(String path) {
        showLoading();
        File file = new File(path);
        // The file is sent as the multipart part named file, under its own file name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Api.USER_API.uploadFile(MultipartBody.Part.createFormData("file", file.getName(), body)).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto result) {
                dismissLoading();
                // Inserts just before the last entry, the add cell, so the cell stays last: [a,
                // ""] becomes [a, b, ""]. A fourth entry means three URLs plus the cell, which is
                // then removed: [a, b, c, ""] becomes [a, b, c].
                mPictures.add(mPictures.size() - 1, result.getResult());
                if (mPictures.size() > MAX_PICTURES) {
                    mPictures.remove("");
                }
                mPictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // A failed upload adds nothing to mPictures, so the picture does not appear.
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        String content = etContent.getText().toString();
        // The text is required, and the field's hint doubles as the prompt.
        if (StringUtil.isEmpty(content)) {
            showToast(etContent.getHint().toString());
            return;
        }
        showLoading();
        // The float rating is cast, so 3.5 stars are sent as 3. getDataString leaves out the add
        // cell and joins the URLs with commas, giving an empty string when none are attached.
        Api.ORDER_API.evaluate(orderId, (int) rbScore.getRating(), content, mPictureAdapter.getDataString()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                showToast("评价成功");
                // The static flag outlives this screen, which finish closes right after.
                MyOrderFragment.UPDATE_ORDER_LSIT = true;
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
