/*
 * Shows a user's bookings from a list of UserSearchResult, one row each with resource name,
 * subcategory, time label, location and a category icon. results and fragment are public fields
 * set from outside after the empty constructor. results must be assigned before the count is asked
 * for, and fragment supplies the all-day string on one path. Times are shown in the zone
 * BookingUtils gives for each item. The icon is either the resource image or a category default,
 * chosen by a stored organization setting.
 */
package com.selrivio.b2b.ui.adapters;

import android.support.v4.media.session.d_2;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BookingUtils;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getusersearch.response.UserSearchResult;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.fragments.UserProfileFragment;
import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public final class UserProfileBookingAdapter2 extends RecyclerView.Adapter
{
  /**
   * A null entry is skipped when binding, so that row's views keep whatever they showed before.
   */
  public List<UserSearchResult> results;

  public UserProfileFragment fragment;

  public UserProfileBookingAdapter2()
  {
  }

  @Override
  public final int getItemCount()
  {
    // Precondition: results is assigned. The count is simply its size.
    return results.size();
  }

  @Override
  public final long getItemId(final int position)
  {
    // The position itself is the item id, so ids follow list order rather than the booking.
    return position;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
  {
    final DrawableTextViewHolder holder = (DrawableTextViewHolder) viewHolder;
    final UserSearchResult item = results.get(position);

    if (item != null) {
      // The subcategory subtitle is set only when GlobalApplication.userResources is non-null.
      // Otherwise the holder keeps its previous text.
      if (GlobalApplication.userResources != null)
        holder.subtitleText.setText(item.getResource().getSubcategory().getName());

      final TextView titleText = holder.titleText;
      final View seperator = holder.divider;
      final ImageView iconImage = holder.iconImage;
      final TextView timeText = holder.detailText;

      titleText.setText(item.getResource().getName());

      // Format booking date and time

      final DateTimeZone jodaDateTimeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(item));
      final DateTime dateStartDT = new DateTime(jodaDateTimeZone).withMillis(item.getStartDate());
      final DateTime dateEndDT = new DateTime(jodaDateTimeZone).withMillis(item.getEndDate());

      // When this end/start comparison matches, the row shows only the start day (day name,
      // two-digit day, short month) followed by the fragment's all-day string.
      if (dateEndDT.minusDays(1).isEqual(dateStartDT)) {
        final DateTimeZone jodaDateTimeZone2 = DateTimeZone.forID(BookingUtils.getResourceTimezone(item));
        final DateTime dateStartDT2 = new DateTime(jodaDateTimeZone2).withMillis(item.getStartDate());
        String dayWeek;
        if (DateFormat.is24HourFormat(GlobalApplication.instance)) {
          dayWeek = DateTimeFormat.forPattern("E dd MMM").print(dateStartDT2);
        } else {
          dayWeek = DateTimeFormat.forPattern("E dd MMM").print(dateStartDT2);
        }
        // Capitalises the first letter and replaces dots with spaces, so a locale that abbreviates
        // with a trailing dot gets a space there instead.
        dayWeek = dayWeek.substring(0, 1).toUpperCase() + dayWeek.substring(1);
        dayWeek = dayWeek.replace(".", " ");
        timeText.setText(dayWeek + ", " + fragment.getResources().getString(R.string.all_day));
      } else {

        // Fixed resources show only start and end times from formatTimeMillis, with no day and no
        // zone offset.
        if (item.isFixedResource()) {
          timeText.setText(BookingUtils.formatTimeMillis(item.getStartDate()) + " - " + BookingUtils.formatTimeMillis(item.getEndDate()));
        } else {
          String labelDate;
          // All-day bookings show only the all-day string, read here from GlobalApplication rather
          // than from the fragment.
          if (item.isAllDayBooking()) {
            labelDate = GlobalApplication.instance.getResources().getString(R.string.all_day);
          } else {

            final DateTimeZone jodaDateTimeZone2 = DateTimeZone.forID(BookingUtils.getResourceTimezone(item));
            final DateTime dateStartDT2 = new DateTime(jodaDateTimeZone2).withMillis(item.getStartDate());
            final DateTime dateEndDT2 = new DateTime(jodaDateTimeZone2).withMillis(item.getEndDate());

            final String labelStartTime = BookingUtils.formatDateTimeOfDay(dateStartDT2);
            final String labelEndTime = BookingUtils.formatDateTimeOfDay(dateEndDT2);
            // If building the day label throws, for example substring on an empty formatted
            // string, the label falls back to the times and zone offset without the day.
            try {
              String dayWeek;
              if (DateFormat.is24HourFormat(GlobalApplication.instance)) {
                dayWeek = DateTimeFormat.forPattern("E dd MMM").print(dateStartDT2);
              } else {
                dayWeek = DateTimeFormat.forPattern("E dd MMM").print(dateStartDT2);
              }
              dayWeek = dayWeek.substring(0, 1).toUpperCase() + dayWeek.substring(1);
              dayWeek = dayWeek.replace(".", " ");
              // This label begins with a space: " Day dd Mon, start - end offset".
              labelDate = " " + dayWeek + ", " + labelStartTime + " - " + labelEndTime + " " + BookingUtils.getTimezoneOffsetLabel(jodaDateTimeZone2.getID());
            } catch (final Exception e) {
              labelDate = labelStartTime + " - " + labelEndTime + " " + BookingUtils.getTimezoneOffsetLabel(jodaDateTimeZone2.getID());
            }
          }
          timeText.setText(labelDate);
        }
      }

      holder.drawableText.setText(BookingUtils.getResourceLocation(item));

      // Any failure while choosing the icon, such as a missing subcategory, is logged under
      // UserProfileBookingAdapt, and the icon call is skipped.
      try {
        int iconResource;

        // SPACE, DINNING_AREA and PARKING each have their own default drawable, and any other
        // category gets the generic resource icon.
        if (item.getResource().getSubcategory().getCategory().equals("SPACE")) {
          iconResource = R.drawable.ic_default_space;
        } else if (item.getResource().getSubcategory().getCategory().equals("DINNING_AREA")) {
          iconResource = R.drawable.ic_default_catering;
        } else if (item.getResource().getSubcategory().getCategory().equals("PARKING")) {
          iconResource = R.drawable.icborderparking;
        } else {
          iconResource = R.drawable.ic_default_resource;
        }
        final ModulesOrganization modulesOrgFromHawk = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        // The resource's own image is passed only when a stored MODULES_ORGANIZATION value exists
        // and enables custom images. Otherwise an empty string goes with the default icon.
        final boolean customizeImage = modulesOrgFromHawk != null && modulesOrgFromHawk.getCustomizeImages();
        d_2.w(iconImage, customizeImage ? item.getResource().getImage() : "", iconResource);
      } catch (final Exception e) {
        Log.e("UserProfileBookingAdapt", e.getMessage());
      }

      iconImage.invalidate();

      // Separator visibility.
      if (position == results.size() - 1) {
        seperator.setVisibility(View.GONE);
      } else {
        seperator.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
  {
    // Create holder
    final View v = ActivityDialogHelper.inflate(parent, R.layout.viewholder_event_user_profile, parent, false);
    // Each child view is looked up once here and cached on the holder for the binding method to
    // reuse.
    final DrawableTextViewHolder rvh = new DrawableTextViewHolder(v);
    rvh.rowView = v.findViewById(R.id.resource_layout);
    rvh.iconImage = v.findViewById(R.id.resource_imageView);
    rvh.drawableText = v.findViewById(R.id.txtubicacion);
    rvh.titleText = v.findViewById(R.id.txt_name_location);
    rvh.subtitleText = v.findViewById(R.id.txtTipoPuesto);
    rvh.detailText = v.findViewById(R.id.txt_booking_time);
    rvh.divider = v.findViewById(R.id.separator);
    return rvh;
  }
}
