/*
 * Gives direct, typed references to the views of the R.layout.maengelmeldungs_main_activity
 * hierarchy, so callers can read and change widgets without repeating id lookups. Both inflate
 * overloads build that hierarchy with a LayoutInflater and pass its root to bind. bind resolves
 * each required id below the root, casts the root to CoordinatorLayout, and hands every reference
 * to the private constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException that names that resource, so any object it returns has every field set.
 * getRoot returns the top view, which the caller must show or attach for the referenced widgets to
 * appear.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;

/**
 * The class is final and its only constructor is private, so instances come only from inflate or
 * bind. Each instance belongs to exactly one view tree, and its fields never change after
 * construction.
 */
public final class MaengelmeldungsMainActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is always a CoordinatorLayout because bind casts it to that type. It
   * stays private and is exposed only through getRoot, as the ViewBinding interface requires. The
   * same object is also stored in maengelMainTopCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView maengelAddImageButtonImageView;

  @NonNull
  public final AppBarLayout maengelAppBarLayout;

  @NonNull
  public final EditText maengelDetailsEditText;

  @NonNull
  public final EditText maengelEmailEditText;

  @NonNull
  public final RecyclerView maengelImageRecyclerView;

  @NonNull
  public final RelativeLayout maengelImageRecyclerViewRelativeLayout;

  @NonNull
  public final TextView maengelImageTitleTextView;

  @NonNull
  public final LinearLayout maengelInfoLinearLayout;

  @NonNull
  public final TextView maengelInfoTitleTextView;

  @NonNull
  public final RelativeLayout maengelMainRelativeLayout;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child. bind assigns it by
   * casting the root instead of searching for an id.
   */
  @NonNull
  public final CoordinatorLayout maengelMainTopCoordinatorLayout;

  @NonNull
  public final TextView maengelMapButtonsBorder1TextView;

  @NonNull
  public final TextView maengelMapButtonsBorder2TextView;

  @NonNull
  public final TextView maengelMapButtonsBorder3TextView;

  @NonNull
  public final LinearLayout maengelMapButtonsLinearLayout;

  @NonNull
  public final ImageView maengelMapFindMeButtonImageView;

  @NonNull
  public final ImageView maengelMapFullButtonImageView;

  @NonNull
  public final RelativeLayout maengelMapMainRelativeLayout;

  @NonNull
  public final ImageView maengelMapRemoveMarkerButtonImageView;

  @NonNull
  public final TextView maengelMapTitleTextView;

  /**
   * Typed as plain View, so only View methods are available here without a further cast. In bind,
   * any view class carrying this id is accepted.
   */
  @NonNull
  public final View maengelMapTransparentView;

  @NonNull
  public final ImageView maengelMapTypeButtonImageView;

  @NonNull
  public final EditText maengelNameEditText;

  /**
   * LockableNestedScrollView is a class from this project's helper package. The view under this id
   * must be an instance of it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LockableNestedScrollView maengelNestedScrollView;

  @NonNull
  public final TextView maengelNoteBorderTextView1;

  /**
   * This field sits between 1 and 2 because names are sorted as text, where "10" comes before "2".
   * Identify each border view by the number in its name, not by its position in the list.
   */
  @NonNull
  public final TextView maengelNoteBorderTextView10;

  @NonNull
  public final TextView maengelNoteBorderTextView2;

  @NonNull
  public final TextView maengelNoteBorderTextView3;

  @NonNull
  public final TextView maengelNoteBorderTextView4;

  @NonNull
  public final TextView maengelNoteBorderTextView5;

  @NonNull
  public final TextView maengelNoteBorderTextView6;

  @NonNull
  public final TextView maengelNoteBorderTextView7;

  @NonNull
  public final TextView maengelNoteBorderTextView8;

  @NonNull
  public final TextView maengelNoteBorderTextView9;

  @NonNull
  public final RelativeLayout maengelNoteTextRelativeLayout;

  @NonNull
  public final TextView maengelNoteTextTextView;

  @NonNull
  public final TextView maengelNoteTitleTextView;

  @NonNull
  public final ImageView maengelSendButtonImageView;

  @NonNull
  public final LinearLayout maengelSendButtonLinearLayout;

  @NonNull
  public final RelativeLayout maengelSendButtonRelativeLayout;

  @NonNull
  public final TextView maengelSendButtonTextView;

  @NonNull
  public final CheckBox maengelTermsCheckBox;

  @NonNull
  public final TextView maengelTermsNoticeDetailsTextView;

  @NonNull
  public final RelativeLayout maengelTermsRelativeLayout;

  @NonNull
  public final TextView maengelTermsTitleTextView;

  @NonNull
  public final Toolbar maengelToolbar;

  /**
   * Only stores the references it is given and checks nothing. It relies on bind to pass non-null
   * views in exactly the declared parameter order. Many parameters share the type TextView, so
   * swapping two arguments would still compile but would silently bind the wrong widgets. The
   * argument list in bind must therefore match this order one to one.
   */
  private MaengelmeldungsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView maengelAddImageButtonImageView,
      @NonNull AppBarLayout maengelAppBarLayout, @NonNull EditText maengelDetailsEditText,
      @NonNull EditText maengelEmailEditText, @NonNull RecyclerView maengelImageRecyclerView,
      @NonNull RelativeLayout maengelImageRecyclerViewRelativeLayout,
      @NonNull TextView maengelImageTitleTextView, @NonNull LinearLayout maengelInfoLinearLayout,
      @NonNull TextView maengelInfoTitleTextView, @NonNull RelativeLayout maengelMainRelativeLayout,
      @NonNull CoordinatorLayout maengelMainTopCoordinatorLayout,
      @NonNull TextView maengelMapButtonsBorder1TextView,
      @NonNull TextView maengelMapButtonsBorder2TextView,
      @NonNull TextView maengelMapButtonsBorder3TextView,
      @NonNull LinearLayout maengelMapButtonsLinearLayout,
      @NonNull ImageView maengelMapFindMeButtonImageView,
      @NonNull ImageView maengelMapFullButtonImageView,
      @NonNull RelativeLayout maengelMapMainRelativeLayout,
      @NonNull ImageView maengelMapRemoveMarkerButtonImageView,
      @NonNull TextView maengelMapTitleTextView, @NonNull View maengelMapTransparentView,
      @NonNull ImageView maengelMapTypeButtonImageView, @NonNull EditText maengelNameEditText,
      @NonNull LockableNestedScrollView maengelNestedScrollView,
      @NonNull TextView maengelNoteBorderTextView1, @NonNull TextView maengelNoteBorderTextView10,
      @NonNull TextView maengelNoteBorderTextView2, @NonNull TextView maengelNoteBorderTextView3,
      @NonNull TextView maengelNoteBorderTextView4, @NonNull TextView maengelNoteBorderTextView5,
      @NonNull TextView maengelNoteBorderTextView6, @NonNull TextView maengelNoteBorderTextView7,
      @NonNull TextView maengelNoteBorderTextView8, @NonNull TextView maengelNoteBorderTextView9,
      @NonNull RelativeLayout maengelNoteTextRelativeLayout,
      @NonNull TextView maengelNoteTextTextView, @NonNull TextView maengelNoteTitleTextView,
      @NonNull ImageView maengelSendButtonImageView,
      @NonNull LinearLayout maengelSendButtonLinearLayout,
      @NonNull RelativeLayout maengelSendButtonRelativeLayout,
      @NonNull TextView maengelSendButtonTextView, @NonNull CheckBox maengelTermsCheckBox,
      @NonNull TextView maengelTermsNoticeDetailsTextView,
      @NonNull RelativeLayout maengelTermsRelativeLayout,
      @NonNull TextView maengelTermsTitleTextView, @NonNull Toolbar maengelToolbar) {
    this.rootView = rootView;
    this.maengelAddImageButtonImageView = maengelAddImageButtonImageView;
    this.maengelAppBarLayout = maengelAppBarLayout;
    this.maengelDetailsEditText = maengelDetailsEditText;
    this.maengelEmailEditText = maengelEmailEditText;
    this.maengelImageRecyclerView = maengelImageRecyclerView;
    this.maengelImageRecyclerViewRelativeLayout = maengelImageRecyclerViewRelativeLayout;
    this.maengelImageTitleTextView = maengelImageTitleTextView;
    this.maengelInfoLinearLayout = maengelInfoLinearLayout;
    this.maengelInfoTitleTextView = maengelInfoTitleTextView;
    this.maengelMainRelativeLayout = maengelMainRelativeLayout;
    this.maengelMainTopCoordinatorLayout = maengelMainTopCoordinatorLayout;
    this.maengelMapButtonsBorder1TextView = maengelMapButtonsBorder1TextView;
    this.maengelMapButtonsBorder2TextView = maengelMapButtonsBorder2TextView;
    this.maengelMapButtonsBorder3TextView = maengelMapButtonsBorder3TextView;
    this.maengelMapButtonsLinearLayout = maengelMapButtonsLinearLayout;
    this.maengelMapFindMeButtonImageView = maengelMapFindMeButtonImageView;
    this.maengelMapFullButtonImageView = maengelMapFullButtonImageView;
    this.maengelMapMainRelativeLayout = maengelMapMainRelativeLayout;
    this.maengelMapRemoveMarkerButtonImageView = maengelMapRemoveMarkerButtonImageView;
    this.maengelMapTitleTextView = maengelMapTitleTextView;
    this.maengelMapTransparentView = maengelMapTransparentView;
    this.maengelMapTypeButtonImageView = maengelMapTypeButtonImageView;
    this.maengelNameEditText = maengelNameEditText;
    this.maengelNestedScrollView = maengelNestedScrollView;
    this.maengelNoteBorderTextView1 = maengelNoteBorderTextView1;
    this.maengelNoteBorderTextView10 = maengelNoteBorderTextView10;
    this.maengelNoteBorderTextView2 = maengelNoteBorderTextView2;
    this.maengelNoteBorderTextView3 = maengelNoteBorderTextView3;
    this.maengelNoteBorderTextView4 = maengelNoteBorderTextView4;
    this.maengelNoteBorderTextView5 = maengelNoteBorderTextView5;
    this.maengelNoteBorderTextView6 = maengelNoteBorderTextView6;
    this.maengelNoteBorderTextView7 = maengelNoteBorderTextView7;
    this.maengelNoteBorderTextView8 = maengelNoteBorderTextView8;
    this.maengelNoteBorderTextView9 = maengelNoteBorderTextView9;
    this.maengelNoteTextRelativeLayout = maengelNoteTextRelativeLayout;
    this.maengelNoteTextTextView = maengelNoteTextTextView;
    this.maengelNoteTitleTextView = maengelNoteTitleTextView;
    this.maengelSendButtonImageView = maengelSendButtonImageView;
    this.maengelSendButtonLinearLayout = maengelSendButtonLinearLayout;
    this.maengelSendButtonRelativeLayout = maengelSendButtonRelativeLayout;
    this.maengelSendButtonTextView = maengelSendButtonTextView;
    this.maengelTermsCheckBox = maengelTermsCheckBox;
    this.maengelTermsNoticeDetailsTextView = maengelTermsNoticeDetailsTextView;
    this.maengelTermsRelativeLayout = maengelTermsRelativeLayout;
    this.maengelTermsTitleTextView = maengelTermsTitleTextView;
    this.maengelToolbar = maengelToolbar;
  }

  /**
   * Returns the narrower CoordinatorLayout type instead of View, which the override allows because
   * Java return types are covariant. Every call returns the same instance, namely the one bind
   * received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. Because LayoutInflater has no parent, the
   * root element's layout_ attributes are not turned into LayoutParams. The caller is then
   * responsible for placing the returned root.
   */
  @NonNull
  public static MaengelmeldungsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call dereferences null and throws a NullPointerException after the layout
   * has already been inflated.
   */
  @NonNull
  public static MaengelmeldungsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
    // from the parent. It still returns the inflated root itself. With true, LayoutInflater would
    // return the parent instead, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.maengelmeldungs_main_activity, parent, false);
    // Adding the root here gives the same attached result as attachToRoot true, while keeping root
    // pointed at the inflated view rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the exception is thrown only after
    // the incomplete view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MaengelmeldungsMainActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The code after the block turns that value into the error message.
    int id;
    // Each lookup breaks out of missingId when it gets null. The only way to leave the block
    // normally is the return at its end, so reaching the lines after the block always means a
    // required view is absent. Lookups run in a fixed order and stop at the first failure. For
    // example, if both maengel_details_editText and maengel_toolbar were absent, only the details
    // id would be reported, because it is checked first.
    missingId: {
      id = R.id.maengel_add_image_button_imageView;
      // findChildViewById searches below rootView and returns a generic type that is cast to the
      // declared type at this assignment. If a view of another class carries this id, this line
      // throws a ClassCastException rather than yielding null, and the missingId message path is
      // skipped.
      ImageView maengelAddImageButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelAddImageButtonImageView == null) {
        break missingId;
      }

      id = R.id.maengel_appBarLayout;
      AppBarLayout maengelAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelAppBarLayout == null) {
        break missingId;
      }

      id = R.id.maengel_details_editText;
      EditText maengelDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (maengelDetailsEditText == null) {
        break missingId;
      }

      id = R.id.maengel_email_editText;
      EditText maengelEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (maengelEmailEditText == null) {
        break missingId;
      }

      id = R.id.maengel_image_recyclerView;
      RecyclerView maengelImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maengelImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.maengel_image_recyclerView_relativeLayout;
      RelativeLayout maengelImageRecyclerViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelImageRecyclerViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.maengel_image_title_textView;
      TextView maengelImageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelImageTitleTextView == null) {
        break missingId;
      }

      id = R.id.maengel_info_linearLayout;
      LinearLayout maengelInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.maengel_info_title_textView;
      TextView maengelInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.maengel_main_relativeLayout;
      RelativeLayout maengelMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelMainRelativeLayout == null) {
        break missingId;
      }

      // No lookup is done here: this field is the root itself. The id search starts below the
      // root, so the root's own id would never be found. The cast throws a ClassCastException when
      // the layout's root is not a CoordinatorLayout, and none of the later lookups run in that
      // case.
      CoordinatorLayout maengelMainTopCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.maengel_map_buttons_border1_textView;
      TextView maengelMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.maengel_map_buttons_border2_textView;
      TextView maengelMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.maengel_map_buttons_border3_textView;
      TextView maengelMapButtonsBorder3TextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapButtonsBorder3TextView == null) {
        break missingId;
      }

      id = R.id.maengel_map_buttons_linearLayout;
      LinearLayout maengelMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.maengel_map_find_me_button_imageView;
      ImageView maengelMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.maengel_map_full_button_imageView;
      ImageView maengelMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.maengel_map_main_relativeLayout;
      RelativeLayout maengelMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.maengel_map_remove_marker_button_imageView;
      ImageView maengelMapRemoveMarkerButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapRemoveMarkerButtonImageView == null) {
        break missingId;
      }

      id = R.id.maengel_map_title_textView;
      TextView maengelMapTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapTitleTextView == null) {
        break missingId;
      }

      // Requested as plain View, so this lookup can fail only because the id is absent, never
      // because of the view's class.
      id = R.id.maengel_map_transparent_view;
      View maengelMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapTransparentView == null) {
        break missingId;
      }

      id = R.id.maengel_map_type_button_imageView;
      ImageView maengelMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelMapTypeButtonImageView == null) {
        break missingId;
      }

      id = R.id.maengel_name_editText;
      EditText maengelNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (maengelNameEditText == null) {
        break missingId;
      }

      id = R.id.maengel_nestedScrollView;
      LockableNestedScrollView maengelNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (maengelNestedScrollView == null) {
        break missingId;
      }

      // The border views are resolved in the order 1, 10, 2 through 9, matching the field order.
      // Reordering these blocks would not change a successful result, only which missing id gets
      // reported first.
      id = R.id.maengel_note_border_textView1;
      TextView maengelNoteBorderTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView1 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView10;
      TextView maengelNoteBorderTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView10 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView2;
      TextView maengelNoteBorderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView2 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView3;
      TextView maengelNoteBorderTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView3 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView4;
      TextView maengelNoteBorderTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView4 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView5;
      TextView maengelNoteBorderTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView5 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView6;
      TextView maengelNoteBorderTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView6 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView7;
      TextView maengelNoteBorderTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView7 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView8;
      TextView maengelNoteBorderTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView8 == null) {
        break missingId;
      }

      id = R.id.maengel_note_border_textView9;
      TextView maengelNoteBorderTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteBorderTextView9 == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Each one either stores a non-null typed
      // reference or leaves the block with id set to the failing resource.
      id = R.id.maengel_note_text_relativeLayout;
      RelativeLayout maengelNoteTextRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteTextRelativeLayout == null) {
        break missingId;
      }

      id = R.id.maengel_note_text_textView;
      TextView maengelNoteTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteTextTextView == null) {
        break missingId;
      }

      id = R.id.maengel_note_title_textView;
      TextView maengelNoteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelNoteTitleTextView == null) {
        break missingId;
      }

      id = R.id.maengel_send_button_imageView;
      ImageView maengelSendButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelSendButtonImageView == null) {
        break missingId;
      }

      id = R.id.maengel_send_button_linearLayout;
      LinearLayout maengelSendButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelSendButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.maengel_send_button_relativeLayout;
      RelativeLayout maengelSendButtonRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelSendButtonRelativeLayout == null) {
        break missingId;
      }

      id = R.id.maengel_send_button_textView;
      TextView maengelSendButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelSendButtonTextView == null) {
        break missingId;
      }

      id = R.id.maengel_terms_checkBox;
      CheckBox maengelTermsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (maengelTermsCheckBox == null) {
        break missingId;
      }

      id = R.id.maengel_terms_notice_details_textView;
      TextView maengelTermsNoticeDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelTermsNoticeDetailsTextView == null) {
        break missingId;
      }

      id = R.id.maengel_terms_relativeLayout;
      RelativeLayout maengelTermsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelTermsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.maengel_terms_title_textView;
      TextView maengelTermsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maengelTermsTitleTextView == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat class, not android.widget.Toolbar. A platform
      // Toolbar placed under this id would fail the implicit cast on the next line.
      id = R.id.maengel_toolbar;
      Toolbar maengelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (maengelToolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout a second time for the rootView parameter. It is the
      // same object already stored in maengelMainTopCoordinatorLayout, so both fields end up
      // holding one view, and getRoot returns it too.
      return new MaengelmeldungsMainActivityBinding((CoordinatorLayout) rootView,
          maengelAddImageButtonImageView, maengelAppBarLayout, maengelDetailsEditText,
          maengelEmailEditText, maengelImageRecyclerView, maengelImageRecyclerViewRelativeLayout,
          maengelImageTitleTextView, maengelInfoLinearLayout, maengelInfoTitleTextView,
          maengelMainRelativeLayout, maengelMainTopCoordinatorLayout,
          maengelMapButtonsBorder1TextView, maengelMapButtonsBorder2TextView,
          maengelMapButtonsBorder3TextView, maengelMapButtonsLinearLayout,
          maengelMapFindMeButtonImageView, maengelMapFullButtonImageView,
          maengelMapMainRelativeLayout, maengelMapRemoveMarkerButtonImageView,
          maengelMapTitleTextView, maengelMapTransparentView, maengelMapTypeButtonImageView,
          maengelNameEditText, maengelNestedScrollView, maengelNoteBorderTextView1,
          maengelNoteBorderTextView10, maengelNoteBorderTextView2, maengelNoteBorderTextView3,
          maengelNoteBorderTextView4, maengelNoteBorderTextView5, maengelNoteBorderTextView6,
          maengelNoteBorderTextView7, maengelNoteBorderTextView8, maengelNoteBorderTextView9,
          maengelNoteTextRelativeLayout, maengelNoteTextTextView, maengelNoteTitleTextView,
          maengelSendButtonImageView, maengelSendButtonLinearLayout, maengelSendButtonRelativeLayout,
          maengelSendButtonTextView, maengelTermsCheckBox, maengelTermsNoticeDetailsTextView,
          maengelTermsRelativeLayout, maengelTermsTitleTextView, maengelToolbar);
    }
    // Reached only after a break, with id holding the failed lookup. getResourceName turns the
    // integer into a readable name of the form package:type/entry, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, ensures callers never receive a partly bound object.
    // Both inflate overloads pass this exception on unchanged, since neither catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
