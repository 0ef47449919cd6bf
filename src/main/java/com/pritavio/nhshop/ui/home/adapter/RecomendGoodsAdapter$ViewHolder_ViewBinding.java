/*
 * Attaches the picture, name, price, buy-count and tag-list views of a recommended-goods row to
 * RecomendGoodsAdapter.ViewHolder, and releases them on unbind.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pritavio.nhshop.R;

public class RecomendGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomendGoodsAdapter.ViewHolder target;

  @UiThread
  public RecomendGoodsAdapter$ViewHolder_ViewBinding(RecomendGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required, so a layout that lacks any of these ids fails when the holder is
    // created, with an exception that names the field.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
    // The tag container is a FlexboxLayout, into which the adapter inflates one TextView per tag.
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomendGoodsAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvGoodsName = null;
    target.mTvPrice = null;
    target.buyNum = null;
    target.tagList = null;
  }
}
