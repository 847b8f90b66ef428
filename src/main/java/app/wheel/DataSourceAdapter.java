/*
 * Wheel adapter whose item count and item text both come straight from a DataSource2, shown in
 * plain TextViews styled by the base class.
 */
package app.wheel;

import android.content.Context;

import app.util.DataSource2;

/**
 * 数据源适配器
 * 
 */
public class DataSourceAdapter extends AbstractTextAdapter {

    public DataSource2 dataSource;

    /**
     * Constructor
     * 
     * @param context
     *            the Context
     */
    public DataSourceAdapter(Context context, DataSource2 dataSource) {
        super(context);

        this.dataSource = dataSource;
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    @Override
    public CharSequence getItemText(int index) {
        // No range check is made here; the base getItemView rejects out-of-range indexes before it
        // asks for text.
        return dataSource.getItem(index);
    }

    /**
     * 获取dataSource
     * 
     * @return the dataSource
     */
    public DataSource2 getDataSource() {
        return dataSource;
    }

}
