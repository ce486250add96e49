/*
 * A region (county) of the user's resources, by id and name.
 */
package com.selrivio.b2b.data.models.userresources.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class County implements Comparable<County> {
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

    /**
     * The pickers list these by name, in name order.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int compareTo(County other) {
        return this.name.compareTo(other.getName());
    }
}
