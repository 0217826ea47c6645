// Small replacement for the plter list adapter: it holds the items, inflates each row from the
// given layout and lets the subclass fill it in initListCell.
package com.plter.lib.android.java.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayAdapter<T> extends BaseAdapter {
	private final Context context;
	private final int listCellLayout;
	private final List<T> items = new ArrayList<T>();

	public ArrayAdapter(Context context, int listCellLayout) {
		this.context = context;
		this.listCellLayout = listCellLayout;
	}

	public void add(T item) {
		items.add(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listCell = convertView;
		if (listCell == null) {
			listCell = LayoutInflater.from(context).inflate(listCellLayout, parent, false);
		}
		initListCell(position, listCell, parent);
		return listCell;
	}

	public abstract void initListCell(int position, View listCell, ViewGroup parent);
}
