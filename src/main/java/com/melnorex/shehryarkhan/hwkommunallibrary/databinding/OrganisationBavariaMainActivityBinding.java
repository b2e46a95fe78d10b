/*
 * Wraps a layout whose root is a LinearLayout holding a toolbar and a RecyclerView, and exposes
 * them through typed final fields. The inflate overloads inflate the layout resource and pass its
 * root to bind. bind resolves the toolbar and then the list by id, throwing with the first missing
 * resource name, and otherwise builds a holder whose references never change.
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

public final class OrganisationBavariaMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar organisationBavariaMainToolbar;

  /**
   * This points at the root itself, because bind casts rootView for both this field and the
   * private root.
   */
  @NonNull
  public final LinearLayout organisationBavariaMainTopLinearLayout;

  @NonNull
  public final RecyclerView rootRvOrganization;

  private OrganisationBavariaMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar organisationBavariaMainToolbar,
      @NonNull LinearLayout organisationBavariaMainTopLinearLayout,
      @NonNull RecyclerView rootRvOrganization) {
    this.rootView = rootView;
    this.organisationBavariaMainToolbar = organisationBavariaMainToolbar;
    this.organisationBavariaMainTopLinearLayout = organisationBavariaMainTopLinearLayout;
    this.rootRvOrganization = rootRvOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the attach step below does it by hand. A null parent
    // leaves the root without layout params from any container.
    View root = inflater.inflate(R.layout.organisation_bavaria_main_activity, parent, false);
    // attachToParent true with a null parent fails, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationBavariaMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.organisation_bavaria_main_toolbar;
      Toolbar organisationBavariaMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaMainToolbar == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; it is cast only after the toolbar lookup
      // succeeds, so a missing toolbar is reported before any cast error.
      LinearLayout organisationBavariaMainTopLinearLayout = (LinearLayout) rootView;

      id = R.id.root_rv_organization;
      RecyclerView rootRvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rootRvOrganization == null) {
        break missingId;
      }

      return new OrganisationBavariaMainActivityBinding((LinearLayout) rootView,
          organisationBavariaMainToolbar, organisationBavariaMainTopLinearLayout, rootRvOrganization);
    }
    // id holds the id of whichever lookup broke out of the block, either the toolbar or the list,
    // and is turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
