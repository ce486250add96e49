/*
 * Holds a booking seen from its supervision side: its id, its title and the Supervisor attached to
 * it. Gson fills each field from the named JSON key and leaves it null when the key is absent,
 * using the implicit no-argument constructor.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SupervisedBooking {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("supervisor")
    private Supervisor supervisor;

    @Expose
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public Supervisor getSupervisor() {
        return supervisor;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSupervisor(Supervisor supervisor) {
        this.supervisor = supervisor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
