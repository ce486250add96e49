package com.selrivio.b2b.data.models.getorganizationconfiguration.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.userresources.response.Dictionary;
import com.selrivio.b2b.data.models.userresources.response.Theme;

import o9.a_2;
import o9.c_2;

@Keep
public class GetOrganizationConfigurationResponse {

    @a_2
    @c_2("dictionary")
    private Dictionary dictionary;

    @a_2
    @c_2("organizationHasAllDayWorkstations")
    private Boolean organizationHasAllDayWorkstations;

    @a_2
    @c_2("supervisedBookingsRange")
    private String supervisedBookingsRange;

    @a_2
    @c_2("theme")
    private Theme theme;

    public Dictionary getDictionary() {
        return dictionary;
    }

    public Boolean getOrganizationHasAllDayWorkstations() {
        return organizationHasAllDayWorkstations;
    }

    public String getSupervisedBookingsRange() {
        return supervisedBookingsRange;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setDictionary(Dictionary dictionary) {
        this.dictionary = dictionary;
    }

    public void setOrganizationHasAllDayWorkstations(Boolean organizationHasAllDayWorkstations) {
        this.organizationHasAllDayWorkstations = organizationHasAllDayWorkstations;
    }

    public void setSupervisedBookingsRange(String supervisedBookingsRange) {
        this.supervisedBookingsRange = supervisedBookingsRange;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

}
