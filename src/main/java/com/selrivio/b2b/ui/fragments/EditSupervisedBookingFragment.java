/*
 * Lets a user edit a supervised booking's subject and check-in type. setupViews rebuilds the
 * booking from JSON in the fragment arguments and fills the subject field. It then attaches
 * listeners to the three check-in cards and clicks the card that matches the booking's stored
 * access control type. Last, it enables or dims the cards based on start time, resource check-in
 * state and remaining repetitions. The shared field checkInType holds the chosen type;
 * updateSaveButton, updateCheckInDescription and updateCheckInWarning read it together with
 * booking, so they only make sense after setupViews has set booking.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.util2.ItemInfo;
import app.util.BookingUtils;
import android.support.v4.media.session.d_2;
import app.holder.ActionEvent;
import base.BaseFragment;
import theme.ThemeAttributes;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;

public class EditSupervisedBookingFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_supervised_booking;
    }

    private final String TAG = "EditSupervisedBooking";
    @BindView(R.id.text_description_warning_type_checkin)
    TextView textWarnCheckinType;
    @BindView(R.id.editsupervisedbooking_reservar2)
    MaterialButton btnSaveSettings;
    @BindView(R.id.layoutcheckintypesbuttons)
    LinearLayout layouCheckintypesButtons;
    @BindView((R.id.wrapper))
    View mView;
    /**
     * Starts empty, so it matches no AccessControlType until a card selection changes it, and
     * updateSaveButton then sees it as differing from the booking's type.
     */
    public String checkInType = "";
    @BindView((R.id.editsupervisedbooking_toolbar))
    Toolbar toolbar;
    @BindView(R.id.txt_subject_title)
    TextView textTitle;
    @BindView(R.id.booking_fragment_title)
    TextView bookingFragmentTitle;
    @BindView(R.id.txt_detail_booking_title)
    TextView textTitlebooking;
    //CHECKIN
    @BindView(R.id.checkintypes)
    TextView txtCheckInTitle;
    @BindView(R.id.checkin_optional_layout)
    View checkInOptionalLayout;
    @BindView(R.id.text_description_checkin)
    TextView txtDescriptionCheckIn;

    //CARDVIEW
    @BindView(R.id.cardview_checkin_mandatory)
    LinearLayout cardViewCheckInMandatory;
    @BindView(R.id.txt_checkin_option_mandatory)
    TextView txtCheckInOptionMandatory;

    @BindView(R.id.cardview_checkin_optional)
    LinearLayout cardViewCheckInOptional;
    @BindView(R.id.txt_checkin_option_optional)
    TextView txtCheckInOptionOptional;

    @BindView(R.id.cardview_checkin_sin)
    LinearLayout cardViewCheckInWithout;
    @BindView(R.id.txt_checkin_option_without)
    TextView txtCheckInOptionWithout;

    @BindView(R.id.txtsubjectView)
    EditText subjectView;

    /**
     * Rebuilt from the "booking" argument in setupViews; stays null when the fragment has no
     * arguments.
     */
    public SupervisedBooking booking;
    /**
     * Copied from the "isAnyResourceChecking" argument; it is one of the inputs that can lock the
     * check-in cards.
     */
    public boolean anyResourceChecking = false;

    @Override
    public void initView(Bundle savedInstanceState) {

        d_2.F(textTitle);
        d_2.D(btnSaveSettings, true);
        d_2.F(bookingFragmentTitle);
        d_2.F(txtCheckInTitle);
        d_2.F(textTitlebooking);
        bookingFragmentTitle.setText(getResources().getString(R.string.editar) + " " + getResources().getString(R.string.manage_booking));
        // The save button starts disabled. The subject watcher and the card listeners are attached
        // before the booking is read, so the setText and performClick calls below already go
        // through them.
        btnSaveSettings.setOnClickListener(new FragmentActionListener(this, 2));
        BookingUtils.setViewEnabledState(btnSaveSettings, false);
        subjectView.addTextChangedListener(new SearchTextWatcher(this, 2));

        Bundle bundle = getArguments();
        // Without arguments there is no booking to edit, so the fragment is popped and setup stops
        // before booking is used.
        if (bundle == null) {
            pop();
            return;
        }
        boolean isOrganizer = bundle.getBoolean("isorganizer");
        String json = bundle.getString("booking");
        Gson gson = new Gson();
        // The TypeToken gives Gson the full target type for deserialising the JSON string into a
        // SupervisedBooking.
        booking = gson.fromJson(json, new TypeToken<SupervisedBooking>(){}.getType());
        anyResourceChecking = bundle.getBoolean("isAnyResourceChecking");

        // A null or empty title leaves the subject field empty.
        if(booking.getTitle() != null && !booking.getTitle().equals(""))
            subjectView.setText(booking.getTitle());
        else
            subjectView.setText("");

        // Caps the subject at 100 characters; setFilters replaces any filters the EditText already
        // had.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(100);
        subjectView.setFilters(FilterArray);
        //CheckInOptions
        String noneLabel = getResources().getString(R.string.supervisadonone);
        getResources().getString(R.string.buttonradiotext1);
        ItemInfo button1 = new ItemInfo(noneLabel, 0);
        String optionalLabel = getResources().getString(R.string.supervisadoopcional);
        getResources().getString(R.string.buttonradiotext2);
        ItemInfo button2 = new ItemInfo(optionalLabel, 0);
        ItemInfo button3 = new ItemInfo(
                getResources().getString(R.string.supervisadosincheckin), 0
        );

        ArrayList<ItemInfo> checkInButtons = new ArrayList<>();
        checkInButtons.add(button1);
        checkInButtons.add(button2);
        checkInButtons.add(button3);


        // setOnClickListener also makes each card clickable, which is why setCardEnabled runs
        // after these calls; in the other order, attaching the listeners would make locked cards
        // clickable again.
        cardViewCheckInMandatory.setOnClickListener(new OrganizerTypeClickListener(this));
        cardViewCheckInOptional.setOnClickListener(new CheckInOptionClickListener(this));
        cardViewCheckInWithout.setOnClickListener(new NoneBookingClickListener(this));


        // Selects the initial card through its own click listener. OPTIONAL and NONE map to their
        // cards, and any other stored type, ORGANIZER included, falls through to the mandatory
        // card.
        if(booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.OPTIONAL.getType()))
            cardViewCheckInOptional.performClick();
        else if(booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.NONE.getType()))
            cardViewCheckInWithout.performClick();
        else
            cardViewCheckInMandatory.performClick();


        DateTime now = new DateTime();
        boolean started = now.getMillis() > booking.getStartDateMillis();
        int reservationsLeft = booking.getNumberRepetitionsLeft();
        // The check-in type is locked once the booking has started or a resource is checked in and no repetitions are left
        boolean isActive =  (!started && !anyResourceChecking) || reservationsLeft != 0;

        setCardEnabled(cardViewCheckInMandatory, isActive);
        setCardEnabled(cardViewCheckInOptional, isActive);
        setCardEnabled(cardViewCheckInWithout, isActive);

    }

    /**
     * A disabled card is also made unclickable and drawn at half opacity.
     */
    public static void setCardEnabled(LinearLayout card, boolean isActive) {
        card.setEnabled(isActive);
        card.setClickable(isActive);
        card.setAlpha(isActive ? 1f : 0.5f);
    }

    /**
     * Loads a fresh background on each call, so an unselected card gets it untinted. A selected
     * card gets the colour filter and white text; an unselected one gets black text.
     */
    public final void setCardSelected(LinearLayout card, TextView text, boolean isSelected) {
        Drawable background = getResources().getDrawable(R.drawable.selector_form_background).mutate();
        if (isSelected) {
            background.setColorFilter(d_2.p(), PorterDuff.Mode.SRC_ATOP);
            text.setTextColor(getResources().getColor(R.color.white));
        } else {
            text.setTextColor(getResources().getColor(R.color.black));
        }
        card.setBackground(background);
        card.refreshDrawableState();
    }

    /**
     * Enabled when the subject text differs from the booking title or checkInType differs from the
     * booking's access control type. For example, title "Team" with text "Team" and an unchanged
     * type stays disabled, and typing "Team A" enables it.
     */
    public void updateSaveButton() {
        BookingUtils.setViewEnabledState(btnSaveSettings,
                !subjectView.getText().toString().equals(booking.getTitle() == null ? "" : booking.getTitle()) || !checkInType.equals(booking.getAccessControlType()));
        TypedArray attributes = btnSaveSettings.getContext().obtainStyledAttributes(ThemeAttributes.STYLED_ATTRS);
        attributes.recycle();
        btnSaveSettings.setIconTint(ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * ORGANIZER shows the mandatory text aligned to the start and OPTIONAL the default text
     * centred. Any other value, including the empty initial one, shows the default text aligned to
     * the end.
     */
    public void updateCheckInDescription() {
        if (Objects.equals(checkInType, SupervisedBookingInfo.AccessControlType.ORGANIZER.getType())) {
            txtDescriptionCheckIn.setText(getResources().getString(R.string.info_check_in_option_mandatory));
            txtDescriptionCheckIn.setGravity(Gravity.START);
        } else if (Objects.equals(checkInType, SupervisedBookingInfo.AccessControlType.OPTIONAL.getType())) {
            txtDescriptionCheckIn.setText(getResources().getString(R.string.info_check_in_option_default));
            txtDescriptionCheckIn.setGravity(Gravity.CENTER);
        } else {
            txtDescriptionCheckIn.setText(getResources().getString(R.string.info_check_in_option_default));
            txtDescriptionCheckIn.setGravity(Gravity.END);
        }
    }


    /**
     * Uses the total repetition count, not the repetitions left. The warning appears only for
     * ORGANIZER on a started booking with more than 0 repetitions: started with 4 shows it,
     * started with 0 counts as isolated and hides it.
     */
    public final void updateCheckInWarning(){

        DateTime now = new DateTime();
        boolean started = now.getMillis() > booking.getStartDateMillis();
        int numberReservations = booking.getNumberRepetitions();
        boolean isolatedReservation = !(numberReservations > 0);

        if (checkInType.equals(SupervisedBookingInfo.AccessControlType.ORGANIZER.getType()) && started && !isolatedReservation) {
            textWarnCheckinType.setVisibility(View.VISIBLE);
        } else {
            textWarnCheckinType.setVisibility(View.GONE);
        }
    }

    /**
     * Puts all three cards back to the unselected look, so a single card can be highlighted
     * afterwards.
     */
    public final void resetCardStyles() {
        setCardSelected(cardViewCheckInMandatory, txtCheckInOptionMandatory, false);
        setCardSelected(cardViewCheckInOptional, txtCheckInOptionOptional, false);
        setCardSelected(cardViewCheckInWithout, txtCheckInOptionWithout, false);
    }

    @Override
    public void onEventReceive(ActionEvent event) {
        Log.i(TAG, "faf");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a focus accessibility event from the wrapper view on every resume, so
        // accessibility services move to this screen.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
