/*
 * Wraps the dialog layout R.layout.map_type_custom_dialog in typed final fields, so callers reach
 * its title and its standard, satellite and grounds groups without calling findViewById. Each
 * group is an image view, a text view, a linear layout and a plain view. Both inflate overloads
 * lead to bind, which resolves every required child by id and only then calls the private
 * constructor, so an instance exists only when every view was found. The root ConstraintLayout is
 * kept privately and returned by getRoot. A lookup failure surfaces at bind time as an exception
 * naming the absent id, rather than later as a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class MapTypeCustomDialogBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is the same object as
   * mapViewTypeCustomDialogConstraintView, because bind uses the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it by casting the root view itself, so it and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mapViewTypeCustomDialogConstraintView;

  @NonNull
  public final ImageView mapViewTypeCustomDialogGroundsImageView;

  @NonNull
  public final LinearLayout mapViewTypeCustomDialogGroundsLinearLayout;

  @NonNull
  public final TextView mapViewTypeCustomDialogGroundsTextView;

  /**
   * Declared as a plain View, so bind checks only that a view with this id exists, not its
   * subclass; the satellite and standard View fields work the same way.
   */
  @NonNull
  public final View mapViewTypeCustomDialogGroundsView;

  @NonNull
  public final LinearLayout mapViewTypeCustomDialogLinearLayout;

  @NonNull
  public final ImageView mapViewTypeCustomDialogSatelliteImageView;

  @NonNull
  public final LinearLayout mapViewTypeCustomDialogSatelliteLinearLayout;

  @NonNull
  public final TextView mapViewTypeCustomDialogSatelliteTextView;

  @NonNull
  public final View mapViewTypeCustomDialogSatelliteView;

  @NonNull
  public final ImageView mapViewTypeCustomDialogStandardImageView;

  @NonNull
  public final LinearLayout mapViewTypeCustomDialogStandardLinearLayout;

  @NonNull
  public final TextView mapViewTypeCustomDialogStandardTextView;

  @NonNull
  public final View mapViewTypeCustomDialogStandardView;

  @NonNull
  public final TextView mapViewTypeCustomDialogTitleTextView;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked that every
   * argument is non-null; the constructor only stores them and does no checking of its own.
   */
  private MapTypeCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapViewTypeCustomDialogConstraintView,
      @NonNull ImageView mapViewTypeCustomDialogGroundsImageView,
      @NonNull LinearLayout mapViewTypeCustomDialogGroundsLinearLayout,
      @NonNull TextView mapViewTypeCustomDialogGroundsTextView,
      @NonNull View mapViewTypeCustomDialogGroundsView,
      @NonNull LinearLayout mapViewTypeCustomDialogLinearLayout,
      @NonNull ImageView mapViewTypeCustomDialogSatelliteImageView,
      @NonNull LinearLayout mapViewTypeCustomDialogSatelliteLinearLayout,
      @NonNull TextView mapViewTypeCustomDialogSatelliteTextView,
      @NonNull View mapViewTypeCustomDialogSatelliteView,
      @NonNull ImageView mapViewTypeCustomDialogStandardImageView,
      @NonNull LinearLayout mapViewTypeCustomDialogStandardLinearLayout,
      @NonNull TextView mapViewTypeCustomDialogStandardTextView,
      @NonNull View mapViewTypeCustomDialogStandardView,
      @NonNull TextView mapViewTypeCustomDialogTitleTextView) {
    this.rootView = rootView;
    this.mapViewTypeCustomDialogConstraintView = mapViewTypeCustomDialogConstraintView;
    this.mapViewTypeCustomDialogGroundsImageView = mapViewTypeCustomDialogGroundsImageView;
    this.mapViewTypeCustomDialogGroundsLinearLayout = mapViewTypeCustomDialogGroundsLinearLayout;
    this.mapViewTypeCustomDialogGroundsTextView = mapViewTypeCustomDialogGroundsTextView;
    this.mapViewTypeCustomDialogGroundsView = mapViewTypeCustomDialogGroundsView;
    this.mapViewTypeCustomDialogLinearLayout = mapViewTypeCustomDialogLinearLayout;
    this.mapViewTypeCustomDialogSatelliteImageView = mapViewTypeCustomDialogSatelliteImageView;
    this.mapViewTypeCustomDialogSatelliteLinearLayout = mapViewTypeCustomDialogSatelliteLinearLayout;
    this.mapViewTypeCustomDialogSatelliteTextView = mapViewTypeCustomDialogSatelliteTextView;
    this.mapViewTypeCustomDialogSatelliteView = mapViewTypeCustomDialogSatelliteView;
    this.mapViewTypeCustomDialogStandardImageView = mapViewTypeCustomDialogStandardImageView;
    this.mapViewTypeCustomDialogStandardLinearLayout = mapViewTypeCustomDialogStandardLinearLayout;
    this.mapViewTypeCustomDialogStandardTextView = mapViewTypeCustomDialogStandardTextView;
    this.mapViewTypeCustomDialogStandardView = mapViewTypeCustomDialogStandardView;
    this.mapViewTypeCustomDialogTitleTextView = mapViewTypeCustomDialogTitleTextView;
  }

  /**
   * Returns the same root object on every call; nothing is inflated or bound again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so LayoutInflater has no parent from which to build layout
   * params for the root, and the caller must add the root to a container itself if needed.
   */
  @NonNull
  public static MapTypeCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag fixed to false and adds the root manually afterwards. The parent
   * is still passed so that LayoutInflater can build layout params for the root from its layout
   * attributes.
   */
  @NonNull
  public static MapTypeCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_type_custom_dialog, parent, false);
    // With attachToParent true, parent.addView is called directly, so a null parent throws
    // NullPointerException; a null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a child is missing, bind throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy came from this layout, not only one inflated here. rootView
   * must itself be a ConstraintLayout, or the cast in the first step throws ClassCastException
   * before any lookup runs.
   */
  @NonNull
  public static MapTypeCustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The normal path returns from inside this labeled block, so the code after it runs only when
    // a break fired, with id still holding the resource id of the failed lookup.
    missingId: {
      // The root is cast before any id lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout mapViewTypeCustomDialogConstraintView = (ConstraintLayout) rootView;
      // Lookups run in this fixed order and stop at the first null. When several views are absent,
      // only the first in this order is reported, from the grounds image first to the title last.
      id = R.id.map_view_type_custom_dialog_grounds_imageView;
      // findChildViewById looks under rootView for a view with this id and returns null when none
      // matches. The generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException here instead of breaking.
      ImageView mapViewTypeCustomDialogGroundsImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogGroundsImageView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_grounds_linearLayout;
      LinearLayout mapViewTypeCustomDialogGroundsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogGroundsLinearLayout == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_grounds_textView;
      TextView mapViewTypeCustomDialogGroundsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogGroundsTextView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_grounds_view;
      View mapViewTypeCustomDialogGroundsView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogGroundsView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_linearLayout;
      LinearLayout mapViewTypeCustomDialogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogLinearLayout == null) {
        break missingId;
      }

      // Example trace: if the layout lacks the satellite image view, the four grounds checks and
      // the linear layout check pass, then this lookup returns null. id stays
      // R.id.map_view_type_custom_dialog_satellite_imageView, and the break jumps straight to the
      // exception.
      id = R.id.map_view_type_custom_dialog_satellite_imageView;
      ImageView mapViewTypeCustomDialogSatelliteImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogSatelliteImageView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_satellite_linearLayout;
      LinearLayout mapViewTypeCustomDialogSatelliteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogSatelliteLinearLayout == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_satellite_textView;
      TextView mapViewTypeCustomDialogSatelliteTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogSatelliteTextView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_satellite_view;
      View mapViewTypeCustomDialogSatelliteView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogSatelliteView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_standard_imageView;
      ImageView mapViewTypeCustomDialogStandardImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogStandardImageView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_standard_linearLayout;
      LinearLayout mapViewTypeCustomDialogStandardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogStandardLinearLayout == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_standard_textView;
      TextView mapViewTypeCustomDialogStandardTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogStandardTextView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_standard_view;
      View mapViewTypeCustomDialogStandardView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogStandardView == null) {
        break missingId;
      }

      id = R.id.map_view_type_custom_dialog_title_textView;
      TextView mapViewTypeCustomDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTypeCustomDialogTitleTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. rootView is cast again for the private
      // root field; it is the same object passed as mapViewTypeCustomDialogConstraintView.
      return new MapTypeCustomDialogBinding((ConstraintLayout) rootView,
          mapViewTypeCustomDialogConstraintView, mapViewTypeCustomDialogGroundsImageView,
          mapViewTypeCustomDialogGroundsLinearLayout, mapViewTypeCustomDialogGroundsTextView,
          mapViewTypeCustomDialogGroundsView, mapViewTypeCustomDialogLinearLayout,
          mapViewTypeCustomDialogSatelliteImageView, mapViewTypeCustomDialogSatelliteLinearLayout,
          mapViewTypeCustomDialogSatelliteTextView, mapViewTypeCustomDialogSatelliteView,
          mapViewTypeCustomDialogStandardImageView, mapViewTypeCustomDialogStandardLinearLayout,
          mapViewTypeCustomDialogStandardTextView, mapViewTypeCustomDialogStandardView,
          mapViewTypeCustomDialogTitleTextView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller guarding against a layout mismatch must catch
    // that type. No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
