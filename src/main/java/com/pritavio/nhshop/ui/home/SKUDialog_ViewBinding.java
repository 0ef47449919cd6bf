/*
 * Binds the views of an SKUDialog. The constructor finds each required view by id under a root
 * view, stores it in the dialog's package-visible fields, and sends clicks on the close image and
 * on the blue and yellow buttons to the dialog's single onClick method. Those three clickable
 * views are also kept in this object so that unbind can later detach their listeners. unbind may
 * run only once after construction; it nulls every bound field and listener, so the dialog no
 * longer holds the views.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.widget.QuantityView;

public class SKUDialog_ViewBinding implements Unbinder {
  private SKUDialog target;

  private View ivCloseView;

  private View btnBlueView;

  private View btnYellowView;

  @UiThread
  public SKUDialog_ViewBinding(SKUDialog target) {
    // The root is the dialog window's decor view, so the dialog's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKUDialog_ViewBinding(final SKUDialog target, View source) {
    this.target = target;

    View view;
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tvPirce'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // The description string is used only in the exception that findRequiredView raises when the
    // id is missing, and that failure aborts the whole binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All three clickable views share target.onClick, which has to tell them apart by the view
    // passed in. The debouncing wrapper keeps a rapid double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantityView, "field 'quantityView'", QuantityView.class);
    view = Utils.findRequiredView(source, R.id.btn_blue, "field 'btnBlue' and method 'onClick'");
    target.btnBlue = Utils.castView(view, R.id.btn_blue, "field 'btnBlue'", Button.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yellow, "field 'btnYellow' and method 'onClick'");
    target.btnYellow = Utils.castView(view, R.id.btn_yellow, "field 'btnYellow'", Button.class);
    btnYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKUDialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPirce = null;
    target.tvPriceOld = null;
    target.ivClose = null;
    target.tvSku = null;
    target.tvStock = null;
    target.listView = null;
    target.quantityView = null;
    target.btnBlue = null;
    target.btnYellow = null;
    target.ivPicture = null;
    target.goodsNum = null;

    // The listeners are removed through the view references saved at bind time, so the views are
    // still reachable after the dialog's fields were nulled.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
    btnYellowView.setOnClickListener(null);
    btnYellowView = null;
  }
}
