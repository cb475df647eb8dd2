/*
 * Connects the views of VersionActivity's layout to its annotated fields and routes clicks on four
 * rows to onViewClicked. The constructor looks up each view by id, casts it, stores it on the
 * activity, and keeps a local reference to each clickable row so unbind can detach its listener.
 * unbind reverses all of this and then hands off to the base binding.
 */
package com.ralmelor.android.user.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class VersionActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private VersionActivity target;

  private View rtUpdatePointView;
  private View rtVersionUpdateView;
  private View rtSettingSecretProtocolView;
  private View rtSettingUserprotocolView;

  public VersionActivity_ViewBinding(VersionActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing or has the wrong view type, naming the
   * field in the message.
   */
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loginImageviewSylogo = Utils.findRequiredViewAsType(source, R.id.login_imageview_sylogo, "field 'loginImageviewSylogo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_update_point, "field 'rtUpdatePoint' and method 'onViewClicked'");
    target.rtUpdatePoint = Utils.castView(view, R.id.rt_update_point, "field 'rtUpdatePoint'", RelativeLayout.class);
    rtUpdatePointView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the tapped view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_version_update, "field 'rtVersionUpdate' and method 'onViewClicked'");
    target.rtVersionUpdate = Utils.castView(view, R.id.rt_version_update, "field 'rtVersionUpdate'", RelativeLayout.class);
    rtVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_setting_secret_protocol, "field 'rtSettingSecretProtocol' and method 'onViewClicked'");
    target.rtSettingSecretProtocol = Utils.castView(view, R.id.rt_setting_secret_protocol, "field 'rtSettingSecretProtocol'", RelativeLayout.class);
    rtSettingSecretProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_setting_userprotocol, "field 'rtSettingUserprotocol' and method 'onViewClicked'");
    target.rtSettingUserprotocol = Utils.castView(view, R.id.rt_setting_userprotocol, "field 'rtSettingUserprotocol'", RelativeLayout.class);
    rtSettingUserprotocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImageviewSylogo = null;
    target.tvVersion = null;
    target.rtUpdatePoint = null;
    target.rtVersionUpdate = null;
    target.rtSettingSecretProtocol = null;
    target.rtSettingUserprotocol = null;

    // Listeners are removed from the saved row views so they no longer hold a reference back to
    // the activity.
    rtUpdatePointView.setOnClickListener(null);
    rtUpdatePointView = null;
    rtVersionUpdateView.setOnClickListener(null);
    rtVersionUpdateView = null;
    rtSettingSecretProtocolView.setOnClickListener(null);
    rtSettingSecretProtocolView = null;
    rtSettingUserprotocolView.setOnClickListener(null);
    rtSettingUserprotocolView = null;

    // Runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
