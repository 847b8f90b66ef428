/*
 * Binds the mysetting_about layout: a LinearLayout root with thirteen named parts, one of which is
 * a nested LayoutHeaderBinding built from the view under R.id.header. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each view by ID in declaration
 * order, wraps the header view as soon as it is found, and stops at the first missing ID, throwing
 * a NullPointerException that carries that resource's name. The constructor stores whatever it is
 * given, so only bind checks that none of the views is null.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

public final class MysettingAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  /**
   * Found under R.id.ewm_share.
   */
  @NonNull
  public final ImageView ewmShareImage;

  /**
   * Stores the binding that LayoutHeaderBinding.bind builds from the view under R.id.header, not
   * the raw view.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  /**
   * Found under R.id.icp.
   */
  @NonNull
  public final TextView icpText;

  /**
   * Found under R.id.lay_comment.
   */
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final View myInfoLine;

  /**
   * Found under R.id.pic_needupdate.
   */
  @NonNull
  public final ImageView needUpdateImage;

  /**
   * Found under R.id.rel_share_code and typed as a LinearLayout. If the view with that ID is of
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout shareCodeLayout;

  @NonNull
  public final View shareBookLine;

  @NonNull
  public final TextView shareBookText;

  /**
   * Found under R.id.tv_policy. The protocol and version fields below come from tv_protocol and
   * version_name.
   */
  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView versionText;

  /**
   * Assigns fields without any null check. Calling it directly skips the lookups that bind
   * performs.
   */
  public MysettingAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView companyName,
      @NonNull ImageView ewmShareImage, @NonNull LayoutHeaderBinding header,
      @NonNull TextView icpText, @NonNull LinearLayout commentLayout, @NonNull View myInfoLine,
      @NonNull ImageView needUpdateImage, @NonNull LinearLayout shareCodeLayout,
      @NonNull View shareBookLine, @NonNull TextView shareBookText, @NonNull TextView policyText,
      @NonNull TextView protocolText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.ewmShareImage = ewmShareImage;
    this.header = header;
    this.icpText = icpText;
    this.commentLayout = commentLayout;
    this.myInfoLine = myInfoLine;
    this.needUpdateImage = needUpdateImage;
    this.shareCodeLayout = shareCodeLayout;
    this.shareBookLine = shareBookLine;
    this.shareBookText = shareBookText;
    this.policyText = policyText;
    this.protocolText = protocolText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a null parent and false, so the returned root is unattached and has no parent-derived
   * layout parameters.
   */
  @NonNull
  public static MysettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false lets the parent shape layout parameters. The
   * explicit addView then attaches the view only on request, and in that case parent must not be
   * null.
   */
  @NonNull
  public static MysettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mysetting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MysettingAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break from any check leaves it at the first view that is
    // missing.
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.ewm_share;
      ImageView ewmShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ewmShareImage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound right after it is found. If it is missing, the break above happens
      // before LayoutHeaderBinding.bind is reached.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.icp;
      TextView icpText = ViewBindings.findChildViewById(rootView, id);
      if (icpText == null) {
        break missingId;
      }

      id = R.id.lay_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.pic_needupdate;
      ImageView needUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (needUpdateImage == null) {
        break missingId;
      }

      id = R.id.rel_share_code;
      LinearLayout shareCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeLayout == null) {
        break missingId;
      }

      id = R.id.share_book_line;
      View shareBookLine = ViewBindings.findChildViewById(rootView, id);
      if (shareBookLine == null) {
        break missingId;
      }

      id = R.id.share_book_text;
      TextView shareBookText = ViewBindings.findChildViewById(rootView, id);
      if (shareBookText == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's root element is a
      // LinearLayout.
      return new MysettingAboutBinding((LinearLayout) rootView, companyName, ewmShareImage,
          binding_header, icpText, commentLayout, myInfoLine, needUpdateImage, shareCodeLayout,
          shareBookLine, shareBookText, policyText, protocolText, versionText);
    }
    // For example, if every view up to lay_comment is found but my_info_line is not, id holds
    // R.id.my_info_line, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
