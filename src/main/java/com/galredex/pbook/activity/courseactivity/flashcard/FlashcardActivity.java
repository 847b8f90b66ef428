/*
 * Runs a flash card step as a pager of card pages, or redirects straight to the step list when
 * launched with a "close" extra. On the normal path, onCreate reads the step info, builds the
 * completion presenter and the pager, and then asks FlashcardHelper to load the cards into the
 * `pages` list, which the adapter reads directly. Each page change plays audio and rebuilds the
 * navigation buttons for the new index. Playback status events reach the card fragment at the
 * program's page position, but only while that page is showing. The completion presenter gets
 * sendAnswerMode1 on resume and sendAnswerMode2 on pause.
 */
package com.galredex.pbook.activity.courseactivity.flashcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.flashcard.doer.FlashCardAdapter;
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.bean.activity.flashcard.FlashCardPageBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.databinding.ActivityFlashcardV2Binding;
import com.galredex.pbook.service.Program;

import java.util.ArrayList;
import java.util.List;

import audio.player.OnPlayStatusListener;

import flashcardhelper.FlashcardHelper;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;

/*
学习卡
 */
public class FlashcardActivity extends ShortAudioBaseActivity implements
        OnPlayStatusListener, StepHost {
    /**
     * Set in onCreate; other classes can reach it through the static getBinding.
     */
    public ActivityFlashcardV2Binding binding;
    /**
     * The adapter holds this same list object, so its page count follows whatever is added here;
     * the capacity of 5 only sizes the backing array.
     */
    public List<FlashCardPageBean> pages = new ArrayList<>(5);
    public FlashCardAdapter pagerAdapter;
    public FlashcardHelper mediaHelper;
    public Stepinfo stepInfo;

    /**
     * Returns the step read from the "stepinfo" extra; it stays null if onCreate took the close
     * path or failed first.
     */
    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Created only on the normal onCreate path; onPause and onResume call it.
     */
    public StepCompletePresenter helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityFlashcardV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // With a "close" extra the activity forwards GEC_INTENT_KEY and closeitem (0 when
            // absent) to StepListActivity and finishes. Returning here leaves stepInfo,
            // mediaHelper, helper and the adapter all null.
            if (getIntent().hasExtra("close")) {
                Intent intent = new Intent(this, StepListActivity.class);
                intent.putExtra("GEC_INTENT_KEY", getIntent().getSerializableExtra("GEC_INTENT_KEY"));
                intent.putExtra("closeitem", getIntent().getIntExtra("closeitem", 0));
                startActivity(intent);
                finish();
                return;
            }
            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
            mediaHelper = new FlashcardHelper(this);
            helper = new StepCompletePresenter(this);
            // init runs right after construction, before the pager exists.
            helper.init();

            pagerAdapter = new FlashCardAdapter(pages, getSupportFragmentManager());
            binding.pager.setNoScroll(true);
            binding.pager.setAdapter(pagerAdapter);
            binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Every page selection plays audio for the new page and then rebinds the
                    // buttons, because the button listeners hold the index they were built with.
                    play();//播放语音
                    updateNavButtons();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Cards are loaded only after the adapter and page listener are in place.
            mediaHelper.loadCards();
            binding.closeSu.setOnClickListener(this::onCloseClick);
            // Registers this activity for onPlayStatusChange callbacks.
            addStateListener(this);

        } catch (Exception e) {
            // A setup failure is only logged, so the activity stays open with whatever fields were
            // set before the exception.
            CommonUtils.logException(e);
        }
    }

    /*上一页*/
    private void goToPreviousPage(int currentPageIndex, View view) {
        // Moves one page back from the index captured when the listener was bound; at index 0 the
        // target is -1 and nothing happens.
        int newPageIndex = currentPageIndex - 1;
        if (newPageIndex >= 0) {
            binding.pager.setCurrentItem(newPageIndex);
        }
    }

    /*下一页*/
    private void goToNextPage(int currentPageIndex, View view) {
        // Upper bound is pages.size() - 1; with 3 pages, index 2 targets 3, which is rejected.
        int newPageIndex = currentPageIndex + 1;
        if (newPageIndex <= pages.size() - 1) {
            binding.pager.setCurrentItem(newPageIndex);
        }
    }

    /**
     * Same bound check as goToNextPage; the first-page button is wired to this method.
     */
    private void showNextPage(int currentPageIndex, View view) {
        int newPageIndex = currentPageIndex + 1;
        if (newPageIndex <= pages.size() - 1) {
            binding.pager.setCurrentItem(newPageIndex);
        }
    }

    /**
     * Chooses the controls from the current index. For example, with 4 pages, index 0 shows
     * centerSu as "next", index 3 shows it as "previous", and indexes 1 and 2 show the allFlag
     * group with left and right buttons. A single page hides both with INVISIBLE rather than GONE.
     * An empty list falls into the index-0 branch, and its next button then does nothing because
     * target 1 exceeds -1.
     */
    public void updateNavButtons() {
        if (pages == null) {
            return;
        }
//		只有1页
        if (pages.size() == 1) {
            binding.allFlag.setVisibility(View.INVISIBLE);
            binding.centerSu.setVisibility(View.INVISIBLE);
            return;
        }
//	   不只有1页
        int currentPageIndex = binding.pager.getCurrentItem();

        if (currentPageIndex == 0) {
//			第一页
            binding.allFlag.setVisibility(View.GONE);
            binding.centerSu.setVisibility(View.VISIBLE);
            binding.centerSu.setImageResource(R.drawable.fc_next);
            // currentPageIndex is captured by value, so this listener is correct only until the
            // next page change rebinds it.
            binding.centerSu.setOnClickListener(view -> showNextPage(currentPageIndex, view));
        } else if (currentPageIndex == pages.size() - 1) {
//			最后一页
            binding.allFlag.setVisibility(View.GONE);
            binding.centerSu.setVisibility(View.VISIBLE);
            binding.centerSu.setImageResource(R.drawable.fc_preview);
            binding.centerSu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (currentPageIndex - 1 >= 0) {
                        binding.pager.setCurrentItem(currentPageIndex - 1);
                    }
                }
            });
        } else {
//			中间页  同时显示上下页
            binding.allFlag.setVisibility(View.VISIBLE);
            binding.centerSu.setVisibility(View.GONE);
            // Both middle-page listeners are replaced on each call, so only the latest index is
            // used.
            binding.rightSu.setOnClickListener(view -> goToNextPage(currentPageIndex, view));
            binding.leftSu.setOnClickListener(view -> goToPreviousPage(currentPageIndex, view));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume's sendAnswerMode1; unlike onResume, this call is not wrapped in a
        // try.
        helper.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            helper.sendAnswerMode1();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onCloseClick(View view) {
        // Closing only calls the base class clearResource; this method does not call finish.
        clearResource();
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        // Only Program audio is handled, and only when it belongs to the page now showing. The
        // fragment comes from the adapter's live map and is null once that page has been
        // destroyed. Started draws the playing state. Completed, Paused and Error reset it, and
        // every other status is ignored.
        if (getAudioData() instanceof Program) {
            Program p = (Program) getAudioData();
            if (!isCurrentProgramPage(p)) {
                return;
            }

            FragmentFlashCard f = pagerAdapter.fragments.get(p.pagePos);
            if (f == null) {
                return;
            }

            if (status == ShortAudioPlayStatus.Started) {
                f.onPlayStarted(p);
            } else if (status == ShortAudioPlayStatus.PlaybackCompleted ||
                    status == ShortAudioPlayStatus.Paused ||
                    status == ShortAudioPlayStatus.Error
            ) {
                f.onPlayStopped(p);
            }
        }
    }

    /**
     * 检测program是否在当前页面
     */
    public boolean isCurrentProgramPage(Program p) {

        // A program counts as current when its pagePos equals the pager's selected index.
        return p.pagePos == binding.pager.getCurrentItem();
    }

    public static ActivityFlashcardV2Binding getBinding(FlashcardActivity context) {
        return context.binding;
    }


}
