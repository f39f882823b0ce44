/*
 * Wires LoginActivity's views and handlers. The constructor looks up each required view in the
 * given root and stores it in the activity's fields. It also attaches click or checked-change
 * listeners that forward to the activity's login, upgrade, onSaveDataChanged and forgetPass
 * methods. The views that carry listeners are kept in private fields so unbind can detach them
 * later. unbind may run only once; it nulls the activity's fields and the listeners so the views
 * no longer reach the activity.
 */
package com.mivotra.newapp.Login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View view7f0a0060;

  private View view7f0a006b;

  private View view7f0a01de;

  private View view7f0a0270;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.et_usernameLogin = Utils.findRequiredViewAsType(source, R.id.et_usernameLogin, "field 'et_usernameLogin'", EditText.class);
    // The button is both a field and a click target, so it is looked up once as a plain View, then
    // cast, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", CustomButtonBold.class);
    view7f0a0060 = view;
    // A debouncing listener drops taps that arrive in quick succession, so one burst of taps does
    // not call login repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'upgrade'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", CustomButtonBold.class);
    view7f0a006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveData, "field 'saveData' and method 'onSaveDataChanged'");
    target.saveData = Utils.castView(view, R.id.saveData, "field 'saveData'", CheckBox.class);
    view7f0a01de = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSaveDataChanged(p0, p1);
      }
    });
    target.et_passwordLogin = Utils.findRequiredViewAsType(source, R.id.et_passwordLogin, "field 'et_passwordLogin'", EditText.class);
    target.et_centerIdLogin = Utils.findRequiredViewAsType(source, R.id.et_centerIdLogin, "field 'et_centerIdLogin'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.set_version, "field 'tv_version'", TextView.class);
    // The forget-password view is only a click target, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'forgetPass'");
    view7f0a0270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPass();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_usernameLogin = null;
    target.btn_login = null;
    target.layout = null;
    target.btnUpgrade = null;
    target.saveData = null;
    target.et_passwordLogin = null;
    target.et_centerIdLogin = null;
    target.rootLayout = null;
    target.tv_version = null;

    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
    ((CompoundButton) view7f0a01de).setOnCheckedChangeListener(null);
    view7f0a01de = null;
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
  }
}
