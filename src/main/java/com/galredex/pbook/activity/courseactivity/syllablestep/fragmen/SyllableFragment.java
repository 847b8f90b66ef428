/*
 * Shows one syllable page built from the DataBean in its argument bundle. onCreateView builds a
 * data store and a step view for it, declares the picture and song units, runs the bean's bus
 * flows to wire the play button, then lays out the items and wires their clicks. When the page
 * becomes visible, or is already visible when its views are built, it asks the host
 * SyllableActivity to play the stored song program. While a matching program plays, cyclePicType
 * and handler message 1 call each other every 250 ms to rotate the picture type, and
 * onFinishPlaySong stops that loop.
 */
package com.galredex.pbook.activity.courseactivity.syllablestep.fragmen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.syllable.SyllableUItemBean;
import com.galredex.pbook.bean.global.UI;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.syllable.DataKeys;
import syllable.SyllableDataStore;
import app.syllable.ui.SyllableStepView;

import app.util2.CommonUtils;

public class SyllableFragment extends Fragment implements IGxtConstants, UI, DataKeys {

    public View rootView;
    public boolean userVisible;
    public SyllableDataStore dataStore;
    public DataBean dataBean;
    public SyllableStepView pictureView;
    public SyllableActivity activity;

    /**
     * Only unpaired items are checked, and only while the step view is not animating, so taps
     * during an animation or on paired items do nothing. Any exception is logged instead of
     * reaching the click dispatch.
     */
    private void onItemClick(SyllableUItemBean itemBean, View view) {
        try {
            if (!itemBean.isPaired()) {
                if (!pictureView.animating) {
                    pictureView.checkAnswer(itemBean);
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Replays the stored song program through the host activity. Unlike playCurrentSong, it leaves
     * the program's paperid as it is.
     */
    private void onPlayClick(View view) {
        Program program = (Program) dataStore.getData("DA_SyllableSong_Program");
        activity.setSourceWithData(program.url, program);
    }

    /**
     * Only the bean goes into the arguments, under the key onCreateView reads back, and position
     * is not stored. Because the bean sits in the arguments, the page content is still there when
     * the fragment is recreated from them.
     */
    public static Fragment newInstance(int position, DataBean bean) {
        Fragment f = new SyllableFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GEC_INTENT_KEY", bean);
        f.setArguments(bundle);
        return f;
    }


    /**
     * Sets info.paperid to the next-page playing value before passing url and program to the
     * activity. Nothing happens if the store is not built yet or holds no program.
     */
    public void playCurrentSong() {
        if (null != dataStore) {
            Program program = (Program) dataStore.getData("DA_SyllableSong_Program");
            if (null != program) {
                program.info.paperid = "Enum_IsPlaying4NextPage";
                activity.setSourceWithData(program.url, program);
            }

        }

    }

    /**
     * Message 1 drives the picture loop. It is dropped once the activity stops playing, and it
     * calls cyclePicType only while the playing program's modelId equals this page's step model
     * id, so the other pages do not cycle.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (null == activity || !activity.isPlaying()) {
                    return;
                }

                Program program = (Program) activity.getAudioData();
                if (program.modelId.equals(dataStore.getData("DA_StepModel_id"))) {
                    cyclePicType(program);
                }
            }
        }
    };

    /**
     * Moves the picture type from One to Two to Three and back to One, then posts message 1 after
     * 250 ms so the handler calls back here. The loop keeps going only while the activity plays a
     * program whose info.intentype is 24 and the given program's paperId is empty. For example,
     * starting at SongPicType_Three, the next three ticks give One, Two, Three. A value outside
     * these three is left unchanged, but the message is still posted.
     */
    public void cyclePicType(Program program) {
        dataBean.resBusFlow("Bus_StartPlaySong");
        if (!activity.isPlaying()) {
            return;
        }
        Program playingProgram = (Program) activity.getAudioData();
        if (playingProgram != null && playingProgram.info.intentype == 24) {
            if (CommonUtils.isEmptyStr(program.paperId)) {
                String picType = (String) dataStore.getData("DA_Syllable_Pic_Type");
                switch (picType) {
                    case "SongPicType_One":
                        dataStore.putData("DA_Syllable_Pic_Type", "SongPicType_Two");
                        break;
                    case "SongPicType_Two":
                        dataStore.putData("DA_Syllable_Pic_Type", "SongPicType_Three");
                        break;
                    case "SongPicType_Three":
                        dataStore.putData("DA_Syllable_Pic_Type", "SongPicType_One");
                        break;
                }
                handler.sendEmptyMessageDelayed(1, 250);
            }
        }

    }

    /**
     * resBusFlow is called with Bus_SongPlay before the loop, then once more for each listed flow
     * inside handleBusFlow.
     */
    public final void dispatchBusFlows() {
        dataBean.resBusFlow("Bus_SongPlay");
        for (String flow : dataBean.busFlows) {
            handleBusFlow(flow);
        }
    }

    /**
     * Unit 3 carries the picture data. Unit 2 carries the song program, with the picture type
     * defaulting to SongPicType_Three and linked to Bus_SongPlay. This runs before
     * dispatchBusFlows, whose play-button binding fetches unit 2 from the same view.
     */
    public final void configureButtons() {
        pictureView.getOrCreateUI(3).data("DA_Syllable_Pic").desc("音节图片展示");
        pictureView.getOrCreateUI(2).data("DA_SyllableSong_Program").defaultData("DA_Syllable_Pic_Type", "SongPicType_Three").bus("Bus_SongPlay").desc("音节声音播放");

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All steps share one try block. A failure part way through is only logged and leaves the
        // later fields null, and the returned rootView may then be null too.
        Bundle bundle = getArguments();
        try {
            activity = (SyllableActivity) getActivity();
            dataBean = (DataBean) bundle.getSerializable("GEC_INTENT_KEY");
            rootView = inflater.inflate(R.layout.fragment_syllable, container, false);
            // Both helpers receive this fragment. The order after them matters: units are declared
            // first, then flows bind the play button, then initViews lays out the items and may
            // start playback.
            dataStore = new SyllableDataStore(this);
            pictureView = new SyllableStepView(rootView,this);
            configureButtons();
            dispatchBusFlows();
            initViews();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return rootView;
    }


    /**
     * Only Bus_SongPlay is handled. Any other flow name is logged as unimplemented and otherwise
     * ignored.
     */
    public final void handleBusFlow(String busFlow) {
        try {
            dataBean.resBusFlow(busFlow);

            switch (busFlow) {
                case "Bus_SongPlay":
                    bindPlayButton();
                    break;
                default:
                    CommonUtils.logError("存在未实现的业务流 ： " + busFlow);
                    break;
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    /**
     * The flag lets initViews start playback if the hint arrives before the views exist. If the
     * hint arrives after them, playback starts here, and playCurrentSong skips the call while the
     * store is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            playCurrentSong();
        }
    }

    /**
     * Each item's layout gets its own listener, which passes that item to onItemClick.
     */
    public final void bindItemClicks() {
        List<SyllableUItemBean> itemBeans = pictureView.unitItems;
        for (int i = 0; i < itemBeans.size(); i++) {
            SyllableUItemBean itemBean = itemBeans.get(i);
            itemBean.getLay().setOnClickListener((view) -> SyllableFragment.this.onItemClick(itemBean, view));
        }
    }

    /**
     * Removing pending message 1 ends the picture loop. For a program with an empty paperId, the
     * type goes back to SongPicType_Three, the same default declared in configureButtons.
     */
    public void onFinishPlaySong(final Program program) {
        dataBean.resBusFlow("Bus_FinishPlaySong");
        handler.removeMessages(1);
        if (CommonUtils.isEmptyStr(program.paperId)) {
            dataStore.putData("DA_Syllable_Pic_Type", "SongPicType_Three");
        }
    }

    public final void initViews() {
        dataStore.getData("DA_Syllable_Pic");
        // bindItemClicks reads pictureView.unitItems, so it runs after the view's font, line and
        // item setup.
        pictureView.computeFontSize();
        pictureView.buildLines();
        pictureView.setupItems();
        bindItemClicks();
        if (userVisible) {
            playCurrentSong();
        }
    }

    /**
     * Unit 2 is the song-play unit declared in configureButtons.
     */
    public final void bindPlayButton() {
        pictureView.get(2).setOnClickListener((view) -> onPlayClick(view));
    }

}
