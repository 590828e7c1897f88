/*
 * Binds the activity_uat_test layout, whose root is a ScrollView, to eighteen typed child-view
 * fields: switches, buttons, text fields and labels. inflate creates the tree and passes the root
 * to bind. bind fetches each child by id in declaration order and breaks out at the first absent
 * one, then throws with that id's resource name. Only when all eighteen lookups succeed does it
 * build the instance through the private constructor. getRoot returns the ScrollView for the
 * caller to show.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ActivityUatTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so the view with this id may be any TextView subclass, Button included.
   */
  @NonNull
  public final TextView btnCookie;

  /**
   * A framework Switch, unlike cookieSwitch, which is a SwitchCompat; the layout must use the
   * matching class for each id, or the assigning line in bind throws ClassCastException.
   */
  @NonNull
  public final Switch btnCtr;

  @NonNull
  public final Switch btnHttps;

  @NonNull
  public final Switch btnLog;

  @NonNull
  public final TextView btnOfflineReport;

  @NonNull
  public final Switch btnReleaseUrl;

  @NonNull
  public final Button btnSelectCountry;

  @NonNull
  public final Switch btnServerab;

  @NonNull
  public final Button btnTestNotification;

  /**
   * The only SwitchCompat field, so the view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final SwitchCompat cookieSwitch;

  @NonNull
  public final EditText etLitbLink;

  @NonNull
  public final EditText etWebview;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView uatGrpc;

  @NonNull
  public final TextView uatJupiterAdd;

  @NonNull
  public final TextView uatM;

  @NonNull
  public final TextView uatZeus;

  @NonNull
  public final TextView uatZeusAdd;

  /**
   * Private and called only from bind after every lookup passed, so no field is left null.
   */
  private ActivityUatTestBinding(@NonNull ScrollView rootView, @NonNull TextView btnCookie,
      @NonNull Switch btnCtr, @NonNull Switch btnHttps, @NonNull Switch btnLog,
      @NonNull TextView btnOfflineReport, @NonNull Switch btnReleaseUrl,
      @NonNull Button btnSelectCountry, @NonNull Switch btnServerab,
      @NonNull Button btnTestNotification, @NonNull SwitchCompat cookieSwitch,
      @NonNull EditText etLitbLink, @NonNull EditText etWebview, @NonNull TextView tvUrl,
      @NonNull TextView uatGrpc, @NonNull TextView uatJupiterAdd, @NonNull TextView uatM,
      @NonNull TextView uatZeus, @NonNull TextView uatZeusAdd) {
    this.rootView = rootView;
    this.btnCookie = btnCookie;
    this.btnCtr = btnCtr;
    this.btnHttps = btnHttps;
    this.btnLog = btnLog;
    this.btnOfflineReport = btnOfflineReport;
    this.btnReleaseUrl = btnReleaseUrl;
    this.btnSelectCountry = btnSelectCountry;
    this.btnServerab = btnServerab;
    this.btnTestNotification = btnTestNotification;
    this.cookieSwitch = cookieSwitch;
    this.etLitbLink = etLitbLink;
    this.etWebview = etWebview;
    this.tvUrl = tvUrl;
    this.uatGrpc = uatGrpc;
    this.uatJupiterAdd = uatJupiterAdd;
    this.uatM = uatM;
    this.uatZeus = uatZeus;
    this.uatZeusAdd = uatZeusAdd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUatTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUatTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView itself, which bind then casts.
    View root = inflater.inflate(R.layout.activity_uat_test, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUatTestBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so its value after a break is always the id that failed.
    int id;
    // Eighteen lookups run in a fixed order; the first null ends the block, so a layout missing
    // three views reports only the earliest of them.
    missingId: {
      id = R.id.btn_cookie;
      // findChildViewById returns whatever type the local asks for, so a view of the wrong class
      // fails with ClassCastException here rather than in the caller.
      TextView btnCookie = ViewBindings.findChildViewById(rootView, id);
      if (btnCookie == null) {
        break missingId;
      }

      id = R.id.btn_ctr;
      Switch btnCtr = ViewBindings.findChildViewById(rootView, id);
      if (btnCtr == null) {
        break missingId;
      }

      id = R.id.btn_https;
      Switch btnHttps = ViewBindings.findChildViewById(rootView, id);
      if (btnHttps == null) {
        break missingId;
      }

      id = R.id.btn_log;
      Switch btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_offline_report;
      TextView btnOfflineReport = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineReport == null) {
        break missingId;
      }

      id = R.id.btn_release_url;
      Switch btnReleaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnReleaseUrl == null) {
        break missingId;
      }

      // The camel-case ids here and below resolve through the same R class as the underscore ones;
      // only the resource name differs.
      id = R.id.btnSelectCountry;
      Button btnSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountry == null) {
        break missingId;
      }

      id = R.id.btn_serverab;
      Switch btnServerab = ViewBindings.findChildViewById(rootView, id);
      if (btnServerab == null) {
        break missingId;
      }

      id = R.id.btnTestNotification;
      Button btnTestNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTestNotification == null) {
        break missingId;
      }

      id = R.id.cookieSwitch;
      SwitchCompat cookieSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cookieSwitch == null) {
        break missingId;
      }

      id = R.id.et_litb_link;
      EditText etLitbLink = ViewBindings.findChildViewById(rootView, id);
      if (etLitbLink == null) {
        break missingId;
      }

      id = R.id.et_webview;
      EditText etWebview = ViewBindings.findChildViewById(rootView, id);
      if (etWebview == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.uat_grpc;
      TextView uatGrpc = ViewBindings.findChildViewById(rootView, id);
      if (uatGrpc == null) {
        break missingId;
      }

      id = R.id.uat_jupiter_add;
      TextView uatJupiterAdd = ViewBindings.findChildViewById(rootView, id);
      if (uatJupiterAdd == null) {
        break missingId;
      }

      id = R.id.uat_m;
      TextView uatM = ViewBindings.findChildViewById(rootView, id);
      if (uatM == null) {
        break missingId;
      }

      id = R.id.uat_zeus;
      TextView uatZeus = ViewBindings.findChildViewById(rootView, id);
      if (uatZeus == null) {
        break missingId;
      }

      id = R.id.uat_zeus_add;
      TextView uatZeusAdd = ViewBindings.findChildViewById(rootView, id);
      if (uatZeusAdd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, matching the type that getRoot
      // declares.
      return new ActivityUatTestBinding((ScrollView) rootView, btnCookie, btnCtr, btnHttps, btnLog,
          btnOfflineReport, btnReleaseUrl, btnSelectCountry, btnServerab, btnTestNotification,
          cookieSwitch, etLitbLink, etWebview, tvUrl, uatGrpc, uatJupiterAdd, uatM, uatZeus,
          uatZeusAdd);
    }
    // getResourceName maps the failed numeric id back to its package:type/name string, so the
    // error message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
