package com.selrivio.b2b.data.models.reportbug.request;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class ReportBugs {

    @ExposeField
    @JsonFieldName("ReportBug")
    private List<ReportBug> reportBug = null;

    public List<ReportBug> getReportBug() {
        return reportBug;
    }

    public void setReportBug(List<ReportBug> reportBug) {
        this.reportBug = reportBug;
    }

}
