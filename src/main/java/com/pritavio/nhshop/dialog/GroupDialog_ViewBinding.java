/*
 * Connects GroupDialog's four display views and its two buttons. The constructor looks each id up
 * in the source view, writes the avatar, name, shortfall and countdown views into the dialog's
 * fields, and routes clicks on iv_close and btn_join to the same onClick, which tells them apart
 * by id. unbind clears those fields and listeners once and refuses a second call.
 */
package com.pritavio.nhshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.library.widget.TimeTextView;
import com.pritavio.nhshop.R;

public class GroupDialog_ViewBinding implements Unbinder {
  private GroupDialog target;

  /**
   * The button views are held here, not in the dialog, so unbind can remove their listeners.
   */
  private View ivCloseView;

  private View btnJoinView;

  @UiThread
  public GroupDialog_ViewBinding(GroupDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDialog_ViewBinding(final GroupDialog target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiff = Utils.findRequiredViewAsType(source, R.id.tv_diff, "field 'tvDiff'", TextView.class);
    // If tv_time in the layout is not a TimeTextView, this throws at once with a message naming
    // tvTime, instead of a cast failing later.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TimeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // Debounced: a click that arrives before the main thread re-enables the listener after an
    // earlier click is dropped, so one double tap can't trigger join twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onClick'");
    btnJoinView = view;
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
    GroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy taken above is what the field resets below go through, after the binding is
    // marked as spent.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvDiff = null;
    target.tvTime = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
