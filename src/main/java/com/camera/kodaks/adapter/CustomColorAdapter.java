/*
 * Presents images that Glide loads from path strings in the shared filter-item layout, with at
 * most one row highlighted. Selection lives in id: binding paints the accent color where id
 * matches and white elsewhere. A tap updates id, passes the position to the GetPositionListener
 * and calls notifyDataSetChanged so every row repaints. changeList and changeId let the caller
 * replace the data or clear the selection.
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

public class CustomColorAdapter extends RecyclerView.Adapter<CustomColorAdapter.GetViewHolder> {
    private ArrayList<String> pathList;
    private Context context;
    private GetPositionListener getPositionListener;
    /**
     * -1 means nothing is selected, since no adapter position is negative.
     */
    private int id = -1;


    public CustomColorAdapter(ArrayList<String> pathList, Context context, GetPositionListener getPositionListener) {
        this.pathList = pathList;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    /**
     * Only the list reference changes and the current id survives, so changeId must be called as
     * well to start with no highlight.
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
        // The lodding drawable is shown until Glide finishes loading the path.
        Glide.with(context).load(path).placeholder(R.drawable.lodding).into(holder.imgItem);
        holder.txtItem.setVisibility(View.GONE);
        if (id != position) {
            holder.lnItem.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItem.setBackgroundResource(R.color.colorAccent);
        }
        holder.lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the current row leaves id unchanged but still reports the position;
                // the repaint after notifyDataSetChanged sets the final colors from id.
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
        // The row count follows pathList, so an empty list shows no rows and the listener is never
        // called.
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
