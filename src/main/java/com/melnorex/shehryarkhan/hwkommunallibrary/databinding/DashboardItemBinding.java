/*
 * Wraps the dashboard_item resource, whose RelativeLayout root holds three cells, each made of an
 * ImageView, an outer and an inner RelativeLayout, and a TextView. inflate creates the root and
 * hands it to bind, which looks up all twelve cell views by ID, cell 1 through cell 3, with the
 * same four-step order inside each cell. If any lookup returns null, bind throws a
 * NullPointerException naming that ID; otherwise it casts the root and returns a holder whose
 * fields are all non-null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cell 1 fields; cells 2 and 3 below repeat the same four view types in the same order, each
   * under its own IDs.
   */
  @NonNull
  public final ImageView dashboardItemOneCell1ImageView;

  @NonNull
  public final RelativeLayout dashboardItemOneCell1RelativeLayout;

  @NonNull
  public final RelativeLayout dashboardItemOneCell1SubRelative;

  @NonNull
  public final TextView dashboardItemOneCell1TextView;

  @NonNull
  public final ImageView dashboardItemOneCell2ImageView;

  @NonNull
  public final RelativeLayout dashboardItemOneCell2RelativeLayout;

  @NonNull
  public final RelativeLayout dashboardItemOneCell2SubRelative;

  @NonNull
  public final TextView dashboardItemOneCell2TextView;

  @NonNull
  public final ImageView dashboardItemOneCell3ImageView;

  @NonNull
  public final RelativeLayout dashboardItemOneCell3RelativeLayout;

  @NonNull
  public final RelativeLayout dashboardItemOneCell3SubRelative;

  @NonNull
  public final TextView dashboardItemOneCell3TextView;

  /**
   * Not a child: bind assigns the root view itself here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final RelativeLayout dashboardItemOneTopRelativeLayout;

  /**
   * Eight of the fourteen parameters are RelativeLayouts, so the compiler cannot catch two of them
   * passed in swapped positions; only bind calls it.
   */
  private DashboardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dashboardItemOneCell1ImageView,
      @NonNull RelativeLayout dashboardItemOneCell1RelativeLayout,
      @NonNull RelativeLayout dashboardItemOneCell1SubRelative,
      @NonNull TextView dashboardItemOneCell1TextView,
      @NonNull ImageView dashboardItemOneCell2ImageView,
      @NonNull RelativeLayout dashboardItemOneCell2RelativeLayout,
      @NonNull RelativeLayout dashboardItemOneCell2SubRelative,
      @NonNull TextView dashboardItemOneCell2TextView,
      @NonNull ImageView dashboardItemOneCell3ImageView,
      @NonNull RelativeLayout dashboardItemOneCell3RelativeLayout,
      @NonNull RelativeLayout dashboardItemOneCell3SubRelative,
      @NonNull TextView dashboardItemOneCell3TextView,
      @NonNull RelativeLayout dashboardItemOneTopRelativeLayout) {
    this.rootView = rootView;
    this.dashboardItemOneCell1ImageView = dashboardItemOneCell1ImageView;
    this.dashboardItemOneCell1RelativeLayout = dashboardItemOneCell1RelativeLayout;
    this.dashboardItemOneCell1SubRelative = dashboardItemOneCell1SubRelative;
    this.dashboardItemOneCell1TextView = dashboardItemOneCell1TextView;
    this.dashboardItemOneCell2ImageView = dashboardItemOneCell2ImageView;
    this.dashboardItemOneCell2RelativeLayout = dashboardItemOneCell2RelativeLayout;
    this.dashboardItemOneCell2SubRelative = dashboardItemOneCell2SubRelative;
    this.dashboardItemOneCell2TextView = dashboardItemOneCell2TextView;
    this.dashboardItemOneCell3ImageView = dashboardItemOneCell3ImageView;
    this.dashboardItemOneCell3RelativeLayout = dashboardItemOneCell3RelativeLayout;
    this.dashboardItemOneCell3SubRelative = dashboardItemOneCell3SubRelative;
    this.dashboardItemOneCell3TextView = dashboardItemOneCell3TextView;
    this.dashboardItemOneTopRelativeLayout = dashboardItemOneTopRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was inflated or passed to bind; it is the view to place in a
    // container when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says: attaching inside inflate would
    // make it return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dashboard_item, parent, false);
    // Attaching here requires a non-null parent; a null parent with true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break leaves id at the ID that was not found;
    // for example, if cell 2's TextView is absent, the first seven lookups pass and the message
    // names the cell 2 textView ID.
    missingId: {
      id = R.id.dashboard_item_one_cell_1_imageView;
      ImageView dashboardItemOneCell1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell1ImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_1_relativeLayout;
      RelativeLayout dashboardItemOneCell1RelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell1RelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_1_sub_relative;
      RelativeLayout dashboardItemOneCell1SubRelative = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell1SubRelative == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_1_textView;
      TextView dashboardItemOneCell1TextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell1TextView == null) {
        break missingId;
      }

      // Cell 2 lookups, in the same order as cell 1.
      id = R.id.dashboard_item_one_cell_2_imageView;
      ImageView dashboardItemOneCell2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell2ImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_2_relativeLayout;
      RelativeLayout dashboardItemOneCell2RelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell2RelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_2_sub_relative;
      RelativeLayout dashboardItemOneCell2SubRelative = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell2SubRelative == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_2_textView;
      TextView dashboardItemOneCell2TextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell2TextView == null) {
        break missingId;
      }

      // Cell 3 lookups, again image, outer layout, inner layout, text.
      id = R.id.dashboard_item_one_cell_3_imageView;
      ImageView dashboardItemOneCell3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell3ImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_3_relativeLayout;
      RelativeLayout dashboardItemOneCell3RelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell3RelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_3_sub_relative;
      RelativeLayout dashboardItemOneCell3SubRelative = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell3SubRelative == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_3_textView;
      TextView dashboardItemOneCell3TextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell3TextView == null) {
        break missingId;
      }

      // Cast only after all twelve lookups succeed, so a missing child is reported before a root
      // that is not a RelativeLayout would throw ClassCastException.
      RelativeLayout dashboardItemOneTopRelativeLayout = (RelativeLayout) rootView;

      // The root goes in twice: first as rootView and last as dashboardItemOneTopRelativeLayout.
      return new DashboardItemBinding((RelativeLayout) rootView, dashboardItemOneCell1ImageView,
          dashboardItemOneCell1RelativeLayout, dashboardItemOneCell1SubRelative,
          dashboardItemOneCell1TextView, dashboardItemOneCell2ImageView,
          dashboardItemOneCell2RelativeLayout, dashboardItemOneCell2SubRelative,
          dashboardItemOneCell2TextView, dashboardItemOneCell3ImageView,
          dashboardItemOneCell3RelativeLayout, dashboardItemOneCell3SubRelative,
          dashboardItemOneCell3TextView, dashboardItemOneTopRelativeLayout);
    }
    // getResourceName converts the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
