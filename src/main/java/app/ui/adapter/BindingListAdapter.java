/*
 * RecyclerView adapter over a list held by reference. onCreateViewHolder inflates one binding per
 * row through the stored function. onBindViewHolder passes the holder, binding, item and position
 * to the block stored by onBindItem.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A list adapter whose rows are view bindings made by the given inflater; the bind block set with
 * onBindItem fills each row from its item.
 */
public class BindingListAdapter extends RecyclerView.Adapter<BindingListAdapter.ViewHolder> {
    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> inflater;
    /**
     * Held as given, not copied, so getItemCount and binding read the caller's list as it is at
     * that moment.
     */
    private final List<?> items;
    /**
     * Null until onBindItem runs; rows bound before then keep their inflated content.
     */
    private Function4 bindBlock;

    public BindingListAdapter(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding> inflater, List<?> items) {
        this.inflater = inflater;
        this.items = items;
    }

    /**
     * Registers the bind block on adapter: it gets the holder, the row binding, the item and its
     * position.
     */
    public final void onBindItem(BindingListAdapter adapter, Function4<? super RecyclerView.ViewHolder, ?, ?, ? super Integer, Unit> block) {
        adapter.bindBlock = block;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(inflater.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (bindBlock != null) {
            // For position 3, the block gets items.get(3) and 3.
            bindBlock.invoke(holder, holder.binding, items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so the bind block reuses the row's binding instead of looking up
         * views again.
         */
        public final ViewBinding binding;

        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
