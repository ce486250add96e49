package com.selrivio.b2b.data.models.getsmartparkingrequest;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class GetSmartParkingRequestsResponse {

	@ExposeField
	@JsonFieldName("message")
	private String message;

	@ExposeField
	@JsonFieldName("body")
	private List<SmartParkingRequestsResponse> response = null;

	public String getMessage() {
		return message;
	}

	public List<SmartParkingRequestsResponse> getResponse() {
		return response;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResponse(List<SmartParkingRequestsResponse> response) {
		this.response = response;
	}
}
