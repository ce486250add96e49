package com.selrivio.b2b.ui.auxiliary;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.ui.fragments.BookingDinnerFragment;
import com.selrivio.b2b.ui.fragments.BookingFragment;
import com.selrivio.b2b.ui.fragments.ContextClickListener;
import com.selrivio.b2b.ui.fragments.InfoResourceFragment;
import com.selrivio.b2b.ui.fragments.ParkingBookingFragment;

import logging.ErrorLogger;
import app.util.BookingUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * The gesture listener for forwarding events into the {@link CWeekView}*/
public final class WeekViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final CWeekView weekView;

    public WeekViewGestureListener(final CWeekView weekView) {
        this.weekView = weekView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        weekView.goToNearestOrigin();

        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PointF origin = weekView.currentOrigin;
        
        if (weekView.scrollLocked || weekView.currentFlingDirection == CWeekView.SwipeDirection.LEFT && !weekView.horizontalFlingEnabled || weekView.currentFlingDirection == CWeekView.SwipeDirection.RIGHT && !weekView.horizontalFlingEnabled || weekView.currentFlingDirection == CWeekView.SwipeDirection.VERTICAL && !weekView.verticalFlingEnabled) {
            return true;
        }
        weekView.scroller.forceFinished(true);

        weekView.currentFlingDirection = weekView.currentScrollDirection;
        switch (weekView.currentFlingDirection) {
            case LEFT:
            case RIGHT:
                weekView.scroller.fling((int) origin.x, (int) origin.y, (int) (velocityX * weekView.xScrollingSpeed), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(weekView.timeTextHeight / 2.0F + (weekView.hourHeight * 24 + weekView.headerHeight + weekView.headerRowPadding * 2 + weekView.headerMarginBottom) - weekView.getHeight()), 0);
                break;
            case VERTICAL:
                weekView.scroller.fling((int) origin.x, (int) origin.y, 0, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(weekView.timeTextHeight / 2.0F + (weekView.hourHeight * 24 + weekView.headerHeight + weekView.headerRowPadding * 2 + weekView.headerMarginBottom) - weekView.getHeight()), 0);
                break;
        }
        weekView.postInvalidateOnAnimation();
        return true;
    }
    
    @Override
    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        
        if (weekView.eventLongPressListener != null && weekView.eventRects != null) {
            boolean foundInterval = false;
            
            Collections.reverse(weekView.eventRects);
            
            for (EdgeBounds edgeBounds : weekView.eventRects) {
                if (edgeBounds.bounds != null
                    && event.getX() > edgeBounds.bounds.left && event.getX() < edgeBounds.bounds.right
                    && event.getY() > edgeBounds.bounds.top && event.getY() < edgeBounds.bounds.bottom
                ) {
                    foundInterval = true;
                    weekView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    break;
                }
            }
            
            if (foundInterval)
                return;
        }

        // Long press on an empty slot, right of the time column and below the header
        if (weekView.emptyViewLongPressListener != null && event.getX() > weekView.headerColumnWidth && event.getY() > (weekView.headerHeight + weekView.headerRowPadding * 2 + weekView.headerMarginBottom)) {
            float x = event.getX();
            float y = event.getY();
            PointF currentFirstVisibleDay = weekView.currentOrigin;
            
            // Index of the leftmost day column that is at least partly visible
            int mAdjustedLeftDayIndex = (int) -Math.ceil(currentFirstVisibleDay.x / (weekView.widthPerDay + weekView.columnGap));
            
            float mAdjustedLeftDayBoundaryPx = currentFirstVisibleDay.x + (mAdjustedLeftDayIndex) * (weekView.widthPerDay + weekView.columnGap) + weekView.headerColumnWidth;
            
            Calendar day = null;
            
            for (int i = mAdjustedLeftDayIndex + 1; i <= mAdjustedLeftDayIndex + 1 + weekView.numberOfVisibleDays; i++) {
                // Part of the day column hidden behind the time column
                float remainingWidthReserved = 0;
                if (mAdjustedLeftDayBoundaryPx < weekView.headerColumnWidth) {
                    remainingWidthReserved = weekView.headerColumnWidth - mAdjustedLeftDayBoundaryPx;
                }
                
                float overlapWithReservedAreaWidth = weekView.widthPerDay - remainingWidthReserved;

                if (overlapWithReservedAreaWidth > 0 && x > mAdjustedLeftDayBoundaryPx + remainingWidthReserved && x < mAdjustedLeftDayBoundaryPx + weekView.widthPerDay) {
                    day = Calendar.getInstance();
                    day.set(Calendar.HOUR_OF_DAY, 0);
                    day.set(Calendar.MINUTE, 0);
                    day.set(Calendar.SECOND, 0);
                    day.set(Calendar.MILLISECOND, 0);
                    day.add(Calendar.DATE, i - 1);
                    float point = y - currentFirstVisibleDay.y - weekView.headerHeight - weekView.headerRowPadding * 2 - weekView.timeTextHeight / 2.0F - weekView.headerMarginBottom;
                    int intPoint = (int)(point / (float)weekView.hourHeight);
                    day.add(Calendar.HOUR, intPoint);
                    day.set(Calendar.MINUTE, (int) ((point - intPoint * weekView.hourHeight) * 60 / (float)weekView.hourHeight));
                    
                    break;
                }
                mAdjustedLeftDayBoundaryPx += weekView.widthPerDay + weekView.columnGap;
            }
            
            if (day != null) {
                weekView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }

            return;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        PointF origin = weekView.currentOrigin;
        
        if ((weekView.scrollLocked)) return true;

        if (weekView.currentScrollDirection == CWeekView.SwipeDirection.NONE) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (distanceX > 0) {
                    weekView.currentScrollDirection = CWeekView.SwipeDirection.LEFT;
                } else {
                    weekView.currentScrollDirection = CWeekView.SwipeDirection.RIGHT;
                }
            } else {
                weekView.currentScrollDirection = CWeekView.SwipeDirection.VERTICAL;
            }
        } else if (weekView.currentScrollDirection == CWeekView.SwipeDirection.LEFT && Math.abs(distanceX) > Math.abs(distanceY) && distanceX < -weekView.touchSlop) {
            // switch direction
            weekView.currentScrollDirection = CWeekView.SwipeDirection.RIGHT;
        } else if (weekView.currentScrollDirection == CWeekView.SwipeDirection.RIGHT && Math.abs(distanceX) > Math.abs(distanceY) && distanceX > weekView.touchSlop) {
            // switch direction
            weekView.currentScrollDirection = CWeekView.SwipeDirection.LEFT;
        }
        switch (weekView.currentScrollDirection) {
            case LEFT:
            case RIGHT:
                origin.x -= distanceX * weekView.xScrollingSpeed;
                weekView.postInvalidateOnAnimation();
                break;
            case VERTICAL:
                origin.y -= distanceY;
                weekView.postInvalidateOnAnimation();
                break;
        }

        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (weekView.eventRects != null && weekView.eventClickListener != null) {
            //make the last drawn events have the highest weight for our click
            Collections.reverse(weekView.eventRects);
            
            for (EdgeBounds edgeBounds : weekView.eventRects) {
                if (edgeBounds.bounds != null
                        && event.getX() > edgeBounds.bounds.left && event.getX() < edgeBounds.bounds.right
                        && event.getY() > edgeBounds.bounds.top && event.getY() < edgeBounds.bounds.bottom
                    ) {
                        SlotMarker bookMarker = weekView.eventClickListener;
                        BookingPeriod bookPeriod = edgeBounds.endCorner;
                        InfoResourceFragment fragment = (InfoResourceFragment) bookMarker;
                        String label = bookPeriod.title;
                        Calendar startTime = bookPeriod.startDate;
                        // Only slots marked with "+" open a booking
                        if (label.equals("+")) {
                            if (fragment.isBeyondAdvanceLimit(fragment.resource.getSubcategory().getCategory())) {
                                if (fragment.resource.getResourceRule() == null || fragment.resource.getResourceRule().getAllDayBookings()) {
                                    Resource resource = fragment.resource;
                                    if (resource != null && resource.getResourceRule() != null
                                            && fragment.resource.getResourceRule().getAllDayBookings()) {
                                        Calendar now = Calendar.getInstance();
                                        if (now.get(Calendar.DAY_OF_MONTH) == startTime.get(Calendar.DAY_OF_MONTH) && now.get(Calendar.MONTH) == startTime.get(Calendar.MONTH)
                                                && now.get(Calendar.YEAR) == startTime.get(Calendar.YEAR)) {
                                            // Check-in time of today for all-day bookings
                                            Calendar checkIn = Calendar.getInstance();
                                            checkIn.setTimeZone(TimeZone.getTimeZone("UTC"));
                                            checkIn.setTimeInMillis(fragment.resource.getResourceRule()
                                                    .getAllDayBookingsCheckInMS());
                                            checkIn.setTimeZone(TimeZone.getDefault());
                                            checkIn.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                                            if (!now.before(checkIn) && !now.equals(checkIn)) {
                                                fragment.showErrorMessage(fragment.getResources()
                                                        .getString(R.string.alldaybookking_warning));
                                                weekView.playSoundEffect(SoundEffectConstants.CLICK);
                                                return super.onSingleTapConfirmed(event);
                                            }
                                        }
                                    }
                                }
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_COMPLETE", fragment.resource);
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_ID", fragment.resource.getId());
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_NAME", fragment.resource.getName());
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_BUILDING", fragment.getBuilding());
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_CAPACITY", fragment.resource.getCapacity());
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_FLORR", fragment.resource.getFloor());
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_CATEGORY", fragment.resource.getSubcategory().getCategory());
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_SUBCATEGORY", fragment.resource.getSubcategory().getId());
                                if (fragment.resource.getResourceRule() != null) {
                                    com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_ALL_DAY", fragment.resource.getResourceRule().getAllDayBookings());
                                } else {
                                    com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_ALL_DAY", Boolean.FALSE);
                                }
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_START_LIMIT", String.valueOf(startTime.getTimeInMillis()));
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_END_LIMIT", String.valueOf(bookPeriod.endDate.getTimeInMillis()));
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_MAX_ADVANCE", fragment.resource.getResourceRule() != null
                                        ? fragment.resource.getResourceRule().getMaximumAdvance().intValue() : 0);
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_MAP_COORDINATES", fragment.resource.getMapCoordinates());
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_BOOKINGS", fragment.scheduleInfo);
                                com.orhanobut.hawk.Hawk.put("PRESELECTED_GROUP_TYPE", fragment.resource.getGroup());
                                if (ErrorLogger.hasCategory(fragment.resource, "SPACE")) {
                                    if (ErrorLogger.hasCategory(fragment.resource, "SPACE")
                                            && BookingUtils.getOnlineMeetingVisualization(fragment.resource.getExternalSyncEmail()) != "VISUALIZATION_VALUE_NONE") {
                                        com.orhanobut.hawk.Hawk.put("PRESELECTED_RESOURCE_EMAIL", fragment.resource.getExternalSyncEmail());
                                    }
                                    fragment.startForResult(BookingFragment.newInstance("2", "PRESELECTED_RESOURCE_BOOKING"), 1001);
                                } else if (ErrorLogger.hasCategory(fragment.resource, "PARKING")) {
                                    ListVehicles vehicles = (ListVehicles) com.orhanobut.hawk.Hawk.get("USERVEHICLES", null);
                                    List<Vehicle> vehicleList;
                                    boolean hasValidatedVehicle;
                                    if (BookingUtils.isVehicleRequired() && vehicles != null && (vehicleList = vehicles.getVehicles()) != null && vehicleList.size() > 0) {
                                        hasValidatedVehicle = false;
                                        for (Vehicle vehicle : vehicles.getVehicles()) {
                                            List<UserVehicleBuilding> userVehicleBuildings = vehicle.getUserVehicleBuildings();
                                            if (userVehicleBuildings != null && userVehicleBuildings.size() > 0) {
                                                for (UserVehicleBuilding building : userVehicleBuildings) {
                                                    if (building.getVehicleStatus()
                                                            .equals(UserVehicleBuilding.VehicleStatus.VALIDATED)) {
                                                        hasValidatedVehicle = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        hasValidatedVehicle = false;
                                    }
                                    if (!hasValidatedVehicle && BookingUtils.isVehicleRequired()) {
                                        String message = fragment.getString(R.string.no_vehicle_found);
                                        ErrorDialogConfig alertData = new ErrorDialogConfig();
                                        alertData.title = "";
                                        alertData.message = message;
                                        alertData.positiveLabel = fragment.getResources().getString(R.string.openconfig);
                                        alertData.positiveAction = new ContextClickListener(fragment, 2);
                                        alertData.showNegativeButton = true;
                                        alertData.negativeLabel = fragment.getResources().getString(R.string.cancel);
                                        fragment.showDialogOnUiThread(alertData);
                                    } else {
                                        ParkingBookingFragment parkingFragment = new ParkingBookingFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("param_locationtype", "3");
                                        bundle.putString("param_bookingmode", "PRESELECTED_RESOURCE_BOOKING");
                                        parkingFragment.setArguments(bundle);
                                        fragment.startForResult(parkingFragment, 1001);
                                    }
                                } else if (ErrorLogger.hasCategory(fragment.resource, "DINNING_AREA")) {
                                    fragment.startForResult(BookingDinnerFragment.newInstance("5", null,
                                            "PRESELECTED_RESOURCE_BOOKING"), 1001);
                                } else {
                                    fragment.startForResult(BookingFragment.newInstance("1", "PRESELECTED_RESOURCE_BOOKING"), 1001);
                                }
                            } else {
                                fragment.showInfoMessage(fragment.getResources().getString(R.string.INVALID_ADVANCE_DAYS_TITLE),
                                        fragment.getResources().getString(R.string.INVALID_ADVANCE_DAYS));
                            }
                        }
                        weekView.playSoundEffect(SoundEffectConstants.CLICK);
                        
                        
                        return super.onSingleTapConfirmed(event);
                    }
            }
        }
        
        return super.onSingleTapConfirmed(event);
    }
}
