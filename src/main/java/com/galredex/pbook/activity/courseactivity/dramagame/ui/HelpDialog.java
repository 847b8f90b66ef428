/*
 * A bottom-anchored dialog that pages through a list of steps, each showing text that can be
 * tapped to request audio playback, and lets the user record one voice clip. The step list comes
 * from the "data" argument and feeds HelpPagerAdapter, whose play taps are forwarded to the
 * RecordCallback along with finished recordings. The same click starts and stops recording, and a
 * Handler polls every 500 ms to stop the session once it runs past 59 whole seconds. When
 * VoiceSession reports a result, the dialog hands the name and path to the callback and dismisses
 * itself.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.databinding.DialogHelpBinding;

import java.util.ArrayList;

import app.user.AppPaths;
import app.user.VoiceSession;

import app.util2.SingleClickListener;

import toast.ToastUtil;
public class HelpDialog extends DialogFragment implements VoiceSession.SessionCallback {
    public static final String TAG = "HelpDialog";
    /**
     * Message code used by timerHandler; it is only a what value, not a delay.
     */
    public static final int MSG_CHECK_DURATION = 1000;
    public ArrayList<Stepmodelinfo> steps;
    public VoiceSession recorder;
    public DialogHelpBinding binding;
    /**
     * Wall-clock millis at which the current recording started, read by timerHandler to compute
     * elapsed seconds.
     */
    public long recordStartTime;
    public RecordCallback callback;

    /**
     * Re-posts itself every 500 ms while recording and stops the session once the elapsed whole
     * seconds exceed 59.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_DURATION) {
                long now = System.currentTimeMillis();
                // Integer division truncates, so 59,900 ms gives 59 and polling continues, while
                // 60,000 ms gives 60 and stops; with 500 ms ticks the stop lands between 60 and
                // 60.5 seconds.
                long duration = (now - recordStartTime) / 1000;
                if (duration > 59) {
                    // The user may already have stopped the session by hand.
                    if (recorder.isListening()) {
                        recorder.stop();
                    }
                    ToastUtil.show(getContext(), "亲，录音最多支持59秒时间~");
                    // This branch does not re-post, which ends the polling chain; removing
                    // leftovers keeps any queued tick from firing again.
                    removeMessages(MSG_CHECK_DURATION);
                } else {
                    sendEmptyMessageDelayed(MSG_CHECK_DURATION, 500);
                }
            }
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super builds the dialog so that it applies to that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHelpBinding.inflate(inflater, container, false);
        // Arguments are read before initView because the adapter is built from steps.
        loadArguments();
        initView();
        return binding.getRoot();
    }

    public final void initView() {
        binding.b.setOnClickListener(this::onCloseClick);
        binding.e.setPageMargin(30);
        // Keeps up to three pages on each side alive, so nearby swipes reuse bound pages instead
        // of inflating them again.
        binding.e.setOffscreenPageLimit(3);
        HelpPagerAdapter adapter = new HelpPagerAdapter(steps);
        binding.e.setAdapter(adapter);
        // Play taps read the listener at click time, so setting it after setAdapter still reaches
        // pages that are already bound.
        adapter.setPlayListener(this::playAudio);
        // The dialog itself is the session callback, so results arrive through onResultText.
        recorder = new VoiceSession(getContext(), this);
        binding.c.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                onRecordButtonClick();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width and anchored to the bottom, with 40% of the screen height: a 2000 px tall
        // display gives 2000 * 4 / 10 = 800 px.
        window.setGravity(Gravity.BOTTOM);
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = dm.heightPixels * 4 / 10;
        window.setAttributes(wlp);
    }

    public final void loadArguments() {
        // If the bundle holds no "data" entry, steps is null and the adapter reports zero pages.
        steps = (ArrayList<Stepmodelinfo>) getArguments().getSerializable("data");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        recorder.release();
        // Clearing pending ticks once the recorder is released keeps the poll from calling into a
        // released session.
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts a new recording when idle, otherwise stops the current one.
     */
    public final void onRecordButtonClick() {
        if (!recorder.isListening()) {
            binding.c.setImageResource(R.drawable.anim_recording);
            AnimationDrawable anim = (AnimationDrawable) binding.c.getDrawable();
            anim.start();
            String base = AppPaths.recordDir;
            // Each recording gets a millisecond-timestamp file name under the record directory, so
            // successive takes get distinct files.
            String path = System.currentTimeMillis() + ".wav";
            recorder.start(base, path);
            // The start time is taken right after start(), so the 59-second limit counts from when
            // recording began.
            recordStartTime = System.currentTimeMillis();
            // Avoids starting a second polling chain if one is already queued.
            if (!timerHandler.hasMessages(MSG_CHECK_DURATION)) {
                timerHandler.sendEmptyMessageDelayed(MSG_CHECK_DURATION, 500);
            }
        } else {
            // Polling is cancelled first, so a tick cannot issue a second stop or show the
            // time-limit toast.
            timerHandler.removeMessages(MSG_CHECK_DURATION);
            if (recorder.isListening()) recorder.stop();
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    private void playAudio(String audio, ImageView imageView) {
        if (callback != null) {
            // Forwards a fixed mode string with the step audio; playback itself is left to the
            // callback's owner.
            callback.onPlayRequested(audio, imageView, "5");
        }
    }

    public String getName() {
        return TAG;
    }

    @Override
    public void onStartRecording() {
        // not used
    }

    @Override
    public void onResultText(String name, String path) {
        // Replaces the animation set at record start with the static drawable before the dialog
        // closes.
        binding.c.setImageResource(R.drawable.icon_drama_detail_record0);
        if (callback != null) {
            callback.onRecordFinished(name, path);
        }
        // Each finished recording ends the dialog, so at most one result is delivered per showing.
        dismiss();
    }

    @Override
    public void onStopPlaying() {
        // not used
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The page objects are the inflated views themselves, which is why isViewFromObject compares
     * by identity and destroyItem casts the object back to a View.
     */
    public static class HelpPagerAdapter extends PagerAdapter {
        public final ArrayList<Stepmodelinfo> steps;
        public OnPlayClickListener playListener;

        public HelpPagerAdapter(ArrayList<Stepmodelinfo> steps) {
            this.steps = steps;
        }

        public void setPlayListener(OnPlayClickListener listener) {
            this.playListener = listener;
        }

        @Override
        public int getCount() {
            // A null step list is treated as empty rather than failing.
            return steps == null ? 0 : steps.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.layout_help, container, false);
            // The adapter must attach the view itself; ViewPager only keeps the returned object as
            // the page key.
            container.addView(view);
            bindPage(steps.get(position), view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public final void bindPage(Stepmodelinfo step, View view) {
            LinearLayout ll = view.findViewById(R.id.ll);
            ImageView playView = view.findViewById(R.id.iv_play);
            TextView textView = view.findViewById(R.id.tv_content);
            // Lets long step text scroll inside the fixed-height page.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setText(step.getModel_text());
            // The whole row, not just the play icon, triggers playback; the icon is passed along
            // so the listener can update it.
            ll.setOnClickListener(v -> onPlayClicked(step, playView, v));
        }

        private void onPlayClicked(Stepmodelinfo step, ImageView view, View root) {
            // Taps made before a listener is set are ignored.
            if (playListener != null) {
                playListener.onPlay(step.getModel_audio(), view);
            }
        }

        public interface OnPlayClickListener {
            void onPlay(String audio, ImageView imageView);
        }
    }

    public interface RecordCallback {
        void onRecordFinished(String name, String path);

        void onPlayRequested(String url, ImageView play, String mode);
    }
}
