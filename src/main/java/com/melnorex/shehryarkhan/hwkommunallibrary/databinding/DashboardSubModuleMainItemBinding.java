/*
 * Binds the views of the dashboard_sub_module_main_item layout to final fields under a root
 * LinearLayout. The fields are two arrow image views, a card view, a cell image, a child recycler
 * view, a plain gradient View, a relative layout and a title text view. The inflate overloads
 * build the tree and hand it to bind, which looks up eight child ids in order and throws a
 * NullPointerException naming the first missing one. Only when all are found does the private
 * constructor store them, so a built binding holds every view non-null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardSubModuleMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashboardSubMainArrowCircleView;

  @NonNull
  public final ImageView dashboardSubMainArrowImageView;

  @NonNull
  public final CardView dashboardSubMainCardView;

  @NonNull
  public final ImageView dashboardSubMainCellImageView;

  @NonNull
  public final RecyclerView dashboardSubMainChildRecyclerView;

  /**
   * Typed as plain View, so this id may sit on any view class without the assignment in bind
   * failing on a cast.
   */
  @NonNull
  public final View dashboardSubMainGradient;

  @NonNull
  public final RelativeLayout dashboardSubMainMidRelativeLayout;

  @NonNull
  public final TextView dashboardSubMainTitleTextView;

  /**
   * Holds the root view itself, the same object getRoot returns, rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout dashboardSubMainTopLinearLayout;

  private DashboardSubModuleMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashboardSubMainArrowCircleView,
      @NonNull ImageView dashboardSubMainArrowImageView, @NonNull CardView dashboardSubMainCardView,
      @NonNull ImageView dashboardSubMainCellImageView,
      @NonNull RecyclerView dashboardSubMainChildRecyclerView, @NonNull View dashboardSubMainGradient,
      @NonNull RelativeLayout dashboardSubMainMidRelativeLayout,
      @NonNull TextView dashboardSubMainTitleTextView,
      @NonNull LinearLayout dashboardSubMainTopLinearLayout) {
    this.rootView = rootView;
    this.dashboardSubMainArrowCircleView = dashboardSubMainArrowCircleView;
    this.dashboardSubMainArrowImageView = dashboardSubMainArrowImageView;
    this.dashboardSubMainCardView = dashboardSubMainCardView;
    this.dashboardSubMainCellImageView = dashboardSubMainCellImageView;
    this.dashboardSubMainChildRecyclerView = dashboardSubMainChildRecyclerView;
    this.dashboardSubMainGradient = dashboardSubMainGradient;
    this.dashboardSubMainMidRelativeLayout = dashboardSubMainMidRelativeLayout;
    this.dashboardSubMainTitleTextView = dashboardSubMainTitleTextView;
    this.dashboardSubMainTopLinearLayout = dashboardSubMainTopLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSubModuleMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSubModuleMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the item's own root.
    // Parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dashboard_sub_module_main_item, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it. Attaching happens
    // before bind, so a missing child throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSubModuleMainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: the card view is absent. The two arrow lookups succeed, id is set to
    // dashboard_sub_main_card_view, and the check breaks. The message names that id, and the five
    // later lookups never run.
    missingId: {
      id = R.id.dashboard_sub_main_arrow_circle_view;
      ImageView dashboardSubMainArrowCircleView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainArrowCircleView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_main_arrow_imageView;
      ImageView dashboardSubMainArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainArrowImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_main_card_view;
      CardView dashboardSubMainCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainCardView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_main_cell_imageView;
      ImageView dashboardSubMainCellImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainCellImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_main_child_recyclerView;
      RecyclerView dashboardSubMainChildRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_main_gradient;
      View dashboardSubMainGradient = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainGradient == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_main_mid_relativeLayout;
      RelativeLayout dashboardSubMainMidRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainMidRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_main_title_textView;
      TextView dashboardSubMainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubMainTitleTextView == null) {
        break missingId;
      }

      // No lookup here: a root of any type other than LinearLayout fails with ClassCastException,
      // after all eight children were found.
      LinearLayout dashboardSubMainTopLinearLayout = (LinearLayout) rootView;

      return new DashboardSubModuleMainItemBinding((LinearLayout) rootView,
          dashboardSubMainArrowCircleView, dashboardSubMainArrowImageView,
          dashboardSubMainCardView, dashboardSubMainCellImageView,
          dashboardSubMainChildRecyclerView, dashboardSubMainGradient,
          dashboardSubMainMidRelativeLayout, dashboardSubMainTitleTextView,
          dashboardSubMainTopLinearLayout);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
