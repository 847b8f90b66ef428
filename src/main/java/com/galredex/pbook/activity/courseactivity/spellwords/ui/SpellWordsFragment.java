package com.galredex.pbook.activity.courseactivity.spellwords.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.activity.courseactivity.spellwords.bean.SpellWordsInfo;
import com.galredex.pbook.databinding.ItemSpellWordsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.CommonUtils;

/**
 * One word of the spell-words step: its picture (a tap plays its audio), the word with its
 * missing letters as blanks (text "ap#p#le": the parts between '#' are missing), and the missing
 * letters shuffled below. Tapping the letters fills the blanks in order; the right word goes on
 * to the next page, a wrong one marks the page (markCurrentDone) and empties the blanks; when the
 * countdown runs out (onTimeUp) the page is marked and the next one comes.
 */
public class SpellWordsFragment extends Fragment {

    private SpellWordsInfo info;
    private SpellWordsActivity activity;
    private final List<String> parts = new ArrayList<>();
    private final List<Integer> blanks = new ArrayList<>();
    private final List<String> filled = new ArrayList<>();
    private TextView wordView;
    private ImageView picture;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (SpellWordsActivity) getActivity();
        if (getArguments() != null) {
            info = (SpellWordsInfo) getArguments().getSerializable("SpellWordsInfo");
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        if (info == null || info.getText() == null) {
            return root;
        }
        String[] pieces = info.getText().split("#", -1);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < pieces.length; i++) {
            parts.add(pieces[i]);
            // Odd pieces are the ones between two '#': the letters to fill in.
            if (i % 2 == 1) {
                blanks.add(i);
                letters.add(pieces[i]);
            }
        }
        Collections.shuffle(letters);

        int size = (int) (160 * getResources().getDisplayMetrics().density);
        picture = new ImageView(getContext());
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        CommonUtils.loadImageWithSizes(getContext(), picture, info.getPic(), -1);
        picture.setOnClickListener(v -> activity.playAudio(info.getAudio()));
        root.addView(picture, new LinearLayout.LayoutParams(size, size));

        wordView = new TextView(getContext());
        wordView.setTextSize(32);
        wordView.setTextColor(Color.parseColor("#313131"));
        wordView.setGravity(Gravity.CENTER);
        root.addView(wordView);
        showWord();

        LinearLayout letterRow = new LinearLayout(getContext());
        letterRow.setGravity(Gravity.CENTER);
        for (String letter : letters) {
            TextView tile = ItemSpellWordsBinding.inflate(inflater, letterRow, false).text;
            tile.setText(letter);
            tile.setOnClickListener(v -> onLetter(letter));
            letterRow.addView(tile);
        }
        root.addView(letterRow);
        return root;
    }

    private void showWord() {
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            int blank = blanks.indexOf(i);
            if (blank < 0) {
                word.append(parts.get(i));
            } else if (blank < filled.size()) {
                word.append(filled.get(blank));
            } else {
                word.append("_");
            }
        }
        wordView.setText(word);
    }

    private void onLetter(String letter) {
        if (filled.size() >= blanks.size()) {
            return;
        }
        filled.add(letter);
        showWord();
        if (filled.size() < blanks.size()) {
            return;
        }
        boolean right = true;
        for (int i = 0; i < blanks.size(); i++) {
            right &= parts.get(blanks.get(i)).equals(filled.get(i));
        }
        if (right) {
            activity.stopCountdown();
            activity.playNoSound();
            new Handler(Looper.getMainLooper()).postDelayed(activity::nextPage, 1000);
        } else {
            activity.markCurrentDone();
            filled.clear();
            showWord();
        }
    }

    /** The time for this word is up: it counts as wrong and the next word comes. */
    public void onTimeUp() {
        activity.markCurrentDone();
        activity.nextPage();
    }

    /** Its audio plays (the picture is dimmed while it does). */
    public void setPlaying(boolean playing) {
        if (picture != null) {
            picture.setAlpha(playing ? 0.6f : 1f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            activity.startCountdown();
        }
    }
}
