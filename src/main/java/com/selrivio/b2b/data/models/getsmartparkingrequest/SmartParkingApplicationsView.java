/*
 * Carries one smart parking application: who applied and when, the requested span in milliseconds,
 * and two routine datetimes with a processed flag each. It also holds the building and its
 * timezone, subcategory, vehicle, status, resolution reason, resulting booking id and a trace id.
 * Gson fills it by key, and the all-fields constructor builds it directly. The string constants
 * name the status and resolution values this code knows.
 */
package com.selrivio.b2b.data.models.getsmartparkingrequest;

import androidx.annotation.Keep;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SmartParkingApplicationsView {

	/**
	 * Constants for testing status and resolutionReason; STATUS_PENDING.equals(getStatus()) gives
	 * false rather than an exception when status is null.
	 */
	public static final String STATUS_PROCESSED = "PROCESSED";
	public static final String STATUS_PENDING = "PENDING";
	public static final String RESOLUTION_REASON_BOOKING_ASSIGNED = "BOOKING_ASSIGNED";
	public static final String RESOLUTION_REASON_BOOKING_NOT_ASSIGNED = "BOOKING_NOT_ASSIGNED";

	@Expose
	@SerializedName("userId")
	private String userId;

	@Expose
	@SerializedName("applicationDate")
	private Date applicationDate;

	/**
	 * Millisecond values are kept as long primitives, so a missing key leaves 0 rather than null.
	 */
	@Expose
	@SerializedName("startTimeMs")
	private long startTimeMs;

	@Expose
	@SerializedName("endTimeMs")
	private long endTimeMs;

	/**
	 * Each routine has its own datetime here and its own processed flag further down; the two
	 * pairs are separate fields, and nothing in this class keeps them consistent.
	 */
	@Expose
	@SerializedName("routine1Datetime")
	private Date routine1Datetime;

	@Expose
	@SerializedName("routine2Datetime")
	private Date routine2Datetime;

	@Expose
	@SerializedName("buildingId")
	private String buildingId;

	/**
	 * The timezone arrives as a plain string; this class neither parses nor checks it.
	 */
	@Expose
	@SerializedName("buildingTimezone")
	private String buildingTimezone;

	/**
	 * Unlike the Feature list in Subcategory, features here is a single string.
	 */
	@Expose
	@SerializedName("features")
	private String features;

	@Expose
	@SerializedName("subcategoryId")
	private String subcategoryId;

	@Expose
	@SerializedName("vehicleId")
	private String vehicleId;

	@Expose
	@SerializedName("electricCharger")
	private boolean electricCharger;

	@Expose
	@SerializedName("userLevel")
	private String userLevel;

	@Expose
	@SerializedName("status")
	private String status;

	/**
	 * The field shares its name with the isRoutine1Processed() getter, which Java allows; the JSON
	 * key carries the is prefix too.
	 */
	@Expose
	@SerializedName("isRoutine1Processed")
	private boolean isRoutine1Processed;

	@Expose
	@SerializedName("isRoutine2Processed")
	private boolean isRoutine2Processed;

	@Expose
	@SerializedName("resolutionReason")
	private String resolutionReason;

	@Expose
	@SerializedName("bookingId")
	private String bookingId;

	@Expose
	@SerializedName("traceId")
	private String traceId;


	/**
	 * Takes all 19 values by position and stores each unchanged. Several neighbouring parameters
	 * share a type, such as buildingId, buildingTimezone, features, subcategoryId and vehicleId.
	 * Swapping two of them still compiles and shows up only as wrong data.
	 */
	public SmartParkingApplicationsView(String userId, Date applicationDate, long startTimeMs, long endTimeMs, Date routine1Datetime, Date routine2Datetime, String buildingId, String buildingTimezone, String features, String subcategoryId, String vehicleId, boolean electricCharger, String userLevel, String status, boolean isRoutine1Processed, boolean isRoutine2Processed, String resolutionReason, String bookingId, String traceId) {
		this.userId = userId;
		this.applicationDate = applicationDate;
		this.startTimeMs = startTimeMs;
		this.endTimeMs = endTimeMs;
		this.routine1Datetime = routine1Datetime;
		this.routine2Datetime = routine2Datetime;
		this.buildingId = buildingId;
		this.buildingTimezone = buildingTimezone;
		this.features = features;
		this.subcategoryId = subcategoryId;
		this.vehicleId = vehicleId;
		this.electricCharger = electricCharger;
		this.userLevel = userLevel;
		this.status = status;
		this.isRoutine1Processed = isRoutine1Processed;
		this.isRoutine2Processed = isRoutine2Processed;
		this.resolutionReason = resolutionReason;
		this.bookingId = bookingId;
		this.traceId = traceId;
	}

	public Date getApplicationDate() {
		return applicationDate;
	}

	public String getBookingId() {
		return bookingId;
	}

	public String getBuildingId() {
		return buildingId;
	}

	public String getBuildingTimezone() {
		return buildingTimezone;
	}

	public long getEndTimeMs() {
		return endTimeMs;
	}

	public String getFeatures() {
		return features;
	}

	public String getResolutionReason() {
		return resolutionReason;
	}

	public Date getRoutine1Datetime() {
		return routine1Datetime;
	}

	public Date getRoutine2Datetime() {
		return routine2Datetime;
	}

	public long getStartTimeMs() {
		return startTimeMs;
	}

	public String getStatus() {
		return status;
	}

	public String getSubcategoryId() {
		return subcategoryId;
	}

	public String getTraceId() {
		return traceId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserLevel() {
		return userLevel;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public boolean isElectricCharger() {
		return electricCharger;
	}

	/**
	 * Boolean getters use the is prefix; a missing JSON key reads as false.
	 */
	public boolean isRoutine1Processed() {
		return isRoutine1Processed;
	}

	public boolean isRoutine2Processed() {
		return isRoutine2Processed;
	}

	public void setApplicationDate(Date applicationDate) {
		this.applicationDate = applicationDate;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingTimezone(String buildingTimezone) {
		this.buildingTimezone = buildingTimezone;
	}

	public void setElectricCharger(boolean electricCharger) {
		this.electricCharger = electricCharger;
	}

	public void setEndTimeMs(long endTimeMs) {
		this.endTimeMs = endTimeMs;
	}

	public void setFeatures(String features) {
		this.features = features;
	}

	public void setResolutionReason(String resolutionReason) {
		this.resolutionReason = resolutionReason;
	}

	public void setRoutine1Datetime(Date routine1Datetime) {
		this.routine1Datetime = routine1Datetime;
	}

	/**
	 * The parameter name differs from the field, so the assignment needs no this qualifier.
	 */
	public void setRoutine1Processed(boolean routine1Processed) {
		isRoutine1Processed = routine1Processed;
	}

	public void setRoutine2Datetime(Date routine2Datetime) {
		this.routine2Datetime = routine2Datetime;
	}

	public void setRoutine2Processed(boolean routine2Processed) {
		isRoutine2Processed = routine2Processed;
	}

	public void setStartTimeMs(long startTimeMs) {
		this.startTimeMs = startTimeMs;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubcategoryId(String subcategoryId) {
		this.subcategoryId = subcategoryId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
}
