/*
 * Binds the picture holder's iv_picture from its item view; unbind clears it and throws if called
 * again.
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
 * Fills the picture holder's view.
 */
public class CheckEvaluationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckEvaluationPictureAdapter.ViewHolder target;

  @UiThread
  public CheckEvaluationPictureAdapter$ViewHolder_ViewBinding(CheckEvaluationPictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // iv_del in the same layout is not bound by this holder.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEvaluationPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
  }
}
