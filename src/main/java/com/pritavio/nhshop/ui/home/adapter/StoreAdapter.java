/*
 * Lists stores as rows with a logo and a name; the button on each row opens StoreMainActivity for
 * that store through the held activity.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.StoreMainActivity;
import com.pritavio.nhshop.ui.home.dto.StoreInfo;

import java.util.List;

public class StoreAdapter extends RecyclerAdapter<StoreInfo> {
    private BaseActivity baseActivity;

    /**
     * The activity is kept so rows can start StoreMainActivity through it.
     */
    public StoreAdapter(BaseActivity baseActivity, List<StoreInfo> data) {
        super(data,R.layout.item_store_result);
        this.baseActivity = baseActivity;
    }

    @Override
    public BaseViewHolder holder(View itemView, int itemType) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder<StoreInfo> {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.btn_login)
        BGButton btnLogin;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void build(final StoreInfo object, int position) {
            GlideUtil.loadPicture(object.storeImage,logo);
            name.setText(object.storeName);
            // A new listener is set on each bind and replaces the one from the row's previous
            // item, so the button opens the store currently shown.
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The store id is converted with Long.valueOf and stored as a long under the
                    // key storeId, so the started screen has to read it under that key as a long.
                    bundle.putLong("storeId", Long.valueOf(object.storeId));
                    // This is the BaseActivity method that takes a Bundle and a target class, not
                    // the platform startActivity that takes an Intent.
                    baseActivity.startActivity(bundle, StoreMainActivity.class);

                }
            });
        }
    }
}
