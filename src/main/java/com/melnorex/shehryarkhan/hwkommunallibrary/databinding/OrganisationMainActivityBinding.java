/*
 * Binds the organisation_main_activity layout: a LinearLayout root holding a Toolbar and a
 * RecyclerView, each reached through a public final field. inflate builds the layout and passes
 * its root to bind. bind looks up the two children by id and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class OrganisationMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar organisationMainToolbar;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout organisationMainTopLinearLayout;

  @NonNull
  public final RecyclerView rootRvOrganization;

  private OrganisationMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar organisationMainToolbar,
      @NonNull LinearLayout organisationMainTopLinearLayout,
      @NonNull RecyclerView rootRvOrganization) {
    this.rootView = rootView;
    this.organisationMainToolbar = organisationMainToolbar;
    this.organisationMainTopLinearLayout = organisationMainTopLinearLayout;
    this.rootRvOrganization = rootRvOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines rather than by the inflater, so the value handed
    // to bind is the new root and not parent. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.organisation_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationMainActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.organisation_main_toolbar;
      Toolbar organisationMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (organisationMainToolbar == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after the toolbar lookup has already succeeded.
      LinearLayout organisationMainTopLinearLayout = (LinearLayout) rootView;

      id = R.id.root_rv_organization;
      RecyclerView rootRvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rootRvOrganization == null) {
        break missingId;
      }

      return new OrganisationMainActivityBinding((LinearLayout) rootView, organisationMainToolbar,
          organisationMainTopLinearLayout, rootRvOrganization);
    }
    // id still holds whichever of the two lookups failed, so the message names that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
