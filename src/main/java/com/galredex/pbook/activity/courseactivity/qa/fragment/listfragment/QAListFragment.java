/*
 * Builds a text-option question page on QAPageFragment the same way as the picture page, with a
 * list instead of a grid. A row tap both chooses the option through choose, which marks only that
 * row and refreshes the list, and plays the option's audio; playAudio returns at once on an empty
 * URL, so an option without audio is just chosen.
 */
package com.galredex.pbook.activity.courseactivity.qa.fragment.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.galredex.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.galredex.pbook.activity.courseactivity.qa.fragment.QAPageFragment;
import com.galredex.pbook.databinding.FragmentQaListBinding;
import com.galredex.pbook.databinding.ItemQaListBinding;

/** A question page whose options are texts, one a row. */
public class QAListFragment extends QAPageFragment {

    private int index;

    public static QAListFragment newInstance(int index, QAPageDataBean pageData) {
        QAListFragment fragment = new QAListFragment();
        fragment.index = index;
        fragment.setPage(pageData);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentQaListBinding binding = FragmentQaListBinding.inflate(inflater, container, false);
        // With no page data, as after the framework rebuilds the fragment from its no-argument
        // constructor, only the empty layout is shown.
        if (pageData == null) {
            return binding.getRoot();
        }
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
                // Rows are reused by rebinding convertView; the text, the hidden extra block and
                // the mark are all set again on each call.
                ItemQaListBinding item = convertView == null
                        ? ItemQaListBinding.inflate(inflater, parent, false) : ItemQaListBinding.bind(convertView);
                item.txtLess.setText(options.get(position).getModel_text());
                item.layMore.setVisibility(View.GONE);
                // INVISIBLE keeps the mark's space in every row, unlike GONE.
                item.img.setVisibility(isChosen(position) ? View.VISIBLE : View.INVISIBLE);
                return item.getRoot();
            }
        };
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            // The choice is made first; playAudio releases any audio still playing before it
            // starts this one.
            choose(position, adapter);
            playAudio(options.get(position).getModel_audio());
        });
        return binding.getRoot();
    }
}
