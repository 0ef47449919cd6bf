/*
 * Binds the views of a ShopClass1Adapter.ViewHolder: a container, a logo image and a name label.
 * The constructor resolves each by id under the row view. unbind clears the holder reference and
 * each field, and throws if called again.
 */
package com.pritavio.nhshop.ui.category.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;

public class ShopClass1Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private ShopClass1Adapter.ViewHolder target;

  @UiThread
  public ShopClass1Adapter$ViewHolder_ViewBinding(ShopClass1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw when an id is missing from the layout or the found view has another type.
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", LinearLayout.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", CircleImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable while its fields are nulled.
    ShopClass1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item1 = null;
    target.mIvPicture = null;
    target.tvGoodsName = null;
  }
}
