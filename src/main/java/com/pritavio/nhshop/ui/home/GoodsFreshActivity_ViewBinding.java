/*
 * Binds GoodsFreshActivity's eight view fields to their layout ids and releases them on unbind.
 * Each lookup is required, so a layout missing any of these ids fails at bind time rather than on
 * first use. Unbind nulls every field and can run only once.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BannerView;
import com.pritavio.nhshop.R;

public class GoodsFreshActivity_ViewBinding implements Unbinder {
  private GoodsFreshActivity target;

  @UiThread
  public GoodsFreshActivity_ViewBinding(GoodsFreshActivity target) {
    // The single-argument form searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsFreshActivity_ViewBinding(GoodsFreshActivity target, View source) {
    this.target = target;

    // No click listener is attached here, not even to ivBack, because the activity sets its own
    // back handler in init.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKesu = Utils.findRequiredViewAsType(source, R.id.tv_kesu, "field 'tvKesu'", TextView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.serialLabel = Utils.findRequiredViewAsType(source, R.id.serial_label, "field 'serialLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFreshActivity target = this.target;
    // Guards against a double unbind: the target is cleared first, so a repeat call throws instead
    // of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvName = null;
    target.tvKesu = null;
    target.tvKg = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.ivBack = null;
    target.serialLabel = null;
  }
}
