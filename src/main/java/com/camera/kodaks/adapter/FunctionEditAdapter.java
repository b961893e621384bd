/*
 * Lists edit functions as rows built from two parallel lists, one of icons and one of titles. The
 * selected row is drawn on the bg_item_function drawable and the rest on white. id starts at 0, so
 * the first row is highlighted initially. Taps move the selection and notify the
 * GetPositionListener, while changeId lets the caller select a row directly; both end with a full
 * redraw.
 */
package com.camera.kodaks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.R;
import com.camera.kodaks.interfacee.GetPositionListener;

import java.util.ArrayList;

public class FunctionEditAdapter extends RecyclerView.Adapter<FunctionEditAdapter.GetViewHolder> {
    private ArrayList<Integer> drawavbleList ;
    private ArrayList<String> listTitte ;
    private int id = 0 ;
    private GetPositionListener getPositionListener ;
    private Context context;
    /**
     * Sets the selection without calling the listener; a value outside 0 to size-1 leaves every
     * row white.
     */
    public void changeId(int id){
        this.id=id;
        notifyDataSetChanged();
    }

    public FunctionEditAdapter(Context context,ArrayList<Integer> drawavbleList, ArrayList<String> listTitte, GetPositionListener getPositionListener) {
        this.drawavbleList = drawavbleList;
        this.listTitte = listTitte;
        this.getPositionListener = getPositionListener;
        this.context=context;

    }

    @NonNull
    @Override
    public FunctionEditAdapter.GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_edit_image, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {

        String s = listTitte.get(position);
        // drawavbleList is indexed like listTitte, which alone sets the item count, so it must be
        // at least as long.
        int drawable = drawavbleList.get(position);

        holder.customViewTittle.setImageResource(drawable);
        holder.txtItemFunction.setText(s);
        // The font is resolved on every bind through ResourcesCompat, which also loads font
        // resources on API levels below 26.
        Typeface acumin_regular = ResourcesCompat.getFont(context, R.font.acumin_regular);
        holder.txtItemFunction.setTypeface(acumin_regular);

        // Both branches replace the whole background, one with a color and one with a drawable, so
        // a recycled row never keeps the previous row's highlight.
        if (id != position) {
            holder.lnItemFunction.setBackgroundColor(Color.WHITE);
        } else {
            holder.lnItemFunction.setBackgroundResource(R.drawable.bg_item_function);
        }
        holder.lnItemFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the selected row keeps it selected and reports the position
                // again. The other branch paints white only until notifyDataSetChanged rebinds the
                // row from the new id.
                if (id == position) {
                    holder.lnItemFunction.setBackgroundResource(R.drawable.bg_item_function);
                } else {
                    holder.lnItemFunction.setBackgroundColor(Color.WHITE);
                    id = position;
                }
                getPositionListener.getPostion(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listTitte.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView customViewTittle;
        private TextView txtItemFunction;
        private LinearLayout lnItemFunction ;
        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            customViewTittle = itemView.findViewById(R.id.imgItemFunction);
            txtItemFunction = itemView.findViewById(R.id.txtItemTitle);
            lnItemFunction = itemView.findViewById(R.id.lnItemFunction);
        }
    }
}
