/*
 * Abstract, empty subclass of RecyclerView.Adapter that adds no members of its own.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListAdapter extends RecyclerView.Adapter {}
