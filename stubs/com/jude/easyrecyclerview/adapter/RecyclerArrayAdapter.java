// Stand-in for EasyRecyclerView 4.x RecyclerArrayAdapter<T>: a list of items with an optional load-more footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Items plus, once setMore(int, OnLoadMoreListener) is set, a footer row. The footer shows the "more" layout after data has been
 * added; when it is bound (scrolled into view) the listener runs once, until more data arrives. Adding an
 * empty page means no more: the footer goes blank until clear().
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Only the load-more footer is modeled; the library's adapter also has addHeader and
     * addFooter, setNoMore and setError views, item click listeners and getItem, none of which
     * exist here.
     */
    private static final int FOOTER = -1;
    private static final int INITIAL = 0, MORE = 1, NO_MORE = 2;

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private int moreLayout;
    private OnLoadMoreListener moreListener;
    private int moreStatus = INITIAL;
    private boolean loadingMore;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        moreListener = listener;
        notifyDataSetChanged();
    }

    public void add(T object) {
        objects.add(object);
        dataAdded(object == null ? 0 : 1);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) objects.addAll(collection);
        dataAdded(collection == null ? 0 : collection.size());
    }

    public void clear() {
        objects.clear();
        moreStatus = INITIAL;
        loadingMore = false;
        notifyDataSetChanged();
    }

    private void dataAdded(int count) {
        if (count == 0) moreStatus = NO_MORE;
        else if (count > 0 && moreStatus == INITIAL) moreStatus = MORE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return moreListener != null;
    }

    @Override
    public int getItemCount() {
        return objects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == objects.size() ? FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER) return OnCreateViewHolder(parent, viewType);
        FrameLayout footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(moreLayout, footer, true);
        return new BaseViewHolder<Object>(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != FOOTER) {
            holder.setData(objects.get(position));
            return;
        }
        ((ViewGroup) holder.itemView).getChildAt(0).setVisibility(moreStatus == MORE ? View.VISIBLE : View.GONE);
        if (moreStatus == MORE && !loadingMore) {
            loadingMore = true;
            moreListener.onLoadMore();
        }
    }
}
