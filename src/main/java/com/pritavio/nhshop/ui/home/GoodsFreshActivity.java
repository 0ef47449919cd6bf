/*
 * Screen showing the details of one fresh product fetched by id: name, weight, batch, date,
 * location and a rotating image banner. The id arrives through onGetBundle, and init then sends
 * the request while a loading indicator is shown. The success callback fills the views through
 * loadFreshInfo; on failure the server message is shown as a toast.
 */
package com.pritavio.nhshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.BannerView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.home.dto.FreshInfoDto;

import java.util.ArrayList;
import java.util.List;

public class GoodsFreshActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_kesu)
    TextView tvKesu;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.serial_label)
    TextView serialLabel;
    private Long freshId;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent, so a missing id becomes a request for
        // id 0.
        freshId = bundle.getLong("freshId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsFreshActivity.this.finish();
            }
        });
        showLoading();
        // Loading is dismissed in both callbacks, so the indicator comes down whether the request
        // succeeds or fails.
        Api.HOME_API.fishCatchs(freshId).enqueue(new CallBack<FreshInfoDto>() {
            @Override
            public void success(FreshInfoDto result) {
                dismissLoading();
                loadFreshInfo(result);
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }


    private void loadFreshInfo(FreshInfoDto dto) {
        tvName.setText(dto.fishName);
        tvKesu.setText(dto.lauraceae);
        // Weight is shown with a unit suffix, so a weight of 3 shows as "3kg".
        tvKg.setText(dto.weight + "kg");
        serialLabel.setText(dto.batch);
        tvDate.setText(dto.registerDate);
        tvLocation.setText(dto.currentAddress);
        // imageUrl holds comma-separated URLs; empty pieces are dropped, so "a.jpg,,b.jpg" yields
        // two banner images.
        String[] split = dto.imageUrl.split(",");
        List<String> strings = new ArrayList<>();
        for (String s : split) {
            if (!StringUtil.isEmpty(s))
                strings.add(s);
        }
        bannerView.start(
                mContext,
                strings.toArray(new String[]{}),
                null,
                2000,
                null,
                0,
                0
        );
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fresh_info;
    }

}
