/*
 * Shows images as a grid of square thumbnails: Glide loads each string path in listPath into a
 * SquareImageView, showing a loading drawable until the image arrives, and a tap on a thumbnail
 * reports its position to a GetPositionListener. changeList swaps in a new path list and redraws
 * every row.
 */
package com.camera.kodaks.adapter;

import android.annotation.SuppressLint;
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

public class RecentImageAdapter extends RecyclerView.Adapter<RecentImageAdapter.GetViewHolder> {
    private ArrayList<String> listPath;
    private Context context;
    private GetPositionListener getPositionListener;

    public RecentImageAdapter(ArrayList<String> listPath, Context context, GetPositionListener getPositionListener) {
        this.listPath = listPath;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    /**
     * The given list becomes the source for row count and positions from now on; the notify call
     * makes every visible row rebind against it.
     */
    public void changeList(ArrayList<String> listFolder) {
        this.listPath = listFolder;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View layoutItem = inflater.inflate(R.layout.item_show_all_image, viewGroup, false);
        return new GetViewHolder(layoutItem);
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder getViewHolder, @SuppressLint("RecyclerView") final int i) {
        String path = listPath.get(i);
        // A new load into a recycled view replaces any earlier Glide request on that view, so a
        // thumbnail from a previous row does not land here late.
        Glide.with(context).load(path).placeholder(R.drawable.lodding).into(getViewHolder.squareImageView);
        getViewHolder.squareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the row position at bind time, which is an index into listPath as
                // it stood then.
                getPositionListener.getPostion(i);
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
