/*
 * Carries an order's tracking records to this screen as JSON strings in the start bundle, parses
 * them back in onGetBundle, and in init appends one inflated row per record to the container. When
 * both sources arrive, only the JD records are shown and the express record is ignored.
 */
package com.pritavio.nhshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.http.JsonUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.order.dto.JdShippingDto;
import com.pritavio.nhshop.ui.order.dto.ShippingDto;

import java.util.List;

/**
 * 物流详情: the tracking records of an order, newest first. Express records arrive newest first,
 * JD records oldest first.
 */
public class CheckLogisticsActivity extends BaseActivity {
    @BindView(R.id.ll_logistics_root)
    LinearLayout llLogisticsRoot;

    private ShippingDto shipping;
    private List<JdShippingDto> jdShipping;

    /** Either record source may be null; the screen needs nothing of orderId. */
    public static void open(BaseActivity activity, String orderId, ShippingDto shippingDto, List<JdShippingDto> jdShippingDtos) {
        Bundle bundle = new Bundle();
        // A null source is stored as a null string, and Gson turns a null string back into null,
        // so the field stays null on the receiving side.
        bundle.putString("shipping", shippingDto == null ? null : JsonUtil.toJson(shippingDto));
        bundle.putString("jdShipping", jdShippingDtos == null ? null : JsonUtil.toJson(jdShippingDtos));
        activity.startActivity(bundle, CheckLogisticsActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        Gson gson = new Gson();
        shipping = gson.fromJson(bundle.getString("shipping"), ShippingDto.class);
        // The TypeToken keeps the element type, so each entry parses as a JdShippingDto rather
        // than as a generic map.
        jdShipping = gson.fromJson(bundle.getString("jdShipping"), new TypeToken<List<JdShippingDto>>() {
        }.getType());
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("物流详情");
        if (jdShipping != null) {
            // Walks from the last index down because JD records come oldest first. With records a,
            // b, c in that order, rows are added as c, b, a, which puts the newest at the top.
            for (int i = jdShipping.size() - 1; i >= 0; i--) {
                addRecord(jdShipping.get(i).content, jdShipping.get(i).msgTime);
            }
        } else if (shipping != null) {
            for (ShippingDto.DataBean data : shipping.detail.data) {
                addRecord(data.context, data.time);
            }
        }
    }

    private void addRecord(String context, String time) {
        // Inflates without attaching so the row takes the container's layout params. addView then
        // appends it below the rows already there.
        View view = getLayoutInflater().inflate(R.layout.item_logistics, llLogisticsRoot, false);
        ((TextView) view.findViewById(R.id.tv_context)).setText(context);
        ((TextView) view.findViewById(R.id.tv_time)).setText(time);
        llLogisticsRoot.addView(view);
    }
}
