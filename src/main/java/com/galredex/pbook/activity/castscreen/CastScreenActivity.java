/*
 * Lists screen-casting devices so a video can be sent to one of them. The video URL, name, step
 * list and orientation come from the launching intent. The orientation picks the screen
 * orientation and whether the vertical or horizontal layout is shown. Cling device discovery runs
 * between onCreate and onDestroy. Each DeviceEvent delivered through EventBus reloads the device
 * list into one adapter that both lists share. Picking a device stores it and a RemoteItem in the
 * Cling managers and opens ScreeningActivity.
 */
package com.galredex.pbook.activity.castscreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.databinding.ActivityCastScreenBinding;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.event.DeviceEvent;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CastScreenActivity extends FragmentActivity {

    public ActivityCastScreenBinding binding;
    public DevicesAdapter adapter;
    /**
     * Not used here; it is only passed on to ScreeningActivity as the "data" extra.
     */
    public ArrayList<Stepinfo> stepInfos;
    public String videoUrl, videoName;
    public boolean isPortrait;// 视频横竖屏

    // 动态绑定(依据扩展屏显示)
    public List<ClingDevice> devices;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCastScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration here is paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        // initData touches binding views, so it must run after the binding is inflated and set.
        initData();
        adapter = new DevicesAdapter(this);
        binding.lv.setAdapter(adapter);
        // Both lists share one adapter; initData makes only one of the two layouts visible.
        binding.lv1.setAdapter(adapter);
        startCling();
        bindListeners();
    }

    /**
     * 点击事件
     */
    public final void bindListeners() {
        // 设置列表点击事件
        adapter.setOnItemClickListener(this::onDeviceSelected);
        // 关闭
        binding.tvClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * 点击设备进入视频投放页面
     */
    private void onDeviceSelected(ClingDevice device) {
        if (device == null) {
            return;
        }
        DeviceManager.getInstance().setCurrClingDevice(device);
        // Apart from the video name and URL, the remote item is built with fixed values, including
        // a "1280x720" resolution.
        RemoteItem mRemoteItem = new RemoteItem(videoName, "0", "0", 0L, "0",
                "1280x720", videoUrl);
        ClingManager.getInstance().setRemoteItem(mRemoteItem);
        // 跳转投屏页面
        Intent intent = new Intent(this, ScreeningActivity.class);
        intent.putExtra("devicesName", device.getDevice().getDetails().getFriendlyName());
        intent.putExtra("data", stepInfos);
        intent.putExtra("videoName", videoName);
        intent.putExtra("orientation", isPortrait);
        startActivity(intent);
    }

    /**
     * 关闭
     */
    private void onCloseClick(View v) {
        finish();
    }

    public final void initData() {
        // 获取前一个页面的数据
        Intent intent = getIntent();
        // Without an intent, every field stays null, isPortrait stays false, and the landscape
        // layout is used.
        if (intent != null) {
            // Unchecked cast; the result is null when the "temp" extra is absent.
            stepInfos = (ArrayList<Stepinfo>) intent.getSerializableExtra("temp");
            videoUrl = intent.getStringExtra("videoUrl");
            videoName = intent.getStringExtra("videoName");
            isPortrait = intent.getBooleanExtra("orientation", false);
        }
        if (isPortrait) {
            //true表示当前课程是竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //显示/隐藏投屏界面
            binding.vertical.setVisibility(View.VISIBLE);
            binding.horizontal.setVisibility(View.GONE);
        } else {
            //false表示当前课程是横屏的
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //显示/隐藏投屏界面
            binding.vertical.setVisibility(View.GONE);
            binding.horizontal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开启搜索扩展屏设备服务
     */
    public final void startCling() {
        ClingManager.getInstance().startClingService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops discovery and unregisters, matching the startCling and register calls in onCreate.
        ClingManager.getInstance().stopClingService();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置发现新可用设备的订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent state) {
        //可用列表刷新
        devices = DeviceManager.getInstance().getClingDeviceList();
        // Runs on the main thread. Each event replaces the adapter's list with the manager's
        // current list rather than adding to it.
        adapter.setData(devices);
    }

}
