/*
 * Binds the picture holder's iv_picture and iv_del from its item view, and unbind clears both.
 * Both ids must exist in the item layout as ImageViews or binding fails.
 */
package com.pritavio.nhshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

/**
 * Fills the picture holder's picture and delete mark.
 */
public class AddEvaluationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddEvaluationPictureAdapter.ViewHolder target;

  @UiThread
  public AddEvaluationPictureAdapter$ViewHolder_ViewBinding(AddEvaluationPictureAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluationPictureAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.ivDel = null;
  }
}
