/*
 * ButterKnife binding for SpeedroadFragment: the constructor looks up each of the seven views in
 * the inflated layout and assigns it to the matching fragment field, and unbind clears those
 * fields and drops the fragment reference.
 */
package com.fendalin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendalin.R;
import com.fendalin.view.DashboardView;

public class SpeedroadFragment_ViewBinding implements Unbinder {
  private SpeedroadFragment target;

  public SpeedroadFragment_ViewBinding(SpeedroadFragment target, View source) {
    this.target = target;

    // Each lookup fails when the ID is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.dvSpeedroad = Utils.findRequiredViewAsType(source, R.id.dv_speedroad, "field 'dvSpeedroad'", DashboardView.class);
    target.tvDelayed = Utils.findRequiredViewAsType(source, R.id.tv_delayed, "field 'tvDelayed'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.tvSpeedroad = Utils.findRequiredViewAsType(source, R.id.tv_speedroad, "field 'tvSpeedroad'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeedroadFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvSpeedroad = null;
    target.tvDelayed = null;
    target.tvDownload = null;
    target.tvUpload = null;
    target.tvSpeedroad = null;
    target.flAd = null;
    target.iv_close = null;
  }
}
