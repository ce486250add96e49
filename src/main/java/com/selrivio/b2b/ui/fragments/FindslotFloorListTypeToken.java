/*
 * Gson type token that captures List<Floor>, so a JSON array keeps its element type despite
 * erasure; owner holds the enclosing fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FindslotFloorListTypeToken extends TypeToken<List<Floor>> {
    final FindslotFragmentParent owner;

    public FindslotFloorListTypeToken(FindslotFragmentParent findslotfragmentparent) {
        super();
        owner = findslotfragmentparent;
    }
}
