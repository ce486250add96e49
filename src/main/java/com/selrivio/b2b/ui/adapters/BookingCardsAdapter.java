/*
 * Binds a list of booking events to horizontal cards, each showing a reservation type, an image, a
 * time range with a time zone label, a location and a state label with a colored card line.
 * onCreateViewHolder inflates the card and lets ButterKnife fill the holder's views.
 * onBindViewHolder reads the event at the position and calls loadResourceImage for the picture and
 * updateCardLine for the state. updateCardLine writes its labels through showStatusLabel or
 * showCededLabel, both of which end in setStateText. All of these share the context and items
 * fields, values stored in Hawk under fixed keys, and caches on GlobalApplication.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;

import com.bumptech.glide.load.model.GlideUrl;
import app.util.BookingUtils;
import app.booking.BookingEvent;
import app.booking.BookingSlot;
import helpers.ActivityDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class BookingCardsAdapter extends RecyclerView.Adapter {
    /**
     * Used for every string, color and drawable lookup, so it must be set before the first bind.
     */
    public androidx.fragment.app.FragmentActivity context;
    /**
     * Holds BookingEvent objects cast at bind time; it must be non-null before RecyclerView asks
     * for the item count.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches the holder type that onCreateViewHolder creates; any other holder type
        // throws ClassCastException.
        CardsAdapterBooking.CardTypeBooking bookingHolder = (CardsAdapterBooking.CardTypeBooking) holder;
        Context context = this.context;
        BookingEvent event = (BookingEvent) this.items.get(position);
        // Holders are recycled, so the label is cleared first; otherwise the empty-text checks in
        // the switch would see the previous card's text and skip the default label.
        bookingHolder.txtCardReservationType.setText("");
        // The subcategory name is used only when the global subcategory list is loaded and the
        // event has a resource with a subcategory; otherwise the label stays empty for the switch
        // to fill.
        if(GlobalApplication.subcategories != null) {
            if(event.getResource() != null) {
                if(event.getResource().getSubcategory() != null) {
                    bookingHolder.txtCardReservationType.setText(event.getResource().getSubcategory().getName());
                }
            }
        }

        // Drawable resource ids used as the card's default image
        int bgImageResource = R.drawable.parking_big;
        String eventType = event.getResourceType();

        // A null resource type throws NullPointerException here. Each case sets a default type
        // label only when no subcategory name was set, and picks the fallback drawable; PARKING
        // and FIXED_PARKING keep parking_big, and unknown types use puesto_ancho_completo.
        switch(eventType) {
            case "DINNING_AREA":
                if(bookingHolder.txtCardReservationType.getText().equals(""))  {
                    bookingHolder.txtCardReservationType.setText(context.getResources().getString(R.string.plazadecomedor));
                }

                bgImageResource = R.drawable.img_comedor;
                break;

            case "FIXED_PARKING":
                if(bookingHolder.txtCardReservationType.getText().equals(""))  {
                    bookingHolder.txtCardReservationType.setText(context.getResources().getString(R.string.fixed_parking));
                }
                break;

            case "WORKSTATION":
                if(bookingHolder.txtCardReservationType.getText().equals(""))  {
                    bookingHolder.txtCardReservationType.setText(context.getResources().getString(R.string.puestodetrabajo));
                }

                bgImageResource = R.drawable.puesto_ancho_completo;
                break;

            case "PARKING":
                if(bookingHolder.txtCardReservationType.getText().equals(""))  {
                    bookingHolder.txtCardReservationType.setText(context.getResources().getString(R.string.parking));
                }
                break;

            case "SPACE":
                if(bookingHolder.txtCardReservationType.getText().equals(""))  {
                    bookingHolder.txtCardReservationType.setText(context.getResources().getString(R.string.saladereunion));
                }

                bgImageResource = R.drawable.img_espacio;
                break;

            case "FIXED_WORKSTATION":
                if(bookingHolder.txtCardReservationType.getText().equals(""))  {
                    bookingHolder.txtCardReservationType.setText(context.getResources().getString(R.string.fixed_workstation));
                }

                bgImageResource = R.drawable.puesto_ancho_completo;
                break;

            default:
                bgImageResource = R.drawable.puesto_ancho_completo;
                break;
        }

        // Fixed types skip this call because their image comes from the slot stored in Hawk,
        // loaded in the time branch below. Every other type needs a non-null resource here.
        if(!event.getResourceType().equals("FIXED_WORKSTATION") && !event.getResourceType().equals("FIXED_PARKING")) {
            this.loadResourceImage(bookingHolder, event.getResource().getImage(), bgImageResource);
        }

        bookingHolder.iconCardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bookingHolder.txtSeeBooking.setTextColor(android.support.v4.media.session.d_2.p());
        long startTime = event.getStartDate();
        long endTime = event.getEndDate();
        // The all-day text applies only to non-fixed types, so a fixed booking always reaches the
        // else branch, even when it is flagged all day.
        if (event.isAllDayBooking() && !event.getResourceType().equals("FIXED_WORKSTATION") && !event.getResourceType().equals("FIXED_PARKING")) {
            bookingHolder.txtReservationTime.setText(context.getResources().getString(R.string.all_day));
        } else {

            StringBuilder timeBuilder;
            if (event.getResourceType().equals("FIXED_WORKSTATION")) {
                // For a fixed workstation, the time text comes preformatted from the stored
                // FixedWorkstation. With nothing stored, the time is blanked and a null image
                // makes loadResourceImage show the default drawable.
                FixedWorkstation dataRequest = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);

                if (dataRequest != null) {
                    bookingHolder.txtReservationTime.setText(dataRequest.getTimeTextFormated());
                    this.loadResourceImage(bookingHolder, dataRequest.getWorkstation().getImage(), bgImageResource);
                } else {
                    bookingHolder.txtReservationTime.setText("");
                    this.loadResourceImage(bookingHolder, null, bgImageResource);
                }
            } else if (event.getResourceType().equals("FIXED_PARKING")) {
                FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);

                if (fixedParkingSlot != null) {
                    // Start and end are both read in the resource's own time zone, because
                    // withMillis keeps that zone. The text comes out as "<start> - <end> <offset
                    // label>", with each time formatted by formatDateTimeOfDay.
                    DateTimeZone parkingTimeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(event));
                    DateTime bookingTime = (new DateTime(parkingTimeZone)).withMillis(startTime);
                    String parkingStart = BookingUtils.formatDateTimeOfDay(bookingTime);
                    String parkingEnd = BookingUtils.formatDateTimeOfDay(bookingTime.withMillis(endTime));
                    timeBuilder = (new StringBuilder()).append(parkingStart).append(" - ").append(parkingEnd).append(" ");
                    String parkingOffset = parkingTimeZone.getID();
                    String parkingOffsetLabel = BookingUtils.getTimezoneOffsetLabel(parkingOffset);
                    bookingHolder.txtReservationTime.setText(timeBuilder.append(parkingOffsetLabel).toString());
                    this.loadResourceImage(bookingHolder, fixedParkingSlot.getParkingSlot().getImage(), bgImageResource);
                } else {
                    bookingHolder.txtReservationTime.setText("");
                    this.loadResourceImage(bookingHolder, null, bgImageResource);
                }
            } else {
                // This path serves the same format for non-fixed, non-all-day bookings, with no
                // stored slot and no image reload.
                DateTimeZone timeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(event));
                DateTime bookingStartTime = (new DateTime(timeZone)).withMillis(startTime);
                String timeStart = BookingUtils.formatDateTimeOfDay(bookingStartTime);
                String timeEnd = BookingUtils.formatDateTimeOfDay(bookingStartTime.withMillis(endTime));
                timeBuilder = (new StringBuilder()).append(timeStart).append(" - ").append(timeEnd).append(" ");
                String offset = timeZone.getID();
                String timeZoneOffset = BookingUtils.getTimezoneOffsetLabel(offset);
                bookingHolder.txtReservationTime.setText(timeBuilder.append(timeZoneOffset).toString());
            }
        }

        bookingHolder.txtUbication.setText(event.getResource().getName());
        HashMap gresourcesParents = GlobalApplication.cachedBookingsByCity;

        // When the resource id is in the cached map, the card shows "building, floor"; for
        // example, building B1 and floor F2 give "B1, F2". Otherwise BookingUtils derives the
        // location from the event itself.
        if(gresourcesParents != null && gresourcesParents.containsKey(event.getResource().getId())) {
            GetInfoResourceResponse resourceParent = (GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(event.getResource().getId());
            String mBuildingAndFloorName = resourceParent.getBuilding().getName() + ", " + resourceParent.getFloor().getName();
            bookingHolder.txtBuildingAndFloorName.setText(mBuildingAndFloorName);
        } else {
            bookingHolder.txtBuildingAndFloorName.setText(BookingUtils.getResourceLocation(event));
        }

        // An expired card gets the raw "EXPIRED" text and a red line here and never reaches
        // updateCardLine.
        if (event.getStatus().equals("EXPIRED")) {
            bookingHolder.txtState.setText("EXPIRED");
            bookingHolder.cardLine.setCardBackgroundColor(context.getResources().getColor(R.color.secondary_red));
        } else if (!event.isOrganicer()) {
            bookingHolder.iconSupervised.setVisibility(0);
            this.updateCardLine(bookingHolder, event);
        } else {
            if (event.isSupervised()) {
                bookingHolder.iconSupervised.setVisibility(0);
            } else {
                bookingHolder.iconSupervised.setVisibility(4);
            }

            this.updateCardLine(bookingHolder, event);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates horizontal_item_todayevent for every new holder. ButterKnife must bind the
        // holder's fields before onBindViewHolder uses them.
        View view = ActivityDialogHelper.inflate(parent, R.layout.horizontal_item_todayevent, parent, false);
        CardsAdapterBooking.CardTypeBooking holder = new CardsAdapterBooking.CardTypeBooking(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    /**
     * Chooses the state label and whether the card line shows. Each showStatusLabel call makes the
     * line visible, so later visibility calls in the same branch override it. Fixed bookings then
     * go on to a check against the stored cession lists.
     */
    public final void updateCardLine(CardsAdapterBooking.CardTypeBooking holder, BookingEvent booking) {
        Context context = this.context;
        org.joda.time.base.AbstractInstant startDate = new DateTime(booking.getStartDate());
        // The active label is set first; then the line is hidden or shown by type. A PARKING
        // booking hides the line only when it has not started yet. Other non-fixed types show it
        // when confirmed, and otherwise only while now is between start and end.
        if (booking.getStatus().equals("CONFIRMED") || booking.getStatus().equals("UNDETERMINED")) {
            this.showStatusLabel(holder, context.getResources().getString(R.string.activa), 17170443, R.color.verde);
            if (booking.getResourceType().equals("PARKING")) {
                if(startDate.isAfterNow()) {
                    holder.cardLine.setVisibility(View.INVISIBLE);
                }
            } else if (!booking.getResourceType().equals("FIXED_PARKING") && !booking.getResourceType().equals("FIXED_WORKSTATION")) {
                if (booking.getStatus().equals("CONFIRMED")) {
                    holder.cardLine.setVisibility(View.VISIBLE);
                } else {
                    org.joda.time.base.AbstractInstant endDate = new DateTime(booking.getEndDate());
                    boolean enableCurrent = startDate.isAfterNow();
                    boolean disableCurrent = endDate.isBeforeNow();
                    if (enableCurrent || disableCurrent) {
                        holder.cardLine.setVisibility(View.INVISIBLE);
                    } else {
                        holder.cardLine.setVisibility(View.VISIBLE);
                    }
                }
            } else if (booking.getStatus().equals("CONFIRMED")) {
                holder.cardLine.setVisibility(View.VISIBLE);
            } else if (booking.getAccessControlType().equals("OPTIONAL")) {
                holder.cardLine.setVisibility(View.INVISIBLE);
            } else {
                org.joda.time.base.AbstractInstant endDate = new DateTime(booking.getEndDate());
                if (!startDate.isAfterNow() && !endDate.isBeforeNow()) {
                    holder.cardLine.setVisibility(View.VISIBLE);
                } else {
                    holder.cardLine.setVisibility(View.INVISIBLE);
                }
            }
        } else if (booking.getStatus().equals("EXPIRED")) {
            this.showStatusLabel(holder, "EXPIRED", 17170443, R.color.secondary_red);
        } else if (booking.getStatus().equals("PENDING")) {
            if (!booking.getResourceType().equals("FIXED_PARKING") && !booking.getResourceType().equals("FIXED_WORKSTATION") && !startDate.isEqualNow() && !startDate.isBeforeNow()) {
                holder.cardLine.setVisibility(View.INVISIBLE);
            } else {
                this.showStatusLabel(holder, context.getResources().getString(R.string.pendiente), 17170444, R.color.yellow_pending);
            }
        } else {
            // Any other status only hides the line.
            holder.cardLine.setVisibility(View.INVISIBLE);
        }

        // Only fixed parking and fixed workstation bookings can be ceded, so all other types stop
        // here.
        if(!booking.getResourceType().equals("FIXED_PARKING") && !booking.getResourceType().equals("FIXED_WORKSTATION")) return;

        ArrayList assignmentsList;
        if (booking.getResourceType().equals("FIXED_PARKING")) {
            // An empty list is the default when nothing is stored under the key, so an empty list
            // and a missing key both end without any change.
            assignmentsList = (ArrayList) com.orhanobut.hawk.Hawk.get("USERPARKINGCESSIONS", new ArrayList<>());
        } else {
            assignmentsList = (ArrayList) com.orhanobut.hawk.Hawk.get("FIXEDWORKSTATIONCESSIONS", new ArrayList<>());
        }

        if (assignmentsList != null) {
            if (!assignmentsList.isEmpty()) {
                // Only the first cession on the booking's day decides the label
                for (Object element : assignmentsList) {
                    BookingSlot slot = (BookingSlot) element;
                    org.joda.time.base.AbstractInstant startCession = new DateTime(slot.getStartDate());
                    org.joda.time.base.AbstractInstant endCession = new DateTime(slot.getEndDate());
                    org.joda.time.base.AbstractInstant bookingEndDate = new DateTime(booking.getEndDate());
                    long cessionDate = slot.getStartDate();
                    // A cession counts only when it starts on the booking's day. The branches
                    // below compare its start and end with the booking's own times, and the first
                    // same-day cession returns in every branch.
                    if (BookingUtils.isSameDay(cessionDate, booking.getStartDate())) {
                        // If the cession covers exactly the booking's window, the card shows the
                        // plain ceded label in white on red.
                        if (slot.getStartDate().equals(booking.getStartDate()) && slot.getEndDate().equals(booking.getEndDate())) {
                            String cededLabel = context.getResources().getString(R.string.cedido);
                            this.showStatusLabel(holder, cededLabel, R.color.white, R.color.secondary_red);
                            return;
                        }

                        // The cession starts with the booking but ends earlier. While it runs, the
                        // label is the ceded text with its time range. Once it has ended, a
                        // confirmed booking shows active. Otherwise the booking shows pending only
                        // if it has not ended yet.
                        if (slot.getStartDate().equals(booking.getStartDate()) && !slot.getEndDate().equals(booking.getEndDate())) {
                            if (endCession.isAfterNow()) {
                                this.showCededLabel(holder, slot, booking);
                                return;
                            }

                            if (booking.getStatus().equals("CONFIRMED")) {
                                String activeLabel = context.getResources().getString(R.string.activa).toUpperCase();
                                this.showStatusLabel(holder, activeLabel, 17170443, R.color.verde);
                                return;
                            }

                            if (bookingEndDate.isAfterNow()) {
                                String pendingLabel = context.getResources().getString(R.string.pendiente).toUpperCase();
                                this.showStatusLabel(holder, pendingLabel, 17170444, R.color.yellow_pending);
                            }
                            return;
                        }

                        // The cession starts later but ends with the booking. Before it starts, a
                        // confirmed booking shows active and any other booking shows ceded. After
                        // it ends, the line is hidden. While it runs, the earlier label stays.
                        if (!slot.getStartDate().equals(booking.getStartDate()) && slot.getEndDate().equals(booking.getEndDate())) {
                            if (startCession.isAfterNow()) {
                                if (booking.getStatus().equals("CONFIRMED")) {
                                    String activeLabel = context.getResources().getString(R.string.activa).toUpperCase();
                                    this.showStatusLabel(holder, activeLabel, 17170443, R.color.verde);
                                } else {
                                    this.showCededLabel(holder, slot, booking);
                                }

                                return;
                            }

                            if (endCession.isBeforeNow()) {
                                holder.cardLine.setVisibility(View.INVISIBLE);
                            }
                        }
                        return;
                    }
                }

            }
        }
    }

    /**
     * Falls back to the local drawable when there is no image string, when no organization modules
     * are stored, or when image customization is off.
     */
    public final void loadResourceImage(CardsAdapterBooking.CardTypeBooking holder, String resourceImage, int bgImageResource) {
        Context context = this.context;
        ModulesOrganization organization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

        if(resourceImage == null || resourceImage.equals("") || organization == null || !organization.getCustomizeImages()) {
            holder.iconCardImage.setImageDrawable(context.getDrawable(bgImageResource));
        } else {
            // A null GlideUrl from the conversion also falls back to the local drawable.
            GlideUrl imageSource = android.support.v4.media.session.d_2.o(resourceImage);

            if(imageSource != null) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext()).load(imageSource).placeholder(bgImageResource)).into(holder.iconCardImage);
            } else {
                holder.iconCardImage.setImageDrawable(context.getDrawable(bgImageResource));
            }
        }
    }

    /**
     * Both color arguments are resource ids resolved through getColor, so callers must pass ids
     * and not ARGB values. The line is always made visible here.
     */
    public final void setStateText(CardsAdapterBooking.CardTypeBooking holder, SpannableStringBuilder label, int textColor, int colorLine) {
        holder.cardLine.setVisibility(0);
        holder.txtState.setText(label);
        TextView txtState = holder.txtState;
        Context context = this.context;
        txtState.setTextColor(context.getResources().getColor(textColor));
        holder.cardLine.setCardBackgroundColor(context.getResources().getColor(colorLine));
    }

    /**
     * Upper-cases the label and makes it bold (StyleSpan(1) is Typeface.BOLD) before handing it to
     * setStateText.
     */
    public final void showStatusLabel(CardsAdapterBooking.CardTypeBooking holder, String label, int textColor, int colorLine) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String upperLabel = label.toUpperCase();
        stringBuilder.append(upperLabel, new StyleSpan(1), 33);
        this.setStateText(holder, stringBuilder, textColor, colorLine);
    }

    /**
     * Builds the bold, upper-cased ceded text, then the cession range in normal style, as
     * "(start-end)". Both times are formatted in the booking resource's time zone. The label is
     * white on the red line.
     */
    public final void showCededLabel(CardsAdapterBooking.CardTypeBooking holder, BookingSlot cession, BookingEvent booking) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String cedido = this.context.getResources().getString(R.string.cedido);
        String upperCedido = cedido.toUpperCase();
        stringBuilder.append(upperCedido, new StyleSpan(1), 33).append(" ");
        long slotStart = cession.getStartDate();
        long slotEnd = cession.getEndDate();
        DateTimeZone timeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(booking));
        DateTime slotStartTime = (new DateTime(timeZone)).withMillis(slotStart);
        String timeStart = BookingUtils.formatDateTimeOfDay(slotStartTime);
        String timeLabel = timeStart + "-" + BookingUtils.formatDateTimeOfDay(slotStartTime.withMillis(slotEnd));
        stringBuilder.append("(" + timeLabel + ')', new StyleSpan(0), 33);
        this.setStateText(holder, stringBuilder, R.color.white, R.color.secondary_red);

    }

}
