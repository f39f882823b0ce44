/*
 * Connects a DialogConfirmMessage's btn_cancel view to its onClickConfirm handler through a
 * debounced click listener, and disconnects it on unbind. The one-argument constructor takes its
 * views from the dialog window's decor view, so the dialog's content must already be set. unbind
 * may run only once.
 */
package com.mivotra.newapp.generalClasses;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DialogConfirmMessage_ViewBinding implements Unbinder {
  private DialogConfirmMessage target;

  private View view7f0a005b;

  public DialogConfirmMessage_ViewBinding(DialogConfirmMessage target) {
    // The decor view holds the dialog's content, so btn_cancel is found there once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public DialogConfirmMessage_ViewBinding(final DialogConfirmMessage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickConfirm'");
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
  }
}
