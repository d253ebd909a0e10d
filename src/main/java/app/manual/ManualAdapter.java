/*
 * Shows a list of drawable resource ids, one image per row: each row inflates manual_item, and
 * binding casts the row's root view to ImageView and sets the id found at that position.
 */
package app.manual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import app.ui.util.AppUtils;

import ru.solsatro.R;

public final class ManualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as the empty list, so getItemCount is zero until a list is assigned; each entry is
     * passed to setImageResource, so it must be a drawable resource id.
     */
    public List<Integer> items = EmptyList.INSTANCE;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent, int viewType) {
        AppUtils.checkParameterNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.manual_item, parent, false);
        AppUtils.checkNotNullExpressionValue(view, "view");
        return new ManualViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ManualViewHolder viewHolder = (ManualViewHolder) holder;
        int imageResource = items.get(position);
        View rootView = viewHolder.itemView;
        // The cast below needs manual_item's root to be an ImageView; any other root type fails
        // when a row is bound.
        Objects.requireNonNull(rootView, "rootView");
        ((ImageView) rootView).setImageResource(imageResource);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ManualViewHolder extends RecyclerView.ViewHolder {

        public ManualViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
