/*
 * Gson type token that captures List<CheckableAttendee>, so a JSON array keeps its element type
 * despite erasure; owner holds the enclosing fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FindslotCheckableAttendeeListTypeToken extends TypeToken<List<AddAttendeesFindSlotAdapter.CheckableAttendee>> {
    final FindslotFragmentParent owner;

    public FindslotCheckableAttendeeListTypeToken(FindslotFragmentParent findslotfragmentparent) {
        super();
        owner = findslotfragmentparent;
    }
}
