/*
 * Groups ReportBug entries under the capitalized JSON key "ReportBug", so the body is an object
 * holding one array; a list that was never set stays null.
 */
package com.selrivio.b2b.data.models.reportbug.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ReportBugs {

    @Expose
    @SerializedName("ReportBug")
    private List<ReportBug> reportBug = null;

    public List<ReportBug> getReportBug() {
        return reportBug;
    }

    public void setReportBug(List<ReportBug> reportBug) {
        this.reportBug = reportBug;
    }

}
