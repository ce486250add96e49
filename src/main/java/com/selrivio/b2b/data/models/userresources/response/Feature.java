/*
 * A feature of a resource or a subcategory (a screen, a window seat...), by id and name.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Feature implements Comparable<Feature> {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Features are listed by name (BookingFragment sorts a subcategory's features). */
    @Override
    public int compareTo(Feature other) {
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return a.compareToIgnoreCase(b);
    }
}
