package com.galredex.pbook.activity.courseactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Courepackage;

/**
 * A package of the course detail grid: it becomes the only selected package (highlighted, the
 * one ordered) and the shown price is updated.
 */
class CoursePackageItemClickListener implements AdapterView.OnItemClickListener {
    private final CoursedetailsActivity activity;

    CoursePackageItemClickListener(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Courepackage)) {
            return;
        }
        Courepackage chosen = (Courepackage) item;
        for (Courepackage p : activity.packageList) {
            p.setIsonclick(p == chosen);
        }
        activity.selectedPackage = chosen;

        DetailMessageCallback selection = (DetailMessageCallback) activity.messageHandler;
        highlight(selection.selectedBackground, selection.selectedName, selection.selectedDesc, false);
        View background = view.findViewById(R.id.lay_bg);
        TextView name = (TextView) view.findViewById(R.id.item_name);
        TextView desc = (TextView) view.findViewById(R.id.item_desc);
        highlight(background, name, desc, true);
        selection.selectedBackground = background;
        selection.selectedName = name;
        selection.selectedDesc = desc;

        if (activity.detailResponse != null) {
            activity.updatePriceDisplay();
        }
    }

    private void highlight(View background, TextView name, TextView desc, boolean on) {
        // The unselected look of the item layout is not known here: the highlight is removed and
        // the text drawn black.
        int color = on ? activity.getResources().getColor(R.color.white) : Color.BLACK;
        if (background != null) {
            background.setBackgroundResource(on ? R.drawable.coursedetails_style_selected_shape : 0);
        }
        if (name != null) {
            name.setTextColor(color);
        }
        if (desc != null) {
            desc.setTextColor(color);
        }
    }
}
