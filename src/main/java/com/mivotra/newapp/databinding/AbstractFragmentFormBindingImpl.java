/*
 * Builds AbstractFragmentFormBinding from the inflated tree. mapBindings walks the views once,
 * placing the root at index 0 and each id in sViewsWithIds at its own index. The private
 * constructor then casts those slots to the parent's fields. Because the layout has no variables,
 * the dirty flags only record whether the first binding pass has run.
 */
package com.mivotra.newapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

/**
 * Maps abstract_fragment_form's views for AbstractFragmentFormBinding. The root (tag
 * "layout/abstract_fragment_form_0") is binding 0; the other views are found by id. The layout has
 * no variables or expressions, so there is nothing to execute.
 */
public class AbstractFragmentFormBindingImpl extends AbstractFragmentFormBinding {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; the root is found by its tag and takes
    // slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_label1, 1);
    sViewsWithIds.put(R.id.et_input1, 2);
    sViewsWithIds.put(R.id.tv_hint1, 3);
    sViewsWithIds.put(R.id.wrapper_input2, 4);
    sViewsWithIds.put(R.id.tv_label2, 5);
    sViewsWithIds.put(R.id.et_input2, 6);
    sViewsWithIds.put(R.id.tv_hint2, 7);
    sViewsWithIds.put(R.id.btn_submit, 8);
  }

  /**
   * Starts with every bit set, so bindings count as pending until the constructor's invalidateAll
   * replaces the value with bit 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AbstractFragmentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // 9 is the size of the bindings array: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AbstractFragmentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CustomButtonBold) bindings[8],
        (EditText) bindings[2],
        (EditText) bindings[6],
        (ScrollView) bindings[0],
        (TextView) bindings[3],
        (TextView) bindings[7],
        (TextView) bindings[1],
        (TextView) bindings[5],
        (LinearLayout) bindings[4]);
    // Clears the root's layout tag once mapBindings has read it; setRootTag then marks the root
    // with this binding.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any set bit means bindings are pending; bit 1 stands for all of them.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply, so clearing the flags is all a pass does;
    // hasPendingBindings then reports false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
