/*
 * Holds one job status legend entry: a tag, a title, a description, a mutable pending flag and an
 * optional error.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;

public final class LegendItem {

    public final String tag;
    public final String title;
    public final String description;
    public boolean pending = false;
    public UserWorkingStatusException error;

    public LegendItem(String tag, String title) {
        // The two-argument form gives an empty description, never null.
        this(tag, title, "");
    }

    /**
     * Creates a job status legend entry.
     * @param tag The job status tag.
     * @param title The title of this job status.
     * @param description The description of this job status.
     */
    public LegendItem(String tag, String title, String description) {
        this.tag = tag;
        this.title = title;
        this.description = description;
    }

    /**
     * For example, "abc" becomes "#abc", while "#abc" and "a#b" are returned unchanged because any
     * "#" counts. A null tag throws NullPointerException.
     */
    public String getPrefixedTag() {
        if(tag.contains("#")) {
            return tag;
        } else {
            return "#"+tag;
        }
    }
}
