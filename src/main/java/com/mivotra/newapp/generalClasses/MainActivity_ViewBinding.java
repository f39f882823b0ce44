/*
 * Binds MainActivity's views for ButterKnife. The constructor finds each required view by id under
 * the source view, assigns it to a field of the activity, and attaches debounced click listeners
 * that call getNotification, back or openNavigationDrawer. The three clickable views are also kept
 * in this object so that unbind can remove their listeners. unbind clears every field it set and
 * works once; a second call throws IllegalStateException.
 */
package com.mivotra.newapp.generalClasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.mivotra.newapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivIcNotifiView;

  private View tvArrowBackView;

  private View ivIconNavigationView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws when the id is absent or has the wrong type, and the quoted text
    // names the field in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.iv_logoHome = Utils.findRequiredViewAsType(source, R.id.iv_logoHome, "field 'iv_logoHome'", ImageView.class);
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ic_notifi, "field 'iv_ic_notifi' and method 'getNotification'");
    target.iv_ic_notifi = Utils.castView(view, R.id.iv_ic_notifi, "field 'iv_ic_notifi'", ImageView.class);
    ivIcNotifiView = view;
    // DebouncingOnClickListener lets only the first of several rapid clicks through, so a double
    // tap does not request notifications twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrowBack, "field 'tv_arrowBack' and method 'back'");
    target.tv_arrowBack = Utils.castView(view, R.id.tv_arrowBack, "field 'tv_arrowBack'", ImageView.class);
    tvArrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The navigation icon gets only a click handler and no activity field, so unbind just removes
    // its listener.
    view = Utils.findRequiredView(source, R.id.ivIconNavigation, "method 'openNavigationDrawer'");
    ivIconNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNavigationDrawer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.nav_view = null;
    target.iv_logoHome = null;
    target.tv_title_bar = null;
    target.iv_ic_notifi = null;
    target.tv_arrowBack = null;
    target.appBarLayout = null;
    target.toolbar = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it.
    ivIcNotifiView.setOnClickListener(null);
    ivIcNotifiView = null;
    tvArrowBackView.setOnClickListener(null);
    tvArrowBackView = null;
    ivIconNavigationView.setOnClickListener(null);
    ivIconNavigationView = null;
  }
}
