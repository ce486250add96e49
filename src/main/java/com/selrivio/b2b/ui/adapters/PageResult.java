/*
 * Shows vote results grouped by option. Each row takes one key of votesByOption, titles it with
 * the option name and fills a nested list with one entry per Vote under that key. Rows are counted
 * and chosen by the map's key order, so the map must not change between counting and binding. A
 * row whose vote list is empty has its title and nested list hidden.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.Vote;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class PageResult extends RecyclerView.Adapter {
    /**
     * Maps each option name to an ArrayList of Vote. Because it is a LinkedHashMap, insertion
     * order decides row order. Null means no rows.
     */
    public LinkedHashMap votesByOption;

    @Override
    public final int getItemCount() {
        LinkedHashMap linkedHashMap = this.votesByOption;
        if (linkedHashMap != null) {
            return linkedHashMap.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        NestedListViewHolder nestedListViewHolder = (NestedListViewHolder) baseViewHolder;
        RecyclerView recyclerView = nestedListViewHolder.buildingsList;
        TextView textView = nestedListViewHolder.titleText;
        LinkedHashMap linkedHashMap = this.votesByOption;
        // The row's key is found by its position in the key set, so row 0 is the first option
        // inserted.
        String str = (String) linkedHashMap.keySet().toArray()[i];
        // Keyed by email. Only its size is read later, and it is non-empty exactly when the option
        // has at least one vote.
        TreeMap treeMap = new TreeMap();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = (ArrayList) linkedHashMap.get(str);
        int size = arrayList2.size();
        int i2 = 0;
        while (i2 < size) {
            Object obj = arrayList2.get(i2);
            i2++;
            Vote vote = (Vote) obj;
            treeMap.put(vote.getEmail(), vote.getVote());
            UserInfo userInfoByEmail = BookingUtils.getUserInfoByEmail(vote.getEmail());
            // Each vote starts with the raw email as its label and an empty image. When a user
            // with that email is known, the entry is rebuilt with the full name and image.
            // Example: two votes, one from a known user, give one named entry and one email entry.
            ShowAttendeesAdapter.AttendeeInfo attendeeInfo = new ShowAttendeesAdapter.AttendeeInfo(vote.getEmail(), vote.getVote(), "");
            if (userInfoByEmail != null) {
                attendeeInfo = new ShowAttendeesAdapter.AttendeeInfo(userInfoByEmail.getCompleteName(), vote.getVote(), userInfoByEmail.getImage());
            }
            arrayList.add(attendeeInfo);
            Collections.sort(arrayList, new SortingComparator(0));
        }
        if (treeMap.size() > 0) {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new ShowAttendeesAdapter(arrayList));
            recyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        // With no votes, both the title and the nested list are set to GONE.
        textView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Creates the holder from viewholder_findslot_optionsvotes and keeps its title and
        // attendee list views for binding.
        View inflateLayout = ActivityDialogHelper.inflate(viewGroup, R.layout.viewholder_findslot_optionsvotes, viewGroup, false);
        NestedListViewHolder nestedListViewHolder = new NestedListViewHolder(inflateLayout);
        nestedListViewHolder.titleText = (TextView) inflateLayout.findViewById(R.id.txt_optionname);
        nestedListViewHolder.buildingsList = (RecyclerView) inflateLayout.findViewById(R.id.recyclerview_attendees);
        return nestedListViewHolder;
    }
}
