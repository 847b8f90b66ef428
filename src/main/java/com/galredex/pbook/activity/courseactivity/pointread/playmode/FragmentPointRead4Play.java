/*
 * Runs one page of a point-read book in play mode, which works as a listen-and-tap quiz. The home
 * page only offers read and play mode buttons. Any other page loads its first item's image, fits
 * it to the screen, places every other item relative to it, and stacks one ImageView per item in
 * list order. Playable items are shuffled into a play list: the fragment plays one item's audio
 * through the activity and waits for a tap whose opaque pixel belongs to a matching item. Delayed
 * steps run as numbered messages on one handler, and the userVisible and isPlaying flags decide
 * whether playback and taps are acted on.
 */
package com.galredex.pbook.activity.courseactivity.pointread.playmode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.test.record.SelfLocatioBean;
import com.galredex.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.ErrorLogger;

import app.user.ImageUtils;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class FragmentPointRead4Play extends Fragment implements IGxtConstants{

    /**
     * Copied from the activity in initPlayList and used to fit the base image to the screen.
     */
    public int screenWidth ,screenHeight;

    public PointItemBean pointItem;
    public FrameLayout pageContainer;
    public LinearLayout homeLayout;
    /**
     * ImageView of each item, keyed by its uniqueCode, so that a touch passed down the stack can
     * find the view of a lower item.
     */
    public Map<String,ImageView> imageViews=new HashMap<String,ImageView>(5);
    public EnglishPointReadActivity activity;

    /**
     * Holds the items that are playable ("1") and have an audio URL, in shuffled order. The first
     * one not yet marked played is the next question.
     */
    public List<SelfLocatioBean> playList=new ArrayList<SelfLocatioBean>(5);

    /**
     * Item whose audio is currently being asked. A tap matches when it shares this item's audio
     * URL or its model text.
     */
    public SelfLocatioBean currentBean=null;
    /**
     * Set to currentBean each time playNext starts an item. onAudioCompleted replays only while
     * both still have the same uniqueCode.
     */
    public SelfLocatioBean pendingBean=null;
    public int playDuration=5*1000;//默认播放5秒
    /**
     * Taps are judged only while this is true. It is set 300 ms after an item starts, so taps in
     * that window are ignored. It is cleared on a correct tap or when the page is hidden.
     */
    public boolean isPlaying=false;

    /**
     * Message codes: 1 replays the current item on completion, 2 moves to the next item, 3 replays
     * the current item after a wrong tap, 4 and 5 switch to read mode or to the next page from the
     * home buttons, and 6 opens the tap window. Exceptions from any step are caught and logged
     * here.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try{
                switch (msg.what){
                    case 1:
                        onAudioCompleted();
                        break;
                    case 2:
                        playNext();
                        break;
                    case 3:
                        startCurrentPlayback();
                        break;
                    case 4:
                        activity.showReadMode();
                        break;
                    case 5:
                        activity.nextPage();
                        break;
                    case 6:
                        isPlaying=true;
                        break;
                }
            }catch (Exception e){
                CommonUtils.logException(e);
            }
        }
    };


    public View rootView;

    /**
     * Stores the page item under "GEC_INTENT_KEY", which onCreateView reads back from the
     * arguments.
     */
    public static Fragment newInstance(int index,PointItemBean item){
        Fragment fragment =new FragmentPointRead4Play();
        Bundle args=new Bundle();
        args.putSerializable("GEC_INTENT_KEY",item);
        fragment.setArguments(args);
        return fragment;
    }

    public String logTag="GXT";
    /**
     * Last value passed to setUserVisibleHint. The playback steps return early while it is false.
     */
    public boolean userVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args=getArguments();
        try{
            // The activity and the item must be set before initPlayList, which reads the screen
            // size and the item list from them. Any failure is logged, and rootView is returned
            // even if it is still null.
            activity=(EnglishPointReadActivity) getActivity();
            pointItem=(PointItemBean) args.getSerializable("GEC_INTENT_KEY");

            initPlayList();

            rootView = inflater.inflate(R.layout.fragment_epr_homepage,container,false);
            homeLayout=(LinearLayout)rootView.findViewById(R.id.home_lay);
            readLayout=(RelativeLayout) rootView.findViewById(R.id.lay_read);
            playLayout=(RelativeLayout) rootView.findViewById(R.id.lay_play);

            pageContainer = (FrameLayout) rootView.findViewById(R.id.laylay);
            // setupViews relies on readLayout and playLayout, which are found above.
            setupViews();
        }catch (Exception e){
            CommonUtils.logException(e);
        }
        return rootView;
    }
    public RelativeLayout readLayout, playLayout;
    /**
     * 根据当前模式高亮点读或播放按钮
     */
    public final void updateModeBackground(){
        // Guards against calls made before onCreateView has found the layouts.
        if(playLayout==null||readLayout==null) {
            return;
        }
        // pageMode 2 highlights the read button and pageMode 1 the play button. Any other value
        // leaves both backgrounds unchanged.
        if(activity.pageMode==2){
            readLayout.setBackgroundResource(R.drawable.epr_circle);
            playLayout.setBackgroundResource(0);
        }
        if(activity.pageMode==1){
            playLayout.setBackgroundResource(R.drawable.epr_circle);
            readLayout.setBackgroundResource(0);
        }
    }
    /**
     * 首页设置模式按钮，其他页面加载图片
     */
    public final void setupViews() {
        updateVisibility();

        if (pointItem.isHomePage()) {
            homeLayout.setVisibility(View.VISIBLE);

            readLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readLayout.setBackgroundResource(R.drawable.epr_circle);
                    playLayout.setBackgroundResource(0);

                    // Highlights the button at once and switches to read mode 600 ms later through
                    // message 4.
                    handler.sendEmptyMessageDelayed(4, 600);
                }
            });

            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.playPlaySound();

                    readLayout.setBackgroundResource(0);
                    playLayout.setBackgroundResource(R.drawable.epr_circle);

                    // Dropping any queued message 5 first means repeated taps within one second
                    // turn only one page.
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5, 1000);
                }
            });


        } else {
            homeLayout.setVisibility(View.GONE);

            // Non-home pages start the layout and the quiz from the loaded base image.
            loadSingleImage();
        }
    }

    /**
     * Loads item 0's image only to learn its pixel size, since item 0 is the base that the other
     * items are placed on. Once the size is known, offsets are computed, all item views are added
     * and the first question starts.
     */
    public final void loadSingleImage() {

        SelfLocatioBean bean = pointItem.getItemList().get(0);
        final SelfLocatioBean first_bean = bean;
        String url=bean.imageUrl;



        // NonViewAware with ImageSize(0,0) decodes the bitmap without a target view. Only
        // onLoadingComplete is overridden, so nothing further happens on this page if the load
        // fails.
        ImageLoader.getInstance().displayImage(url, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener(){

            @Override
            public void onLoadingComplete(String imageUri, View view,Bitmap bitmap) {
                first_bean.imageWidth=bitmap.getWidth();
                first_bean.imageHeight=bitmap.getHeight();

                calculateOffsets();

                addAllImageViews();
                playNext();
            }
        });

    }

    /**
     * 写入目标图片的属性
     * @param imageView
     * @param bean
     */
    public final void bindImageView(final ImageView imageView, final SelfLocatioBean bean,Bitmap bitmap) {
        // The view size is the bitmap size divided by the item's scale, and the view is placed by
        // its left and top margins inside the FrameLayout container.
        ViewGroup.MarginLayoutParams params=new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
        params.width=bean.viewWidth;
        params.height=bean.viewHeight;
        params.setMargins(bean.left,bean.top,bean.left+bean.viewWidth,bean.top+bean.viewHeight);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(params));

        // A decoded bitmap is shown directly. With null, ImageUtils loads the URL instead.
        if(bitmap!=null){
            imageView.setImageBitmap(bitmap);
        }else{
            ImageUtils.displayResolved(imageView, bean.imageUrl);
        }

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try{
                    // Only ACTION_DOWN is judged, and its result tells the framework whether this
                    // view takes the gesture. Any exception is logged and treated as not handled.
                    if(event.getAction()==MotionEvent.ACTION_DOWN){

                        return onImageTouched(bean,imageView,event);
                    }
                }catch (Exception e){
                    CommonUtils.logInfo(logTag, e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * 初始化播放列表
     */
    public final void initPlayList() {
        // Requires activity and pointItem to be set. Shuffling gives a new question order each
        // time the page is created.
        this.screenWidth=activity.screenWidth;
        this.screenHeight=activity.screenHeight;

        for(int i=0;i<pointItem.getItemList().size();i++){
            SelfLocatioBean bean= pointItem.getItemList().get(i);
            // Items that fail this test still get a view and can pass touches down, but they never
            // become questions.
            if(CommonUtils.isNotEmptyStr(bean.playable)&&bean.playable.equals("1")&&CommonUtils.isNotEmptyStr(bean.audioUrl)){
                playList.add(bean);
            }
        }
        if(playList.size()>0){
            Collections.shuffle(playList);
        }
    }

    /**
     * 加载单个图像并加入页面容器
     * @param bean
     */
    public final void addImageView(final SelfLocatioBean bean){
        // Views are added in call order, so later items are drawn above earlier ones.
        final ImageView imageView=new ImageView(getActivity());
        pageContainer.addView(imageView);

        imageViews.put(bean.uniqueCode,imageView);

        // -1 marks an unknown size. With a known size, the view is placed at once from the
        // existing layout fields. Otherwise the bitmap is decoded first, and its size drives
        // computeBeanScale before binding.
        if(bean.imageWidth!=-1&&bean.imageHeight!=-1){
            bindImageView(imageView, bean,null);
        }else{
            ImageLoader.getInstance().displayImage(bean.imageUrl, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    bean.imageWidth = bitmap.getWidth();
                    bean.imageHeight = bitmap.getHeight();
                    computeBeanScale(bean);

                    bindImageView(imageView, bean,bitmap);
                }
            });
        }
    }

    /**
     * 进行页面的位置定位时候，依据原图，缩放基础得到缩放比例
     * @param bean
     */
    public final void computeBeanScale(final SelfLocatioBean bean) {

        // A scale of zero or below marks the base image, which is fitted to the screen and
        // centered. A positive scale comes from the base and places an overlay at its source
        // position.
        if(bean.scale<=0) {
            float scalePx;
            // The scale is the larger of the width and height ratios, so the view fits inside the
            // screen. Example: an image of 2000x1200 on a 1000x800 screen gives ratios 2 and 1.5,
            // so scale 2 and a view of 1000x600, with left 0 (widths equal) and top (800-600)/2 =
            // 100.
            if (bean.imageWidth > screenWidth || bean.imageHeight > screenHeight) {
                float scalePxX = bean.imageWidth / (float) screenWidth;
                float scalePxY = bean.imageHeight / (float) screenHeight;
                scalePx = Math.max(scalePxX, scalePxY);

                bean.viewWidth=  (int)Math.ceil(bean.imageWidth /  scalePx);
                bean.viewHeight= (int) Math.ceil(bean.imageHeight /  scalePx);
                bean.scale = scalePx;
            } else {
                // The same ratio rule applies to images smaller than the screen. This gives a
                // scale below 1, which enlarges the image until one side meets the screen edge.
                float scalePxX = bean.imageWidth / (float) screenWidth;
                float scalePxY = bean.imageHeight / (float) screenHeight;
                scalePx = Math.max(scalePxX, scalePxY);

                bean.viewWidth= (int)  Math.ceil((float) bean.imageWidth / scalePx);
                bean.viewHeight=  (int) Math.ceil((float) bean.imageHeight / scalePx);
                bean.scale = scalePx;
            }

            bean.left=bean.viewWidth==screenWidth?0:(screenWidth-bean.viewWidth)/2;
            bean.top=bean.viewHeight==screenHeight?0:(screenHeight-bean.viewHeight)/2;
        }else{
            // For an overlay, both the size and the source offset shrink by the base scale, and
            // the offset is added to the base image's left and top. Example: scale 2, baseX 0 and
            // sourceX 300 give left 150.
            bean.viewWidth=(int) Math.ceil((float) bean.imageWidth /  bean.scale);
            bean.viewHeight=(int) Math.ceil((float) bean.imageHeight /  bean.scale);

            bean.left=bean.baseX+(int)Math.ceil((float)bean.sourceX/bean.scale);
            bean.top=bean.baseY+(int)Math.ceil((float)bean.sourceY/bean.scale);
        }
    }

    /**
     * 一次加载所有图像，层级按照列表中的顺序
     */
    public final void addAllImageViews(){
        // The iteration order sets the stacking order that dispatchTouchToUnderlying walks back
        // through.
        for (final SelfLocatioBean bean:pointItem.getItemList()){
            addImageView(bean);
        }
    }

    /**
     * 穿透点击事件
     * @param imageUrl
     * @param rawX
     * @param rawY
     */
    public final void dispatchTouchToUnderlying(String imageUrl,float rawX,float rawY){
        // The search starts below the last item that shares the touched image URL. With no match
        // it starts at 0, so only item 0 is tested. The first lower item whose pixel under the
        // touch is not transparent takes the tap, even if it has no audio, and ends the search.
        int startIndex = 0;
            for(int i=pointItem.getItemList().size()-1;i>=0;i--){
                String url = pointItem.getItemList().get(i).imageUrl;
                if(url!=null&&url.equals(imageUrl)){
                    startIndex = i-1;
                    break;
                }
            }

        for(int index=startIndex;index>=0;index--){
            String viewuniquecode=pointItem.getItemList().get(index).uniqueCode;
            final ImageView iview=imageViews.get(viewuniquecode);

            SelfLocatioBean bean=pointItem.getItemList().get(index);
            if(isPixelHit(iview,rawX,rawY,index)){
                if(CommonUtils.isNotEmptyStr(bean.audioUrl)){
                    handleBeanTap(bean);
                }

                break;
            }
        }
    }

    /**
     * 判断触摸点在该图像上是否为非透明像素
     */
    public final boolean isPixelHit(ImageView iview,float rawX, float rawY,int index){
        // Screen coordinates are made view-local, then multiplied by the item's scale to reach the
        // bitmap pixel, because the view shows the bitmap shrunk by that scale. A pixel value of 0
        // is fully transparent. Negative offsets, and points past the bitmap where getPixel
        // throws, give false.
        try{
            final int[] xy = new int[2];
            iview.getLocationOnScreen(xy);
            final int x = (int)(rawX - xy[0]);
            final int y = (int)(rawY - xy[1]);

            if(x>=0&&y>=0){
                SelfLocatioBean bean= pointItem.getItemList().get(index);
                CommonUtils.logVerbose(logTag, "穿透点击--->"+bean.name);

                Bitmap fullImage=null;
                if(iview.getDrawable() instanceof BitmapDrawable){
                    BitmapDrawable drawable = (BitmapDrawable)iview.getDrawable();
                    fullImage= drawable.getBitmap();
                }


                int pixel=fullImage.getPixel((int)Math.ceil(x*bean.scale), (int)Math.ceil(y*bean.scale));
                if(pixel!=0){
                    return true;
                }else{
                    return false;
                }
            }
        }catch (Exception e){
            ErrorLogger.log(e);
        }

        return false;
    }

    /**
     * 计算页面中每个子图像的偏移坐标量,以透明的大图为基础的比例计算
     */
    public final void calculateOffsets() {
        // Item 0 is the base. Every later item receives its scale and top-left position as scale,
        // baseX and baseY before its own placement, and placement runs only for items whose left
        // or top is negative.
        float preScale=0;
        int preX=0;
        int preY=0;
        for(int i=0;i<pointItem.getItemList().size();i++){
            if(i>0){
                pointItem.getItemList().get(i).scale=preScale;

                pointItem.getItemList().get(i).baseX=preX;
                pointItem.getItemList().get(i).baseY=preY;
            }

            SelfLocatioBean bean= pointItem.getItemList().get(i);
            if(bean.left<0||bean.top<0){
                computeBeanScale(bean);
            }

            // Recorded after item 0 is placed, so later items use its final values.
            if(i==0){
                preScale=pointItem.getItemList().get(i).scale;
                preX=pointItem.getItemList().get(i).left;
                preY=pointItem.getItemList().get(i).top;
            }
        }
    }


    /**
     * 设置fragment的可视属性
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager may call this before onCreateView. At that point updateVisibility skips its
        // work without pointItem, and playNext finds an empty play list.
        super.setUserVisibleHint(isVisibleToUser);

        this.userVisible =isVisibleToUser;
        CommonUtils.logDebug("当前是否可视 "+this.userVisible);

        updateVisibility();

        // Becoming visible starts the next question. When the page is hidden, playNext only clears
        // isPlaying.
        playNext();
    }

    public final void updateVisibility(){
        if(userVisible ){
            if(pointItem!=null) {
                if(pointItem.isHomePage()) {

                    activity.indicatorLayout.setVisibility(View.GONE);
                    updateModeBackground();
                }else{
                    activity.indicatorLayout.setVisibility(View.VISIBLE);
                    // The next button is hidden on the last page of the activity's playItems.
                    if(activity.getCurrentPage()==activity.playItems.size()-1){
                        activity.nextButton.setVisibility(View.INVISIBLE);
                    }else{
                        activity.nextButton.setVisibility(View.VISIBLE);
                    }
                    activity.findViewById(R.id.word_img3).setVisibility(activity.nextButton.getVisibility()); // its word with it
                }
            }
        }
        // Leaving the screen clears isPlaying and stops the audio along with any queued replay or
        // next-item step.
        if(!userVisible &&pointItem!=null){
            isPlaying=false;
            stopPlayback();
        }
    }

    public final void stopPlayback(){
        activity.stopSound();
        // Messages 3 and 2 are the queued replay after a wrong tap and the queued next item after
        // a correct one. Message 1 is cancelled separately by cancelPendingCompletion.
        handler.removeMessages(3);
        handler.removeMessages(2);

        if(activity.isPlaying()){
            activity.play();
        }
    }
    public final void cancelPendingCompletion(){
        handler.removeMessages(1);
    }

    /**
     * Replays the current item's audio without changing its played flag. It is run by message 3
     * after a wrong tap.
     */
    public final void startCurrentPlayback(){
        if(!userVisible){
            return;
        }

        // Keeps a message queued earlier from sending audio to an activity that the helper reports
        // as no longer alive.
        if(!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            return;
        }



        if(currentBean!=null) {
            // The Program carries the item's uniqueCode and page position to the activity along
            // with the audio URL.
            Program program = new Program(currentBean.audioUrl, 6);

            program.itemId = currentBean.uniqueCode;
            program.pagePos=pointItem.getPagePos();

            activity.setSourceWithData(program.url, program);
        }
    }
    /**
     * 播放列表中下一个未播放的条目
     */
    public final void playNext() {
        // A hidden page or an activity that is no longer alive ends the quiz by clearing
        // isPlaying.
        if(!userVisible){
            isPlaying=false;
            return;
        }


        if(!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            isPlaying=false;
            return;
        }

        if(userVisible &&playList.size()>0){
            // Picks the first unplayed item in the shuffled list. When every item has been played,
            // a toast is shown and the list restarts in a new order.
            currentBean=null;
            for (int i=0;i<playList.size();i++){
                SelfLocatioBean bean=playList.get(i);
                if(!bean.played){
                    currentBean=bean;
                    break;
                }
            }



            if(currentBean==null){
                CommonUtils.showToast("全部播放完毕");
                restartPlaylist();
            }else{
                pendingBean=currentBean;

                // Any queued completion for the previous item is dropped before the new source is
                // set.
                cancelPendingCompletion();

                Program program = new Program(currentBean.audioUrl, 6);

                program.itemId = currentBean.uniqueCode;
                program.pagePos=pointItem.getPagePos();

                activity.setSourceWithData(program.url, program);

                // isPlaying turns true 300 ms later through message 6, which opens the tap window.
                handler.sendEmptyMessageDelayed(6,300);
            }
        }else{
            isPlaying=false;
        }
    }



    /**
     * Handles message 1. It sets the current item's audio as the source again while pendingBean
     * still has the same uniqueCode, then drops any further queued completions.
     */
    public final void onAudioCompleted(){

        if(!userVisible){
            return;
        }

        if(!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            return;
        }

        if(pendingBean!=null&&currentBean!=null&&pendingBean.uniqueCode.equals(currentBean.uniqueCode)){
            Program program = new Program(currentBean.audioUrl, 6);

            program.itemId = currentBean.uniqueCode;
            program.pagePos=pointItem.getPagePos();

            activity.setSourceWithData(program.url, program);
        }

        cancelPendingCompletion();

    }


    /**
     * 处理用户点击逻辑
     * @param bean
     */
    public final void handleBeanTap(final SelfLocatioBean bean){

        // Taps count only while an item is being asked and the tap window is open. A match on
        // audio URL or on model text counts as correct, so different items that share a text or a
        // recording are accepted alike.
        if(currentBean!=null&&isPlaying){
            boolean isSameUrl=false;
            if(StringUtil.isNotEmpty(currentBean.audioUrl)&& StringUtil.isNotEmpty(bean.audioUrl)){
                if(currentBean.audioUrl.equals(bean.audioUrl)) {
                    isSameUrl=true;
                }
            }
            boolean isSameModelTxt =false;
            if(StringUtil.isNotEmpty(currentBean.modelText)&& StringUtil.isNotEmpty(bean.modelText)){
                if(currentBean.modelText.equals(bean.modelText)) {
                    isSameModelTxt=true;
                }
            }
            CommonUtils.logDebug("点击txt "+bean.modelText+" 当前txt "+currentBean.modelText+" isSameUrl "+isSameUrl+" isSameModelTxt "+isSameModelTxt);
            // On a correct tap, the item is marked played, the window closes, and message 2 asks
            // the next item after 2 s. On a wrong tap, the window stays open and message 3 replays
            // the same item after 4 s.
            if(isSameUrl||isSameModelTxt){
                currentBean.played=true;
                isPlaying=false;

                stopPlayback();
                activity.playYesSound();
                handler.sendEmptyMessageDelayed(2, 2000);
            }else{
                stopPlayback();
                activity.playNoSound();
                handler.sendEmptyMessageDelayed(3, 4000);
                cancelPendingCompletion();
            }
        }
    }

    /**
     * 播放列表重新开始播放
     */
    public final void restartPlaylist(){
        // Reshuffles, clears every played flag and starts again. Because all flags are cleared,
        // the playNext call finds an item, so these two methods call each other only once.
        if(playList.size()>0){
            Collections.shuffle(playList);

            for(int i=0;i<playList.size();i++){
                SelfLocatioBean bean=playList.get(i);
                bean.played=false;
            }

            playNext();
        }
    }

    /**
     * Returning true consumes the touch, so views below never receive it on their own. Transparent
     * areas, and items without audio, are passed down by hand through dispatchTouchToUnderlying.
     */
    public final boolean onImageTouched(final SelfLocatioBean bean, ImageView imageView, MotionEvent event) {

        CommonUtils.logWarning(logTag, "rawx " + event.getRawX() + "--->" +event.getRawY());
        CommonUtils.logVerbose(logTag, "触摸" + bean.name);

        if (StringUtil.isEmpty(bean.audioUrl)) {//如果url为空，仍然可以透过查询坐标来点击
            CommonUtils.logVerbose(logTag, "触摸" + bean.name+" 的URL为空");

            dispatchTouchToUnderlying(bean.imageUrl,event.getRawX(),event.getRawY());

            return true;
        }

        // event.getX and getY are already view-local, so only the scale is applied to find the
        // bitmap pixel. Example: scale 2 and x 40.3 give pixel column ceil(80.6) = 81.
        Bitmap fullImage = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        if (fullImage == null) {
            return false;
        }
        CommonUtils.logWarning(logTag, "rawx " + event.getX() + "--->" +event.getY());
        int pixel = fullImage.getPixel((int)Math.ceil(event.getX() * bean.scale), (int)Math.ceil(event.getY() * bean.scale));
        if (pixel == Color.TRANSPARENT) {//如果是透明区域，则出透点击事件到下面对应的图层中
            CommonUtils.logWarning(logTag,"透明区域");

            dispatchTouchToUnderlying(bean.imageUrl,event.getRawX(),event.getRawY());

            return true;
        } else {
            CommonUtils.logWarning(logTag,"实体区域");

            if(CommonUtils.isNotEmptyStr(bean.audioUrl)){
                handleBeanTap(bean);
            }
        }
        return true;
    }

    /**
     * All queued messages are cleared here, so none arrives after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        CommonUtils.logDebug("onDestroy");
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only queued completion replays are dropped on pause. The next-item and replay messages
        // (2 and 3) stay queued.
        if(handler!=null){
            handler.removeMessages(1);
        }

        CommonUtils.logDebug("onPause");

    }
}
