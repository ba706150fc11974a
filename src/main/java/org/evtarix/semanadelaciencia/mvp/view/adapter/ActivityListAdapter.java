/*
 * Binds a list of ActivityScience items to RecyclerView rows inflated from item_activity, filling
 * in the title, municipio and horas text. A tap on a row hands its item to an OnSelectedListener.
 * The adapter keeps the list it was given, so changes to that list appear only after the adapter
 * is notified.
 */
package org.evtarix.semanadelaciencia.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;

/**
 * A row per activity: title, municipality and hours; a tap hands the activity to the listener.
 */
public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {

    private final Context context;
    private final List<ActivityScience> items;
    private final Listener.OnSelectedListener listener;

    public ActivityListAdapter(Context context, List<ActivityScience> items, Listener.OnSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item is final, so the anonymous click listener captures the item bound at this position.
        // Rebinding a recycled row replaces the listener with one for its new item.
        final ActivityScience item = items.get(position);
        holder.title.setText(item.getTitulo());
        holder.place.setText(item.getMunicipio());
        holder.hours.setText(item.getHorasTXT());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView place;
        final TextView hours;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_activity_title);
            place = view.findViewById(R.id.item_activity_place);
            hours = view.findViewById(R.id.item_activity_hours);
        }
    }
}
