/*
 * Shows one preview per filter by running the same source bitmap through a GPUImage filter picked
 * by position from FilterManager's type array, with the strings in listPath shown as titles.
 * Rendered previews are cached per position in a SparseArray, so a row that is bound again reuses
 * its bitmap. Selection works through id, which starts at 0. A tap stores the position, reports it
 * to the GetPositionListener and repaints all rows.
 */
package com.camera.kodaks.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.kodaks.R;
import com.camera.kodaks.interfacee.GetPositionListener;
import com.camera.kodaks.views.SquareImageView;
import com.filter.base.GPUImage;
import com.filter.helper.FilterManager;
import com.filter.helper.MagicFilterType;

import java.util.ArrayList;

public class EditFilterAdapter extends RecyclerView.Adapter<EditFilterAdapter.GetViewHolder> {
    private ArrayList<String> listPath ;
    private Bitmap bitmap;
    private Context context;
    private int id = 0 ;
    private GetPositionListener getPositionInterface;
    private MagicFilterType[] magicFilterTypes;
    private GPUImage gpuImage;
    /**
     * Maps a position to its rendered preview. Nothing in this class removes entries, so each
     * filter is rendered at most once per adapter instance and its bitmap stays referenced.
     */
    private SparseArray<Bitmap> bitmaps;

    public EditFilterAdapter(ArrayList<String> listPath, Bitmap bitmap, Context context, GetPositionListener getPositionInterface) {
        this.listPath = listPath;
        this.bitmap = bitmap;
        this.context = context;
        this.getPositionInterface = getPositionInterface;
        FilterManager.init(context);
        magicFilterTypes = FilterManager.getInstance().types;
        gpuImage = new GPUImage(context);
        bitmaps = new SparseArray<>();
    }

    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_filter,parent,false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {
        String s = listPath.get(position);
        // The list entries are used as title text, not as paths to load.
        holder.txtTitleItemSetup.setText(s);

        holder.imgItemFiler.setVisibility(View.VISIBLE);
        // Filtered previews are rendered once and cached by position
        if(bitmaps.get(position) != null)
        {
            holder.imgItemFiler.setImageBitmap(bitmaps.get(position));
        }
        else {
            // A single GPUImage is reused for every preview, so the previous image is cleared and
            // the source bitmap set again before this position's filter is applied.
            gpuImage.deleteImage();
            gpuImage.setImage(bitmap);
            // Position indexes magicFilterTypes directly, so listPath must not have more entries
            // than there are filter types, or this throws ArrayIndexOutOfBoundsException.
            gpuImage.setFilter(FilterManager.getInstance().getFilter(magicFilterTypes[position]));
            // This local shadows the bitmap field, which keeps the unfiltered source used for
            // every other row. Rendering runs synchronously inside the bind.
            Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
            bitmaps.put(position, bitmap);
            holder.imgItemFiler.setImageBitmap(bitmap);
        }

        if (id != position) {
            holder.lnItemSetup.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItemSetup.setBackgroundResource(R.color.colorAccent);
        }
        holder.lnItemSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap leaves id as it is. notifyDataSetChanged then rebinds all rows,
                // which read their cached previews instead of rendering again.
                if (id == position) {
                    holder.lnItemSetup.setBackgroundResource(R.color.colorAccent);
                } else {
                    holder.lnItemSetup.setBackgroundResource(R.color.colorWhite);
                    id = position;
                }
                getPositionInterface.getPostion(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPath.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lnItemSetup;
        private TextView txtTitleItemSetup ;
        private SquareImageView imgItemFiler ;
        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            lnItemSetup = itemView.findViewById(R.id.lnItemSetup);
            txtTitleItemSetup = itemView.findViewById(R.id.txtTitleItemSetup);
            imgItemFiler = itemView.findViewById(R.id.imgItemFiler);
        }
    }
}
