/*
 * Carries a title and an access control value as two strings, filled either by the no-argument
 * constructor followed by the setters or by the two-argument constructor in one step.
 */
package com.selrivio.b2b.data.models.editsupervisedbooking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NewAssignationInfo {
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * The field name is plural while its c_2 string is the singular accessControlType; the getter
     * and setter follow the plural field name.
     */
    @Expose
    @SerializedName("accessControlType")
    private String accessControlTypes;

    /**
     * Leaves both fields null; it has to be written out because declaring the two-argument
     * constructor removes Java's implicit no-argument one.
     */
    public NewAssignationInfo() {

    }

    public NewAssignationInfo(String title, String accessControlTypes) {
        this.title = title;
        this.accessControlTypes = accessControlTypes;
    }

    public String getAccessControlTypes() {
        return accessControlTypes;
    }

    public String getTitle() {
        return title;
    }

    public void setAccessControlTypes(String accessControlTypes) {
        this.accessControlTypes = accessControlTypes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
