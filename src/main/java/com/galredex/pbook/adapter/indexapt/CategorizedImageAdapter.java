/*
 * For each category group, builds a vertical row with the group's name above a three-column grid
 * of its type names. Tapping a type starts the search screen with the group name, the tapped index
 * and the type's text. Rows are inflated afresh on every call, and convertView is not reused.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.activity.borrowactivity.SearchResultActivity;
import com.galredex.pbook.entity.Categorised;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.widget.ClasselectGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The category groups of the category search: the group's name over a grid of its book types; a
 * type opens the bags of that type (search by "主题分类", position = the type's place).
 */
public class CategorizedImageAdapter extends ArrayAdapter<Categorised> {
	private final int resourceId;

	public CategorizedImageAdapter(Context context, int resourceId) {
		super(context, resourceId);
		this.resourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Categorised categorised = getItem(position);
		// The inflated root must be a LinearLayout, or the cast fails. It is forced to vertical so
		// the title sits above the grid.
		LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
		view.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(getContext());
		title.setText(categorised.getCategorisedName());
		view.addView(title);
		final List<String> names = new ArrayList<String>();
		for (TypeBean type : categorised.getCategorisedItemList()) {
			// A type's description is used as its label when present; the type name is used only
			// when the description is null, so a type with a null description and the name "X"
			// shows "X".
			names.add(type.getType_desc() != null ? type.getType_desc() : type.getType_name());
		}
		ClasselectGridView grid = new ClasselectGridView(getContext(), null);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> gridView, View item, int index, long id) {
				Intent intent = new Intent(getContext(), SearchResultActivity.class);
				intent.putExtra("categorisedName", categorised.getCategorisedName());
				intent.putExtra("position", index);
				// The grid position can index names directly because the grid's adapter holds this
				// same list in the same order.
				intent.putExtra("content", names.get(index));
				getContext().startActivity(intent);
			}
		});
		view.addView(grid);
		return view;
	}
}
