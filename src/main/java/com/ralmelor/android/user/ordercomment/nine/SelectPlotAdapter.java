/*
 * Backs a RecyclerView grid of picked pictures. getItemCount and onBindViewHolder share one rule:
 * positions below imageList.size() show a picture loaded by Glide with a delete icon, and position
 * imageList.size() is the add cell. The add cell is present only while fewer than maxCount
 * pictures are held. Taps are only reported to the CallbackListener; the adapter never edits the
 * list.
 */
package com.ralmelor.android.user.ordercomment.nine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralmelor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures (local paths) followed by an "add" cell while fewer than maxCount are
 * chosen. Taps are reported to the CallbackListener: the add cell, a picture, or its delete icon.
 */
public class SelectPlotAdapter extends RecyclerView.Adapter<SelectPlotAdapter.ViewHolder> {

    private Context context;
    /**
     * At maxCount pictures the add cell disappears; a maxCount of 0 shows no cell at all while the
     * list is empty.
     */
    private int maxCount;
    /**
     * Empty until setImageList, so the grid first shows just the add cell when maxCount is above
     * 0.
     */
    private List<String> imageList = new ArrayList<>();
    private CallbackListener listener;

    public SelectPlotAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    /**
     * Keeps the caller's list itself and redraws the grid from it.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    /**
     * For example, with maxCount 9: three pictures give four cells, nine give nine.
     */
    @Override
    public int getItemCount() {
        // One extra cell for "add" until the limit is reached.
        return imageList.size() < maxCount ? imageList.size() + 1 : imageList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_plot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // True only when getItemCount added the add cell, since the last picture sits at size() -
        // 1.
        if (position == imageList.size()) {
            // the add cell
            holder.ivPlot.setImageResource(R.drawable.icon_add_plot);
            // Hidden because a recycled holder may come from a picture cell that showed the icon.
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivPlot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.add();
                    }
                }
            });
        } else {
            Glide.with(context).load(imageList.get(position)).into(holder.ivPlot);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivPlot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at tap time rather than bind time, so it follows
                        // the item if earlier entries moved; the whole list is passed along.
                        listener.item(holder.getAdapterPosition(), imageList);
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.delete(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlot;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivPlot = itemView.findViewById(R.id.iv_plot);
            ivDelete = itemView.findViewById(R.id.iv_plot_delete);
        }
    }

    public interface CallbackListener {
        void delete(int position);

        void item(int position, List<String> urlList);

        void add();
    }
}
