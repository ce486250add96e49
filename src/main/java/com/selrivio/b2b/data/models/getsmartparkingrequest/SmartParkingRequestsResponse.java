/*
 * Pairs a resource name with one SmartParkingApplicationsView, forming one element of the body
 * list in GetSmartParkingRequestsResponse. Gson fills both from their keys, and the constructor
 * sets both directly.
 */
package com.selrivio.b2b.data.models.getsmartparkingrequest;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SmartParkingRequestsResponse {

	@Expose
	@SerializedName("resourceName")
	private String resourceName;

	/**
	 * Either value may be null when its key is missing, so callers reading the view's fields
	 * should check it first.
	 */
	@Expose
	@SerializedName("smartParkingApplicationsView")
	private SmartParkingApplicationsView smartParkingApplicationsView;

	public SmartParkingRequestsResponse(String resourceName, SmartParkingApplicationsView smartParkingApplicationsView) {
		this.resourceName = resourceName;
		this.smartParkingApplicationsView = smartParkingApplicationsView;
	}

	public String getResourceName() {
		return resourceName;
	}

	public SmartParkingApplicationsView getSmartParkingApplicationsView() {
		return smartParkingApplicationsView;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public void setSmartParkingApplicationsView(SmartParkingApplicationsView smartParkingApplicationsView) {
		this.smartParkingApplicationsView = smartParkingApplicationsView;
	}
}
