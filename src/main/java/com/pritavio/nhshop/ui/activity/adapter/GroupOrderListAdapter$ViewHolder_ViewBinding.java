/*
 * Connects a GroupOrderListAdapter holder to its row. The constructor finds the avatar, name,
 * members-missing, time and join views in the row view and stores them on the holder, and unbind
 * sets them back to null, once only.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;

public class GroupOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupOrderListAdapter.ViewHolder target;

  @UiThread
  public GroupOrderListAdapter$ViewHolder_ViewBinding(GroupOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the row lacks the id or the
    // view is of another type; btnJoin is a TextView used as a button.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiff = Utils.findRequiredViewAsType(source, R.id.tv_diff, "field 'tvDiff'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDiff = null;
    target.tvTime = null;
    target.btnJoin = null;
  }
}
