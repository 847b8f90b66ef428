/*
 * Shows a dialog-style prompt about course material, picking one of five prompt modes in onCreate
 * from the string stored under BACKGROUND_KEY. Each show method sets the text of binding.e, shows
 * or hides binding.b, and attaches click handlers. Every handler finishes the activity; three of
 * the binding.c handlers also send a broadcast. The two download paths resume downloads paused by
 * NetworkDownloadController and copy frontItem into their broadcast, so frontItem must be read
 * from the intent before the matching show method runs.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.databinding.ActivityCourseresdialogLayoutBinding;
import com.galredex.pbook.util.IGxtConstants;

import app.course.download.NetworkDownloadController;

/**
 * 课程素材提示对话框
 */
public class CourseResDialogActivity extends Activity implements IGxtConstants {



    /**
     * The same key is used to read the incoming course item and to attach it to the outgoing
     * download broadcasts, so receivers read it back under this name.
     */
    public static final String FRONT_ITEM_KEY = "KEY_FRONTITEM";
    /**
     * Intent extra 节点key 是否后台提示框
     */
    public static final String BACKGROUND_KEY = "KEY_ISBACKGROUND";
    /**
     * These five values are the only ones onCreate recognises under BACKGROUND_KEY. They are used
     * as switch case labels, so they must stay compile-time constants. Any other value leaves the
     * layout with no text and no click handlers set.
     */
    public static final String FRONT_4NET_TYPE = "TYPE_FRONT4NET";
    public static final String BACK_4NET_TYPE = "TYPE_BACK4NET";
    public static final String DOWN_HINT_TYPE = "TYPE_DOWNHINT";
    public static final String DOWN_ERROR_TYPE = "TYPE_DOWNERROR";
    public static final String SMALL_MEM_TYPE = "TYPE_SMALLMEM";

    
    /**
     * A new controller is made for each activity instance. Only the two download confirmations
     * call it.
     */
    public NetworkDownloadController downloadHelper =
            new NetworkDownloadController();
    
    public ActivityCourseresdialogLayoutBinding binding;

    /**
     * 当前UI的提示类型
     */
    public String currentType = null;
    
    /**
     * Set only in the FRONT_4NET_TYPE and DOWN_HINT_TYPE branches; in the other modes it stays
     * null.
     */
    public Periodlistinfo frontItem;

    /**
     * Calling finish first only marks the activity to close, so the broadcast below is still sent.
     * This action carries no extras because the background mode reads no item.
     */
    private void sendContinueBroadcast(View v) {
        finish();

        Intent intent = new Intent();
        intent.setAction("com.galredex.pbook.intent."
                + "action.courseres.34G_CONTINUE");
        this.sendBroadcast(intent);

    }

    /**
     * Downloads paused by the network state are resumed before the broadcast, so receivers see the
     * queue already running.
     */
    private void sendDownloadingBroadcast(View v) {

        finish();
        
        downloadHelper.resumeNetworkPausedDownloads();
        
        Intent intent = new Intent();
        intent.putExtra(FRONT_ITEM_KEY, frontItem);
        intent.setAction("com.galredex.pbook.intent."
                + "action.courseres.DODOWNLOADING");
        this.sendBroadcast(intent);
        
    }

    /**
     * Does the same as sendDownloadingBroadcast but with a different action, so receivers tell the
     * front network warning from the plain download hint by action alone.
     */
    private void sendDownloadClickBroadcast(View v) {
        
        finish();
        
        downloadHelper.resumeNetworkPausedDownloads();

        Intent intent = new Intent();
        intent.putExtra(FRONT_ITEM_KEY, frontItem);
        intent.setAction("com.galredex.pbook.intent."
                + "action.courseres.34GONCLICK");
        this.sendBroadcast(intent);

    }

    /**
     * 3G/4G 状态下的后台提示，确认后发送继续广播
     */
    public final void showNetworkWarningWithContinue() {

        binding.e.setText("当前处于3G/4G状态，现在下载素材会消耗您的流量。");
        // In the background variant, binding.b only closes the prompt, while binding.c sends the
        // continue broadcast.
        binding.b.setVisibility(View.VISIBLE);
        binding.b
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWarningDismissed(v);
                    }
                });
        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendContinueBroadcast(v);
            }
        });

    }

    /**
     * 提示需要下载素材
     */
    public final void showDownloadingHint() {

        binding.e.setText("本课程需要下载部分图片、音频，请稍后。");
        // Hiding binding.b leaves binding.c as the only active choice in this mode.
        binding.b.setVisibility(View.GONE);
        binding.c
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendDownloadingBroadcast(v);
                    }
                });

    }

    /**
     * 下载失败 有课程提示
     */
    public final void showDownloadFailed() {

        binding.e.setText("您有一节课程下载失败！");
        binding.b.setVisibility(View.GONE);
        binding.c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDownloadFailedDismissed(v);
            }
        });

    }

    /**
     * 3G/4G 状态下的前台提示，确认后发送下载广播
     */
    public final void showNetworkWarningWithDownload() {
        binding.e.setText("当前处于3G/4G状态，现在下载素材会消耗您的流量。");
        binding.b.setVisibility(View.VISIBLE);
        binding.b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onNetworkWarningDismissed(v);
            }
        });
        binding.c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendDownloadClickBroadcast(v);
            }
        });

    }

    /**
     * Shows the storage warning; its only action is closing the prompt, with no broadcast.
     */
    public final void showLowMemory() {

        binding.e.setText("您的手机空间内存不足");
        binding.b.setVisibility(View.GONE);
        binding.c.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLowMemoryDismissed(v);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityCourseresdialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        Intent intent = getIntent();
        // Without the mode extra there is nothing to show, so the activity closes. The return
        // stops the switch from running on the missing value.
        if (!intent.hasExtra(BACKGROUND_KEY)) {
            finish();
            return;
        }

        // The extra must be a non-null string, since a Java switch on a null String throws
        // NullPointerException.
        switch (intent.getStringExtra(BACKGROUND_KEY)) {
            case FRONT_4NET_TYPE:
                currentType = FRONT_4NET_TYPE;
                frontItem = (Periodlistinfo) intent.getSerializableExtra(FRONT_ITEM_KEY);
                showNetworkWarningWithDownload();
                break;
            case BACK_4NET_TYPE:
                currentType = BACK_4NET_TYPE;
                showNetworkWarningWithContinue();
                break;
            case DOWN_HINT_TYPE:
                currentType = DOWN_HINT_TYPE;
                frontItem = (Periodlistinfo) intent.getSerializableExtra(FRONT_ITEM_KEY);
                showDownloadingHint();
                break;
            // These two modes leave currentType null and do not read frontItem.
            case DOWN_ERROR_TYPE:
                showDownloadFailed();
                break;
            case SMALL_MEM_TYPE:
                showLowMemory();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Passing zero for both animations removes the transition when the dialog leaves the
        // foreground.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * The four dismiss handlers only close the activity; none of them sends a broadcast.
     */
    private void onWarningDismissed(View target) {
        finish();
    }

    private void onDownloadFailedDismissed(View target) {
        finish();
    }

    private void onNetworkWarningDismissed(View target) {
        finish();
    }


    private void onLowMemoryDismissed(View target) {
        finish();
    }

}
