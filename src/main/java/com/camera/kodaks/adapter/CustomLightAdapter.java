/*
 * Builds a list of titled icons from two parallel lists, one of titles and one of drawable
 * resource ids, and keeps one row highlighted. id starts at 0, so the first row is selected before
 * any tap. A tap makes that row the selection, hands its position to the GetPositionListener and
 * rebinds every row so the accent color moves to it.
 */
package com.camera.kodaks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.R;
import com.camera.kodaks.interfacee.GetPositionListener;

import java.util.ArrayList;

public class CustomLightAdapter extends RecyclerView.Adapter<CustomLightAdapter.GetViewHolder> {
    private ArrayList<String> listTitle;
    private Context context;
    private ArrayList<Integer> listDrawable;
    /**
     * Starts at 0 and is only ever set to a tapped position; no method here puts it back into an
     * unselected state.
     */
    private int id = 0;
    private GetPositionListener getPositionInterface;

    public CustomLightAdapter(ArrayList<String> listTitle, Context context, ArrayList<Integer> listDrawable, GetPositionListener getPositionInterface) {
        this.listTitle = listTitle;
        this.context = context;
        this.listDrawable = listDrawable;
        this.getPositionInterface = getPositionInterface;
    }

    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_custom_light, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {
        String s = listTitle.get(position);
        holder.txtTitleItemCustom.setText(s);
        // listDrawable is read at the same index as listTitle, and only listTitle sets the item
        // count, so listDrawable needs at least as many entries. Each value is a drawable resource
        // id passed to setImageResource.
        int drawableId = listDrawable.get(position);
        holder.imgItemCustom.setImageResource(drawableId);
        if (id != position) {
            holder.lnItemCustom.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItemCustom.setBackgroundResource(R.color.colorAccent);
        }
        holder.lnItemCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the selected row changes nothing, but it still calls the
                // listener and triggers a full rebind, which repaints the backgrounds from id.
                if (id == position) {
                    holder.lnItemCustom.setBackgroundResource(R.color.colorAccent);
                } else {
                    holder.lnItemCustom.setBackgroundResource(R.color.colorWhite);
                    id = position;
                }
                getPositionInterface.getPostion(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listTitle.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lnItemCustom;
        private TextView txtTitleItemCustom ;
        private ImageView imgItemCustom ;
        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            lnItemCustom = itemView.findViewById(R.id.lnItemCustom) ;
            txtTitleItemCustom = itemView.findViewById(R.id.txtTitleItemCustom);
            imgItemCustom = itemView.findViewById(R.id.imgItemCustom);
        }
    }
}
