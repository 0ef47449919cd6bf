/*
 * Connects PlayerActivity's two view fields to its inflated layout and routes taps on the cover to
 * onViewClicked. The one-argument constructor searches the window's decor view, so it needs the
 * content view to be set already. unbind undoes the binding and works only once: a second call
 * finds target cleared and throws.
 */
package com.pritavio.nhshop.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavio.nhshop.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  private View ivCoverView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // The cover view is kept in ivCoverView so unbind can remove its click listener. The
    // debouncing listener does not pass on quick repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivCover = null;

    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
  }
}
