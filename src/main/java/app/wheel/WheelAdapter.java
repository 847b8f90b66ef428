package app.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滑轮适配器接口
 * 
 */
public interface WheelAdapter {

    /**
     * 获得项目数量
     * 
     * @return the number of items
     */
    public int getItemCount();

    /**
     * 获得项目的视图
     * 
     * @param index
     *            the item index
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItemView(int index, View convertView, ViewGroup parent);

    /**
     * 获得尚未到达的项目的视图
     *
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getEmptyView(View convertView, ViewGroup parent);

    /**
     * 注册一个数据集观察者
     * 
     * @param observer
     *            a data set observer to register
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册的数据集观察者
     * 
     * @param observer
     *            a data set observer to unregister
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
