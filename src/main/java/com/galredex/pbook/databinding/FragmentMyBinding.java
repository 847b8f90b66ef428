/*
 * Binds the views of the fragment_my layout to typed final fields, so callers can reach them
 * without repeating id lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both paths end in bind, which looks up
 * every required child by id and stops at the first one that is absent. If all are found, bind
 * passes them to the constructor, which only stores references. The object holds no other state
 * once built, and getRoot returns the same root that bind received.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

/**
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot. Each
 * field points at one view inside that hierarchy and is assigned once, in the constructor.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Top of the hierarchy. bind casts the view it is given to ConstraintLayout, so the layout's
   * root element must be of that class.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Each field below holds the child that bind found under the matching id. The field name is the
   * id with underscores removed and the following letters capitalised, so cl_service becomes
   * clService; honorsHall is the only exception.
   */
  @NonNull
  public final ConstraintLayout challengeVideo;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ImageView competitionVerify;

  @NonNull
  public final ConstraintLayout competitionVerifyView;

  /**
   * Declared as a RelativeLayout, so it is handled as a container rather than as an image.
   */
  @NonNull
  public final RelativeLayout cvHeader;

  @NonNull
  public final ImageView deliveryQuery;

  @NonNull
  public final ConstraintLayout deliveryQueryView;

  @NonNull
  public final ImageView findMore;

  @NonNull
  public final ConstraintLayout findMoreView;

  /**
   * Found under the id fl_honors_hall, so searching the layout for honorsHall will not find it.
   */
  @NonNull
  public final FrameLayout honorsHall;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivHideService;

  /**
   * Typed as RelativeLayout despite its iv prefix, so ImageView methods are not available on it,
   * and the layout element must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout ivLoveVip;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivService;

  /**
   * Typed as the project's RoundImageView, so the element under iv_user_pic in the layout must be
   * that class or bind fails when assigning it.
   */
  @NonNull
  public final RoundImageView ivUserPic;

  @NonNull
  public final RoundImageView ivVip;

  @NonNull
  public final ImageView learnCareer;

  @NonNull
  public final ConstraintLayout learnCareerView;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llShareGetGifts;

  @NonNull
  public final ImageView myChallengeVideo;

  @NonNull
  public final ImageView myCompetition;

  @NonNull
  public final ConstraintLayout myCompetitionView;

  @NonNull
  public final ImageView myHomework;

  @NonNull
  public final ConstraintLayout myHomeworkView;

  @NonNull
  public final ImageView mySchool;

  @NonNull
  public final ConstraintLayout mySchoolView;

  @NonNull
  public final ImageView mySesame;

  @NonNull
  public final ImageView myVocab;

  @NonNull
  public final ImageView planManage;

  @NonNull
  public final ConstraintLayout planManageView;

  @NonNull
  public final ImageView recommend;

  @NonNull
  public final ConstraintLayout recommendView;

  @NonNull
  public final ImageView scholarship;

  @NonNull
  public final ConstraintLayout scholarshipView;

  @NonNull
  public final ConstraintLayout sesameView;

  @NonNull
  public final ImageView systemSetting;

  @NonNull
  public final ConstraintLayout systemSettingView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvServiceCode;

  @NonNull
  public final TextView tvServiceKey;

  @NonNull
  public final TextView tvUserName;

  /**
   * The only field typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View v;

  @NonNull
  public final ImageView videoCache;

  @NonNull
  public final ConstraintLayout videoCacheView;

  @NonNull
  public final ImageView videoVerify;

  @NonNull
  public final ConstraintLayout videoVerifyView;

  @NonNull
  public final ConstraintLayout vocabView;

  public FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout challengeVideo, @NonNull ConstraintLayout clService,
      @NonNull ImageView competitionVerify, @NonNull ConstraintLayout competitionVerifyView,
      @NonNull RelativeLayout cvHeader, @NonNull ImageView deliveryQuery,
      @NonNull ConstraintLayout deliveryQueryView, @NonNull ImageView findMore,
      @NonNull ConstraintLayout findMoreView, @NonNull FrameLayout honorsHall,
      @NonNull ImageView imageView10, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivHideService, @NonNull RelativeLayout ivLoveVip,
      @NonNull ImageView ivMessage, @NonNull ImageView ivService,
      @NonNull RoundImageView ivUserPic, @NonNull RoundImageView ivVip,
      @NonNull ImageView learnCareer, @NonNull ConstraintLayout learnCareerView,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llMusic,
      @NonNull LinearLayout llShareGetGifts, @NonNull ImageView myChallengeVideo,
      @NonNull ImageView myCompetition, @NonNull ConstraintLayout myCompetitionView,
      @NonNull ImageView myHomework, @NonNull ConstraintLayout myHomeworkView,
      @NonNull ImageView mySchool, @NonNull ConstraintLayout mySchoolView,
      @NonNull ImageView mySesame, @NonNull ImageView myVocab, @NonNull ImageView planManage,
      @NonNull ConstraintLayout planManageView, @NonNull ImageView recommend,
      @NonNull ConstraintLayout recommendView, @NonNull ImageView scholarship,
      @NonNull ConstraintLayout scholarshipView, @NonNull ConstraintLayout sesameView,
      @NonNull ImageView systemSetting, @NonNull ConstraintLayout systemSettingView,
      @NonNull TextView textView12, @NonNull TextView tvCopy, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvServiceCode, @NonNull TextView tvServiceKey,
      @NonNull TextView tvUserName, @NonNull View v, @NonNull ImageView videoCache,
      @NonNull ConstraintLayout videoCacheView, @NonNull ImageView videoVerify,
      @NonNull ConstraintLayout videoVerifyView, @NonNull ConstraintLayout vocabView) {
    // The rootView parameter becomes the root field, which getRoot later returns.
    this.root = rootView;
    this.challengeVideo = challengeVideo;
    this.clService = clService;
    this.competitionVerify = competitionVerify;
    this.competitionVerifyView = competitionVerifyView;
    this.cvHeader = cvHeader;
    this.deliveryQuery = deliveryQuery;
    this.deliveryQueryView = deliveryQueryView;
    this.findMore = findMore;
    this.findMoreView = findMoreView;
    this.honorsHall = honorsHall;
    this.imageView10 = imageView10;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHideService = ivHideService;
    this.ivLoveVip = ivLoveVip;
    this.ivMessage = ivMessage;
    this.ivService = ivService;
    this.ivUserPic = ivUserPic;
    this.ivVip = ivVip;
    this.learnCareer = learnCareer;
    this.learnCareerView = learnCareerView;
    this.llCourse = llCourse;
    this.llMusic = llMusic;
    this.llShareGetGifts = llShareGetGifts;
    this.myChallengeVideo = myChallengeVideo;
    this.myCompetition = myCompetition;
    this.myCompetitionView = myCompetitionView;
    this.myHomework = myHomework;
    this.myHomeworkView = myHomeworkView;
    this.mySchool = mySchool;
    this.mySchoolView = mySchoolView;
    this.mySesame = mySesame;
    this.myVocab = myVocab;
    this.planManage = planManage;
    this.planManageView = planManageView;
    this.recommend = recommend;
    this.recommendView = recommendView;
    this.scholarship = scholarship;
    this.scholarshipView = scholarshipView;
    this.sesameView = sesameView;
    this.systemSetting = systemSetting;
    this.systemSettingView = systemSettingView;
    this.textView12 = textView12;
    this.tvCopy = tvCopy;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvServiceCode = tvServiceCode;
    this.tvServiceKey = tvServiceKey;
    this.tvUserName = tvUserName;
    this.v = v;
    this.videoCache = videoCache;
    this.videoCacheView = videoCacheView;
    this.videoVerify = videoVerify;
    this.videoVerifyView = videoVerifyView;
    this.vocabView = vocabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, already typed as ConstraintLayout, so callers need
    // no cast.
    return root;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout params are therefore not
    // resolved against any container, and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true, inflate returns
    // parent instead of the layout's own root, and bind needs that root. parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // The explicit addView gives the attachment instead. With attachToParent true, parent must not
    // be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks every required child before building anything, so the caller gets either a complete
   * binding or an exception, never a partly filled object.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // leaving id set to the id that failed. Control never falls off the end of the block, because
    // the block ends in a return.
    missingId: {
      id = R.id.challengeVideo;
      // The generic result of findChildViewById is cast to the variable's type on assignment. An
      // element of another class under this id therefore throws ClassCastException here instead of
      // producing null.
      ConstraintLayout challengeVideo = ViewBindings.findChildViewById(rootView, id);
      if (challengeVideo == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first missing one is reported. For example,
      // if cl_service and cv_header were both absent, id would hold R.id.cl_service at the break,
      // and the message would name only that view.
      id = R.id.cl_service;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.competition_verify;
      ImageView competitionVerify = ViewBindings.findChildViewById(rootView, id);
      if (competitionVerify == null) {
        break missingId;
      }

      id = R.id.competitionVerifyView;
      ConstraintLayout competitionVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (competitionVerifyView == null) {
        break missingId;
      }

      id = R.id.cv_header;
      RelativeLayout cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.delivery_query;
      ImageView deliveryQuery = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuery == null) {
        break missingId;
      }

      id = R.id.deliveryQueryView;
      ConstraintLayout deliveryQueryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQueryView == null) {
        break missingId;
      }

      id = R.id.find_more;
      ImageView findMore = ViewBindings.findChildViewById(rootView, id);
      if (findMore == null) {
        break missingId;
      }

      id = R.id.findMoreView;
      ConstraintLayout findMoreView = ViewBindings.findChildViewById(rootView, id);
      if (findMoreView == null) {
        break missingId;
      }

      // The id looked up is fl_honors_hall, while the local variable and the field are both named
      // honorsHall.
      id = R.id.fl_honors_hall;
      FrameLayout honorsHall = ViewBindings.findChildViewById(rootView, id);
      if (honorsHall == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_hide_service;
      ImageView ivHideService = ViewBindings.findChildViewById(rootView, id);
      if (ivHideService == null) {
        break missingId;
      }

      id = R.id.iv_love_vip;
      RelativeLayout ivLoveVip = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveVip == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      RoundImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      RoundImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.learn_career;
      ImageView learnCareer = ViewBindings.findChildViewById(rootView, id);
      if (learnCareer == null) {
        break missingId;
      }

      id = R.id.learnCareerView;
      ConstraintLayout learnCareerView = ViewBindings.findChildViewById(rootView, id);
      if (learnCareerView == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_share_get_gifts;
      LinearLayout llShareGetGifts = ViewBindings.findChildViewById(rootView, id);
      if (llShareGetGifts == null) {
        break missingId;
      }

      id = R.id.my_challengeVideo;
      ImageView myChallengeVideo = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeVideo == null) {
        break missingId;
      }

      id = R.id.my_competition;
      ImageView myCompetition = ViewBindings.findChildViewById(rootView, id);
      if (myCompetition == null) {
        break missingId;
      }

      id = R.id.myCompetitionView;
      ConstraintLayout myCompetitionView = ViewBindings.findChildViewById(rootView, id);
      if (myCompetitionView == null) {
        break missingId;
      }

      id = R.id.my_homework;
      ImageView myHomework = ViewBindings.findChildViewById(rootView, id);
      if (myHomework == null) {
        break missingId;
      }

      id = R.id.myHomeworkView;
      ConstraintLayout myHomeworkView = ViewBindings.findChildViewById(rootView, id);
      if (myHomeworkView == null) {
        break missingId;
      }

      id = R.id.my_school;
      ImageView mySchool = ViewBindings.findChildViewById(rootView, id);
      if (mySchool == null) {
        break missingId;
      }

      id = R.id.mySchoolView;
      ConstraintLayout mySchoolView = ViewBindings.findChildViewById(rootView, id);
      if (mySchoolView == null) {
        break missingId;
      }

      id = R.id.my_sesame;
      ImageView mySesame = ViewBindings.findChildViewById(rootView, id);
      if (mySesame == null) {
        break missingId;
      }

      id = R.id.my_vocab;
      ImageView myVocab = ViewBindings.findChildViewById(rootView, id);
      if (myVocab == null) {
        break missingId;
      }

      id = R.id.plan_manage;
      ImageView planManage = ViewBindings.findChildViewById(rootView, id);
      if (planManage == null) {
        break missingId;
      }

      id = R.id.planManageView;
      ConstraintLayout planManageView = ViewBindings.findChildViewById(rootView, id);
      if (planManageView == null) {
        break missingId;
      }

      id = R.id.recommend;
      ImageView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommendView;
      ConstraintLayout recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.scholarship;
      ImageView scholarship = ViewBindings.findChildViewById(rootView, id);
      if (scholarship == null) {
        break missingId;
      }

      id = R.id.scholarshipView;
      ConstraintLayout scholarshipView = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipView == null) {
        break missingId;
      }

      id = R.id.sesameView;
      ConstraintLayout sesameView = ViewBindings.findChildViewById(rootView, id);
      if (sesameView == null) {
        break missingId;
      }

      id = R.id.system_setting;
      ImageView systemSetting = ViewBindings.findChildViewById(rootView, id);
      if (systemSetting == null) {
        break missingId;
      }

      id = R.id.systemSettingView;
      ConstraintLayout systemSettingView = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_service_code;
      TextView tvServiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCode == null) {
        break missingId;
      }

      id = R.id.tv_service_key;
      TextView tvServiceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceKey == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The variable is typed as View, so any element class under this id passes the assignment.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.video_cache;
      ImageView videoCache = ViewBindings.findChildViewById(rootView, id);
      if (videoCache == null) {
        break missingId;
      }

      id = R.id.videoCacheView;
      ConstraintLayout videoCacheView = ViewBindings.findChildViewById(rootView, id);
      if (videoCacheView == null) {
        break missingId;
      }

      id = R.id.video_verify;
      ImageView videoVerify = ViewBindings.findChildViewById(rootView, id);
      if (videoVerify == null) {
        break missingId;
      }

      id = R.id.videoVerifyView;
      ConstraintLayout videoVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (videoVerifyView == null) {
        break missingId;
      }

      // Last lookup: once it succeeds, all 54 children have been found and none is null.
      id = R.id.vocabView;
      ConstraintLayout vocabView = ViewBindings.findChildViewById(rootView, id);
      if (vocabView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout happens
      // here, so a root of another class throws ClassCastException only after all children were
      // found.
      return new FragmentMyBinding((ConstraintLayout) rootView, challengeVideo, clService,
          competitionVerify, competitionVerifyView, cvHeader, deliveryQuery, deliveryQueryView,
          findMore, findMoreView, honorsHall, imageView10, ivHeaderBg, ivHideService, ivLoveVip,
          ivMessage, ivService, ivUserPic, ivVip, learnCareer, learnCareerView, llCourse, llMusic,
          llShareGetGifts, myChallengeVideo, myCompetition, myCompetitionView, myHomework,
          myHomeworkView, mySchool, mySchoolView, mySesame, myVocab, planManage, planManageView,
          recommend, recommendView, scholarship, scholarshipView, sesameView, systemSetting,
          systemSettingView, textView12, tvCopy, tvCount, tvDate, tvServiceCode, tvServiceKey,
          tvUserName, v, videoCache, videoCacheView, videoVerify, videoVerifyView, vocabView);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the
    // missing view. getResourceName throws Resources.NotFoundException if rootView's resources
    // have no entry for the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException whose text is the fixed prefix followed by the name
    // in package:type/entry form, for example ending in id/cl_service when that view was the first
    // one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
