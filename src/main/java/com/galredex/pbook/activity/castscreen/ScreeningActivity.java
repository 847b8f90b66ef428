/*
 * Casts course content to a connected playback device and shows controls for it. onCreate reads
 * the intent, shows a connecting state and starts playback at once through togglePlayback, which
 * picks an action from the state shared in the ControlManager singleton. Commands go to
 * ControlManager with callbacks that update that state and the play icon. Device state reports
 * arrive as ControlEvent on EventBus; they switch the UI to casting and, when an item stops,
 * advance to the next entry of stepList.
 */
package com.galredex.pbook.activity.castscreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityScreeningBinding;
import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.AVTransportInfo;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.event.ControlEvent;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.ControlManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import org.fourthline.cling.support.model.item.Item;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreeningActivity extends BaseActivity {
    /**
     * Set from ClingManager in init; when non-null, togglePlayback casts it instead of remoteItem.
     */
    public Item localItem;
    public RemoteItem remoteItem;
    /**
     * Index into stepList of the step last cast by next; it starts at 0, so the first automatic
     * advance plays stepList[1].
     */
    public int stepIndex = 0;
    public ArrayList<Stepinfo> stepList;
    public String devicesName;
    public String videoName;
    /**
     * Value of the orientation extra: true requests portrait and shows the vertical layout, false
     * requests landscape and shows the horizontal one.
     */
    public boolean landscape;
    public ActivityScreeningBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and the UI helpers, which all write to its views.
        binding = ActivityScreeningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleBarMarginTop(binding.tvChange);
        // Registered before casting starts so state reports from the first cast reach onEventBus.
        EventBus.getDefault().register(this);
        initData();
        showConnectingUi();
        // init loads localItem and remoteItem, which togglePlayback needs to choose what to cast,
        // so it must run first.
        init();
        togglePlayback();
    }

    //屏幕投放的相关配置
    public final void init() {
        localItem = ClingManager.getInstance().getLocalItem();
        remoteItem = ClingManager.getInstance().getRemoteItem();
        // All six views route to onClick below.
        binding.ivDisconnect.setOnClickListener(this);
        binding.ivDisconnect1.setOnClickListener(this);
        binding.rlRestart.setOnClickListener(this);
        binding.rlPause.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.ivDisconnectBottom.setOnClickListener(this);
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast; stepList stays null when the extra is absent, and next then does
            // nothing.
            stepList = (ArrayList<Stepinfo>) intent.getSerializableExtra("data");
            devicesName = intent.getStringExtra("devicesName");
            videoName = intent.getStringExtra("videoName");
            landscape = intent.getBooleanExtra("orientation", false);
        }
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            binding.vertical.setVisibility(View.VISIBLE);
            binding.horizontal.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            binding.vertical.setVisibility(View.GONE);
            binding.horizontal.setVisibility(View.VISIBLE);
        }
        binding.tvDevicesName.setText(devicesName);
        binding.tvDevicesName1.setText(devicesName);

        // For this literal video name the restart and pause controls are hidden, leaving only the
        // disconnect actions.
        if ("直播".equals(videoName)) {
            binding.rlRestart.setVisibility(View.GONE);
            binding.rlPause.setVisibility(View.GONE);
        }
    }

    public final void togglePlayback() {
        // The state is updated both by command callbacks and by onEventBus; for example PLAYING
        // leads to pausePlayback and PAUSED to resumePlayback.
        if (ControlManager.getInstance().getState() == ControlManager.CastState.STOPED) {
            if (localItem != null) {
                startLocalCast();
            } else {
                startRemoteCast();
            }
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PAUSED) {
            resumePlayback();
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING) {
            pausePlayback();
        } else {
            // Reached in TRANSITIONING, the state set while a cast request is pending.
            Toast.makeText(getBaseContext(), "正在连接设备，稍后操作", Toast.LENGTH_SHORT).show();
        }
    }

    public final void startLocalCast() {
        // Set before the request so a tap on pause during the request lands in the toast branch of
        // togglePlayback instead of starting a second cast.
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
        ControlManager.getInstance().newPlayCast(localItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                // The screen-cast callback is registered only after a successful start; stopCast
                // removes it again.
                ControlManager.getInstance().initScreenCastCallback();
                // runOnUiThread makes the icon change run on the main thread, whichever thread
                // calls back.
                runOnUiThread(this::showPlayIcon);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Resetting to STOPED lets the next togglePlayback try the cast again.
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                runOnUiThread(() -> showFailure(errorMsg));
            }

            private void showPlayIcon() {
                binding.img5.setImageResource(R.drawable.mp_start);
            }

            private void showFailure(String message) {
                showToast(String.format("New play cast local content failed %s", message));
            }
        });
    }

    public final void startRemoteCast() {
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
        // Casts whatever remoteItem holds at call time, so next replaces it before calling this.
        ControlManager.getInstance().newPlayCast(remoteItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                ControlManager.getInstance().initScreenCastCallback();
                runOnUiThread(this::showPlayIcon);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                runOnUiThread(() -> showFailure(errorMsg));
            }

            private void showPlayIcon() {
                binding.img5.setImageResource(R.drawable.mp_start);
            }

            private void showFailure(String message) {
                showToast(String.format("New play cast remote content failed %s", message));
            }
        });
    }

    //切换连接设备ui
    public final void showConnectingUi() {
        // Controls and the top disconnect buttons stay hidden until onEventBus sees PLAYING and
        // calls showCastingUi.
        binding.rlController.setVisibility(View.GONE);
        binding.ivDisconnect.setVisibility(View.GONE);
        binding.ivDisconnect1.setVisibility(View.GONE);
        binding.ivDisconnectBottom.setVisibility(View.VISIBLE);
        binding.tvChange.setVisibility(View.VISIBLE);
        binding.tvConnect.setText("正在连接");
        binding.tvConnect1.setText("正在连接");
    }

    //投放中ui
    public final void showCastingUi() {
        binding.rlController.setVisibility(View.VISIBLE);
        binding.ivDisconnect.setVisibility(View.VISIBLE);
        binding.ivDisconnect1.setVisibility(View.VISIBLE);
        binding.ivDisconnectBottom.setVisibility(View.GONE);
        binding.tvChange.setVisibility(View.GONE);
        binding.tvConnect.setText("投放中");
        binding.tvConnect1.setText("投放中");
    }

    public final void pausePlayback() {
        ControlManager.getInstance().pauseCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);
                runOnUiThread(this::showPlayIcon);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The state is left unchanged on failure, so it stays PLAYING and the next toggle
                // tries to pause again.
                runOnUiThread(() -> showFailure(errorMsg));
            }

            private void showFailure(String message) {
                showToast(String.format("Pause cast failed %s", message));
            }

            private void showPlayIcon() {
                // mp_stop is the icon used for paused and stopped states, mp_start the one for
                // playing.
                binding.img5.setImageResource(R.drawable.mp_stop);
            }
        });
    }

    public final void resumePlayback() {
        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                runOnUiThread(this::showPlayIcon);
            }

            @Override
            public void onError(int code, String errorMsg) {
                runOnUiThread(() -> showFailure(errorMsg));
            }

            private void showPlayIcon() {
                binding.img5.setImageResource(R.drawable.mp_start);
            }

            private void showFailure(String message) {
                showToast(String.format("Play cast failed %s", message));
            }
        });
    }

    public final void next() {
        // 已是最后一步或没有步骤时不再继续投放
        if (stepList == null || stepIndex + 1 >= stepList.size()) {
            return;
        }
        // Example: with three steps and stepIndex 0, successive calls cast steps 1 and 2; at index
        // 2, 2 + 1 >= 3 and the method returns.
        stepIndex++;
        Stepinfo stepinfo = stepList.get(stepIndex);
        String step_name = stepinfo.getStep_name();
        String step_pic = stepinfo.getStep_pic();
        // Built from the step's name and picture URL, with fixed values for the other fields and a
        // 1280x720 resolution.
        remoteItem = new RemoteItem(step_name, "0", "0", 0L, "0", "1280x720", step_pic);
        // Stored in ClingManager too, so the shared remote item matches what is being cast.
        ClingManager.getInstance().setRemoteItem(remoteItem);
        startRemoteCast();
    }

    public final void stopCast() {
        // Removes the callback registered on a successful start before the stop command is sent.
        ControlManager.getInstance().unInitScreenCastCallback();
        stopCast2();
    }

    public final void stopCast2() {
        ControlManager.getInstance().stopCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                // Only a successful stop moves the state to STOPED; on failure it is left as it
                // was.
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                runOnUiThread(this::showPlayIcon);
            }

            @Override
            public void onError(int code, String errorMsg) {
                runOnUiThread(() -> showFailure(errorMsg));
            }

            private void showPlayIcon() {
                binding.img5.setImageResource(R.drawable.mp_stop);
            }

            private void showFailure(String message) {
                showToast(String.format("Stop cast failed %s", message));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_restart:
                // Restart casts remoteItem from the beginning, even when localItem is set.
                startRemoteCast();
                break;
            case R.id.rl_pause:
                togglePlayback();
                break;
            case R.id.iv_disconnect:
            case R.id.iv_disconnect1:
            case R.id.tv_change:  //断开设备
                // Stops the cast before closing; the bottom disconnect button, shown while
                // connecting, only closes the screen without sending a stop.
                stopCast();
                finish();
                break;
            case R.id.iv_disconnect_bottom: //断开设备
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 投放状态监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ControlEvent event) {
        // Maps the device's transport state strings onto CastState; events with no info or an
        // empty state are ignored.
        AVTransportInfo avtInfo = event.getAvtInfo();
        if (avtInfo != null && !TextUtils.isEmpty(avtInfo.getState())) {
            if (avtInfo.getState().equals("TRANSITIONING")) {
                ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
            } else if (avtInfo.getState().equals("PLAYING")) {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                // A PLAYING report is what switches the screen from the connecting layout to the
                // casting one.
                showCastingUi();
                binding.img5.setImageResource(R.drawable.mp_start);
            } else if (avtInfo.getState().equals("PAUSED_PLAYBACK")) {
                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);
                binding.img5.setImageResource(R.drawable.mp_stop);
            } else if (avtInfo.getState().equals("STOPPED")) {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                binding.img5.setImageResource(R.drawable.mp_stop);
                // A stopped item advances to the next step, which starts a new remote cast unless
                // the last step was reached.
                next();
            } else {
                // Any other state string is treated as stopped, but without advancing to the next
                // step.
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                binding.img5.setImageResource(R.drawable.mp_stop);
            }
        }
    }
}
