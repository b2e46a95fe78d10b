/*
 * Binds the loading dialog layout: a ConstraintLayout root with a progress bar and a text view.
 * inflate builds the tree from R.layout.loading_custom_dialog and passes its root to bind, which
 * resolves the two children by id. The root is exposed both by getRoot and by
 * loadingMainConstraintLayout, which refer to the same object.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class LoadingCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained in bind by casting the root rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout loadingMainConstraintLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingTextView;

  private LoadingCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingMainConstraintLayout,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView loadingTextView) {
    this.rootView = rootView;
    this.loadingMainConstraintLayout = loadingMainConstraintLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingTextView = loadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached so bind gets the layout's own ConstraintLayout. The
    // addView below attaches it on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.loading_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, before id has a value, so a wrong root type fails with
      // ClassCastException rather than reaching the id-based error path.
      ConstraintLayout loadingMainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_textView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      return new LoadingCustomDialogBinding((ConstraintLayout) rootView,
          loadingMainConstraintLayout, loadingProgressBar, loadingTextView);
    }
    // Only the two child lookups can break here, so id is always either loading_progressBar or
    // loading_textView. Its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
