/*
 * Binds the views of the process_bavaria_main_activity layout into one object: an app bar and
 * toolbar with a search button, a swipe-refresh container around a recycler view, and several
 * alphabet, filter-mode and empty-state views. The inflate methods create the tree from the layout
 * and pass it to bind, and callers can also bind a tree that was inflated elsewhere. bind resolves
 * each of the sixteen child ids in a fixed order. It returns a fully populated binding, or throws
 * on the first id that has no matching view, with that id's resource name in the message.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Every public field is final and set once in the private constructor. Each holds a view looked up
 * in bind, except processBavariaActivityCoordinatorLayout, which is the root itself.
 */
public final class ProcessBavariaMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as processBavariaActivityCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout processBavariaActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView processBavariaActiveAlphabetTitleTextView;

  @NonNull
  public final CoordinatorLayout processBavariaActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout processBavariaAppBarLayout;

  @NonNull
  public final Button processBavariaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout processBavariaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView processBavariaFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout processBavariaMainAlphabetLinearLayout;

  @NonNull
  public final ImageView processBavariaMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout processBavariaMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView processBavariaMainAlphabetTextView;

  @NonNull
  public final TextView processBavariaMainNoDataItemTextView;

  @NonNull
  public final TextView processBavariaNoItemsAlertTextView;

  @NonNull
  public final RecyclerView processBavariaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout processBavariaSwipeContainer;

  @NonNull
  public final Toolbar processBavariaToolbar;

  @NonNull
  public final ImageButton processBavariaToolbarSearchImageView;

  /**
   * Takes the root first, then the views in the same order bind resolves them. The argument order
   * at the call below must match this list, because several parameters share a type, such as the
   * two RelativeLayouts and the five TextViews, and the compiler would not catch a swap.
   */
  private ProcessBavariaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout processBavariaActiveAlphabetTitleRelativeLayout,
      @NonNull TextView processBavariaActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout processBavariaActivityCoordinatorLayout,
      @NonNull AppBarLayout processBavariaAppBarLayout,
      @NonNull Button processBavariaFilterActiveModeCancelButton,
      @NonNull RelativeLayout processBavariaFilterActiveModeRelativeLayout,
      @NonNull TextView processBavariaFilterActiveModeTitleTextView,
      @NonNull LinearLayout processBavariaMainAlphabetLinearLayout,
      @NonNull ImageView processBavariaMainAlphabetOvalIconImageView,
      @NonNull LinearLayout processBavariaMainAlphabetOvalLinearLayout,
      @NonNull TextView processBavariaMainAlphabetTextView,
      @NonNull TextView processBavariaMainNoDataItemTextView,
      @NonNull TextView processBavariaNoItemsAlertTextView,
      @NonNull RecyclerView processBavariaRecyclerView,
      @NonNull SwipeRefreshLayout processBavariaSwipeContainer, @NonNull Toolbar processBavariaToolbar,
      @NonNull ImageButton processBavariaToolbarSearchImageView) {
    this.rootView = rootView;
    this.processBavariaActiveAlphabetTitleRelativeLayout = processBavariaActiveAlphabetTitleRelativeLayout;
    this.processBavariaActiveAlphabetTitleTextView = processBavariaActiveAlphabetTitleTextView;
    this.processBavariaActivityCoordinatorLayout = processBavariaActivityCoordinatorLayout;
    this.processBavariaAppBarLayout = processBavariaAppBarLayout;
    this.processBavariaFilterActiveModeCancelButton = processBavariaFilterActiveModeCancelButton;
    this.processBavariaFilterActiveModeRelativeLayout = processBavariaFilterActiveModeRelativeLayout;
    this.processBavariaFilterActiveModeTitleTextView = processBavariaFilterActiveModeTitleTextView;
    this.processBavariaMainAlphabetLinearLayout = processBavariaMainAlphabetLinearLayout;
    this.processBavariaMainAlphabetOvalIconImageView = processBavariaMainAlphabetOvalIconImageView;
    this.processBavariaMainAlphabetOvalLinearLayout = processBavariaMainAlphabetOvalLinearLayout;
    this.processBavariaMainAlphabetTextView = processBavariaMainAlphabetTextView;
    this.processBavariaMainNoDataItemTextView = processBavariaMainNoDataItemTextView;
    this.processBavariaNoItemsAlertTextView = processBavariaNoItemsAlertTextView;
    this.processBavariaRecyclerView = processBavariaRecyclerView;
    this.processBavariaSwipeContainer = processBavariaSwipeContainer;
    this.processBavariaToolbar = processBavariaToolbar;
    this.processBavariaToolbarSearchImageView = processBavariaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params. The caller adds getRoot() to a
    // container, or sets it as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done afterwards by addView only when
    // attachToParent is true, which then needs a non-null parent. The view is added before bind
    // runs, so a bind failure leaves the unbound view inside the parent.
    View root = inflater.inflate(R.layout.process_bavaria_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessBavariaMainActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step sets id before the lookup, so any break leaves id naming the view that was
      // missing. The first failure ends the search, so only one missing view is ever reported,
      // even if several are absent.
      id = R.id.process_bavaria_active_alphabet_title_relativeLayout;
      RelativeLayout processBavariaActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.process_bavaria_active_alphabet_title_textView;
      TextView processBavariaActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root that is not a CoordinatorLayout
      // throws ClassCastException at this point, after the first two lookups have already
      // succeeded. id is not changed, because this step never breaks out.
      CoordinatorLayout processBavariaActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.process_bavaria_appBarLayout;
      // The declared type comes from a cast on assignment, so a view with the right id but a
      // different class, say a plain LinearLayout here, throws ClassCastException instead of
      // taking the missing-view path.
      AppBarLayout processBavariaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.process_bavaria_filter_active_mode_cancel_button;
      Button processBavariaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.process_bavaria_filter_active_mode_relativeLayout;
      RelativeLayout processBavariaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.process_bavaria_filter_active_mode_title_textView;
      TextView processBavariaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_main_alphabet_linearLayout;
      LinearLayout processBavariaMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.process_bavaria_main_alphabet_oval_icon_imageView;
      ImageView processBavariaMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_main_alphabet_oval_linearLayout;
      LinearLayout processBavariaMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.process_bavaria_main_alphabet_textView;
      TextView processBavariaMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_main_no_data_item_textView;
      TextView processBavariaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_no_items_alert_textView;
      TextView processBavariaNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaNoItemsAlertTextView == null) {
        break missingId;
      }

      // The R.id constant must match the layout's android:id exactly, so renaming an id in the
      // layout without changing it here makes this lookup return null and bind throw.
      id = R.id.processBavariaRecyclerView;
      RecyclerView processBavariaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaRecyclerView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_swipeContainer;
      SwipeRefreshLayout processBavariaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.process_bavaria_toolbar;
      Toolbar processBavariaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaToolbar == null) {
        break missingId;
      }

      id = R.id.process_bavaria_toolbar_search_imageView;
      // The declared type is ImageButton, so the view with this id in the layout must be an
      // ImageButton or a subclass of it.
      ImageButton processBavariaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed, so every argument is non-null. rootView
      // appears both as the private root and, through the earlier cast, as
      // processBavariaActivityCoordinatorLayout.
      return new ProcessBavariaMainActivityBinding((CoordinatorLayout) rootView,
          processBavariaActiveAlphabetTitleRelativeLayout, processBavariaActiveAlphabetTitleTextView,
          processBavariaActivityCoordinatorLayout, processBavariaAppBarLayout,
          processBavariaFilterActiveModeCancelButton, processBavariaFilterActiveModeRelativeLayout,
          processBavariaFilterActiveModeTitleTextView, processBavariaMainAlphabetLinearLayout,
          processBavariaMainAlphabetOvalIconImageView, processBavariaMainAlphabetOvalLinearLayout,
          processBavariaMainAlphabetTextView, processBavariaMainNoDataItemTextView,
          processBavariaNoItemsAlertTextView, processBavariaRecyclerView, processBavariaSwipeContainer,
          processBavariaToolbar, processBavariaToolbarSearchImageView);
    }
    // Uses id from the lookup that broke out. For example, if the swipe container is absent, id
    // still equals R.id.process_bavaria_swipeContainer, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a layout that drops a required
    // view fails when it is bound, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
