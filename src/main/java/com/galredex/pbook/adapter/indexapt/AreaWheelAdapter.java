package com.galredex.pbook.adapter.indexapt;

import android.content.Context;

import com.galredex.pbook.bean.area.Ans4AreaRltData;
import com.galredex.pbook.bean.area.CityAreaItem;
import com.galredex.pbook.bean.area.ProvinceAreaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items for one level of the area list: level 1 the provinces, level 2 the cities of the
 * selected province, level 3 the districts of the selected city (first ones until setSelection).
 */
public class AreaWheelAdapter extends AbstractWheelTextAdapter {

	private Ans4AreaRltData areaData;
	private int level;
	private String provinceName;
	private String cityName;
	private final List<String> names = new ArrayList<String>();

	public AreaWheelAdapter(Context context) {
		super(context);
	}

	public void setAreaData(Ans4AreaRltData areaData, int level) {
		this.areaData = areaData;
		this.level = level;
		loadNames();
	}

	/** Picks the province (and for districts the city) whose items are shown, by short name. */
	public void setSelection(String provinceName, String cityName) {
		this.provinceName = provinceName;
		this.cityName = cityName;
		loadNames();
	}

	private void loadNames() {
		names.clear();
		if (areaData != null && areaData.getList() != null && !areaData.getList().isEmpty()) {
			ProvinceAreaItem province = areaData.getList().get(0);
			for (ProvinceAreaItem item : areaData.getList()) {
				if (level == 1) {
					names.add(item.getShort_name());
				} else if (item.getShort_name() != null && item.getShort_name().equals(provinceName)) {
					province = item;
				}
			}
			if (level > 1 && province.getArealist() != null && !province.getArealist().isEmpty()) {
				CityAreaItem city = province.getArealist().get(0);
				for (CityAreaItem item : province.getArealist()) {
					if (level == 2) {
						names.add(item.getShort_name());
					} else if (item.getShort_name() != null && item.getShort_name().equals(cityName)) {
						city = item;
					}
				}
				if (level == 3 && city.getArealist() != null) {
					for (int i = 0; i < city.getArealist().size(); i++) {
						names.add(city.getArealist().get(i).getShort_name());
					}
				}
			}
		}
		notifyDataChanged();
	}

	@Override
	public int getItemsCount() {
		return names.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return names.get(index);
	}
}
