package com.galredex.pbook.controller.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galredex.pbook.widget.PullToRefreshBase;
import com.galredex.pbook.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.viewholder.CommonViewHolder;

/**
 * Runs a paged list from the server in the screen's PullToRefreshListView. refresh() asks the
 * screen for page 1 (netList); pulling down does the same, pulling up asks for the next page
 * while fewer rows are shown than getDataTotalSize, else tells the screen isEnd. The screen hands
 * each page back with doUIAfternet; rows are the item layout bound by setAdapterConvert.
 * refreshTag (the endpoint) tells the screen which list is meant.
 */
public class NetRefreshListView<T> {

    public interface INetRefreshListListener {
        Context getContext();

        PullToRefreshListView onGetPullToRefreshListView(String refreshTag);

        void netList(int pageNo, String refreshTag);

        int getDataTotalSize(String refreshTag);

        void drawUIWithList(String refreshTag);

        void drawUIWithEmptyList(String refreshTag);

        void isEnd(String refreshTag);

        void setAdapterConvert(CommonViewHolder holder, Object item, String refreshTag);

        void onItemClickListener(int position, String refreshTag);
    }

    public interface IAdapterRefrshListener {
        void onUpdateView(View convertView, int position);
    }

    public class ListAdapter extends BaseAdapter {
        public final List<T> list = new ArrayList<>();

        public List<T> getList() {
            return list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder holder = CommonViewHolder.get(listener.getContext(), parent, layoutId, position, convertView);
            listener.setAdapterConvert(holder, list.get(position), refreshTag);
            if (adapterListener != null) {
                adapterListener.onUpdateView(holder.convertView, position);
            }
            return holder.convertView;
        }

        /** Binds one shown row again, without redrawing the whole list. */
        public void updateView(View convertView, int position) {
            getView(position, convertView, null);
        }
    }

    public final String refreshTag;
    public final int layoutId;
    public final INetRefreshListListener listener;
    public IAdapterRefrshListener adapterListener;
    public ListAdapter adapter;
    public PullToRefreshListView listView;
    public int pageNo = 1;

    public NetRefreshListView(String refreshTag, int layoutId, INetRefreshListListener listener) {
        this.refreshTag = refreshTag;
        this.layoutId = layoutId;
        this.listener = listener;
        this.adapter = new ListAdapter();
    }

    public void initeAdapterListener(IAdapterRefrshListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public List<T> getAdapterList() {
        return adapter.getList();
    }

    private void attach() {
        if (listView != null) {
            return;
        }
        listView = listener.onGetPullToRefreshListView(refreshTag);
        if (listView == null) {
            return;
        }
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener((parent, view, position, id) ->
                listener.onItemClickListener(position - listView.getRefreshableView().getHeaderViewsCount(), refreshTag));
        listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener) () -> {
            if (listView.isPullingDown()) {
                refresh();
            } else if (adapter.getCount() < listener.getDataTotalSize(refreshTag)) {
                listener.netList(++pageNo, refreshTag);
            } else {
                listView.onRefreshComplete();
                listener.isEnd(refreshTag);
            }
        });
    }

    /** Loads the list again from page 1. */
    public void refresh() {
        attach();
        pageNo = 1;
        listener.netList(pageNo, refreshTag);
    }

    /** Shows a page the screen got from the server (page 1 replaces the list); null adds nothing. */
    public void doUIAfternet(List<T> data) {
        attach();
        if (pageNo == 1) {
            adapter.list.clear();
        }
        if (data != null) {
            adapter.list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (listView != null) {
            listView.onRefreshComplete();
        }
        if (adapter.list.isEmpty()) {
            listener.drawUIWithEmptyList(refreshTag);
        } else {
            listener.drawUIWithList(refreshTag);
        }
    }
}
