/*
 * Binds the activity_my_mensa_detail layout to 39 typed child views plus its ConstraintLayout
 * root. inflate expands the layout, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up every child by id in the same order as the constructor's parameters. The
 * first lookup that returns null stops the search and throws, naming that id, so bind never
 * returns a partly filled binding. The view types include a RadarChart from the MPAndroidChart
 * library and the app's RoundImageView and NoScrollListView; bind only finds and casts them.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RadarChart;
import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.widget.NoScrollListView;

public final class ActivityMyMensaDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and taken as bind's argument rather than looked up;
   * every other field is a descendant found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  /**
   * Found by R.id.cl_radar and typed ConstraintLayout, so the view carrying that id must be one.
   */
  @NonNull
  public final ConstraintLayout clRadar;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCompetitionSeasonPoints and ivModifyLevel are plain ImageViews and both are required; a
   * layout that drops either one makes bind throw.
   */
  @NonNull
  public final ImageView ivCompetitionSeasonPoints;

  @NonNull
  public final ImageView ivModifyLevel;

  /**
   * Typed as the app's RoundImageView and found by R.id.iv_photo, so a view of an unrelated class
   * under that id would fail the cast in bind.
   */
  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final ImageView ivRadarChart;

  /**
   * Found by R.id.listView and typed as the app's NoScrollListView, so the view under that id must
   * be of that class or a subclass.
   */
  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final LinearLayout llCompetitionSeason1;

  @NonNull
  public final LinearLayout llCompetitionSeason2;

  /**
   * An MPAndroidChart RadarChart found by R.id.radarChart; ivRadarChart and tvRadarChart are
   * separate views with their own ids.
   */
  @NonNull
  public final RadarChart radarChart;

  /**
   * A platform SeekBar found by R.id.seekBar; bind does not set its range or progress.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Found by R.id.textView32, the only text view here whose id lacks the tv_ prefix.
   */
  @NonNull
  public final TextView textView32;

  /**
   * Each Key text view (tvAllRankKey, tvAreaRankKey, tvCompleteCountKey, tvCupCountKey,
   * tvLevelKey, tvTotalPointsKey) has its own id ending in _key. Each is a separate field from the
   * matching view without the suffix, so the layout must contain both.
   */
  @NonNull
  public final TextView tvAllRank;

  @NonNull
  public final TextView tvAllRankKey;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaRank;

  @NonNull
  public final TextView tvAreaRankKey;

  @NonNull
  public final TextView tvCompetitionName;

  /**
   * The two season text views and the two season LinearLayouts (llCompetitionSeason1 and 2) use
   * four distinct ids, and bind requires each of them.
   */
  @NonNull
  public final TextView tvCompetitionSeason1;

  @NonNull
  public final TextView tvCompetitionSeason2;

  @NonNull
  public final TextView tvCompetitionSeasonPoints;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvCompleteCountKey;

  /**
   * tvCount, tvProgress and tvProgressCount use three separate ids (tv_count, tv_progress,
   * tv_progress_count), and all three are required.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCupCount;

  @NonNull
  public final TextView tvCupCountKey;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelKey;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressCount;

  @NonNull
  public final TextView tvRadarChart;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvTotalPointsKey;

  @NonNull
  public final TextView tvUserName;

  /**
   * view10 and view9 are plain Views, while view11, despite the similar name, is typed
   * ConstraintLayout; the assignment in bind enforces each type.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final ConstraintLayout view11;

  @NonNull
  public final View view9;

  /**
   * Found by R.id.view_white_bg, the last lookup in bind, so it is reported missing only when all
   * 38 earlier views were found.
   */
  @NonNull
  public final View viewWhiteBg;

  /**
   * Takes 40 positional views, many of them TextView, so swapping two arguments of the same type
   * still compiles; bind passes them in field order.
   */
  public ActivityMyMensaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ConstraintLayout clRadar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCompetitionSeasonPoints, @NonNull ImageView ivModifyLevel,
      @NonNull RoundImageView ivPhoto, @NonNull ImageView ivRadarChart,
      @NonNull NoScrollListView listView, @NonNull LinearLayout llCompetitionSeason1,
      @NonNull LinearLayout llCompetitionSeason2, @NonNull RadarChart radarChart,
      @NonNull SeekBar seekBar, @NonNull TextView textView32, @NonNull TextView tvAllRank,
      @NonNull TextView tvAllRankKey, @NonNull TextView tvArea, @NonNull TextView tvAreaRank,
      @NonNull TextView tvAreaRankKey, @NonNull TextView tvCompetitionName,
      @NonNull TextView tvCompetitionSeason1, @NonNull TextView tvCompetitionSeason2,
      @NonNull TextView tvCompetitionSeasonPoints, @NonNull TextView tvCompleteCount,
      @NonNull TextView tvCompleteCountKey, @NonNull TextView tvCount, @NonNull TextView tvCupCount,
      @NonNull TextView tvCupCountKey, @NonNull TextView tvLevel, @NonNull TextView tvLevelKey,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressCount,
      @NonNull TextView tvRadarChart, @NonNull TextView tvTotalPoints,
      @NonNull TextView tvTotalPointsKey, @NonNull TextView tvUserName, @NonNull View view10,
      @NonNull ConstraintLayout view11, @NonNull View view9, @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.bar = bar;
    this.clRadar = clRadar;
    this.ivBack = ivBack;
    this.ivCompetitionSeasonPoints = ivCompetitionSeasonPoints;
    this.ivModifyLevel = ivModifyLevel;
    this.ivPhoto = ivPhoto;
    this.ivRadarChart = ivRadarChart;
    this.listView = listView;
    this.llCompetitionSeason1 = llCompetitionSeason1;
    this.llCompetitionSeason2 = llCompetitionSeason2;
    this.radarChart = radarChart;
    this.seekBar = seekBar;
    this.textView32 = textView32;
    this.tvAllRank = tvAllRank;
    this.tvAllRankKey = tvAllRankKey;
    this.tvArea = tvArea;
    this.tvAreaRank = tvAreaRank;
    this.tvAreaRankKey = tvAreaRankKey;
    this.tvCompetitionName = tvCompetitionName;
    this.tvCompetitionSeason1 = tvCompetitionSeason1;
    this.tvCompetitionSeason2 = tvCompetitionSeason2;
    this.tvCompetitionSeasonPoints = tvCompetitionSeasonPoints;
    this.tvCompleteCount = tvCompleteCount;
    this.tvCompleteCountKey = tvCompleteCountKey;
    this.tvCount = tvCount;
    this.tvCupCount = tvCupCount;
    this.tvCupCountKey = tvCupCountKey;
    this.tvLevel = tvLevel;
    this.tvLevelKey = tvLevelKey;
    this.tvProgress = tvProgress;
    this.tvProgressCount = tvProgressCount;
    this.tvRadarChart = tvRadarChart;
    this.tvTotalPoints = tvTotalPoints;
    this.tvTotalPointsKey = tvTotalPointsKey;
    this.tvUserName = tvUserName;
    this.view10 = view10;
    this.view11 = view11;
    this.view9 = view9;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing the ViewBinding return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMyMensaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no container supplies layout params
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMensaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind needs; the
    // parent, if there is one, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_mensa_detail, parent, false);
    // With attachToParent set, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the root just inflated; if it was added to the parent, a failing bind throws after the
    // view is already attached.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only one made by inflate, but the
   * root must be a ConstraintLayout because of the final cast.
   */
  @NonNull
  public static ActivityMyMensaDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // bar is taken as a plain View, so a widget of any type with R.id.bar passes; it is also the
      // first lookup, so if it is absent it is the one reported.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_radar;
      // Each local's declared type is checked when the found view is assigned, so an id on a view
      // of the wrong class throws ClassCastException instead of breaking to the missing-id report.
      ConstraintLayout clRadar = ViewBindings.findChildViewById(rootView, id);
      if (clRadar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_competition_season_points;
      ImageView ivCompetitionSeasonPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionSeasonPoints == null) {
        break missingId;
      }

      id = R.id.iv_modify_level;
      ImageView ivModifyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyLevel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_radar_chart;
      ImageView ivRadarChart = ViewBindings.findChildViewById(rootView, id);
      if (ivRadarChart == null) {
        break missingId;
      }

      id = R.id.listView;
      NoScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_competition_season1;
      LinearLayout llCompetitionSeason1 = ViewBindings.findChildViewById(rootView, id);
      if (llCompetitionSeason1 == null) {
        break missingId;
      }

      id = R.id.ll_competition_season2;
      LinearLayout llCompetitionSeason2 = ViewBindings.findChildViewById(rootView, id);
      if (llCompetitionSeason2 == null) {
        break missingId;
      }

      // The chart type comes from the library, so the view under R.id.radarChart must be that
      // RadarChart class or a subclass.
      id = R.id.radarChart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tv_all_rank;
      TextView tvAllRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRank == null) {
        break missingId;
      }

      id = R.id.tv_all_rank_key;
      TextView tvAllRankKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRankKey == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_rank;
      TextView tvAreaRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaRank == null) {
        break missingId;
      }

      id = R.id.tv_area_rank_key;
      TextView tvAreaRankKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaRankKey == null) {
        break missingId;
      }

      id = R.id.tv_competition_name;
      TextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tv_competition_season1;
      TextView tvCompetitionSeason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionSeason1 == null) {
        break missingId;
      }

      id = R.id.tv_competition_season2;
      TextView tvCompetitionSeason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionSeason2 == null) {
        break missingId;
      }

      id = R.id.tv_competition_season_points;
      TextView tvCompetitionSeasonPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionSeasonPoints == null) {
        break missingId;
      }

      id = R.id.tv_complete_count;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_complete_count_key;
      TextView tvCompleteCountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCountKey == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_cup_count;
      TextView tvCupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCupCount == null) {
        break missingId;
      }

      id = R.id.tv_cup_count_key;
      TextView tvCupCountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCupCountKey == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_key;
      TextView tvLevelKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelKey == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_count;
      TextView tvProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCount == null) {
        break missingId;
      }

      id = R.id.tv_radar_chart;
      TextView tvRadarChart = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarChart == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_points_key;
      TextView tvTotalPointsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPointsKey == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      ConstraintLayout view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The arguments must keep the constructor's
      // order, and the cast fails if the root is not a ConstraintLayout.
      return new ActivityMyMensaDetailBinding((ConstraintLayout) rootView, bar, clRadar, ivBack,
          ivCompetitionSeasonPoints, ivModifyLevel, ivPhoto, ivRadarChart, listView,
          llCompetitionSeason1, llCompetitionSeason2, radarChart, seekBar, textView32, tvAllRank,
          tvAllRankKey, tvArea, tvAreaRank, tvAreaRankKey, tvCompetitionName, tvCompetitionSeason1,
          tvCompetitionSeason2, tvCompetitionSeasonPoints, tvCompleteCount, tvCompleteCountKey,
          tvCount, tvCupCount, tvCupCountKey, tvLevel, tvLevelKey, tvProgress, tvProgressCount,
          tvRadarChart, tvTotalPoints, tvTotalPointsKey, tvUserName, view10, view11, view9,
          viewWhiteBg);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.galredex.pbook:id/view_white_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
