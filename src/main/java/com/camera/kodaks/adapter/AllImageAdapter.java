/*
 * Shows a grid of images that Glide loads from path strings, in reverse list order so the last
 * path in the list appears first. Taps report the index in the original list, not the displayed
 * position, to the GetPositionListener.
 */
package com.camera.kodaks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.kodaks.R;
import com.camera.kodaks.interfacee.GetPositionListener;
import com.camera.kodaks.views.SquareImageView;

import java.util.ArrayList;

public class AllImageAdapter extends RecyclerView.Adapter<AllImageAdapter.GetViewHolder> {
    private ArrayList<String> listPath ;
    private Context context;
    private GetPositionListener getPositionListener;

    /**
     * Swaps only the list reference and redraws every row, so later changes made to the passed
     * list show up the next time rows are bound.
     */
    public void changeList(ArrayList<String> listPath) {
        this.listPath = listPath;
        notifyDataSetChanged();
    }

    public AllImageAdapter(ArrayList<String> listPath, Context context, GetPositionListener getPositionListener) {
        this.listPath = listPath;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_all_image,parent,false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {
        // Maps display position to list index by reversing it: with 5 paths, position 0 reads
        // index 4 and position 4 reads index 0.
        String anh = listPath.get(listPath.size() - position - 1);
        Glide.with(context).load(anh).placeholder(R.drawable.lodding).into(holder.squareImageView);
        holder.squareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the same reversed index that was used to load this cell's image, so the
                // value matches the path shown here rather than the grid position.
                getPositionListener.getPostion(listPath.size() - position - 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPath.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private SquareImageView squareImageView;
        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            squareImageView = itemView.findViewById(R.id.itemImage);
        }
    }
}
