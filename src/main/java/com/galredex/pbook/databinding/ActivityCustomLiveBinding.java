/*
 * Binds the activity_custom_live layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up eight required children by id and passes them,
 * with the root, to the constructor. Every field is final and set once, so the binding keeps the
 * views found at bind time for as long as the caller holds it. Callers either inflate a fresh tree
 * or call bind on a tree they already have. Either way, a missing child ends in an exception
 * rather than a partly filled binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.aliinteraction.uikit.component.LiveBottomComponent;
import com.aliyun.auiplayerkit.LivePlayerComponent;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.live.custom.CustomLiveClearScreenView;
import com.galredex.pbook.activity.homeactivity.live.custom.LiveBarrageComponent;
import com.galredex.pbook.activity.homeactivity.live.exercise.LiveAskQuestionsView;
import com.galredex.pbook.activity.homeactivity.live.exercise.LiveExerciseType1View;
import com.galredex.pbook.activity.homeactivity.live.exercise.LiveExerciseType2View;

/**
 * bind constructs an instance only after every lookup has returned a view, so the public fields
 * can be read without null checks.
 */
public final class ActivityCustomLiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LiveAskQuestionsView askQuestions;

  @NonNull
  public final CustomLiveClearScreenView clearScreen;

  @NonNull
  public final LiveBottomComponent roomBottomLayout;

  @NonNull
  public final LinearLayout roomHeaderLayout;

  @NonNull
  public final LiveBarrageComponent roomMessageLayout;

  @NonNull
  public final LivePlayerComponent roomPlaybackLayout;

  @NonNull
  public final LiveExerciseType1View type1;

  @NonNull
  public final LiveExerciseType2View type2;

  /**
   * Only assigns the given references and checks none of them; the non-null guarantee comes from
   * bind.
   */
  public ActivityCustomLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveAskQuestionsView askQuestions, @NonNull CustomLiveClearScreenView clearScreen,
      @NonNull LiveBottomComponent roomBottomLayout, @NonNull LinearLayout roomHeaderLayout,
      @NonNull LiveBarrageComponent roomMessageLayout,
      @NonNull LivePlayerComponent roomPlaybackLayout, @NonNull LiveExerciseType1View type1,
      @NonNull LiveExerciseType2View type2) {
    this.rootView = rootView;
    this.askQuestions = askQuestions;
    this.clearScreen = clearScreen;
    this.roomBottomLayout = roomBottomLayout;
    this.roomHeaderLayout = roomHeaderLayout;
    this.roomMessageLayout = roomMessageLayout;
    this.roomPlaybackLayout = roomPlaybackLayout;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout given to the constructor, which is the view to hand to
    // setContentView or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCustomLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the inflater returns the layout's own root
    // rather than parent, which is the view bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_custom_live, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned root the layout's own view; parent
      // must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below. Checks run
    // in field order, so only the first absent view is reported: with both clear_screen and type2
    // absent, the message names clear_screen.
    missingId: {
      id = R.id.ask_questions;
      LiveAskQuestionsView askQuestions = ViewBindings.findChildViewById(rootView, id);
      if (askQuestions == null) {
        break missingId;
      }

      id = R.id.clear_screen;
      CustomLiveClearScreenView clearScreen = ViewBindings.findChildViewById(rootView, id);
      if (clearScreen == null) {
        break missingId;
      }

      id = R.id.room_bottom_layout;
      LiveBottomComponent roomBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomLayout == null) {
        break missingId;
      }

      id = R.id.room_header_layout;
      LinearLayout roomHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomHeaderLayout == null) {
        break missingId;
      }

      id = R.id.room_message_layout;
      LiveBarrageComponent roomMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomMessageLayout == null) {
        break missingId;
      }

      id = R.id.room_playback_layout;
      LivePlayerComponent roomPlaybackLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomPlaybackLayout == null) {
        break missingId;
      }

      id = R.id.type1;
      LiveExerciseType1View type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      LiveExerciseType2View type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCustomLiveBinding((RelativeLayout) rootView, askQuestions, clearScreen,
          roomBottomLayout, roomHeaderLayout, roomMessageLayout, roomPlaybackLayout, type1, type2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
