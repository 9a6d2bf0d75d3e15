/*
 * Shows a list of strings as plain one-line text rows, building each row as a TextView in code
 * instead of inflating a layout. The adapter keeps the list it was given, so the size and contents
 * at bind time are what appear. A non-null listener is told the adapter position of a tapped row;
 * with a null listener the rows take no taps.
 */
package com.orange.amaplike;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** A list of one-line texts; with a listener, a tap on a row tells it the row's position. */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.Holder> {

    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    private final List<String> rows;
    private final OnRowClickListener listener;

    public TextRowAdapter(List<String> rows, OnRowClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Text size is in scaled pixels, so it follows the user's font-size setting.
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Padding is in raw pixels, so it does not scale with screen density.
        row.setPadding(32, 24, 32, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position));
        if (listener != null) {
            // The click listener is reattached on every bind, so a recycled row always reports
            // through this adapter's listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of using the bound position, so it
                    // matches the row's current place in the adapter.
                    listener.onRowClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
