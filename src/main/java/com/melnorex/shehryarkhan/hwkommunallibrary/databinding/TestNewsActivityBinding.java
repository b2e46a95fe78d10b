/*
 * Binds the test_news_activity layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root and bind performs no id lookups.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class TestNewsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TestNewsActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.test_news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestNewsActivityBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only validation; a null rootView
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new TestNewsActivityBinding((ConstraintLayout) rootView);
  }
}
