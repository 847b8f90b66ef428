/*
 * Shows the answer choices of a sentence-spelling exercise as picture tiles, one per OptionsInfo
 * in the list it was given. The selected flag of an option drives its tile: setOptionSelected sets
 * the flag and rebinds every row, onBindViewHolder then hides that tile's image while keeping its
 * space, and isOptionHidden reads the same flag back. Each bind also sizes the tile from the dp_60
 * dimension on tablets or dp_90 on phones, the same squares QuestionStemAdapter gives its image
 * slots.
 */
package com.galredex.pbook.activity.courseactivity.spellingsentences.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.ScreenUtils;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.spellingsentences.bean.SpellingSentencesBean;
import com.galredex.pbook.databinding.ItemSpellingSentencesOptionsBinding;

import java.util.List;

/**
 * 拼句子 选项 适配器
 *
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionsHolder> {

    public Context context;
    public List<SpellingSentencesBean.OptionsInfo> options;
    public final LayoutInflater inflater;

    /**
     * The list reference is kept as given; getItemCount treats null as empty, but
     * setOptionSelected and isOptionHidden index it directly, so they need a non-null list and a
     * position in range.
     */
    public OptionsAdapter(Context context, List<SpellingSentencesBean.OptionsInfo> options) {
        this.context = context;
        this.options = options;
        this.inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public OptionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSpellingSentencesOptionsBinding binding = ItemSpellingSentencesOptionsBinding.inflate(
                inflater, parent, false
        );
        return new OptionsHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsHolder holder, int position) {
        SpellingSentencesBean.OptionsInfo optionsInfo = options.get(position);
        // Both branches are needed because holders are recycled: without the VISIBLE branch a tile
        // reused from a selected option would stay hidden.
        if (optionsInfo.isSelected()) {
            holder.optionImage.setVisibility(View.INVISIBLE);//设置控件不可见时，仍占用原控件的位置
        }else {
            holder.optionImage.setVisibility(View.VISIBLE);//设置控件可见时，占据为控件原位置
        }
        ViewGroup.LayoutParams layoutParams = holder.optionImage.getLayoutParams();
        if (DeviceUtils.isTablet()){//平板

            layoutParams.width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);
            layoutParams.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);

        }else {//手机
            layoutParams.width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);
            layoutParams.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);

        }

        // The changed params are set back so the view lays out at the new size.
        holder.optionImage.setLayoutParams(layoutParams);
        //设置数据
        CommonUtils.loadImageWithSizes(context,holder.optionImage,optionsInfo.getPic());
    }


    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    public void setOptionSelected(int position, boolean isSelected) {
        options.get(position).setSelected(isSelected);
        // notifyDataSetChanged rebinds all rows, not only the one whose flag changed.
        notifyDataSetChanged();
    }

    public void setData(List<SpellingSentencesBean.OptionsInfo> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public boolean isOptionHidden(int position){
        return options.get(position).isSelected();
    }

    public static class OptionsHolder extends RecyclerView.ViewHolder {
        public ImageView optionImage;

        public OptionsHolder(@NonNull View itemView) {
            super(itemView);
            optionImage = itemView.findViewById(R.id.iv);
        }
    }
}
