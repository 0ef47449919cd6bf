/*
 * Connects a HomeCentralAdapter.ViewHolder to the four views inside its inflated row, looking each
 * one up by id and casting it to the declared type, and later clears those references. The
 * constructor must finish before the holder's fields are read. unbind works once per binding
 * object: it nulls target before touching the fields, so a second call throws
 * IllegalStateException.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class HomeCentralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCentralAdapter.ViewHolder target;

  @UiThread
  public HomeCentralAdapter$ViewHolder_ViewBinding(HomeCentralAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails right here if the id is missing from the row layout or the view has
    // another type, and the quoted field name identifies which one.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.iitemLayout = Utils.findRequiredViewAsType(source, R.id.iitem_layout, "field 'iitemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCentralAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvMore = null;
    target.rvMain = null;
    target.iitemLayout = null;
  }
}
