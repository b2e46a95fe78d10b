/*
 * Binds the overlay drawn over the image viewer. Its CoordinatorLayout root holds a
 * NestedScrollView used as a bottom sheet, a close image, an image view and a text view. inflate
 * builds R.layout.image_viewer_overlay and passes its root to bind. bind resolves the four
 * children by id and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class ImageViewerOverlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView textSegmentImageView;

  @NonNull
  public final TextView uponImageViewText;

  private ImageViewerOverlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull ImageView closeBtn,
      @NonNull ImageView textSegmentImageView, @NonNull TextView uponImageViewText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeBtn = closeBtn;
    this.textSegmentImageView = textSegmentImageView;
    this.uponImageViewText = uponImageViewText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached until a
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind is always handed the overlay's own
    // CoordinatorLayout. The addView below attaches it when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_viewer_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bottom_sheet, close_btn, text_segment_imageView, then upon_image_view_text. Each
    // writes id first, so a break reports the first one absent. For example, it reports close_btn
    // even when later views are also missing.
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.text_segment_imageView;
      ImageView textSegmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (textSegmentImageView == null) {
        break missingId;
      }

      id = R.id.upon_image_view_text;
      TextView uponImageViewText = ViewBindings.findChildViewById(rootView, id);
      if (uponImageViewText == null) {
        break missingId;
      }

      return new ImageViewerOverlayBinding((CoordinatorLayout) rootView, bottomSheet, closeBtn,
          textSegmentImageView, uponImageViewText);
    }
    // getResourceName gives the package:type/name form of the failing id, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
