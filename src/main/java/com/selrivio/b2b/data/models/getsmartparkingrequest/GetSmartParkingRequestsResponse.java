/*
 * Wraps a smart parking requests reply: a message string and, under the JSON key body, a list of
 * SmartParkingRequestsResponse items that is null when body is absent.
 */
package com.selrivio.b2b.data.models.getsmartparkingrequest;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetSmartParkingRequestsResponse {

	@Expose
	@SerializedName("message")
	private String message;

	/**
	 * The field is called response but reads the body key.
	 */
	@Expose
	@SerializedName("body")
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
