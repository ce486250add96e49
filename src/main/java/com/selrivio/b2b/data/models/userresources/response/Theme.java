/*
 * Gson-mapped branding data for an organization: an id, a reference to the Organization, three
 * colour values, and references to a logo and a splash image, all kept as strings exactly as the
 * JSON gives them. The accessors only read and write these fields, and any key missing from the
 * JSON leaves its field null.
 */
package com.selrivio.b2b.data.models.userresources.response;

import com.selrivio.b2b.data.models.user.response.Organization;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Theme {

  @Expose
  @SerializedName("id")
  private String id;
  @Expose
  @SerializedName("logoApps")
  private String logoApps;
  @Expose
  @SerializedName("organization")
  private Organization organization;
  /**
   * Kept as the raw string from the JSON; nothing here parses or checks it.
   */
  @Expose
  @SerializedName("primaryColor")
  private String primaryColor;
  
  @Expose
  @SerializedName("secondaryColor")
  private String secondaryColor;
  @Expose
  @SerializedName("splashScreenImage")
  private String splashScreenImage;
  
  @Expose
  @SerializedName("tertiaryColor")
  private String tertiaryColor;

  public String getId() {
    return id;
  }

  public String getLogoApps() {
    return logoApps;
  }

  public Organization getOrganization() {
    return organization;
  }

  public String getPrimaryColor() {
    return primaryColor;
  }

  public String getSecondaryColor() {
    return secondaryColor;
  }

  public String getSplashScreenImage() {
    return splashScreenImage;
  }

  public String getTertiaryColor() {
    return tertiaryColor;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLogoApps(String logoApps) {
    this.logoApps = logoApps;
  }

  public void setOrganization(Organization organization) {
    this.organization = organization;
  }

  public void setPrimaryColor(String primaryColor) {
    this.primaryColor = primaryColor;
  }

  public void setSecondaryColor(String secondaryColor) {
    this.secondaryColor = secondaryColor;
  }

  public void setSplashScreenImage(String splashScreenImage) {
    this.splashScreenImage = splashScreenImage;
  }

  public void setTertiaryColor(String tertiaryColor) {
    this.tertiaryColor = tertiaryColor;
  }
}
