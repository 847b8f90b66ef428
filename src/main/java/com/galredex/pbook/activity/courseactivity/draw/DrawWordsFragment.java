/*
 * Shows one page of the tracing game, built from the DrawWordsInfo passed in its arguments. It
 * loads the background and curtain pictures and, once the background bitmap is decoded, parses the
 * stroke string into WordsInfo point lists. PaintBrushView then gets those points with the screen
 * area, the bitmap size and the color. When the view reports a finished drawing, the fragment asks
 * the hosting DrawWordsActivity to play the page audio and mark the page over. The restart button
 * clears that mark and hands the view freshly parsed strokes.
 */
package com.galredex.pbook.activity.courseactivity.draw;

import image.ImageLoader2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.draw.view.PaintBrushView;
import com.galredex.pbook.bean.course.drawwords.DrawWordsInfo;
import com.galredex.pbook.bean.course.drawwords.PointInfo;
import com.galredex.pbook.bean.course.drawwords.WordsInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.ScreenUtils;
import app.util2.CommonUtils;

public class DrawWordsFragment extends Fragment {
    public PaintBrushView paintView;
    public ImageView bgImage;
    public ImageView curtainImage;
    public ImageView restartButton;

    public DrawWordsActivity activity;

    public DrawWordsInfo info;

    public int bitmapWidth;
    public int bitmapHeight;
    public List<WordsInfo> wordsList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_words, container, false);

        // The host must be a DrawWordsActivity, or this cast throws.
        activity = (DrawWordsActivity) getActivity();

        curtainImage = view.findViewById(R.id.iv);
        paintView = view.findViewById(R.id.pbv);
        bgImage = view.findViewById(R.id.iv_bg);
        restartButton = view.findViewById(R.id.iv_restart);

        // 加载数据
        loadInfo();

        initListener();
        return view;
    }

    public final void initListener() {
        paintView.setOnDrawCompleteListener(() -> onDrawComplete());

        restartButton.setOnClickListener(view -> onRestartClicked(view));
    }

    /**
     * The audio is started before the page is marked over, so by the time the activity's
     * onPlaybackComplete runs, this page already counts as complete.
     */
    private void onDrawComplete() {
        if (activity != null) {
            activity.playAudio(info.getAudio());
            activity.completeCurrentItem();
        }

    }

    private void onRestartClicked(View v) {
        if (activity != null) {
            activity.resetCurrentItem();
        }

        // Parsing again gives new point objects, all marked not passed.
        paintView.setWords(parseWords(info.getWords()));
    }

    /**
     * The decoded bitmap's pixel size goes to the view together with the screen area the
     * background fills.
     */
    private void drawWords(int bgWidth, int bgHeight, Bitmap bitmap) {
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        wordsList = parseWords(info.getWords());

        paintView.setData(wordsList, bgWidth, bgHeight, bitmapWidth, bitmapHeight, info.getColor());
    }

    /**
     * Strokes are split on newline or carriage return, points on "|", and each point is "x,y". For
     * example, "10,20|30,40\r\n5,6" yields two strokes: (10,20),(30,40) and (5,6). The empty piece
     * between \r and \n is skipped. A point with one number keeps the default y, numbers after the
     * second are ignored, and anything non-numeric makes parseInt throw.
     */
    public final List<WordsInfo> parseWords(String info) {
        List<WordsInfo> wordsList = new ArrayList<>();
        // 1,4|66,229|493,209|492,8|5,3|1,178|65,249|495,186|496,-1
        if (!TextUtils.isEmpty(info)) {
            String[] wordsArray = info.split("\n|\r");
            for (int i = 0; i < wordsArray.length; i++) {
                String word = wordsArray[i];
                if (TextUtils.isEmpty(word)) {
                    continue;
                }

                WordsInfo wordsInfo = new WordsInfo();
                List<PointInfo> pointInfoList = new ArrayList<>();
                String[] pointsArray = word.split("\\|");

                for (int j = 0; j < pointsArray.length; j++) {
                    String point = pointsArray[j];
                    if (TextUtils.isEmpty(point)) {
                        continue;
                    }

                    PointInfo pointInfo = new PointInfo();
                    String[] pointXyArray = point.split(",");
                    for (int k = 0; k < pointXyArray.length; k++) {
                        int xy = Integer.parseInt(pointXyArray[k]);
                        if (k == 0) {
                            pointInfo.setX(xy);
                        } else if (k == 1) {
                            pointInfo.setY(xy);
                        }

                        pointInfo.setPassedBy(false);
                    }

                    pointInfoList.add(pointInfo);
                }

                wordsInfo.setPointInfoList(pointInfoList);
                wordsList.add(wordsInfo);
            }
        }

        return wordsList;
    }

    public final void loadInfo() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            info = (DrawWordsInfo) arguments.getSerializable("info");

            CommonUtils.loadImageWithSizes(getContext(), bgImage, info.getBgPic());


            CommonUtils.loadImageWithSizes(getContext(), curtainImage, info.getCurtainPic());

            DisplayMetrics dm = new DisplayMetrics();
            // Real metrics include the system bars, so the full display size is measured.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

            int displayWidth = dm.widthPixels;
            // Leave out the navigation bar when it takes screen width
            int bgWidth = ScreenUtils.hasNavigationBarOnScreen() && ScreenUtils.hasNavigationBar(activity.getWindow(), activity)
                    ? displayWidth - ScreenUtils.getNavigationBarResHeight() : displayWidth;

            int bgHeight = dm.heightPixels;

            // The strokes reach the paint view only after the bitmap arrives. Until then wordsList
            // stays null and the view has no points.
            ImageLoader2.loadBitmap(activity, info.getBgPic(), bitmap -> drawWords(bgWidth, bgHeight, bitmap));
        }
    }
}
