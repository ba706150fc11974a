/*
 * Binds Organizador items to rows from item_entity, using each item's selected flag as the shared
 * open state. A tap clears every flag, sets the tapped item's flag to the opposite of its old
 * value and redraws all rows, so at most one row is open afterwards. Binding builds the
 * institution rows only for a selected item.
 */
package org.evtarix.semanadelaciencia.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.model.data.Institution;
import org.evtarix.semanadelaciencia.mvp.model.data.Organizador;

/**
 * A row per organizer type; the selected one also lists its institutions. Tapping a type opens it
 * and closes the others; tapping the open one closes it.
 */
public class EntityListAdapter extends RecyclerView.Adapter<EntityListAdapter.ViewHolder> {

    private final Context context;
    private final List<Organizador> items;

    public EntityListAdapter(Context context, List<Organizador> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_entity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Organizador item = items.get(position);
        holder.name.setText(item.getNombre());
        // Rows are recycled, so child views from an earlier binding are removed before any
        // institutions are added.
        holder.institutions.removeAllViews();
        // A selected item with a null institution list shows an empty, visible container.
        if (item.isSelected() && item.getInstituciones() != null) {
            for (Institution institution : item.getInstituciones()) {
                TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_institution, holder.institutions, false);
                row.setText(institution.getNombre());
                holder.institutions.addView(row);
            }
        }
        holder.institutions.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before clearing, since the loop below also resets this item. Tapping the
                // open row gives open false and closes all rows; tapping a closed row opens only
                // that one.
                boolean open = !item.isSelected();
                for (Organizador organizador : items) {
                    organizador.setSelected(false);
                }
                item.setSelected(open);
                // Refreshes the whole list because the previously open row, wherever it is, must
                // rebind closed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final LinearLayout institutions;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_entity_name);
            institutions = view.findViewById(R.id.item_entity_institutions);
        }
    }
}
