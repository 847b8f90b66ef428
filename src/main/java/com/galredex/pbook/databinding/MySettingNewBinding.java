/*
 * Gives typed, null-checked access to the views of the my_setting_new layout. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated root to
 * bind. Both paths end in bind. It looks up each required child by its R.id constant, wraps the
 * header view in its own LayoutHeaderBinding, and passes every result to the constructor. If a
 * lookup comes back null, bind stops at that view and throws with the view's resource name, so a
 * binding returned by bind or inflate has every field filled. The fields are public and final, so
 * callers read them directly once binding is done.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * Holds one final reference per bound view plus the root. The fields are set once in the
 * constructor and never reassigned, so each keeps pointing at the view found when bind ran.
 */
public final class MySettingNewBinding implements ViewBinding {
  /**
   * The root of the layout, also returned by getRoot. Before storing it, bind casts the view it is
   * given to LinearLayout, so the layout's root element must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView borrowRecordArrow;

  @NonNull
  public final View borrowRecordLineBottom;

  @NonNull
  public final ImageView borrowRecordPlugin;

  @NonNull
  public final TextView borrowRecordQzonenewnum;

  @NonNull
  public final TextView borrowRecordText;

  @NonNull
  public final ImageView borrowShareArrow;

  @NonNull
  public final View borrowShareLine;

  /**
   * Bound from R.id.borrow_share_line_boottom as a plain View, so only View methods, such as
   * changing visibility, are available on it without a cast.
   */
  @NonNull
  public final View borrowShareLineBoottom;

  @NonNull
  public final ImageView borrowSharePlugin;

  @NonNull
  public final TextView borrowShareQzonenewnum;

  @NonNull
  public final TextView borrowShareText;

  /**
   * Held as a TextView because bind requests that type for R.id.btn_exit. Code that needs methods
   * of a narrower widget type would have to cast it.
   */
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView clearcacheIsNeedUpdate;

  @NonNull
  public final ImageView clearcacheShareArrow;

  @NonNull
  public final View clearcacheShareLine;

  @NonNull
  public final View clearcacheShareLineBoottom;

  @NonNull
  public final ImageView clearcacheSharePlugin;

  @NonNull
  public final TextView clearcacheShareQzonenewnum;

  @NonNull
  public final TextView clearcacheShareText;

  /**
   * A nested binding rather than a raw view. bind finds R.id.header, passes it to
   * LayoutHeaderBinding.bind, and stores that result here.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Bound from R.id.iv_course_lock, not from an id spelled like the field. Likewise rlBelnoLin,
   * tvBelnoLin, viewBelnoLin and viewBelnoLinBoottom come from rl_course_lock, tv_course_lock,
   * view_course_lock and view_course_lock_boottom, so search the layout for those ids when tracing
   * these fields.
   */
  @NonNull
  public final ImageView ivBelnoLin;

  /**
   * Every lay field from lay1 to layTs is a RelativeLayout found under the id with the matching
   * snake_case name, for example layGetCodeValue from R.id.lay_get_code_value. If the element type
   * changes in the layout, the field type here and the lookup type in bind must change with it.
   */
  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout layAbout;

  @NonNull
  public final RelativeLayout layClearcache;

  @NonNull
  public final RelativeLayout layComment;

  @NonNull
  public final RelativeLayout layCutminfo;

  @NonNull
  public final RelativeLayout layGetCodeValue;

  @NonNull
  public final RelativeLayout laySharingDataList;

  @NonNull
  public final RelativeLayout laySharingfriends;

  @NonNull
  public final RelativeLayout laySuggest;

  @NonNull
  public final RelativeLayout layTs;

  /**
   * llButtomOperate, llIntegalButtom and llLevelButtom are LinearLayouts bound from
   * ll_buttom_operate, ll_integal_buttom and ll_level_buttom. Their declared type must match the
   * layout elements, as it does for the RelativeLayout fields.
   */
  @NonNull
  public final LinearLayout llButtomOperate;

  @NonNull
  public final LinearLayout llIntegalButtom;

  @NonNull
  public final LinearLayout llLevelButtom;

  @NonNull
  public final ImageView myActivityArrow;

  @NonNull
  public final ImageView myActivityIcon;

  @NonNull
  public final View myActivityLine;

  @NonNull
  public final View myActivityLineBoottom;

  @NonNull
  public final ImageView myActivityPlugin;

  @NonNull
  public final TextView myActivityQzonenewnum;

  @NonNull
  public final TextView myActivityText;

  @NonNull
  public final View myInfoLine;

  @NonNull
  public final ImageView orderBookArrow;

  @NonNull
  public final View orderBookLine;

  @NonNull
  public final ImageView orderBookPlugin;

  @NonNull
  public final TextView orderBookQzonenewnum;

  @NonNull
  public final TextView orderBookText;

  @NonNull
  public final RelativeLayout relMyActivity;

  @NonNull
  public final RelativeLayout relShareCode;

  @NonNull
  public final RelativeLayout rlAutoSettings;

  @NonNull
  public final RelativeLayout rlBelnoLin;

  @NonNull
  public final RelativeLayout rlScoreSettings;

  @NonNull
  public final ImageView shareBookArrow;

  @NonNull
  public final View shareBookLine;

  @NonNull
  public final View shareBookLineTop;

  @NonNull
  public final ImageView shareBookPlugin;

  @NonNull
  public final TextView shareBookQzonenewnum;

  @NonNull
  public final TextView shareBookText;

  @NonNull
  public final View shareCodeLineBoottom;

  @NonNull
  public final ImageView shareCodePlugin;

  @NonNull
  public final TextView shareCodeQzonenewnum;

  /**
   * Bound from R.id.share_isNeedUpdate, an id with a capital letter, as an ImageView.
   * clearcacheIsNeedUpdate comes from clearcache_isNeedUpdate the same way.
   */
  @NonNull
  public final ImageView shareIsNeedUpdate;

  @NonNull
  public final TextView tvBelnoLin;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Held as an ImageView despite the txt prefix, because bind looks up R.id.txt_integal with that
   * type. txtWoLevel is an ImageView for the same reason.
   */
  @NonNull
  public final ImageView txtIntegal;

  @NonNull
  public final TextView txtIntegalNum;

  @NonNull
  public final TextView txtLevelButtom;

  @NonNull
  public final ImageView txtWoLevel;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBelnoLin;

  @NonNull
  public final View viewBelnoLinBoottom;

  @NonNull
  public final View voteLine;

  public MySettingNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView borrowRecordArrow,
      @NonNull View borrowRecordLineBottom, @NonNull ImageView borrowRecordPlugin,
      @NonNull TextView borrowRecordQzonenewnum, @NonNull TextView borrowRecordText,
      @NonNull ImageView borrowShareArrow, @NonNull View borrowShareLine,
      @NonNull View borrowShareLineBoottom, @NonNull ImageView borrowSharePlugin,
      @NonNull TextView borrowShareQzonenewnum, @NonNull TextView borrowShareText,
      @NonNull TextView btnExit, @NonNull ImageView clearcacheIsNeedUpdate,
      @NonNull ImageView clearcacheShareArrow, @NonNull View clearcacheShareLine,
      @NonNull View clearcacheShareLineBoottom, @NonNull ImageView clearcacheSharePlugin,
      @NonNull TextView clearcacheShareQzonenewnum, @NonNull TextView clearcacheShareText,
      @NonNull LayoutHeaderBinding header, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView ivBelnoLin, @NonNull RelativeLayout lay1,
      @NonNull RelativeLayout layAbout, @NonNull RelativeLayout layClearcache,
      @NonNull RelativeLayout layComment, @NonNull RelativeLayout layCutminfo,
      @NonNull RelativeLayout layGetCodeValue, @NonNull RelativeLayout laySharingDataList,
      @NonNull RelativeLayout laySharingfriends, @NonNull RelativeLayout laySuggest,
      @NonNull RelativeLayout layTs, @NonNull LinearLayout llButtomOperate,
      @NonNull LinearLayout llIntegalButtom, @NonNull LinearLayout llLevelButtom,
      @NonNull ImageView myActivityArrow, @NonNull ImageView myActivityIcon,
      @NonNull View myActivityLine, @NonNull View myActivityLineBoottom,
      @NonNull ImageView myActivityPlugin, @NonNull TextView myActivityQzonenewnum,
      @NonNull TextView myActivityText, @NonNull View myInfoLine,
      @NonNull ImageView orderBookArrow, @NonNull View orderBookLine,
      @NonNull ImageView orderBookPlugin, @NonNull TextView orderBookQzonenewnum,
      @NonNull TextView orderBookText, @NonNull RelativeLayout relMyActivity,
      @NonNull RelativeLayout relShareCode, @NonNull RelativeLayout rlAutoSettings,
      @NonNull RelativeLayout rlBelnoLin, @NonNull RelativeLayout rlScoreSettings,
      @NonNull ImageView shareBookArrow, @NonNull View shareBookLine,
      @NonNull View shareBookLineTop, @NonNull ImageView shareBookPlugin,
      @NonNull TextView shareBookQzonenewnum, @NonNull TextView shareBookText,
      @NonNull View shareCodeLineBoottom, @NonNull ImageView shareCodePlugin,
      @NonNull TextView shareCodeQzonenewnum, @NonNull ImageView shareIsNeedUpdate,
      @NonNull TextView tvBelnoLin, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull ImageView txtIntegal, @NonNull TextView txtIntegalNum,
      @NonNull TextView txtLevelButtom, @NonNull ImageView txtWoLevel, @NonNull View view,
      @NonNull View view1, @NonNull View viewBelnoLin, @NonNull View viewBelnoLinBoottom,
      @NonNull View voteLine) {
    this.rootView = rootView;
    this.borrowRecordArrow = borrowRecordArrow;
    this.borrowRecordLineBottom = borrowRecordLineBottom;
    this.borrowRecordPlugin = borrowRecordPlugin;
    this.borrowRecordQzonenewnum = borrowRecordQzonenewnum;
    this.borrowRecordText = borrowRecordText;
    this.borrowShareArrow = borrowShareArrow;
    this.borrowShareLine = borrowShareLine;
    this.borrowShareLineBoottom = borrowShareLineBoottom;
    this.borrowSharePlugin = borrowSharePlugin;
    this.borrowShareQzonenewnum = borrowShareQzonenewnum;
    this.borrowShareText = borrowShareText;
    this.btnExit = btnExit;
    this.clearcacheIsNeedUpdate = clearcacheIsNeedUpdate;
    this.clearcacheShareArrow = clearcacheShareArrow;
    this.clearcacheShareLine = clearcacheShareLine;
    this.clearcacheShareLineBoottom = clearcacheShareLineBoottom;
    this.clearcacheSharePlugin = clearcacheSharePlugin;
    this.clearcacheShareQzonenewnum = clearcacheShareQzonenewnum;
    this.clearcacheShareText = clearcacheShareText;
    this.header = header;
    this.img1 = img1;
    this.img2 = img2;
    this.ivBelnoLin = ivBelnoLin;
    this.lay1 = lay1;
    this.layAbout = layAbout;
    this.layClearcache = layClearcache;
    this.layComment = layComment;
    this.layCutminfo = layCutminfo;
    this.layGetCodeValue = layGetCodeValue;
    this.laySharingDataList = laySharingDataList;
    this.laySharingfriends = laySharingfriends;
    this.laySuggest = laySuggest;
    this.layTs = layTs;
    this.llButtomOperate = llButtomOperate;
    this.llIntegalButtom = llIntegalButtom;
    this.llLevelButtom = llLevelButtom;
    this.myActivityArrow = myActivityArrow;
    this.myActivityIcon = myActivityIcon;
    this.myActivityLine = myActivityLine;
    this.myActivityLineBoottom = myActivityLineBoottom;
    this.myActivityPlugin = myActivityPlugin;
    this.myActivityQzonenewnum = myActivityQzonenewnum;
    this.myActivityText = myActivityText;
    this.myInfoLine = myInfoLine;
    this.orderBookArrow = orderBookArrow;
    this.orderBookLine = orderBookLine;
    this.orderBookPlugin = orderBookPlugin;
    this.orderBookQzonenewnum = orderBookQzonenewnum;
    this.orderBookText = orderBookText;
    this.relMyActivity = relMyActivity;
    this.relShareCode = relShareCode;
    this.rlAutoSettings = rlAutoSettings;
    this.rlBelnoLin = rlBelnoLin;
    this.rlScoreSettings = rlScoreSettings;
    this.shareBookArrow = shareBookArrow;
    this.shareBookLine = shareBookLine;
    this.shareBookLineTop = shareBookLineTop;
    this.shareBookPlugin = shareBookPlugin;
    this.shareBookQzonenewnum = shareBookQzonenewnum;
    this.shareBookText = shareBookText;
    this.shareCodeLineBoottom = shareCodeLineBoottom;
    this.shareCodePlugin = shareCodePlugin;
    this.shareCodeQzonenewnum = shareCodeQzonenewnum;
    this.shareIsNeedUpdate = shareIsNeedUpdate;
    this.tvBelnoLin = tvBelnoLin;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtIntegal = txtIntegal;
    this.txtIntegalNum = txtIntegalNum;
    this.txtLevelButtom = txtLevelButtom;
    this.txtWoLevel = txtWoLevel;
    this.view = view;
    this.view1 = view1;
    this.viewBelnoLin = viewBelnoLin;
    this.viewBelnoLinBoottom = viewBelnoLinBoottom;
    this.voteLine = voteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. After inflate, that is the newly inflated
    // layout root, which is the view to place into a window or parent.
    return rootView;
  }

  @NonNull
  public static MySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView branch never
    // runs. The root's layout attributes are not resolved against any parent, and the caller
    // decides where to put getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards by hand. With true,
    // LayoutInflater.inflate returns the parent rather than the new root, and bind would then
    // search under the wrong view and cast the parent to LinearLayout. Passing parent still lets
    // the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.my_setting_new, parent, false);
    // When attachToParent is true, parent is dereferenced, so a parent must be supplied in that
    // case. The root is added before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind, the same path used for a root that was inflated elsewhere.
    return bind(root);
  }

  /**
   * Expects the root view of my_setting_new. It makes 76 child lookups in a fixed order and builds
   * the binding only if all of them succeed. The root itself is not looked up; it becomes rootView
   * through the cast at the end.
   */
  @NonNull
  public static MySettingNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below with a
    // single break. After a break, id still holds the id of the view that was not found, because
    // it is set just before each lookup and nothing changes it afterwards.
    missingId: {
      id = R.id.borrow_record_arrow;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The assignment to ImageView is a generic cast, so a view of another type under this id
      // would fail with ClassCastException here rather than reach the null check.
      ImageView borrowRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordArrow == null) {
        // Stopping at the first missing view means later ids are never checked. If several views
        // are absent, only the earliest in this order is reported, and restoring it may bring the
        // next one to light.
        break missingId;
      }

      id = R.id.borrow_record_line_bottom;
      View borrowRecordLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordLineBottom == null) {
        break missingId;
      }

      id = R.id.borrow_record_plugin;
      ImageView borrowRecordPlugin = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordPlugin == null) {
        break missingId;
      }

      id = R.id.borrow_record_qzonenewnum;
      TextView borrowRecordQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordQzonenewnum == null) {
        break missingId;
      }

      id = R.id.borrow_record_text;
      TextView borrowRecordText = ViewBindings.findChildViewById(rootView, id);
      if (borrowRecordText == null) {
        break missingId;
      }

      id = R.id.borrow_share_arrow;
      ImageView borrowShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (borrowShareArrow == null) {
        break missingId;
      }

      id = R.id.borrow_share_line;
      View borrowShareLine = ViewBindings.findChildViewById(rootView, id);
      if (borrowShareLine == null) {
        break missingId;
      }

      id = R.id.borrow_share_line_boottom;
      View borrowShareLineBoottom = ViewBindings.findChildViewById(rootView, id);
      if (borrowShareLineBoottom == null) {
        break missingId;
      }

      id = R.id.borrow_share_plugin;
      ImageView borrowSharePlugin = ViewBindings.findChildViewById(rootView, id);
      if (borrowSharePlugin == null) {
        break missingId;
      }

      id = R.id.borrow_share_qzonenewnum;
      TextView borrowShareQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (borrowShareQzonenewnum == null) {
        break missingId;
      }

      id = R.id.borrow_share_text;
      TextView borrowShareText = ViewBindings.findChildViewById(rootView, id);
      if (borrowShareText == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.clearcache_isNeedUpdate;
      ImageView clearcacheIsNeedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheIsNeedUpdate == null) {
        break missingId;
      }

      id = R.id.clearcache_share_arrow;
      ImageView clearcacheShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheShareArrow == null) {
        break missingId;
      }

      id = R.id.clearcache_share_line;
      View clearcacheShareLine = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheShareLine == null) {
        break missingId;
      }

      id = R.id.clearcache_share_line_boottom;
      View clearcacheShareLineBoottom = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheShareLineBoottom == null) {
        break missingId;
      }

      id = R.id.clearcache_share_plugin;
      ImageView clearcacheSharePlugin = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheSharePlugin == null) {
        break missingId;
      }

      id = R.id.clearcache_share_qzonenewnum;
      TextView clearcacheShareQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheShareQzonenewnum == null) {
        break missingId;
      }

      id = R.id.clearcache_share_text;
      TextView clearcacheShareText = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheShareText == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because here it is only checked for presence. Typed access comes
      // from the nested binding created next.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs right after the null check, so LayoutHeaderBinding.bind always gets a non-null view.
      // Anything that call throws propagates from it directly rather than through the missingId
      // path of this method.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.iv_course_lock;
      ImageView ivBelnoLin = ViewBindings.findChildViewById(rootView, id);
      if (ivBelnoLin == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_about;
      RelativeLayout layAbout = ViewBindings.findChildViewById(rootView, id);
      if (layAbout == null) {
        break missingId;
      }

      id = R.id.lay_clearcache;
      RelativeLayout layClearcache = ViewBindings.findChildViewById(rootView, id);
      if (layClearcache == null) {
        break missingId;
      }

      id = R.id.lay_comment;
      RelativeLayout layComment = ViewBindings.findChildViewById(rootView, id);
      if (layComment == null) {
        break missingId;
      }

      id = R.id.lay_cutminfo;
      RelativeLayout layCutminfo = ViewBindings.findChildViewById(rootView, id);
      if (layCutminfo == null) {
        break missingId;
      }

      id = R.id.lay_get_code_value;
      RelativeLayout layGetCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (layGetCodeValue == null) {
        break missingId;
      }

      id = R.id.lay_sharing_data_list;
      RelativeLayout laySharingDataList = ViewBindings.findChildViewById(rootView, id);
      if (laySharingDataList == null) {
        break missingId;
      }

      id = R.id.lay_sharingfriends;
      RelativeLayout laySharingfriends = ViewBindings.findChildViewById(rootView, id);
      if (laySharingfriends == null) {
        break missingId;
      }

      id = R.id.lay_suggest;
      RelativeLayout laySuggest = ViewBindings.findChildViewById(rootView, id);
      if (laySuggest == null) {
        break missingId;
      }

      id = R.id.lay_ts;
      RelativeLayout layTs = ViewBindings.findChildViewById(rootView, id);
      if (layTs == null) {
        break missingId;
      }

      id = R.id.ll_buttom_operate;
      LinearLayout llButtomOperate = ViewBindings.findChildViewById(rootView, id);
      if (llButtomOperate == null) {
        break missingId;
      }

      id = R.id.ll_integal_buttom;
      LinearLayout llIntegalButtom = ViewBindings.findChildViewById(rootView, id);
      if (llIntegalButtom == null) {
        break missingId;
      }

      id = R.id.ll_level_buttom;
      LinearLayout llLevelButtom = ViewBindings.findChildViewById(rootView, id);
      if (llLevelButtom == null) {
        break missingId;
      }

      id = R.id.my_activity_arrow;
      ImageView myActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (myActivityArrow == null) {
        break missingId;
      }

      id = R.id.my_activity_icon;
      ImageView myActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (myActivityIcon == null) {
        break missingId;
      }

      id = R.id.my_activity_line;
      View myActivityLine = ViewBindings.findChildViewById(rootView, id);
      if (myActivityLine == null) {
        break missingId;
      }

      id = R.id.my_activity_line_boottom;
      View myActivityLineBoottom = ViewBindings.findChildViewById(rootView, id);
      if (myActivityLineBoottom == null) {
        break missingId;
      }

      id = R.id.my_activity_plugin;
      ImageView myActivityPlugin = ViewBindings.findChildViewById(rootView, id);
      if (myActivityPlugin == null) {
        break missingId;
      }

      id = R.id.my_activity_qzonenewnum;
      TextView myActivityQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (myActivityQzonenewnum == null) {
        break missingId;
      }

      id = R.id.my_activity_text;
      TextView myActivityText = ViewBindings.findChildViewById(rootView, id);
      if (myActivityText == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.order_book_arrow;
      ImageView orderBookArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderBookArrow == null) {
        break missingId;
      }

      id = R.id.order_book_line;
      View orderBookLine = ViewBindings.findChildViewById(rootView, id);
      if (orderBookLine == null) {
        break missingId;
      }

      id = R.id.order_book_plugin;
      ImageView orderBookPlugin = ViewBindings.findChildViewById(rootView, id);
      if (orderBookPlugin == null) {
        break missingId;
      }

      id = R.id.order_book_qzonenewnum;
      TextView orderBookQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (orderBookQzonenewnum == null) {
        break missingId;
      }

      id = R.id.order_book_text;
      TextView orderBookText = ViewBindings.findChildViewById(rootView, id);
      if (orderBookText == null) {
        break missingId;
      }

      id = R.id.rel_my_activity;
      RelativeLayout relMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (relMyActivity == null) {
        break missingId;
      }

      id = R.id.rel_share_code;
      RelativeLayout relShareCode = ViewBindings.findChildViewById(rootView, id);
      if (relShareCode == null) {
        break missingId;
      }

      id = R.id.rl_auto_settings;
      RelativeLayout rlAutoSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoSettings == null) {
        break missingId;
      }

      id = R.id.rl_course_lock;
      // Stored under the field name rlBelnoLin even though the id is rl_course_lock. The
      // constructor argument at the same position must stay rlBelnoLin, because the neighbouring
      // RelativeLayout arguments have the same type.
      RelativeLayout rlBelnoLin = ViewBindings.findChildViewById(rootView, id);
      if (rlBelnoLin == null) {
        break missingId;
      }

      id = R.id.rl_score_settings;
      RelativeLayout rlScoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreSettings == null) {
        break missingId;
      }

      id = R.id.share_book_arrow;
      ImageView shareBookArrow = ViewBindings.findChildViewById(rootView, id);
      if (shareBookArrow == null) {
        break missingId;
      }

      id = R.id.share_book_line;
      View shareBookLine = ViewBindings.findChildViewById(rootView, id);
      if (shareBookLine == null) {
        break missingId;
      }

      id = R.id.share_book_line_top;
      View shareBookLineTop = ViewBindings.findChildViewById(rootView, id);
      if (shareBookLineTop == null) {
        break missingId;
      }

      id = R.id.share_book_plugin;
      ImageView shareBookPlugin = ViewBindings.findChildViewById(rootView, id);
      if (shareBookPlugin == null) {
        break missingId;
      }

      id = R.id.share_book_qzonenewnum;
      TextView shareBookQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (shareBookQzonenewnum == null) {
        break missingId;
      }

      id = R.id.share_book_text;
      TextView shareBookText = ViewBindings.findChildViewById(rootView, id);
      if (shareBookText == null) {
        break missingId;
      }

      id = R.id.share_code_line_boottom;
      View shareCodeLineBoottom = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeLineBoottom == null) {
        break missingId;
      }

      id = R.id.share_code_plugin;
      ImageView shareCodePlugin = ViewBindings.findChildViewById(rootView, id);
      if (shareCodePlugin == null) {
        break missingId;
      }

      id = R.id.share_code_qzonenewnum;
      TextView shareCodeQzonenewnum = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeQzonenewnum == null) {
        break missingId;
      }

      id = R.id.share_isNeedUpdate;
      ImageView shareIsNeedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (shareIsNeedUpdate == null) {
        break missingId;
      }

      id = R.id.tv_course_lock;
      TextView tvBelnoLin = ViewBindings.findChildViewById(rootView, id);
      if (tvBelnoLin == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_integal;
      // txt_integal is requested as an ImageView, while txt_integal_num just below is requested as
      // a TextView, so the two layout elements must keep these different types.
      ImageView txtIntegal = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegal == null) {
        break missingId;
      }

      id = R.id.txt_integal_num;
      TextView txtIntegalNum = ViewBindings.findChildViewById(rootView, id);
      if (txtIntegalNum == null) {
        break missingId;
      }

      id = R.id.txt_level_buttom;
      TextView txtLevelButtom = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelButtom == null) {
        break missingId;
      }

      id = R.id.txt_wo_level;
      ImageView txtWoLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtWoLevel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_course_lock;
      View viewBelnoLin = ViewBindings.findChildViewById(rootView, id);
      if (viewBelnoLin == null) {
        break missingId;
      }

      id = R.id.view_course_lock_boottom;
      View viewBelnoLinBoottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBelnoLinBoottom == null) {
        break missingId;
      }

      id = R.id.vote_line;
      // vote_line is the last lookup, so reaching the return below means every required view was
      // found.
      View voteLine = ViewBindings.findChildViewById(rootView, id);
      if (voteLine == null) {
        break missingId;
      }

      // Runs only when no break fired, so every argument here is non-null. rootView is cast to
      // LinearLayout, which throws ClassCastException if bind is handed a root of another type.
      // The header slot receives binding_header rather than the raw header view.
      return new MySettingNewBinding((LinearLayout) rootView, borrowRecordArrow,
          borrowRecordLineBottom, borrowRecordPlugin, borrowRecordQzonenewnum, borrowRecordText,
          borrowShareArrow, borrowShareLine, borrowShareLineBoottom, borrowSharePlugin,
          borrowShareQzonenewnum, borrowShareText, btnExit, clearcacheIsNeedUpdate,
          clearcacheShareArrow, clearcacheShareLine, clearcacheShareLineBoottom,
          clearcacheSharePlugin, clearcacheShareQzonenewnum, clearcacheShareText, binding_header,
          img1, img2, ivBelnoLin, lay1, layAbout, layClearcache, layComment, layCutminfo,
          layGetCodeValue, laySharingDataList, laySharingfriends, laySuggest, layTs,
          llButtomOperate, llIntegalButtom, llLevelButtom, myActivityArrow, myActivityIcon,
          myActivityLine, myActivityLineBoottom, myActivityPlugin, myActivityQzonenewnum,
          myActivityText, myInfoLine, orderBookArrow, orderBookLine, orderBookPlugin,
          orderBookQzonenewnum, orderBookText, relMyActivity, relShareCode, rlAutoSettings,
          rlBelnoLin, rlScoreSettings, shareBookArrow, shareBookLine, shareBookLineTop,
          shareBookPlugin, shareBookQzonenewnum, shareBookText, shareCodeLineBoottom,
          shareCodePlugin, shareCodeQzonenewnum, shareIsNeedUpdate, tvBelnoLin, txt1, txt2,
          txtIntegal, txtIntegalNum, txtLevelButtom, txtWoLevel, view, view1, viewBelnoLin,
          viewBelnoLinBoottom, voteLine);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for example
    // "com.galredex.pbook:id/btn_exit" when btn_exit is the first missing view. The id always
    // comes from R.id, so it has a name to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by leaving the labeled block through a break. The exception escapes bind and
    // both inflate methods, so callers get either a complete binding or this exception, never a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
