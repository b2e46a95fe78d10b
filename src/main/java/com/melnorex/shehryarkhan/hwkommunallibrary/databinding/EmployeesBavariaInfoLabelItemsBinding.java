/*
 * Holds typed references to the views of the employees_bavaria_info_label_items layout so callers
 * can reach each child without searching the tree again. Instances come from the two inflate
 * overloads, which build the tree and pass it to bind, or from calling bind directly on an
 * existing tree. bind casts the root to CoordinatorLayout, then looks up eighteen required
 * children by resource id in a fixed order, and only hands them to the private constructor if
 * every lookup succeeded. All fields are final, so a binding keeps pointing at the same view
 * objects for as long as it lives.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class EmployeesBavariaInfoLabelItemsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object in the public
   * employeesBavariaInfoDetailsCoordinatorLayout field.
   */
  private final CoordinatorLayout rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot() always return
   * the identical CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout employeesBavariaInfoDetailsCoordinatorLayout;

  /**
   * This and each later field hold a child that bind found under the matching R.id name; none is
   * null in a constructed binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout employeesBavariaInfoDetailsEmailLinearLayout;

  @NonNull
  public final ImageView employeesBavariaInfoDetailsEmailTextIconImageView;

  @NonNull
  public final TextView employeesBavariaInfoDetailsEmailTextView;

  @NonNull
  public final ImageView employeesBavariaInfoDetailsFaxIconImageView;

  @NonNull
  public final LinearLayout employeesBavariaInfoDetailsFaxLinearLayout;

  @NonNull
  public final TextView employeesBavariaInfoDetailsFaxTextView;

  @NonNull
  public final ImageView employeesBavariaInfoDetailsLocationIconImageView;

  @NonNull
  public final LinearLayout employeesBavariaInfoDetailsLocationLinearLayout;

  @NonNull
  public final TextView employeesBavariaInfoDetailsLocationTextView;

  @NonNull
  public final LinearLayout employeesBavariaInfoDetailsMobileLinearLayout;

  @NonNull
  public final ImageView employeesBavariaInfoDetailsMobileTextIconImageView;

  @NonNull
  public final TextView employeesBavariaInfoDetailsMobileTextView;

  @NonNull
  public final LinearLayout employeesBavariaInfoDetailsPhoneLinearLayout;

  @NonNull
  public final ImageView employeesBavariaInfoDetailsPhoneTextIconImageView;

  @NonNull
  public final TextView employeesBavariaInfoDetailsPhoneTextView;

  @NonNull
  public final ImageView employeesBavariaInfoRoomIconImageView;

  @NonNull
  public final LinearLayout employeesBavariaInfoRoomLinearLayout;

  @NonNull
  public final TextView employeesBavariaInfoRoomTextView;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument;
   * the constructor just stores the references.
   */
  private EmployeesBavariaInfoLabelItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout employeesBavariaInfoDetailsCoordinatorLayout,
      @NonNull LinearLayout employeesBavariaInfoDetailsEmailLinearLayout,
      @NonNull ImageView employeesBavariaInfoDetailsEmailTextIconImageView,
      @NonNull TextView employeesBavariaInfoDetailsEmailTextView,
      @NonNull ImageView employeesBavariaInfoDetailsFaxIconImageView,
      @NonNull LinearLayout employeesBavariaInfoDetailsFaxLinearLayout,
      @NonNull TextView employeesBavariaInfoDetailsFaxTextView,
      @NonNull ImageView employeesBavariaInfoDetailsLocationIconImageView,
      @NonNull LinearLayout employeesBavariaInfoDetailsLocationLinearLayout,
      @NonNull TextView employeesBavariaInfoDetailsLocationTextView,
      @NonNull LinearLayout employeesBavariaInfoDetailsMobileLinearLayout,
      @NonNull ImageView employeesBavariaInfoDetailsMobileTextIconImageView,
      @NonNull TextView employeesBavariaInfoDetailsMobileTextView,
      @NonNull LinearLayout employeesBavariaInfoDetailsPhoneLinearLayout,
      @NonNull ImageView employeesBavariaInfoDetailsPhoneTextIconImageView,
      @NonNull TextView employeesBavariaInfoDetailsPhoneTextView,
      @NonNull ImageView employeesBavariaInfoRoomIconImageView,
      @NonNull LinearLayout employeesBavariaInfoRoomLinearLayout,
      @NonNull TextView employeesBavariaInfoRoomTextView) {
    this.rootView = rootView;
    this.employeesBavariaInfoDetailsCoordinatorLayout = employeesBavariaInfoDetailsCoordinatorLayout;
    this.employeesBavariaInfoDetailsEmailLinearLayout = employeesBavariaInfoDetailsEmailLinearLayout;
    this.employeesBavariaInfoDetailsEmailTextIconImageView = employeesBavariaInfoDetailsEmailTextIconImageView;
    this.employeesBavariaInfoDetailsEmailTextView = employeesBavariaInfoDetailsEmailTextView;
    this.employeesBavariaInfoDetailsFaxIconImageView = employeesBavariaInfoDetailsFaxIconImageView;
    this.employeesBavariaInfoDetailsFaxLinearLayout = employeesBavariaInfoDetailsFaxLinearLayout;
    this.employeesBavariaInfoDetailsFaxTextView = employeesBavariaInfoDetailsFaxTextView;
    this.employeesBavariaInfoDetailsLocationIconImageView = employeesBavariaInfoDetailsLocationIconImageView;
    this.employeesBavariaInfoDetailsLocationLinearLayout = employeesBavariaInfoDetailsLocationLinearLayout;
    this.employeesBavariaInfoDetailsLocationTextView = employeesBavariaInfoDetailsLocationTextView;
    this.employeesBavariaInfoDetailsMobileLinearLayout = employeesBavariaInfoDetailsMobileLinearLayout;
    this.employeesBavariaInfoDetailsMobileTextIconImageView = employeesBavariaInfoDetailsMobileTextIconImageView;
    this.employeesBavariaInfoDetailsMobileTextView = employeesBavariaInfoDetailsMobileTextView;
    this.employeesBavariaInfoDetailsPhoneLinearLayout = employeesBavariaInfoDetailsPhoneLinearLayout;
    this.employeesBavariaInfoDetailsPhoneTextIconImageView = employeesBavariaInfoDetailsPhoneTextIconImageView;
    this.employeesBavariaInfoDetailsPhoneTextView = employeesBavariaInfoDetailsPhoneTextView;
    this.employeesBavariaInfoRoomIconImageView = employeesBavariaInfoRoomIconImageView;
    this.employeesBavariaInfoRoomLinearLayout = employeesBavariaInfoRoomLinearLayout;
    this.employeesBavariaInfoRoomTextView = employeesBavariaInfoRoomTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeesBavariaInfoLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesBavariaInfoLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root from the parent's type. Attaching is done
    // afterwards by hand so that the new tree's root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.employees_bavaria_info_label_items, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true a missing child makes bind throw while
    // the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static EmployeesBavariaInfoLabelItemsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can read it; it always holds the id of
    // the lookup being tried, so after a break it names the first missing view.
    int id;
    // Each null result breaks out of this block, skipping the return and reaching the throw; only
    // a tree with every child present reaches the constructor.
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails with ClassCastException
      // rather than with the missing-view message.
      CoordinatorLayout employeesBavariaInfoDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_bavaria_info_details_email_linearLayout;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // nothing matches; the result type comes from the assignment, so a view of another class
      // under that id throws ClassCastException here.
      LinearLayout employeesBavariaInfoDetailsEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsEmailLinearLayout == null) {
        break missingId;
      }

      // Checks run in order and stop at the first failure. For example, if the email layout is
      // found but nothing has the email icon id, id equals
      // R.id.employees_bavaria_info_details_email_text_icon_imageView at the break, the message
      // names that view, and the remaining sixteen lookups never run.
      id = R.id.employees_bavaria_info_details_email_text_icon_imageView;
      ImageView employeesBavariaInfoDetailsEmailTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsEmailTextIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_email_textView;
      TextView employeesBavariaInfoDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsEmailTextView == null) {
        break missingId;
      }

      // The fax group is looked up icon first, then layout, then text, unlike the email group;
      // this order only changes which id is reported when several are missing.
      id = R.id.employees_bavaria_info_details_fax_icon_imageView;
      ImageView employeesBavariaInfoDetailsFaxIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsFaxIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_fax_linearLayout;
      LinearLayout employeesBavariaInfoDetailsFaxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsFaxLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_fax_textView;
      TextView employeesBavariaInfoDetailsFaxTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsFaxTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_location_icon_imageView;
      ImageView employeesBavariaInfoDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_location_linearLayout;
      LinearLayout employeesBavariaInfoDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_location_textView;
      TextView employeesBavariaInfoDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsLocationTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_mobile_linearLayout;
      LinearLayout employeesBavariaInfoDetailsMobileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsMobileLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_mobile_text_icon_imageView;
      ImageView employeesBavariaInfoDetailsMobileTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsMobileTextIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_mobile_textView;
      TextView employeesBavariaInfoDetailsMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsMobileTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_phone_linearLayout;
      LinearLayout employeesBavariaInfoDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_phone_text_icon_imageView;
      ImageView employeesBavariaInfoDetailsPhoneTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsPhoneTextIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_details_phone_textView;
      TextView employeesBavariaInfoDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoDetailsPhoneTextView == null) {
        break missingId;
      }

      // The room group also goes icon, layout, text; its text view is the last lookup, so a
      // message naming it means all seventeen earlier children were found.
      id = R.id.employees_bavaria_info_room_icon_imageView;
      ImageView employeesBavariaInfoRoomIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoRoomIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_room_linearLayout;
      LinearLayout employeesBavariaInfoRoomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoRoomLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_info_room_textView;
      TextView employeesBavariaInfoRoomTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaInfoRoomTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the coordinator-layout field, which is why
      // both hold the same object.
      return new EmployeesBavariaInfoLabelItemsBinding((CoordinatorLayout) rootView,
          employeesBavariaInfoDetailsCoordinatorLayout, employeesBavariaInfoDetailsEmailLinearLayout,
          employeesBavariaInfoDetailsEmailTextIconImageView, employeesBavariaInfoDetailsEmailTextView,
          employeesBavariaInfoDetailsFaxIconImageView, employeesBavariaInfoDetailsFaxLinearLayout,
          employeesBavariaInfoDetailsFaxTextView, employeesBavariaInfoDetailsLocationIconImageView,
          employeesBavariaInfoDetailsLocationLinearLayout, employeesBavariaInfoDetailsLocationTextView,
          employeesBavariaInfoDetailsMobileLinearLayout,
          employeesBavariaInfoDetailsMobileTextIconImageView,
          employeesBavariaInfoDetailsMobileTextView, employeesBavariaInfoDetailsPhoneLinearLayout,
          employeesBavariaInfoDetailsPhoneTextIconImageView,
          employeesBavariaInfoDetailsPhoneTextView, employeesBavariaInfoRoomIconImageView,
          employeesBavariaInfoRoomLinearLayout, employeesBavariaInfoRoomTextView);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the failure surfaces as NullPointerException whose
    // message is "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
