/*
 * Base wheel adapter that keeps a list of data set observers and tells each of them when the data
 * changes or becomes invalid; subclasses supply the items and views.
 */
package app.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class ObservableAdapter implements WheelAdapter {

    public List<DataSetObserver> observers;

    public void notifyDataChanged() {
        if (observers!=null) {
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }
    }

    public void notifyDataInvalidated() {
        if (observers!=null){
            for (DataSetObserver observer : observers) {
                observer.onInvalidated();
            }
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The list is created on the first registration, so notify and unregister calls made
        // before then do nothing. The same observer may be added twice and is then notified twice.
        if (observers==null) {
            observers = new LinkedList<DataSetObserver>();
        }
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers!=null) {
            observers.remove(observer);
        }
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }

}
