/*
 * Connects a MineCollectionActivity to its layout. The constructor assigns six view fields on the
 * activity by resource id and routes clicks on the checkbox, the delete text and the right title
 * button to the activity's onClick through debouncing listeners. unbind clears those fields and
 * listeners and throws if it is called a second time.
 */
package com.pritavio.nhshop.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View cbCheckView;

  private View tvDeleView;

  private View tvRightView;

  @UiThread
  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectionActivity_ViewBinding(final MineCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // cb_check and tv_dele are both fields and click sources, so each view is found once, cast to
    // its field type and reused for the listener; a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onClick'");
    target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    cbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
    target.tvDele = Utils.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
    tvDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // tv_right only gets a listener; no field of the activity is assigned for it here.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's network callbacks see mRefreshLayout as null and
    // return early.
    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.cbCheck = null;
    target.tvDele = null;
    target.llBottom = null;

    cbCheckView.setOnClickListener(null);
    cbCheckView = null;
    tvDeleView.setOnClickListener(null);
    tvDeleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
