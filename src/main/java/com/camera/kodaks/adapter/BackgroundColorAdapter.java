/*
 * Renders a row of circular color swatches and keeps at most one selected swatch in id, where -1
 * means none. Each swatch is tinted from a hex code in listCodeColor. Tapping one stores its
 * position, tells the GetPositionListener and rebinds all rows, so only the selected one shows the
 * dark ring drawable. changeId clears the selection from outside.
 */
package com.camera.kodaks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.R;
import com.camera.kodaks.interfacee.GetPositionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BackgroundColorAdapter extends RecyclerView.Adapter<BackgroundColorAdapter.GetViewHolder> {
    private ArrayList<String> listPath;
    private ArrayList<String> listCodeColor;
    private Context context;
    private GetPositionListener getPositionListener;
    /**
     * Selected position; -1 matches no row, so every ring shows the white drawable.
     */
    private int id = -1;

    public void changeId() {
        id = -1;
        notifyDataSetChanged();
    }

    public BackgroundColorAdapter(ArrayList<String> listPath, ArrayList<String> listCodeColor, Context context, GetPositionListener getPositionListener) {
        this.listPath = listPath;
        this.context = context;
        this.getPositionListener = getPositionListener;
        this.listCodeColor = listCodeColor;
    }

    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_cir, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {
        // Codes are stored without the leading hash, e.g. "FF0000" becomes "#FF0000";
        // Color.parseColor throws IllegalArgumentException for any string it cannot parse.
        String s = "#" + listCodeColor.get(position);
        holder.imgItemColor.setColorFilter(Color.parseColor(s));
        if (id == position){
            holder.imgItemBGColor.setImageResource(R.drawable.ic_lens_black_24dp);
        }
        else {
            holder.imgItemBGColor.setImageResource(R.drawable.white);
        }
        holder.imgItemColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background set here is provisional: notifyDataSetChanged below rebinds every
                // row, and onBindViewHolder then picks the drawable from the updated id.
                if (id == position){
                    holder.imgItemBGColor.setImageResource(R.drawable.ic_lens_black_24dp);
                }else {
                    holder.imgItemBGColor.setImageResource(R.drawable.white);
                    id = position;
                }
                getPositionListener.getPostion(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from listPath while colors come from listCodeColor, so listCodeColor
        // must hold at least as many entries or binding throws IndexOutOfBoundsException.
        return listPath.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imgItemColor,imgItemBGColor ;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            imgItemColor = itemView.findViewById(R.id.imgItemColor);
            imgItemBGColor = itemView.findViewById(R.id.imgItemBGColor);
        }
    }
}
