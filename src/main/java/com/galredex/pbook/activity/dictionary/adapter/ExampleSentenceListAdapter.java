/*
 * Lists example sentences for one word, numbering them from 1 and colouring every case-insensitive
 * occurrence of that word. setData supplies both the sentence list and the word, and the rows and
 * click handlers depend on both; clicks are forwarded to an ItemClickListener set through
 * setOnItemBtnClickListener. Row tap reports the sentence audio, the say icon reports id, text and
 * audio.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.dictionary.IndividualWordDetailInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.SingleClickListener;

public class ExampleSentenceListAdapter extends BaseAdapter {
    private Context context;
    private List<IndividualWordDetailInfo.SentenceListBean> dataList;
    private ItemClickListener listener;
    /**
     * Shared by every row so the asset font is decoded once per adapter.
     */
    private Typeface fontFace;
    /**
     * Target word for highlighting; setData normalises null to an empty string.
     */
    private String word;

    public ExampleSentenceListAdapter(Context context) {
        this.context = context;
        // Loads the font eagerly; the asset must exist or construction fails.
        fontFace = Typeface.createFromAsset(context.getAssets(), "PoppinsSemiBold.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SentenceViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new SentenceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_example_sentence, parent, false);
            viewHolder.baseLayout = (LinearLayout) convertView.findViewById(R.id.ll_base);
            viewHolder.positionText = (TextView) convertView.findViewById(R.id.tv_position);
            viewHolder.sentenceText = (TextView) convertView.findViewById(R.id.tv_example_sentence);
            viewHolder.listenIcon = (ImageView) convertView.findViewById(R.id.iv_listen);
            viewHolder.sayIcon = (ImageView) convertView.findViewById(R.id.iv_say);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SentenceViewHolder) convertView.getTag();
        }
        // Applied on every bind, since recycled rows may have been created before.
        viewHolder.sentenceText.setTypeface(fontFace);
        // Any exception during binding is printed and swallowed, so a bad item leaves the row with
        // its previous contents instead of crashing the list.
        try {
            IndividualWordDetailInfo.SentenceListBean item = getItem(position);
            if (item != null) {
                final String sentenceName = item.getSentence_name();
                final String audio = item.getSentence_audio();
                final String sentence_id = item.getSentence_id();
                // A cheap lowercase containment test decides whether the regex and spans are
                // needed at all; otherwise the plain sentence is set.
                if (sentenceName != null && sentenceName.toLowerCase().contains(word.toLowerCase())) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(sentenceName);


                    // Pattern.quote makes the word match literally, so '.' or '?' in it are not
                    // regex syntax. Matching runs case-insensitively on the original text, so the
                    // offsets apply to it directly, e.g. "cat" in "The Cat sat" gives 4..7.
                    Matcher matcher = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(sentenceName);

                    // Every match gets its own span, so a word appearing twice is coloured twice.
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match
                        // from taking the colour.
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pub_color_f86055)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    viewHolder.sentenceText.setText(spannableString);

                } else {
                    viewHolder.sentenceText.setText(sentenceName);
                }

                // Numbering is the list position plus one: position 0 shows "1".
                viewHolder.positionText.setText(String.valueOf(position + 1));


                // The whole row triggers listening; the listener is null-checked here.
                viewHolder.baseLayout.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        if (listener != null) {
                            listener.onListenClick(audio);
                        }
                    }
                });
                // Passes the sentence id, full sentence text and audio captured for this row.
                viewHolder.sayIcon.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        listener.onSayClick(sentence_id, sentenceName, audio);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Sets word and list together and refreshes once, so rows are never bound with a new list and
     * an old word.
     */
    public void setData(List<IndividualWordDetailInfo.SentenceListBean> list, String word) {
        this.dataList = list;
        this.word = word;
        if (this.word == null) {
            this.word = "";
        }
        notifyDataSetChanged();
    }

    @Override
    public IndividualWordDetailInfo.SentenceListBean getItem(int position) {

        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemBtnClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class SentenceViewHolder {
        public LinearLayout baseLayout;
        public TextView positionText;
        public TextView sentenceText;
        public ImageView listenIcon;
        public ImageView sayIcon;
    }

    /**
     * Callbacks for the two row actions; audio and id are the raw bean strings and may be null.
     */
    public interface ItemClickListener {
        void onListenClick(String audio);

        void onSayClick(String sentence_id, String sentence_content, String audio);
    }


}
