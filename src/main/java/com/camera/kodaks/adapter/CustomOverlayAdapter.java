/*
 * Displays a list of images that Glide loads from path strings and marks one as selected.
 * onBindViewHolder colors each row by comparing its position with id. A tap moves id to that row,
 * reports the position to the GetPositionListener and rebinds everything. The caller can swap the
 * data with changeList and clear the mark with changeId, each followed by a full redraw.
 */
package com.camera.kodaks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.kodaks.R;
import com.camera.kodaks.interfacee.GetPositionListener;
import com.camera.kodaks.views.SquareImageView;

import java.util.ArrayList;

public class CustomOverlayAdapter extends RecyclerView.Adapter<CustomOverlayAdapter.GetViewHolder> {
    private ArrayList<String> pathList;
    private Context context;
    private GetPositionListener getPositionListener;
    /**
     * -1 leaves every row white until the first tap.
     */
    private int id = -1;


    public CustomOverlayAdapter(ArrayList<String> pathList, Context context, GetPositionListener getPositionListener) {
        this.pathList = pathList;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    /**
     * The highlight index is kept across list swaps; changeId is the only method here that clears
     * it.
     */
    public void changeList(ArrayList<String> pathList) {
        this.pathList = pathList;
        notifyDataSetChanged();
    }

    public void changeId() {
        id = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_filter, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {
        String path = pathList.get(position);
        Glide.with(context).load(path).placeholder(R.drawable.lodding).into(holder.imgItem);
        // The title view of item_rcl_filter is hidden because each row carries only an image.
        holder.txtItem.setVisibility(View.GONE);
        if (id != position) {
            holder.lnItem.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItem.setBackgroundResource(R.color.colorAccent);
        }
        holder.lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever color is set on this holder is replaced by the rebind from
                // notifyDataSetChanged, which reads the updated id. The listener is called on
                // every tap, including repeat taps on the selected row.
                if (id == position) {
                    holder.lnItem.setBackgroundResource(R.color.colorAccent);
                } else {
                    holder.lnItem.setBackgroundResource(R.color.colorWhite);
                    id = position;
                }
                getPositionListener.getPostion(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Items are counted from pathList, the same list indexed when binding.
        return pathList.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lnItem;
        private SquareImageView imgItem;
        private TextView txtItem;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            lnItem = itemView.findViewById(R.id.lnItemSetup);
            imgItem = itemView.findViewById(R.id.imgItemFiler);
            txtItem = itemView.findViewById(R.id.txtTitleItemSetup);
        }
    }
}
