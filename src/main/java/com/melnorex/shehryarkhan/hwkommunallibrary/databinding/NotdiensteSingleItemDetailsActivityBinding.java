/*
 * Wraps the notdienste_single_item_details_activity layout so its views are read as fields rather
 * than found one by one. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind resolves thirty child IDs in a fixed order and builds the instance
 * through the private constructor. If the tree lacks any of those IDs, bind stops with a
 * NullPointerException naming the first one absent, so no instance ever holds a null view. The
 * root must be a CoordinatorLayout: it is both getRoot's result and the coordinator field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

/**
 * The constructor is private and every field is final, so an instance only comes out of a bind
 * call that found every view. Each field then stays non-null and points into one tree for the life
 * of the object.
 */
public final class NotdiensteSingleItemDetailsActivityBinding implements ViewBinding {
  /**
   * The top of the bound tree; it is kept private and reached through getRoot, which narrows the
   * ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout notdiensteDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout notdiensteDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView notdiensteDetailsBackgroundImageView;

  @NonNull
  public final RelativeLayout notdiensteDetailsContactBtnRelativeLayout;

  @NonNull
  public final TextView notdiensteDetailsContactBtnTextView;

  @NonNull
  public final ImageView notdiensteDetailsContactIconImageView;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout notdiensteDetailsCoordinatorLayout;

  @NonNull
  public final View notdiensteDetailsCurveView;

  @NonNull
  public final ImageView notdiensteDetailsLocationIconImageView;

  @NonNull
  public final LinearLayout notdiensteDetailsLocationLinearLayout;

  @NonNull
  public final TextView notdiensteDetailsLocationTextView;

  @NonNull
  public final RelativeLayout notdiensteDetailsMainRecyclerViewRelativeView;

  @NonNull
  public final RelativeLayout notdiensteDetailsMainRelativeLayout;

  @NonNull
  public final TextView notdiensteDetailsMapButtonsBorder1TextView;

  @NonNull
  public final TextView notdiensteDetailsMapButtonsBorder2TextView;

  @NonNull
  public final LinearLayout notdiensteDetailsMapButtonsLinearLayout;

  @NonNull
  public final ArcView notdiensteDetailsMapCurveView;

  @NonNull
  public final ImageView notdiensteDetailsMapFindMeButtonImageView;

  @NonNull
  public final ImageView notdiensteDetailsMapFullButtonImageView;

  @NonNull
  public final RelativeLayout notdiensteDetailsMapMainRelativeLayout;

  @NonNull
  public final View notdiensteDetailsMapTransparentView;

  @NonNull
  public final ImageView notdiensteDetailsMapTypeButtonImageView;

  @NonNull
  public final LockableNestedScrollView notdiensteDetailsNestedScrollView;

  @NonNull
  public final LinearLayout notdiensteDetailsPhoneLinearLayout;

  @NonNull
  public final ImageView notdiensteDetailsPhoneTextIconImageView;

  @NonNull
  public final TextView notdiensteDetailsPhoneTextView;

  @NonNull
  public final LinearLayout notdiensteDetailsTimeLinearLayout;

  @NonNull
  public final ImageView notdiensteDetailsTimeTextIconImageView;

  @NonNull
  public final TextView notdiensteDetailsTimeTextView;

  @NonNull
  public final TextView notdiensteDetailsTitleTextView;

  @NonNull
  public final Toolbar notdiensteDetailsToolbar;

  /**
   * Only bind calls this, after checking each argument for null, so no checks are repeated here.
   * Parameters come in the same order as the fields, and bind must pass its locals in exactly this
   * order.
   */
  private NotdiensteSingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout notdiensteDetailsAppBarLayout,
      @NonNull ConstraintLayout notdiensteDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView notdiensteDetailsBackgroundImageView,
      @NonNull RelativeLayout notdiensteDetailsContactBtnRelativeLayout,
      @NonNull TextView notdiensteDetailsContactBtnTextView,
      @NonNull ImageView notdiensteDetailsContactIconImageView,
      @NonNull CoordinatorLayout notdiensteDetailsCoordinatorLayout,
      @NonNull View notdiensteDetailsCurveView,
      @NonNull ImageView notdiensteDetailsLocationIconImageView,
      @NonNull LinearLayout notdiensteDetailsLocationLinearLayout,
      @NonNull TextView notdiensteDetailsLocationTextView,
      @NonNull RelativeLayout notdiensteDetailsMainRecyclerViewRelativeView,
      @NonNull RelativeLayout notdiensteDetailsMainRelativeLayout,
      @NonNull TextView notdiensteDetailsMapButtonsBorder1TextView,
      @NonNull TextView notdiensteDetailsMapButtonsBorder2TextView,
      @NonNull LinearLayout notdiensteDetailsMapButtonsLinearLayout,
      @NonNull ArcView notdiensteDetailsMapCurveView,
      @NonNull ImageView notdiensteDetailsMapFindMeButtonImageView,
      @NonNull ImageView notdiensteDetailsMapFullButtonImageView,
      @NonNull RelativeLayout notdiensteDetailsMapMainRelativeLayout,
      @NonNull View notdiensteDetailsMapTransparentView,
      @NonNull ImageView notdiensteDetailsMapTypeButtonImageView,
      @NonNull LockableNestedScrollView notdiensteDetailsNestedScrollView,
      @NonNull LinearLayout notdiensteDetailsPhoneLinearLayout,
      @NonNull ImageView notdiensteDetailsPhoneTextIconImageView,
      @NonNull TextView notdiensteDetailsPhoneTextView,
      @NonNull LinearLayout notdiensteDetailsTimeLinearLayout,
      @NonNull ImageView notdiensteDetailsTimeTextIconImageView,
      @NonNull TextView notdiensteDetailsTimeTextView,
      @NonNull TextView notdiensteDetailsTitleTextView, @NonNull Toolbar notdiensteDetailsToolbar) {
    this.rootView = rootView;
    this.notdiensteDetailsAppBarLayout = notdiensteDetailsAppBarLayout;
    this.notdiensteDetailsBackgroundImageConstraintLayout = notdiensteDetailsBackgroundImageConstraintLayout;
    this.notdiensteDetailsBackgroundImageView = notdiensteDetailsBackgroundImageView;
    this.notdiensteDetailsContactBtnRelativeLayout = notdiensteDetailsContactBtnRelativeLayout;
    this.notdiensteDetailsContactBtnTextView = notdiensteDetailsContactBtnTextView;
    this.notdiensteDetailsContactIconImageView = notdiensteDetailsContactIconImageView;
    this.notdiensteDetailsCoordinatorLayout = notdiensteDetailsCoordinatorLayout;
    this.notdiensteDetailsCurveView = notdiensteDetailsCurveView;
    this.notdiensteDetailsLocationIconImageView = notdiensteDetailsLocationIconImageView;
    this.notdiensteDetailsLocationLinearLayout = notdiensteDetailsLocationLinearLayout;
    this.notdiensteDetailsLocationTextView = notdiensteDetailsLocationTextView;
    this.notdiensteDetailsMainRecyclerViewRelativeView = notdiensteDetailsMainRecyclerViewRelativeView;
    this.notdiensteDetailsMainRelativeLayout = notdiensteDetailsMainRelativeLayout;
    this.notdiensteDetailsMapButtonsBorder1TextView = notdiensteDetailsMapButtonsBorder1TextView;
    this.notdiensteDetailsMapButtonsBorder2TextView = notdiensteDetailsMapButtonsBorder2TextView;
    this.notdiensteDetailsMapButtonsLinearLayout = notdiensteDetailsMapButtonsLinearLayout;
    this.notdiensteDetailsMapCurveView = notdiensteDetailsMapCurveView;
    this.notdiensteDetailsMapFindMeButtonImageView = notdiensteDetailsMapFindMeButtonImageView;
    this.notdiensteDetailsMapFullButtonImageView = notdiensteDetailsMapFullButtonImageView;
    this.notdiensteDetailsMapMainRelativeLayout = notdiensteDetailsMapMainRelativeLayout;
    this.notdiensteDetailsMapTransparentView = notdiensteDetailsMapTransparentView;
    this.notdiensteDetailsMapTypeButtonImageView = notdiensteDetailsMapTypeButtonImageView;
    this.notdiensteDetailsNestedScrollView = notdiensteDetailsNestedScrollView;
    this.notdiensteDetailsPhoneLinearLayout = notdiensteDetailsPhoneLinearLayout;
    this.notdiensteDetailsPhoneTextIconImageView = notdiensteDetailsPhoneTextIconImageView;
    this.notdiensteDetailsPhoneTextView = notdiensteDetailsPhoneTextView;
    this.notdiensteDetailsTimeLinearLayout = notdiensteDetailsTimeLinearLayout;
    this.notdiensteDetailsTimeTextIconImageView = notdiensteDetailsTimeTextIconImageView;
    this.notdiensteDetailsTimeTextView = notdiensteDetailsTimeTextView;
    this.notdiensteDetailsTitleTextView = notdiensteDetailsTitleTextView;
    this.notdiensteDetailsToolbar = notdiensteDetailsToolbar;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, identical to
   * notdiensteDetailsCoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller decides where getRoot() goes.
   */
  @NonNull
  public static NotdiensteSingleItemDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent directly.
   */
  @NonNull
  public static NotdiensteSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. parent, when
    // given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.notdienste_single_item_details_activity, parent, false);
    // Attaching happens here, after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing an ID throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout holding all thirty IDs, not only one made
   * by inflate. Each call returns a new instance, so binding the same tree twice gives two objects
   * sharing the same views.
   */
  @NonNull
  public static NotdiensteSingleItemDetailsActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported after the block.
    int id;
    // Each failed check jumps out of this labeled block with id still holding the ID just
    // searched; success returns from inside. Reaching the code after the block therefore always
    // means a view was absent. The label and the later String local both use the name missingId
    // without clashing, because Java keeps labels in a separate namespace.
    missingId: {
      // The lookup order fixes which ID is reported when several are absent. If both the app bar
      // and the toolbar are missing, only the app bar's ID reaches the message, and the toolbar is
      // never searched.
      id = R.id.notdienste_details_appBarLayout;
      // The lookup result goes into a typed local, so a view of another class at this ID fails
      // here with ClassCastException instead of the missing-ID message. The same holds for every
      // later lookup, including the ArcView and LockableNestedScrollView ones.
      AppBarLayout notdiensteDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_background_image_constraintLayout;
      ConstraintLayout notdiensteDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_background_imageView;
      ImageView notdiensteDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_contact_btn_relativeLayout;
      RelativeLayout notdiensteDetailsContactBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsContactBtnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_contact_btn_textView;
      TextView notdiensteDetailsContactBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsContactBtnTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_contact_icon_imageView;
      ImageView notdiensteDetailsContactIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsContactIconImageView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so no ID is checked. It throws ClassCastException if the root
      // is another kind of view; the six lookups above have already run, the rest have not.
      CoordinatorLayout notdiensteDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.notdienste_details_curve_view;
      View notdiensteDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsCurveView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_location_icon_imageView;
      ImageView notdiensteDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_location_linearLayout;
      LinearLayout notdiensteDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_location_textView;
      TextView notdiensteDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsLocationTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_main_recycler_view_relativeView;
      RelativeLayout notdiensteDetailsMainRecyclerViewRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMainRecyclerViewRelativeView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_main_relativeLayout;
      RelativeLayout notdiensteDetailsMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_buttons_border1_textView;
      TextView notdiensteDetailsMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_buttons_border2_textView;
      TextView notdiensteDetailsMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_buttons_linearLayout;
      LinearLayout notdiensteDetailsMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_curveView;
      // The layout must declare an ArcView, or a subclass, at this ID for the typed assignment to
      // succeed.
      ArcView notdiensteDetailsMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapCurveView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_find_me_button_imageView;
      ImageView notdiensteDetailsMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_full_button_imageView;
      ImageView notdiensteDetailsMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_main_relativeLayout;
      RelativeLayout notdiensteDetailsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_transparent_view;
      View notdiensteDetailsMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapTransparentView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_map_type_button_imageView;
      ImageView notdiensteDetailsMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsMapTypeButtonImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_nestedScrollView;
      // Same rule: the view at this ID must be a LockableNestedScrollView or a subclass.
      LockableNestedScrollView notdiensteDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_phone_linearLayout;
      LinearLayout notdiensteDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_phone_text_icon_imageView;
      ImageView notdiensteDetailsPhoneTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsPhoneTextIconImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_phone_textView;
      TextView notdiensteDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsPhoneTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_time_linearLayout;
      LinearLayout notdiensteDetailsTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_details_time_text_icon_imageView;
      ImageView notdiensteDetailsTimeTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsTimeTextIconImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_time_textView;
      TextView notdiensteDetailsTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsTimeTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_details_title_textView;
      TextView notdiensteDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsTitleTextView == null) {
        break missingId;
      }

      // Last lookup. If only the toolbar is missing, the twenty-nine earlier views are found, id
      // stays R.id.notdienste_details_toolbar, and the message ends in that ID's resource name.
      id = R.id.notdienste_details_toolbar;
      Toolbar notdiensteDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteDetailsToolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; this cannot fail, because the same cast
      // already succeeded above. Several neighbouring arguments share a type, such as the two
      // border TextViews, so swapping them would compile and quietly bind the wrong view.
      return new NotdiensteSingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
          notdiensteDetailsAppBarLayout, notdiensteDetailsBackgroundImageConstraintLayout,
          notdiensteDetailsBackgroundImageView, notdiensteDetailsContactBtnRelativeLayout,
          notdiensteDetailsContactBtnTextView, notdiensteDetailsContactIconImageView,
          notdiensteDetailsCoordinatorLayout, notdiensteDetailsCurveView,
          notdiensteDetailsLocationIconImageView, notdiensteDetailsLocationLinearLayout,
          notdiensteDetailsLocationTextView, notdiensteDetailsMainRecyclerViewRelativeView,
          notdiensteDetailsMainRelativeLayout, notdiensteDetailsMapButtonsBorder1TextView,
          notdiensteDetailsMapButtonsBorder2TextView, notdiensteDetailsMapButtonsLinearLayout,
          notdiensteDetailsMapCurveView, notdiensteDetailsMapFindMeButtonImageView,
          notdiensteDetailsMapFullButtonImageView, notdiensteDetailsMapMainRelativeLayout,
          notdiensteDetailsMapTransparentView, notdiensteDetailsMapTypeButtonImageView,
          notdiensteDetailsNestedScrollView, notdiensteDetailsPhoneLinearLayout,
          notdiensteDetailsPhoneTextIconImageView, notdiensteDetailsPhoneTextView,
          notdiensteDetailsTimeLinearLayout, notdiensteDetailsTimeTextIconImageView,
          notdiensteDetailsTimeTextView, notdiensteDetailsTitleTextView,
          notdiensteDetailsToolbar);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers write no try/catch; a layout lacking an ID fails on the
    // first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
