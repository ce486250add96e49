/*
 * Lays out a row of equal-width tabs inside a vertical container, tracks which tab is selected,
 * and keeps that choice across saved instance state. addTab gives each tab its insertion index and
 * a click listener tied to this bar. setCurrentItem does not select right away: it posts a
 * BottomBarTabClicker to the tab row. The selected index lives in currentItemPosition, which save
 * and restore carry through a MapSavedState; on restore the selected flag moves from the old child
 * view to the new one.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.selrivio.b2b.recognition.graphics.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    /**
     * Tabs in the order they were added; an index here matches the same child in mTabLayout
     * because addTab appends to both together.
     */
    public final ArrayList mTabs;
    public final LinearLayout mTabLayout;
    public final LinearLayout.LayoutParams mTabLayoutParams;
    public MapMarker tabSelectedListener;
    public int currentItemPosition;

    public BottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        this.mTabs = new ArrayList();
        this.currentItemPosition = 0;
        this.setOrientation(VERTICAL);
        this.mTabLayout = new LinearLayout(context);
        this.mTabLayout.setBackgroundColor(Color.WHITE);
        this.mTabLayout.setOrientation(HORIZONTAL);
        this.addView(this.mTabLayout, new LinearLayout.LayoutParams(-1, -1));
        // Every tab shares these params. Zero width with weight 1 splits the row evenly, so four
        // tabs each get a quarter of the width, and height matches the parent.
        this.mTabLayoutParams = new LinearLayout.LayoutParams(0, -1);
        this.mTabLayoutParams.weight = 1.0f;
    }

    public final void addTab(TabItemView tabItemView) {
        tabItemView.setOnClickListener(new ActionClickListener(this, 3, tabItemView));
        // The position is read before addView, so the first tab gets 0, the second gets 1, and so
        // on.
        tabItemView.setTabPosition(this.mTabLayout.getChildCount());
        tabItemView.setLayoutParams(this.mTabLayoutParams);
        this.mTabLayout.addView(tabItemView);
        this.mTabs.add(tabItemView);
    }

    public final TabItemView getTab(int n) {
        // An index at or past the end returns null instead of throwing, but a negative index still
        // reaches get.
        if (this.mTabs.size() <= n) {
            return null;
        }
        return (TabItemView) this.mTabs.get(n);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        MapSavedState savedState = (MapSavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        int currentItemPosition = this.currentItemPosition;
        int selectedIndex = savedState.selectedIndex;
        // Selection flags change only when the saved index differs, so restoring the same tab
        // leaves the child views untouched.
        if (currentItemPosition != selectedIndex) {
            this.mTabLayout.getChildAt(this.currentItemPosition).setSelected(false);
            this.mTabLayout.getChildAt(selectedIndex).setSelected(true);
        }
        this.currentItemPosition = selectedIndex;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        int currentItemPosition = this.currentItemPosition;
        MapSavedState savedState = new MapSavedState(parcelable);
        savedState.selectedIndex = currentItemPosition;
        return savedState;
    }

    public void setCurrentItem(int n) {
        // Posting runs the selection later from the UI thread's message queue rather than during
        // this call.
        BottomBarTabClicker bottomBarTabClicker = new BottomBarTabClicker(this, n);
        this.mTabLayout.post(bottomBarTabClicker);
    }

    public int getCurrentItemPosition() {
        return this.currentItemPosition;
    }

    public void setOnTabSelectedListener(MapMarker onTabSelectedListener) {
        this.tabSelectedListener = onTabSelectedListener;
    }

    public LinearLayout getmTabLayout() {
        return this.mTabLayout;
    }

    public List<TabItemView> getmTabs() {
        return this.mTabs;
    }
}
