/*
 * Shows GalvaRenRVItem rows in a RecyclerView through data binding. onCreateViewHolder inflates
 * one GalvaRenItemBinding per holder and wraps it in a CardViewHolder. onBindViewHolder sets that
 * row's item and attaches a CardClickListener for the position, which routes clicks to the
 * OnCardClickHandler given to the constructor. The public items list is read on every bind, count
 * and click.
 */
package app.galvaren.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.AppUtils;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem;
import ui.binding.GalvaRenItemBinding;

public final class GalvaRenAdapter extends RecyclerView.Adapter {

  /**
   * Starts as Kotlin's shared EmptyList, so getItemCount returns 0 until a caller assigns another
   * list.
   */
  public List<GalvaRenRVItem> items;
  /**
   * Overwritten on every onCreateViewHolder call, so it holds only the most recently inflated
   * binding; each holder keeps its own.
   */
  public GalvaRenItemBinding binding;
  public final OnCardClickHandler clickListener;

  public GalvaRenAdapter(@NotNull OnCardClickHandler onCardClickListener) {
    super();
    AppUtils.checkParameterNotNull(onCardClickListener, "onCardClickListener");
    this.clickListener = onCardClickListener;
    this.items = EmptyList.INSTANCE;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    CardViewHolder viewHolder = (CardViewHolder) holder;
    GalvaRenItemBinding viewDataBinding = viewHolder.binding;
    if (viewDataBinding == null) {
      AppUtils.throwUninitializedProperty("binding");
    }
    viewDataBinding.setItem(items.get(position));
    ViewDataBinding vdb = viewHolder.binding;
    if (vdb == null) {
      AppUtils.throwUninitializedProperty("binding");
    }
    // A new listener is made on every bind, so a recycled holder's click carries the position it
    // was last bound to.
    vdb.getRoot().setOnClickListener(new CardClickListener(this, position));
  }

  @NotNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    AppUtils.checkParameterNotNull(parent, "parent");
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // Passing false inflates with the parent's layout params without attaching the view, since
    // RecyclerView attaches holder views itself.
    GalvaRenItemBinding viewDataBinding = GalvaRenItemBinding.inflate(
        layoutInflater,
        parent,
        false
    );
    AppUtils.checkNotNullExpressionValue(viewDataBinding, "inflate(LayoutInflater.f….context), parent, false)");
    this.binding = viewDataBinding;
    GalvaRenItemBinding binding = this.binding;
    if (binding == null) {
      AppUtils.throwUninitializedProperty("binding");
    }
    return new CardViewHolder(binding);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  public static final class CardViewHolder extends RecyclerView.ViewHolder {
    public final GalvaRenItemBinding binding;

    public CardViewHolder(GalvaRenItemBinding dataBinding) {
      // The binding root becomes the holder's item view, so the view RecyclerView lays out is the
      // one the binding updates.
      super(dataBinding.getRoot());
      this.binding = dataBinding;
    }
  }
}
