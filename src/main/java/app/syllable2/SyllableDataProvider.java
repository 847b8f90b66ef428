/*
 * Fills a syllable activity's shared data maps with fixed sample content on request. The page-list
 * key produces seven pages, each with a picture, an audio address, a step id, and word and
 * syllable item lists, plus a page marker. The step-info key produces a step object with a fixed
 * id. onDataRequested chooses by key and does nothing while the provider is disabled.
 * postDelayedRequest wraps a key and a callback into a message that its handler receives after 100
 * ms.
 */
package app.syllable2;

import android.os.Handler;
import android.os.Message;

import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.syllable.SyllableItemBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.List;

import app.syllable.DataKeys;
import app.syllable.ResultCallback;

public class SyllableDataProvider implements DataKeys {

    public SyllableActivity activity;
    /**
     * Set from the constructor. When false, postDelayedRequest and onDataRequested return without
     * doing anything.
     */
    public boolean enabled = true;

    public SyllableDataProvider(boolean t, SyllableActivity activity) {
        this.activity = activity;
        this.enabled = t;
    }

    /**
     * Items are appended in call order, and identical values are kept as separate entries, as page
     * "g" shows with two "yo" words.
     */
    public final void addItem(List<SyllableItemBean> list, String word, String song, String linepos) {
        SyllableItemBean item = new SyllableItemBean();
        item.setLinepos(linepos);
        item.setSong(song);
        item.setWord(word);
        list.add(item);
    }

    /**
     * Bundles a key with its callback as the payload of a delayed message. As an inner class, each
     * instance keeps a reference to its provider.
     */
    public class PendingRequest {
        public String key;
        public ResultCallback callback;
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the provider, and that thread must have one.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what equal to 1 are recognised, which is the code
            // postDelayedRequest uses.
            if (msg.what == 1) {
                PendingRequest request = (PendingRequest) msg.obj;
            }
        }
    };


    /**
     * Returns false without queuing anything when disabled, and true once the message is queued.
     */
    public boolean postDelayedRequest(String key, ResultCallback callback) {

        if (!enabled) {
            return false;
        }
        PendingRequest request = new PendingRequest();
        request.key = key;
        request.callback = callback;

        Message msg = new Message();
        msg.what = 1;
        msg.obj = request;

        // Delivered no sooner than 100 ms later, on the handler's thread.
        handler.sendMessageDelayed(msg, 100);
        return true;
    }


    public final void publishPageList() {

        List<DataBean> pages = new ArrayList<>();
        // The empty list is stored in the map first; the adds below then extend the same list the
        // map holds.
        activity.currentData.objMap.put("DA_PageList", pages);

        DataBean page;
        page = buildPage("a");
        pages.add(page);
        page = buildPage("b");
        pages.add(page);
        page = buildPage("c");
        pages.add(page);
        page = buildPage("d");
        pages.add(page);
        page = buildPage("e");
        pages.add(page);
        page = buildPage("f");
        pages.add(page);
        page = buildPage("g");
        pages.add(page);

        // With seven pages the marker reads "1/7".
        activity.pageData.putValue("DA_pagemark", "1/" + pages.size());

    }


    /**
     * Every page starts with the same picture and audio, and ids "b" and "c" then replace the
     * audio. An id outside "a" to "g" keeps both item lists empty.
     */
    public final DataBean buildPage(String stepId) {
        DataBean page = new DataBean();
        page.objMap.put("DA_Syllable_Pic", "https://images.pexels.com/photos/46274/pexels-photo-46274.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=650&w=940");
        page.objMap.put("DA_Syllable_Song", "http://203.0.113.10:8083/data//resources/course/111768/audio/step1505897406816_audio.mp3");
        if (stepId.equals("b")) {
            page.objMap.put("DA_Syllable_Song", "http://203.0.113.10:8083/data//resources/course/113496/audio/step1513564023471_audio.mp3");
        }
        if (stepId.equals("c")) {
            page.objMap.put("DA_Syllable_Song", "http://203.0.113.10:8083/data//resources/course/113496/audio/step1513564040729_audio.mp3");
        }
        page.objMap.put("DA_StepModel_id", stepId);
        ArrayList<SyllableItemBean> wordList = new ArrayList<>();
        page.objMap.put("DA_Syllable_WordList", wordList);

        ArrayList<SyllableItemBean> espaList = new ArrayList<>();
        page.objMap.put("DA_Syllable_SyllableList", espaList);

        // Each case adds the word items first and then the syllable items. For "a" that gives
        // three words and six syllables, with linepos values from "1" to "3".
        switch (stepId) {
            case "a":
                addItem(wordList, "a", "", "1");
                addItem(wordList, "b", "", "2");
                addItem(wordList, "c", "", "3");
                addItem(espaList, "a", "", "1");
                addItem(espaList, "b", "", "2");
                addItem(espaList, "c", "", "3");
                addItem(espaList, "d", "", "1");
                addItem(espaList, "efff5", "", "2");
                addItem(espaList, "f", "", "3");
                break;
            case "b":
                addItem(wordList, "al", "", "1");
                addItem(wordList, "bl", "", "2");
                addItem(espaList, "al", "", "1");
                addItem(espaList, "bl", "", "2");
                addItem(espaList, "cl", "", "1");
                addItem(espaList, "dl", "", "2");
                break;
            case "c":
                addItem(wordList, "all", "", "1");
                addItem(wordList, "bll", "", "2");
                addItem(espaList, "all", "", "1");
                addItem(espaList, "bll", "", "2");
                addItem(espaList, "cll", "", "1");
                addItem(espaList, "dll", "", "2");
                addItem(espaList, "ell", "", "1");
                addItem(espaList, "fll", "", "2");
                break;
            case "d":
                addItem(wordList, "alll", "", "1");
                addItem(wordList, "blll", "", "2");
                addItem(espaList, "alll", "", "1");
                addItem(espaList, "blll", "", "2");
                addItem(espaList, "clll", "", "1");
                addItem(espaList, "dlll", "", "2");
                break;
            case "e":
                addItem(wordList, "allll", "", "1");
                addItem(wordList, "bllll", "", "2");
                addItem(espaList, "allll", "", "1");
                addItem(espaList, "bllll", "", "2");
                addItem(espaList, "cllll", "", "1");
                addItem(espaList, "dllll", "", "2");
                break;
            case "f":
                addItem(wordList, "allll6", "", "1");
                addItem(wordList, "bllll6", "", "2");
                addItem(espaList, "allll6", "", "1");
                addItem(espaList, "bllll6", "", "2");
                addItem(espaList, "cllll6", "", "1");
                addItem(espaList, "dllll6", "", "2");
                break;
            case "g":
                addItem(wordList, "yo", "", "1");
                addItem(wordList, "yo", "", "1");
                addItem(espaList, "yo", "", "1");
                addItem(espaList, "yo", "", "1");
                addItem(espaList, "ki", "", "1");
                addItem(espaList, "mi", "", "2");
                break;
        }

        return page;
    }

    public final void prepareStepModel(String stepId, ResultCallback callback) {

        Ans4Stepmodel m = new Ans4Stepmodel();
        List<Stepmodelinfo> data = new ArrayList<>();
        Stepmodelinfo item = new Stepmodelinfo();
        data.add(item);
        m.setRlt_data(data);

    }

    public void onDataRequested(String key) {


        if (!enabled) {
            return;
        }

        // Keys other than the two handled here are ignored.
        switch (key) {
            case "DA_PageList": {
                publishPageList();
                break;
            }
            case "DA_StepInfo": {
                // A new step info with id "14" is stored under the same key that was requested.
                Stepinfo info = new Stepinfo();
                info.setStep_id("14");
                activity.currentData.objMap.put(key, info);
                break;
            }
        }

    }
}
