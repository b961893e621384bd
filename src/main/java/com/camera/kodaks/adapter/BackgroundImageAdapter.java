/*
 * Lists background images that Glide loads from path strings and highlights a single selected
 * item. The index in id drives the highlight: onBindViewHolder paints the accent color on the
 * matching row and white on the rest. A tap stores the new index, reports it to the
 * GetPositionListener and rebinds every row. changeList swaps the data and changeId drops the
 * selection; both redraw the whole list.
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

public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.GetViewHolder> {
    private ArrayList<String> pathList;
    private Context context;
    private GetPositionListener getPositionListener;
    /**
     * Position of the highlighted row, or -1 when none is chosen; the adapter starts with nothing
     * selected.
     */
    private int id = -1;


    public BackgroundImageAdapter(ArrayList<String> pathList, Context context, GetPositionListener getPositionListener) {
        this.pathList = pathList;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    /**
     * id is not reset here, so the same index stays highlighted in the new list unless changeId is
     * also called.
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
        // The shared item layout has a title view, which is hidden here because each row shows
        // only an image.
        holder.txtItem.setVisibility(View.GONE);
        if (id != position) {
            holder.lnItem.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItem.setBackgroundResource(R.color.colorAccent);
        }
        holder.lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row again keeps it selected and still notifies the
                // listener, while tapping any other row makes it the selection. Either way, the
                // rebind that follows repaints all rows from id.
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
