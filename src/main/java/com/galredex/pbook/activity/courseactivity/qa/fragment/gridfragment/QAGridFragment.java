/*
 * Builds a picture-option question page on QAPageFragment: newInstance keeps the page number and
 * passes the data to setPage, which splits it into stem and options, and onCreateView binds the
 * stem and fills the grid from options. A tap on a cell goes to choose, which rewrites every
 * option's mark and refreshes the grid, and getView reads the mark back through isChosen.
 */
package com.galredex.pbook.activity.courseactivity.qa.fragment.gridfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.galredex.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.galredex.pbook.activity.courseactivity.qa.fragment.QAPageFragment;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.databinding.FragmentQaGridBinding;
import com.galredex.pbook.databinding.QaGriditemLayoutBinding;

import app.util2.CommonUtils;

/** A question page whose options are pictures, in a grid; an option with audio plays it. */
public class QAGridFragment extends QAPageFragment {

    /**
     * Zero-based place of the page among the questions, used only for the number shown before the
     * stem text.
     */
    private int index;

    public static QAGridFragment newInstance(int index, QAPageDataBean pageData) {
        QAGridFragment fragment = new QAGridFragment();
        fragment.index = index;
        fragment.setPage(pageData);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentQaGridBinding binding = FragmentQaGridBinding.inflate(inflater, container, false);
        // A fragment rebuilt by the framework from its no-argument constructor has no page data,
        // so the bare layout is returned before stem() or options is read.
        if (pageData == null) {
            return binding.getRoot();
        }
        // Numbering starts at one: index 2 with stem text "Which is red?" shows "3. Which is
        // red?".
        binding.toolbarInfo.setText((index + 1) + ". " + stem().getModel_text());
        binding.lessTxt.setText(stem().getModel_text());
        binding.moreTxt.setText(stem().getModel_text());
        binding.orangePlay.setOnClickListener(v -> playAudio(stem().getModel_audio()));
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(int position) {
                return options.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is rebound, not inflated again; every view below is set on each
                // call so nothing of the option it showed before remains.
                QaGriditemLayoutBinding item = convertView == null
                        ? QaGriditemLayoutBinding.inflate(inflater, parent, false) : QaGriditemLayoutBinding.bind(convertView);
                Stepmodelinfo option = options.get(position);
                CommonUtils.loadImageWithSizes(getContext(), item.img, option.getModel_pic(), -1);
                item.imgSelect.setVisibility(isChosen(position) ? View.VISIBLE : View.INVISIBLE);
                item.play.setVisibility(TextUtils.isEmpty(option.getModel_audio()) ? View.GONE : View.VISIBLE);
                item.play.setOnClickListener(v -> playAudio(option.getModel_audio()));
                return item.getRoot();
            }
        };
        binding.grid.setAdapter(adapter);
        binding.grid.setOnItemClickListener((parent, view, position, id) -> choose(position, adapter));
        return binding.getRoot();
    }
}
