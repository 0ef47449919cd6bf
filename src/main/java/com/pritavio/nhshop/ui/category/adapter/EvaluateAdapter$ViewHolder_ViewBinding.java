/*
 * Binds the views of an EvaluateAdapter.ViewHolder and later releases them. The constructor finds
 * each view by resource id under the row's source view and stores it in the matching holder field.
 * unbind drops the holder reference and nulls those fields. Only one unbind per binding is
 * allowed, since a second call throws.
 */
package com.pritavio.nhshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if an id is missing from the layout or the view has a different type, so
    // every id here must exist in the row layout.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", ScaleRatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'replyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    // The local copy lets the field be nulled first while the holder's views are still reached
    // through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvContent = null;
    target.tvDate = null;
    target.rvPicture = null;
    target.replyView = null;
  }
}
