package com.selrivio.b2b.data.models.getsmartparkingrequest;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class SmartParkingRequestsResponse {

	@ExposeField
	@JsonFieldName("resourceName")
	private String resourceName;

	@ExposeField
	@JsonFieldName("smartParkingApplicationsView")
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
