/*
 * Toggles the DECLINED entry in the fragment's attendeeList. If the entry is present, its first
 * occurrence is removed and the vote is cleared; otherwise it is appended and the vote is set.
 * Either way the select button is shown only while the list is non-empty, and the adapter is
 * refreshed.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.InfoFindSlotBookingFragment;

import java.util.ArrayList;

public final class DeclineFilterClickListener extends BaseClickListener {
    public final FindSlotAdapter2 holder;

    public DeclineFilterClickListener(FindSlotAdapter2 holder) {
        this.holder = holder;
    }

    @Override
    public final void performAction(View view) {
        FindSlotAdapter2 holder2 = this.holder;
        InfoFindSlotBookingFragment fragment = holder2.fragment;
        ArrayList arrayList = fragment.attendeeList;
        // Returning right after the removal skips the add path below, so one click never both
        // removes and re-adds the entry.
        if (arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (((String) arrayList.get(i)).equals("DECLINED")) {
                    arrayList.remove(i);
                    fragment.updateVote("DECLINED", false);
                    fragment.setSelectButtonVisible(arrayList.size() > 0);
                    holder2.notifyDataSetChanged();
                    return;
                }
            }
        }
        arrayList.add("DECLINED");
        fragment.updateVote("DECLINED", true);
        fragment.setSelectButtonVisible(arrayList.size() > 0);
        holder2.notifyDataSetChanged();
    }
}
