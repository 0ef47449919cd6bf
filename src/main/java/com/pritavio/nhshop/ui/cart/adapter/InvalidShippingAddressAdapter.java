/*
 * Shows a list of address strings, one row per string, using item_invalid_shipping_address. Each
 * row's holder splits its string into a name line, a phone line and an address line.
 */
package com.pritavio.nhshop.ui.cart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;

import java.util.List;

public class InvalidShippingAddressAdapter extends RecyclerAdapter<String> {

  public InvalidShippingAddressAdapter(List<String> dataList) {
    super(dataList, R.layout.item_invalid_shipping_address);
  }


  @Override
  public BaseViewHolder holder(View view, int type) {
    return new ViewHolder(view);
  }

  class ViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.tv_receipt_name_and_phone)
    TextView mTvReceiptNameAndPhone;
    @BindView(R.id.tv_shipping_address)
    TextView mTvShippingAddress;

    ViewHolder(View itemView) {
      super(itemView);
      // Binding in the constructor fills both TextView fields before build is first called.
      ButterKnife.bind(this, itemView);
    }

    /** dto holds the receiver's name, phone and address on three lines. */
    @Override
    public void build(final String dto, int position) {
      // dto must hold at least three lines, or lines[2] throws ArrayIndexOutOfBoundsException, and
      // any lines after the third are ignored. For example, "A\n123\nStreet" shows A passed
      // through StringUtil.omitString with 5, then a space and 123 on the first line, and Street
      // on the second.
      String[] lines = dto.split("\n");
      mTvReceiptNameAndPhone.setText(
          String.format("%s %s", StringUtil.omitString(lines[0],5), lines[1]));
      mTvShippingAddress.setText(lines[2]);
    }
  }
}
