/*
 * Lists saved addresses, one per row, with a default badge, name and phone, and the full address.
 * Taps on each row's edit icon are reported through the CallBack interface. All rows share the
 * single mListener, and the row position stored as the edit icon's tag tells the listener which
 * address was tapped.
 */
package com.pritavio.nhshop.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.user.dto.AddressListDto;

import java.util.List;

public class ShippingAddressAdapter extends RecyclerAdapter<AddressListDto.AddressDto> {

    public ShippingAddressAdapter(List<AddressListDto.AddressDto> dataList) {
        super(dataList, R.layout.item_management_address);
    }


    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<AddressListDto.AddressDto> {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_default)
        TextView mTvDefault;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.btn_edit)
        ImageView mBtnEdit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final AddressListDto.AddressDto dto,final int position) {
            // Only isDefaul equal to 1 shows the badge; any other value hides it with GONE, so it
            // takes no space. Setting both branches matters because a recycled row would otherwise
            // keep the previous row's visibility.
            if (dto.isDefaul == 1) {
                mTvDefault.setVisibility(View.VISIBLE);
            } else {
                mTvDefault.setVisibility(View.GONE);
            }
            // The name passes through StringUtil.omitString with 7, followed by a space and
            // mobPhone.
            mTvName.setText(String.format("%s %s", StringUtil.omitString(dto.name,7), dto.mobPhone));
            // areaInfo and address are joined with no separator between them.
            mTvAddress.setText(dto.areaInfo + dto.address);
            // The tag is rewritten on every build, so after recycling it holds the position this
            // row currently shows.
            mBtnEdit.setTag(position);
            mBtnEdit.setOnClickListener(mListener);
        }
    }

    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is read back as an int, which relies on build having stored the position
            // there.
            int position = (int) v.getTag();
            if(mCallBack!=null){
                mCallBack.onClickEdit(position);
            }
        }
    };

    /**
     * Receives edit taps; while it is null, taps on the edit icon are ignored.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onClickEdit(int position);
    }

}
