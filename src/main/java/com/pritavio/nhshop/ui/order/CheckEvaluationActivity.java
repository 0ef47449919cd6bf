/*
 * Loads the evaluations for either one evaluation id or one order id and shows each as an inflated
 * card in a vertical container. open puts both ids into the start Bundle, onGetBundle reads them
 * back, and init sends both to evaluationList and, on success, rebuilds the container from the
 * result. Each card shows the goods image, name, spec, score, text, time, an optional merchant
 * reply and a three-column picture grid; tapping a picture opens a full-screen viewer.
 */
package com.pritavio.nhshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.pritavio.nhshop.ui.order.dto.EvaluationDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查看评价: one evaluation (from the goods details) or all of an order's (from the order).
 */
public class CheckEvaluationActivity extends BaseActivity {
    @BindView(R.id.ll_evaluation_root)
    LinearLayout llEvaluationRoot;

    private String evaluateId;
    private String orderId;

    /** Either id may be null: evaluateId picks one evaluation, orderId an order's. */
    public static void open(BaseActivity activity, String evaluateId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluateId", evaluateId);
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, CheckEvaluationActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        evaluateId = bundle.getString("evaluateId");
        orderId = bundle.getString("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("查看评价");
        // The loading state is dismissed on both the success path and the failure path.
        showLoading();
        Api.ORDER_API.evaluationList(evaluateId, orderId).enqueue(new CallBack<List<EvaluationDto>>() {
            @Override
            public void success(List<EvaluationDto> result) {
                dismissLoading();
                // Clearing first means that a second success replaces the cards instead of adding
                // to them.
                llEvaluationRoot.removeAllViews();
                for (EvaluationDto dto : result) {
                    llEvaluationRoot.addView(getEvaluationView(dto));
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // The failure code and message go to the base class together with LoginActivity.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private View getEvaluationView(EvaluationDto dto) {
        // Inflating with the container as parent, but without attaching, lets the item's layout
        // params apply when addView adds it.
        View view = getLayoutInflater().inflate(R.layout.item_check_evaluation, llEvaluationRoot, false);
        GlideUtil.loadRoundPicture(dto.goodsImage, (ImageView) view.findViewById(R.id.iv_goods));
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(dto.goodsName);
        ((TextView) view.findViewById(R.id.tv_specinfo)).setText(dto.specInfo);
        ((RatingBar) view.findViewById(R.id.rb_score)).setRating(dto.scores == null ? 0 : dto.scores);
        ((TextView) view.findViewById(R.id.tv_content)).setText(dto.content);
        ((TextView) view.findViewById(R.id.tv_time)).setText(dto.createTime);
        TextView tvReply = view.findViewById(R.id.tv_reply);
        // The reply line is hidden when the reply text is empty, although its text is set in every
        // case.
        tvReply.setVisibility(StringUtil.isEmpty(dto.reply) ? View.GONE : View.VISIBLE);
        tvReply.setText(String.format("商家回复：%s", dto.reply));
        // Pictures arrive as one comma-separated string. For example, "a.jpg,b.jpg" gives two
        // cells, while an empty or null string gives none.
        final ArrayList<String> pictures = new ArrayList<>();
        if (!StringUtil.isEmpty(dto.gevalImage)) {
            pictures.addAll(Arrays.asList(dto.gevalImage.split(",")));
        }
        RecyclerView rvPicture = view.findViewById(R.id.rv_picture);
        // Each card has its own picture list, so it gets a fresh three-column layout manager and
        // adapter.
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        CheckEvaluationPictureAdapter adapter = new CheckEvaluationPictureAdapter(pictures);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // The viewer receives this card's whole picture list, with the tapped index as its
                // starting position.
                BigImageShowActivity.start(mContext, pictures, position);
            }
        });
        rvPicture.setAdapter(adapter);
        return view;
    }
}
