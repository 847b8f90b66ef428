/*
 * Runs a page of up to five flash-card images. init binds items 0 to 4 of a FlashCardPageBean to
 * img1 to img5, loading each picture and making a tap send that item's audio to the activity. When
 * a Program plays, drawPlaying finds the matching image and spins or tints it. It then starts a 30
 * ms main-thread poll that ends, through stopAni, once that url is no longer playing. init must
 * run first, because the later calls read jjActivity and jjPageBean.
 */
package com.galredex.pbook.bean.activity.flashcard;

import image.ImageLoader2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.flashcard.FlashcardActivity;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.user.ImageUtils;

import app.util2.CommonUtils;

public class FragmentFlashCardUIBean implements IGxtConstants {
    /**
     * Assigned by init and read by every later method.
     */
    public FlashcardActivity jjActivity;
    public FlashCardPageBean jjPageBean;

    public ImageView img1;
    public ImageView img2;
    public ImageView img3;
    public ImageView img4;
    public ImageView img5;

    public FragmentFlashCardUIBean(View view) {
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
    }
    /**
     * Returns a new ARGB_8888 copy in which only pure white pixels (red, green and blue all 255)
     * take the given RGB, with alpha kept. For example, with 209, 255, 177 an opaque white
     * 0xFFFFFFFF becomes argb(255, 209, 255, 177). Other pixels are copied unchanged.
     */
    private Bitmap changeintorightbitmap(Bitmap bitmap, int tcolor_r, int tcolor_g, int tcolor_b)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int[] oldpx = new int[width * height];
        int[] newpx = new int[width * height];
        bitmap.getPixels(oldpx, 0, width, 0, 0, width, height);
        for (int i = 0; i < oldpx.length; i++)
        {
            int color = oldpx[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int a = Color.alpha(color);
            // 白色背景替换为目标颜色
            if (r >= 255 && g >= 255 && b >= 255)
            {
                r = tcolor_r;
                g = tcolor_g;
                b = tcolor_b;
            }
            newpx[i] = Color.argb(a, r, g, b);
        }

        out.setPixels(newpx, 0, width, 0, 0, width, height);

        return out;
    }
    /**
     * An url that matches none of the first five items gives -1; the list lookup then throws and
     * the catch only logs it.
     */
    public void drawPlaying(Program data) {
        try {
            int pos = getImagePosByUrl(data);
            ImageView imageView = getImageByPos(pos);

            // Action "1" spins the image, "2" swaps in a tinted bitmap, and any other value only
            // starts the poll.
            switch (jjPageBean.list.get(pos).getModel_action()) {
                case "1":
                    imageView.startAnimation(AnimationUtils.loadAnimation(jjActivity, R.anim.englishcourse_rotate_animation));
                    break;
                case "2":
                    // Assumes a BitmapDrawable is shown; validity "1" and "0" pick different
                    // tints, and any other value keeps the bitmap as it is.
                    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    Bitmap bitmap2=bitmap;
                    if(jjPageBean.list.get(pos).getModel_validity().equals("1"))
                    {
                        // 正确
                        bitmap2=changeintorightbitmap(bitmap,209, 255, 177);
                    }
                    if(jjPageBean.list.get(pos).getModel_validity().equals("0")) {
                        //错误
                        bitmap2=changeintorightbitmap(bitmap,255, 255, 149);

                    }
                    imageView.setImageBitmap(bitmap2);
                    CommonUtils.logDebug("绘制动画变色 " + pos);

                default:
                    break;
            }
            // The handler reads arg1 as the position.
            Message msg = new Message();
            msg.obj = pos;
            msg.arg1 = pos;
            msg.what = 20;
            handler.sendMessageDelayed(msg, 30);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
    /**
     * Returns early if any argument or the list is null, or if index is past the list's end, so
     * short pages leave their spare slots blank. The picture loads only for a non-empty model_pic,
     * but the tap listener is set either way.
     */
    private void drawImage(final FlashcardActivity activity, final ImageView imageView, final int index,
            final FlashCardPageBean pageBean) {
        if (activity == null) {
            return;
        }
        if (imageView == null) {
            return;
        }
        if (pageBean == null) {
            return;
        }
        try {
            List<Stepmodelinfo> list_datas = pageBean.list;
            if (list_datas == null) {
                return;
            }
            int size = list_datas.size();
            if (index > size - 1) {
                return;
            }
            if (CommonUtils.isNotEmptyStr(pageBean.list.get(index).getModel_pic())) {
                ImageLoader2.loadImage(activity, imageView, pageBean.list.get(index).getModel_pic(), -1);
            }
            // Uses the jjActivity field, which init sets before calling here.
            imageView.setOnClickListener( l -> {
                Program data = genRecordProgram(pageBean.list.get(index).getModel_audio());
                jjActivity.setSourceWithData(data.url, data);
            });
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * Any position outside 0 to 4, including -1, gives null.
     */
    private ImageView getImageByPos(int position) {
        switch(position) {
        case 0:
            return img1;
        case 1:
            return img2;
        case 2:
            return img3;
        case 3:
            return img4;
        case 4:
            return img5;
        default:
            return null;
        }

    }
    /**
     * Checks items 0 to 4 in order, so an audio url shared by two items maps to the lower index;
     * no match gives -1.
     */
    private int getImagePosByUrl(Program data) {
        String url = data.url;
        if (url.equals(audioAt(0))) {
            return 0;
        } else if (url.equals(audioAt(1))) {
            return 1;
        } else if (url.equals(audioAt(2))) {
            return 2;
        } else if (url.equals(audioAt(3))) {
            return 3;
        } else if (url.equals(audioAt(4))) {
            return 4;
        } else {
            return -1;
        }

    }

    /**
     * Returns null past the list's end, and url.equals never matches null.
     */
    private String audioAt(int index) {
        return index < jjPageBean.list.size() ? jjPageBean.list.get(index).getModel_audio() : null;
    }
    /**
     * Passes the fixed second argument 6 and stamps the Program with the page's pagePos.
     */
    private Program genRecordProgram(String url) {

        Program d = new Program(url, 6);
        d.pagePos = (jjPageBean.pagePos);
        return d;
    }
    /**
     * Ignores negative positions; redisplaying the picture also replaces any tint set by
     * drawPlaying.
     */
    private void stopAni(int pos) {
        if (pos < 0) {
            return;
        }
        try {
            CommonUtils.logDebug("停止绘制动画 " + pos);
            ImageView v = getImageByPos(pos);
            if (v != null) {
                v.clearAnimation();
                ImageUtils.displayResolved(v, jjPageBean.list.get(pos).getModel_pic());
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * Ends the effect on the image whose item audio matches the Program, if there is one.
     */
    public void initSongUi(Program data) {
        int pos = getImagePosByUrl(data);
        stopAni(pos);

    }
    public void init(FlashcardActivity activity, FlashCardPageBean bean) {

        this.jjActivity = activity;
        this.jjPageBean = bean;

        // 图1
        drawImage(activity, img1, 0, bean);
        // 图2
        drawImage(activity, img2, 1, bean);
        // 图3
        drawImage(activity, img3, 2, bean);
        // 图4
        drawImage(activity, img4, 3, bean);
        // 图5
        drawImage(activity, img5, 4, bean);
    }

    /**
     * Uses the main looper so the ImageView changes in stopAni run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            try {
                // Only code 20, posted by drawPlaying and by this handler itself, is acted on.
                if (msg.what == 20) {
                    int pos = msg.arg1;
                    Stepmodelinfo info = jjPageBean.list.get(pos);
                    if (jjActivity.isPlaying()
                            && (jjActivity.getAudioData() instanceof Program)) {
                        // 可能播放新的音频了，则停止动画！
                        Program data = (Program) jjActivity.getAudioData();
                        // A different url means playback moved on, so this image's effect ends;
                        // the same url re-posts the check 30 ms later.
                        if (!data.url.equals(info.getModel_audio())) {
                            // 清除动画！
                            stopAni(pos);
                        } else {
                            // /相同的，恰好匹配成功：继续发送延迟消息！
                            Message msg2 = new Message();
                            msg2.obj = pos;
                            msg2.arg1 = pos;
                            msg2.what = 20;
                            handler.sendMessageDelayed(msg2, 30);
                        }
                    } else {
                        // 可能播放新的音频了，则停止动画！
                        // 清除动画！
                        stopAni(pos);
                    }
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        };
    };
}
