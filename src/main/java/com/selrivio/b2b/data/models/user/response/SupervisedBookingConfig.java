/*
 * Carries two int limits, each tagged with c_2 naming its key. With only a no-arg constructor,
 * both start at 0 and change only through their setters, which accept any int.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SupervisedBookingConfig {

    @Expose
    @SerializedName("maxTimeUnassigned")
    private int maxTimeUnassigned;

    @Expose
    @SerializedName("maxUsers")
    private int maxUsers;

    public SupervisedBookingConfig() {
    }

    public int getMaxTimeUnassigned() {
        return maxTimeUnassigned;
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public void setMaxTimeUnassigned(int maxTimeUnassigned) {
        this.maxTimeUnassigned = maxTimeUnassigned;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

}
