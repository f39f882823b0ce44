/*
 * Binds a scrolling balances screen: a wallet image, a RecyclerView, a ConstraintLayout container,
 * and three label-and-value pairs. Labels use the bold custom text view and values use plain
 * TextView. The inflate overloads build the tree and call bind. bind looks up all nine children in
 * a fixed order, stops at the first one missing, and otherwise passes them in the same order to
 * the private constructor, which is the only way an instance is made. Callers can therefore treat
 * every public field as non-null and set only once.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentBalancesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RecyclerView rvBalances;

  @NonNull
  public final ConstraintLayout totalBalanceLayout;

  /**
   * The balance, available-balance and points entries each come as a label view paired with a
   * separate value view, and each view has its own id.
   */
  @NonNull
  public final CustomTextViewBold tvAvailableBalance;

  @NonNull
  public final TextView tvAvailableBalanceValue;

  @NonNull
  public final CustomTextViewBold tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final CustomTextViewBold tvPoints;

  @NonNull
  public final TextView tvPointsValue;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null. The argument order
   * must match the order of the call at the end of bind.
   */
  private FragmentBalancesBinding(@NonNull ScrollView rootView, @NonNull ImageView ivWallet,
      @NonNull RecyclerView rvBalances, @NonNull ConstraintLayout totalBalanceLayout,
      @NonNull CustomTextViewBold tvAvailableBalance, @NonNull TextView tvAvailableBalanceValue,
      @NonNull CustomTextViewBold tvBalance, @NonNull TextView tvBalanceValue,
      @NonNull CustomTextViewBold tvPoints, @NonNull TextView tvPointsValue) {
    this.rootView = rootView;
    this.ivWallet = ivWallet;
    this.rvBalances = rvBalances;
    this.totalBalanceLayout = totalBalanceLayout;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvAvailableBalanceValue = tvAvailableBalanceValue;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvPoints = tvPoints;
    this.tvPointsValue = tvPointsValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. Attaching is done by the
    // addView call below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_balances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalancesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If both tv_points and tv_points_value are absent, the break
    // happens at tv_points, so only that id is reported.
    missingId: {
      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.rv_balances;
      RecyclerView rvBalances = ViewBindings.findChildViewById(rootView, id);
      if (rvBalances == null) {
        break missingId;
      }

      id = R.id.total_balance_layout;
      // The container is found as a descendant of the root like the other views. The views inside
      // it need no separate lookup because findChildViewById searches the whole subtree.
      ConstraintLayout totalBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceLayout == null) {
        break missingId;
      }

      id = R.id.tv_availableBalance;
      CustomTextViewBold tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_availableBalance_value;
      TextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      CustomTextViewBold tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_points;
      CustomTextViewBold tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_value;
      TextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new FragmentBalancesBinding((ScrollView) rootView, ivWallet, rvBalances,
          totalBalanceLayout, tvAvailableBalance, tvAvailableBalanceValue, tvBalance, tvBalanceValue,
          tvPoints, tvPointsValue);
    }
    // This runs only when a break occurred. It turns the integer id into its resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
