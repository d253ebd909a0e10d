/*
 * Shows a list of Category values in a RecyclerView; each row is inflated through data binding,
 * and the category at its position is set as the row's model.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import models.Category
import ru.solsatro.R
import ui.binding.ItemDividerBinding

/** The chosen complaint categories, one calbefen_item row each. */
class ComplaintAdapter : RecyclerView.Adapter<ComplaintAdapter.CategoryViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so a refresh must be triggered for the new
     * rows to appear.
     */
    var categories: List<Category> = emptyList()

    class CategoryViewHolder(val binding: ItemDividerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.calbefen_item, parent, false)
    )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Indexes the list directly; position stays below getItemCount, which is categories.size.
        holder.binding.setModel(categories[position])
    }

    override fun getItemCount() = categories.size
}
