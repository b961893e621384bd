/*
 * Shows a row of crop-ratio choices, each an icon from ratioList paired by index with a label from
 * stringList, and keeps one of them marked as selected in id. Binding draws the marked row with
 * the bg_item_crop background and a white tint, and every other row with a white background and a
 * black tint. A tap records the new index, passes it to the GetPositionListener and redraws the
 * whole list, so only one row ends up marked.
 */
package com.camera.kodaks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.R;
import com.camera.kodaks.interfacee.GetPositionListener;
import com.camera.kodaks.views.SquareImageView;

import java.util.ArrayList;

public class RadioCropAdapter extends RecyclerView.Adapter<RadioCropAdapter.ViewHolder>{
    /**
     * Icon resource ids; entry k here goes with label k in stringList, and the size of this list
     * sets how many rows show.
     */
    private ArrayList<Integer> ratioList = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    private Context context;
    private GetPositionListener getRadioCrop;
    /**
     * Index of the selected row; starting at 0 makes the first row, labelled "Free", selected
     * before any tap.
     */
    private int id = 0;
    public RadioCropAdapter(Context context, GetPositionListener getRadioCrop) {
        this.getRadioCrop = getRadioCrop;
        this.context = context;
        // Filled here so both lists hold their entries before the adapter is first asked for a
        // count.
        setupListData();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View layoutItemRadioCrop = inflater.inflate(R.layout.item_radio_crop, viewGroup, false);
        return new ViewHolder(layoutItemRadioCrop);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        int intRes = ratioList.get(i);
        String txt = stringList.get(i);
        viewHolder.imgItemCrop.setImageResource(intRes);
        viewHolder.txtItemCrop.setText(txt);

        // The font is looked up on every bind, so each recycled holder gets it again.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.acumin_regular);
        viewHolder.txtItemCrop.setTypeface(typeface);

        // Every bind sets both background and tint, since a recycled holder may still carry the
        // other style from an earlier row.
        if (id == i){
            viewHolder.imgItemCrop.setBackgroundResource(R.drawable.bg_item_crop);
            viewHolder.imgItemCrop.setColorFilter(Color.WHITE);
        }else {
            viewHolder.imgItemCrop.setBackgroundColor(Color.WHITE);
            viewHolder.imgItemCrop.setColorFilter(Color.BLACK);
        }


        viewHolder.lnItemCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured when this holder was bound; rebinding a reused holder
                // replaces this listener with one for its new row.
                if (id == i){
                    viewHolder.imgItemCrop.setBackgroundResource(R.drawable.bg_item_crop);
                    viewHolder.imgItemCrop.setColorFilter(Color.WHITE);
                }else {
                    // The tapped row first gets the plain look here; notifyDataSetChanged below
                    // rebinds all rows, and the check at the top of the bind then paints it as
                    // selected and the old row as plain.
                    id = i;
                    viewHolder.imgItemCrop.setBackgroundColor(Color.WHITE);
                    viewHolder.imgItemCrop.setColorFilter(Color.BLACK);
                }
                // Called on a repeat tap of the selected row as well, so the listener hears every
                // tap, not only changes.
                getRadioCrop.getPostion(i);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratioList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtItemCrop;
        private SquareImageView imgItemCrop;
        private LinearLayout lnItemCrop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtItemCrop = itemView.findViewById(R.id.txtItemCrop);
            imgItemCrop = itemView.findViewById(R.id.imgItemCrop);
            lnItemCrop = itemView.findViewById(R.id.lnItemCrop);
        }
    }
    private void setupListData(){
        // The first two entries share the frame11 icon, so rows 0 ("Free") and 1 ("1:1") differ
        // only by their label.
        ratioList.add(R.mipmap.frame11);
        ratioList.add(R.mipmap.frame11);
        ratioList.add(R.mipmap.frame12);
        ratioList.add(R.mipmap.frame23);
        ratioList.add(R.mipmap.frame32);
        ratioList.add(R.mipmap.frame34);
        ratioList.add(R.mipmap.frame43);
        ratioList.add(R.mipmap.frame45);
        ratioList.add(R.mipmap.frame54);
        ratioList.add(R.mipmap.frame916);
        ratioList.add(R.mipmap.frame169);
        ratioList.add(R.mipmap.frame1016);
        ratioList.add(R.mipmap.frame1610);

        stringList.add("Free");
        stringList.add("1:1");
        stringList.add("1:2");
        stringList.add("2:3");
        stringList.add("3:2");
        stringList.add("3:4");
        stringList.add("4:3");
        stringList.add("4:5");
        stringList.add("5:4");
        stringList.add("9:16");
        stringList.add("16:9");
        stringList.add("10:16");
        stringList.add("16:10");
        stringList.add("Free");
    }
}
