/*
 * Maps RecyclerView rows onto a data list, with optional header and footer rows set by subclass
 * overrides. onBindViewHolder subtracts the header count from the adapter position to index mData.
 * getItemCount adds the header and footer counts to the list size, and both counts default to
 * zero. The list mutators change mData and refresh the whole list.
 */
package com.lanretor.baselibrary.utils.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/************************************************************
 功能描述 : RecyclerView 通用适配器。
 行序：isHaveHeadNum() 个头部行 → 数据行 → isHaveFootNum() 个尾部行；
 bindData 的 position 是适配器位置，头部/尾部行的 item 为 null。
 getItemLayoutId 收到的是 getItemViewType 的返回值。
 *************************************************************/
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private OnItemClickListener mClickListener;

    public BaseRecyclerAdapter(Context ctx, List<T> list) {
        mContext = ctx;
        // A null list is replaced by an empty one, so counts and mutators never hit null.
        // Otherwise the caller's own list is kept and shared.
        mData = list == null ? new ArrayList<T>() : list;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    /** 默认：有头部行数即有头部 */
    protected boolean isHaveHead() {
        return isHaveHeadNum() > 0;
    }

    protected int isHaveHeadNum() {
        return 0;
    }

    protected boolean isHaveFoot() {
        return isHaveFootNum() > 0;
    }

    protected int isHaveFootNum() {
        return 0;
    }

    private int headCount() {
        // A subclass can override isHaveHead to return false, which drops header rows while
        // isHaveHeadNum stays unchanged. Both getItemCount and onBindViewHolder use this count.
        return isHaveHead() ? isHaveHeadNum() : 0;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        if (mClickListener != null) {
            // A new listener is set on every bind. It reads getLayoutPosition at click time, so
            // the reported position includes header rows and is not a data index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        int index = position - headCount();
        // With 2 header rows and 3 items, positions 2 to 4 map to indexes 0 to 2, while positions
        // 0, 1, and 5 onward get null.
        T item = index >= 0 && index < mData.size() ? mData.get(index) : null;
        bindData(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return headCount() + mData.size() + (isHaveFoot() ? isHaveFootNum() : 0);
    }

    public List<T> getData() {
        return mData;
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** position 为数据下标 */
    public void delete(int position) {
        // An adapter position, such as one from a click, needs the header count subtracted first.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void deleteAll(List<T> list) {
        // removeAll uses equals, so every element equal to one in list is removed, duplicates
        // included.
        mData.removeAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
