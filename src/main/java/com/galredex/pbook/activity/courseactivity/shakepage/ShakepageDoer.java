/*
 * Loads the shake content for the current step, turns it into image pairs and reveals them one
 * shake at a time. init sends the step id to /course/stepmodel.json and wires the sound button.
 * onSuccessAfterNet groups the returned items, builds shuffled beans and sets shakeReady, which
 * onShake checks first. Each shake shows a bean's left image, the next shows its right image and
 * unlocks its audio, and images appear through imageHandler after loading. currentBean, rightShown
 * and soundFrame are shared between the shake path and the audio callbacks.
 */
package com.galredex.pbook.activity.courseactivity.shakepage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.course.shakepage.ShakePageBean;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anim.ImageAnimator;
import player.AudioShowListener;
import logging.ErrorLogger;
import toast.ToastUtil;
import app.util2.StringUtil;

public class ShakepageDoer extends BaseDoer implements INetinfoListener{
    public ShakepageView view;
    public NetAskAnsDoer netDoer;
    public Ans4Stepmodel stepModelAnswer;
    public List<ShakePageBean> beanList;
    public ShakePageBean currentBean;
    /**
     * False until a successful response builds beanList; shakes before then do nothing.
     */
    public boolean shakeReady = false;
    /**
     * True while a right image is shown; it gates the sound button and picks the sound icon.
     */
    public boolean rightShown = false;
    /**
     * Next sound frame to draw, cycling from 1 to 4.
     */
    public int soundFrame = 1;

    public ShakepageDoer(ShakepageView view){
        super(view);
        this.view = view;
        this.netDoer = new NetAskAnsDoer(this);
    }

    public void onShake(){
        if(!shakeReady)
            return;
        if(beanList == null || beanList.size() <= 0)
            return;

        // Feedback comes before any image work, so it fires on every accepted shake.
        view.getVibrator().vibrate(220);

        // The content container is hidden before the first image is shown.
        if(view.getContainer().getVisibility()!= View.INVISIBLE){
            view.getContainer().setVisibility(View.INVISIBLE);
        }

        currentBean = null;

        // Takes the first bean not fully shown. The left side is always shown first, so a bean
        // with only isleftshaked set gets its right image next. With beans A and B, the shakes
        // show A left, A right, B left, then B right.
        for(ShakePageBean bean:beanList){
            if(!bean.isleftshaked||!bean.isrightshaked){
                currentBean = bean;
                break;
            }
        }

        // Once every bean is shown, the list is shuffled and every flag cleared, so the fifth
        // shake in that example starts again with the left image of whichever bean is now first.
        if(currentBean == null){
            //都显示完了。再次随机了。
            Collections.shuffle(beanList);

            for(ShakePageBean bean:beanList){
                bean.isrightshaked = false;
                bean.isleftshaked = false;
            }

            currentBean = beanList.get(0);
        }

        if(!currentBean.isleftshaked){
            showLeftImage(currentBean);
        }else{
            showRightImage(currentBean);
        }
    }

    /**
     * 将收到的数据，进行分组
     */
    public final List<List<Stepmodelinfo>> groupSteps(List<Stepmodelinfo> rltData){
        List<List<Stepmodelinfo>> out = new ArrayList<>();

        // Maps each model group to its index in out, keeping groups in order of first appearance:
        // groups g1, g2, g1 give [[item0, item2], [item1]]. Groups are matched by equals, and a
        // null group forms its own list.
        Map<Object,Integer> dupGroupCheck = new HashMap<>();

        for(int i=0;i<rltData.size();i++){

            Stepmodelinfo ttt = rltData.get(i);

            if(dupGroupCheck.containsKey(ttt.getModel_group())){
                out.get(dupGroupCheck.get(ttt.getModel_group())).add(ttt);
            }else{
                dupGroupCheck.put(ttt.getModel_group(),out.size());

                List<Stepmodelinfo> inList = new ArrayList<>();
                inList.add(ttt);
                out.add(inList);
            }
        }
        return out;
    }

    public final List<ShakePageBean> buildShakeBeans(List<List<Stepmodelinfo>> group){
        List<ShakePageBean> retVal = new ArrayList<>();
        for(int i=0;i<group.size();i++){
            List<Stepmodelinfo> out = group.get(i);

            // Only groups of exactly three items become beans, read by position: the first item's
            // picture goes on the left, the second's on the right, and the third supplies the
            // audio. Other sizes are dropped, so beanList can end up empty, and shakes are then
            // ignored.
            if(out.size()==3){
                ShakePageBean bean = new ShakePageBean();
                bean.audio_url = out.get(2).getModel_audio();
                bean.leftimg = out.get(0).getModel_pic();
                bean.rightimg = out.get(1).getModel_pic();
                bean.groupid = out.get(0).getModel_group();
                retVal.add(bean);
            }
        }
        return retVal;
    }

    public final void showLeftImage(ShakePageBean bean){
        view.getRightImageView().setVisibility(View.INVISIBLE);
        view.getLeftImageView().setVisibility(View.INVISIBLE);

        // The image loads asynchronously. Only a completed load sets the bitmap and asks
        // imageHandler to reveal it 100 ms later, so the view stays hidden if loading fails.
        ImageLoader.getInstance().loadImage(bean.leftimg, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ShakepageDoer.this.view.getLeftImageView().setImageBitmap(loadedImage);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = ShakepageDoer.this.view.getLeftImageView();
                imageHandler.sendMessageDelayed(msg,100);
            }
        });
        // State and the flag change at once, not when the image arrives, so the next shake moves
        // on even if this load is still running.
        view.getAudioImageView().rightImageView.setImageResource(R.drawable.shake_sound_hide);
        rightShown = false;
        view.getHintText().setVisibility(View.INVISIBLE);
        bean.isleftshaked = true;
    }

    public Handler imageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 carries the image view to reveal; the view is made visible before its
            // position is read and passed to the animator.
            if(msg.what==1){
                ImageView imageView = null;
                try{
                    imageView = (ImageView) msg.obj;
                    imageView.setVisibility(View.VISIBLE);
                    ErrorLogger.log("IMAGE left "+imageView.getLeft()+" top "+imageView.getTop());
                    ImageAnimator.animate(imageView, imageView.getLeft(), 0, imageView.getLeft(), imageView.getTop());
                }catch (Exception e){
                    ErrorLogger.log(e);
                }
            }
        }
    };

    public final void showRightImage(ShakePageBean bean){
        if(view.getLeftImageView().getVisibility()==View.VISIBLE){
            view.getLeftImageView().setVisibility(View.INVISIBLE);
            view.getLeftImageView().setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().loadImage(bean.rightimg, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ShakepageDoer.this.view.getRightImageView().setImageBitmap(loadedImage);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = ShakepageDoer.this.view.getRightImageView();
                imageHandler.sendMessageDelayed(msg,100);
            }
        });

        // Switches the sound icon from hidden to its first frame, and rightShown enables the sound
        // button.
        view.getAudioImageView().rightImageView.setImageResource(R.drawable.shake_sound_ani_1);
        rightShown = true;
        view.getHintText().setVisibility(View.VISIBLE);
        bean.isrightshaked = true;
    }

    @Override
    public void init() {
        //请求下载StepModelRequest
        List<Object> parames = new ArrayList<Object>();
        // The request carries only the step id, so the activity must have read stepInfo before
        // this call.
        parames.add(view.getStepInfo().getStep_id());

        // Loading stays shown until either network callback hides it.
        view.showLoading();
        netDoer.netInfo(parames, "/course/stepmodel.json");

        view.getAudioImageView().rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays only while a right image is shown and the current bean has audio. Id 6
                // matches the id the activity stops on destroy, and the frame cycle restarts at 1.
                if(rightShown){
                    if(currentBean!=null) {
                        if (StringUtil.isNotEmpty(currentBean.audio_url)) {
                            view.getAudioImageView().playAudio(currentBean.audio_url, 6,false);
                            soundFrame = 1;
                            view.getAudioImageView().startAnimation();
                        }

                    }
                }
            }
        });

        view.getAudioImageView().setOnShowListener(new AudioShowListener() {
            @Override
            public void onShowStart() {
                // Start and end show the first frame if a right image is shown, and the hidden
                // icon otherwise.
                if(rightShown)
                    view.getAudioImageView().rightImageView.setImageResource(R.drawable.shake_sound_ani_1);
                else
                    view.getAudioImageView().rightImageView.setImageResource(R.drawable.shake_sound_hide);
            }

            @Override
            public long onShowFrame() {
                try{
                    ImageView targetView = view.getAudioImageView().rightImageView;

                    // Cycles frames 1, 2, 3, 4 and back to 1; every path returns 250, including
                    // after an exception.
                    if(soundFrame==1){
                        targetView.setImageResource(R.drawable.shake_sound_ani_1);
                        soundFrame = 2;
                        return 250;
                    }
                    if(soundFrame==2){
                        targetView.setImageResource(R.drawable.shake_sound_ani_2);
                        soundFrame = 3;
                        return 250;
                    }
                    if(soundFrame==3){
                        targetView.setImageResource(R.drawable.shake_sound_ani_3);
                        soundFrame = 4;
                        return 250;
                    }
                    if(soundFrame==4){
                        targetView.setImageResource(R.drawable.shake_sound_ani_4);
                        soundFrame = 1;
                        return 250;
                    }
                }catch (Exception e){
                    ErrorLogger.log(e);
                }
                return 250;
            }

            @Override
            public void onShowEnd() {
                if(rightShown)
                    view.getAudioImageView().rightImageView.setImageResource(R.drawable.shake_sound_ani_1);
                else
                    view.getAudioImageView().rightImageView.setImageResource(R.drawable.shake_sound_hide);
                // Resets so the next playback begins on frame 1.
                soundFrame = 1;
            }
        });
    }

    @Override
    public void onFailuerAfterNet(String requestUrl, String rltCode, String rltMsg, Object info) {
        // On failure shakeReady stays false, so shakes keep being ignored.
        view.hideLoading();
        ToastUtil.show(jjBaseContext,"网络获取失败，请稍后再试");
    }

    @Override
    public void onSuccessAfterNet(String url, Object jsonObj, Object info) {
        switch (url){
            case "/course/stepmodel.json":
                view.hideLoading();
                stepModelAnswer = (Ans4Stepmodel) jsonObj;
                // A null answer or empty data leaves shakeReady false.
                if(stepModelAnswer!=null&&stepModelAnswer.getRlt_data()!=null&&stepModelAnswer.getRlt_data().size()>0){

                    //将收到的数据按照一定的规则进行分组
                    List<List<Stepmodelinfo>> groups = groupSteps(stepModelAnswer.getRlt_data());
                    if(groups!=null){
                        beanList = buildShakeBeans(groups);
                        // Shuffled once here so the first pass has a random order; onShake
                        // shuffles again only after every bean is shown.
                        Collections.shuffle(beanList);
                        shakeReady = true;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Everything the doer needs from its screen; the activity implements it.
     */
    public interface ShakepageView extends IBaseListener {
        AudioBtnManager getAudioBtnManager();
        ImageView getLeftImageView();
        ImageView getRightImageView();
        TextView getHintText();
        AudioImageView getAudioImageView();
        LinearLayout getContainer();
        Vibrator getVibrator();
        void showLoading();
        void hideLoading();
        Stepinfo getStepInfo();
    }
}
