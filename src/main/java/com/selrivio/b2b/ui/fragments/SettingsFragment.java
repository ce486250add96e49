/*
 * Shows the settings screen: the user's profile photo, a list of settings shortcuts, and a flag
 * when a newer app version is known. loadShortcuts rebuilds the list from Hawk-stored flags and
 * GlobalApplication state. A tap comes back through onOptionSelected, which matches the tapped
 * label to open a child fragment, the help page or a logout dialog. A new photo moves through a
 * chain of activity results: camera (301) or gallery (302) sets inputUri, startCrop launches
 * UCropActivity (69), and the cropped file is uploaded as a multipart part. pendingAction bridges
 * permission requests to onEventReceive, and the bus codes 9007 to 9010 start the same photo and
 * parking flows.
 */
package com.selrivio.b2b.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.session.d_2;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.ActionEvent;
import app.holder.CodeHolder;
import app.permission.CompositeResultCallback;
import app.util.BookingUtils;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.BuildConfig;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.notifications.ui.NotificationsFragment;
import com.selrivio.b2b.application.personalinfo.ui.PersonalInfoFragment;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.localmodels.Shortcut;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.OptionSelectionListener;
import com.selrivio.b2b.ui.adapters.ShortcutsAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ListSpacingDecoration;
import com.selrivio.b2b.ui.fragments.myparking.MyParkingFragment;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.orhanobut.hawk.Hawk;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends  BaseFragment implements OptionSelectionListener{

    public static final int NONE = 0;

    /**
     * inputUri is the crop source: either the FileProvider URI of the camera temp file from
     * dispatchPictureIntent, or the URI returned for request 302. outputUri is set by startCrop to
     * the file the cropper writes.
     */
    public Uri inputUri = null, outputUri = null;
    @BindView(R.id.btnsync) public Button btnSync;

    @BindView(R.id.imageView_profile) public ImageView imageView; @BindView(R.id.image_bubble_new_version) public ImageView imgBubbleNewVersion;
    @BindView(R.id.layout_user_status) ConstraintLayout layoutUserStatus;
    @BindView(R.id.image_bubble_user_state) ImageView imageBubbleUserState;
    @BindView(R.id.image_profileicon) ImageView imageProfileIcon;
    @BindView(R.id.image_bubble_user_state_background) ImageView imageBubbleUserStateBackground;
    @BindView(R.id.optionspreferences) RecyclerView listPreferences;
    @BindView(R.id.coordinatorlayout_snackbar) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.wrapper) public View mView;
    @BindView(R.id.settings_title) public TextView textTitle;
    @BindView(R.id.textview_user_status) public TextView textUserStatus;
    @BindView(R.id.showtermns) public TextView showTermns;
    @BindView(R.id.realnameSettings) public TextView txtRealName;
    @BindView(R.id.cuentaoutlooklabelsettings) public TextView txtOutlook;
    @BindView(R.id.organizationnameSettings) public TextView txtOrganizationName;
    @BindView(R.id.txt_app_version) public TextView txtAppVersion;

    @BindView(R.id.txt_new_version_available) public TextView txtNewVersionAvailable;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Replaced with a new adapter on every loadShortcuts call, with this fragment as the selection
     * listener.
     */
    public ShortcutsAdapter preferencesAdapter;
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * Holds the last dialog shown by onClickImageProfile and is reassigned on every tap of the
     * profile image.
     */
    public AlertDialog editPhotoDialog;

    /**
     * refreshProfileImage and onEventReceive assign this field, from Hawk "USERINFO". refreshProfileImage recomputes
     * hasProfileImage from it only when it is non-null, and uses a separate local copy for the
     * image itself.
     */
    public UserInfo userInfo;

    /**
     * Starts false and becomes true when the userInfo field has a non-null, non-empty image. It
     * selects the edit or plus icon and shows or hides the delete option in the photo dialog.
     */
    public boolean hasProfileImage = false;

    /**
     * 0 means nothing is pending. 9007 is set when the camera flow waits on storage permission.
     * onEventReceive also checks 9001 and 9008; the 9001 and 9007 branches reset it to 0.
     */
    public int pendingAction = 0;

    /**
     * Stays -1 until the observeNewVersion callback stores the fetched version_code. Event code 3
     * persists it as APP_NEW_VERSION_CODE.
     */
    public int newVersionCode = -1;

    public SettingsFragment() {
        // Activity result handler registration
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new CompositeResultCallback(1));
    }

    @Override
    public final void showInfoMessage(String title, String message) {
        // Wraps title and message in an ErrorDialogConfig and passes it to showDialogOnUiThread,
        // so callers need not be on the UI thread.
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = message;
        showDialogOnUiThread(errorDialogConfig);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Styles the header texts, then fills the photo and shortcuts through loadUserData before
        // handling the tab badge flag.
        super.onCreate(savedInstanceState);
        d_2.B(txtRealName);
        d_2.B(showTermns);
        d_2.B(txtAppVersion);
        d_2.F(textTitle);

        loadUserData();

        // The NOTIFICATION_TABBAR_NEWVERSION flag is one-shot. It is cleared before the badge
        // update, so later initView calls skip the update. The cast assumes the host is
        // MainActivity, and a finishing activity is skipped.
        if (Hawk.get("NOTIFICATION_TABBAR_NEWVERSION", false)) {
            Hawk.put("NOTIFICATION_TABBAR_NEWVERSION", false);
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((MainActivity) getActivity()).updateProfileTabBadge();
            }
        }

    }

    /**
     * Builds the edit-photo dialog. The negative button picks from the gallery and the positive
     * button takes a photo, and both end in onActivityResult.
     */
    @OnClick public void onClickImageProfile(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout layout = new LinearLayout(getContext());

        layout.setOrientation(LinearLayout.VERTICAL);
        View layout_name = inflater.inflate(R.layout.custom_dialog_edit_photo, null);

        layout.addView(layout_name);
        builder.setView(layout);

        TextView textTitle = layout_name.findViewById(R.id.txt_editphoto_title);
        d_2.F(textTitle);

        ImageView imageView = layout_name.findViewById(R.id.img_editphoto_userphoto);
        UserInfo userInfo = (UserInfo) Hawk.get("USERINFO");
        // Uses the same source as refreshProfileImage: the image from Hawk "USERINFO", or an empty
        // string when nothing is stored.
        d_2.A(imageView, userInfo != null ? userInfo.getImage() : "", "", userInfo);
        //User delete photo

        TextView txt_editphoto_deletephoto = layout_name.findViewById(R.id.txt_editphoto_deletephoto);
        // Follows hasProfileImage as of the last refreshProfileImage. INVISIBLE rather than GONE
        // keeps the row's space in the layout.
        if (!hasProfileImage) { txt_editphoto_deletephoto.setVisibility(View.INVISIBLE); }
        else { txt_editphoto_deletephoto.setVisibility(View.VISIBLE); }
        txt_editphoto_deletephoto.setTextColor(d_2.p());
        // This listener shows a cancelable confirmation dialog with a delete label; its delete asks
        // once more (SettingsDialogClickListener2), whose yes removes the photo.
        txt_editphoto_deletephoto.setOnClickListener(v1 -> {
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.positiveAction = new SettingsDialogClickListener2(1, this);
            errorDialogConfig.title = getString(R.string.sure_about_this_delete_userphoto, "");
            errorDialogConfig.positiveLabel = getString(R.string.delete);
            errorDialogConfig.cancelable = true;
            errorDialogConfig.visible = false;
            showDialogOnUiThread(errorDialogConfig);
        });

        builder.setNegativeButton(getContext().getResources().getString(R.string.choose_existing_photo),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // From Android 13 (TIRAMISU) the system picker ACTION_PICK_IMAGES needs no
                        // storage permission. Older releases must hold READ_EXTERNAL_STORAGE
                        // first. Both paths use request 302, so onActivityResult treats them
                        // alike.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // When the permission is missing, only the request (code 12345) is
                                // made. No pendingAction is set on this path.
                                ActivityCompat.requestPermissions(requireActivity(),
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                        12345);

                            } else {
                                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK)
                                        .setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(
                                        Intent.createChooser(photoPickerIntent, requireContext().getResources().getString(R.string.choose_existing_photo)),
                                        302);
                            }
                        } else {
                            // Launch the photo picker and let the user choose only images.
                            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                            startActivityForResult(intent, 302);
                        }

                    }
                });

        builder.setPositiveButton(getContext().getResources().getString(R.string.take_photo),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Checks CAMERA first, then storage, so each tap requests at most one
                        // missing group.
                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(requireActivity(), new String[] {
                                    Manifest.permission.CAMERA
                            }, 1234);

                        } else {

                            //check external storage permission
                            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Also asks for CALL_PHONE under the same code 12345 as the
                                // gallery request. Setting 9007 lets the next onEventReceive call
                                // takePhoto, which rechecks only CAMERA before dispatching.
                                ActivityCompat.requestPermissions(requireActivity(), new String[] {
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CALL_PHONE
                                        },
                                        12345);
                                pendingAction = 9007;
                            } else {
                                dispatchPictureIntent();
                            }

                        }


                    }
                });
        // The returned dialog is kept because getButton returns null until the dialog is created,
        // so the button styling below must follow show().
        editPhotoDialog = builder.show();
        editPhotoDialog.show();
        Button btn = editPhotoDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (btn != null) {
            btn.setTextColor(d_2.p());
            btn.setAllCaps(false);
            btn.setPadding(0,0,16,0);
        }

        btn = editPhotoDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (btn != null) {
            btn.setTextColor(d_2.p());
            btn.setAllCaps(false);
            // The negative button gets wider end padding (60) than the positive one (16).
            btn.setPadding(0,0,60,0);
        }
    }

    @Override
    public final void onEventReceive(ActionEvent event) {

        // Every event first reloads USERINFO, refreshes the photo and rebuilds the shortcuts. A
        // pending action then takes precedence over the event code: while pendingAction is 9007 or
        // 9008, codes 1, 3 and 9001 are not examined.
        userInfo = Hawk.get("USERINFO");
        refreshProfileImage();
        loadShortcuts();

        //Perform an action upon returning from Permission
        if (pendingAction == 9001) {
            pendingAction = 0;
            GlobalApplication.showSnackbar(coordinatorLayout, getContext().getResources().getString(R.string.snack_user_picture_updated));
        } else if (pendingAction == 9007) {
            pendingAction = 0;
            takePhoto();
        }
        else if (pendingAction == 9008) {
            pickPhotoFromGallery();
        }
        else if (event.id == 1) {
            // Code 1 reloads only when this fragment is the visible one.
            if(isSupportVisible()) {
                loadUserData();
            }
        } else if (event.id == 3) {
            // Code 3 acknowledges a shown bubble. If newVersionCode is 42, it is stored as
            // APP_NEW_VERSION_CODE, and the following observeNewVersion compares 42 > 42, which is
            // false and so does not show the bubble again.
            if (imgBubbleNewVersion.getVisibility() == View.VISIBLE) {
                Hawk.put("APP_NEW_VERSION_CODE", newVersionCode);
                observeNewVersion();
            }
        } else if (event.id == 9001) {
            ((MainActivity) getActivity()).logout();
        }

    }


    /**
     * Receives codes on the activity-scoped bus. 9009 and 9010 open MyParkingFragment with true
     * and false, and other codes are ignored. onResume feeds these codes from
     * OPEN_SETTINGS_MYPARKING.
     */
    @Subscribe
    public void onEventReceiveSettingsFragment(CodeHolder codeHolder) {
        if (codeHolder.code == 9007) {
            takePhoto();
        } else if (codeHolder.code == 9008) {
            pickPhotoFromGallery();
        } else if(codeHolder.code == 9009) {
            startForResult(MyParkingFragment.newInstance(true), 0);
        } else if(codeHolder.code == 9010) {
            startForResult(MyParkingFragment.newInstance(false), 0);
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Rebuilds the list so it reflects whatever the returning child screen stored, then
        // restores the bottom bar for this tab.
        loadShortcuts();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showBottomBar();
        }
    }


    public final void loadUserData() {
        // A null activity (detached fragment) throws inside the try and is only logged. The
        // Runnable is posted to the UI thread, where it runs directly.
        try {
            getActivity().runOnUiThread(new Thread(new Runnable() {
                @Override
                public void run() {
                    refreshProfileImage();

                    loadShortcuts();

                    // This only ever shows the bubble and label; nothing here hides them.
                    if (GlobalApplication.isNewVersionAvailable) {
                        imgBubbleNewVersion.setVisibility(View.VISIBLE);
                        txtNewVersionAvailable.setVisibility(View.VISIBLE);
                    }

                }
            }));
        } catch (Exception ex) {
            Log.e("SettingsFragment", "Exception: " + ex.getMessage());
        }
    }


    /**
     * Loads the photo from Hawk, then picks the edit icon when a photo exists or the plus icon
     * when none does, tinted with the same colour as the dialog buttons.
     */
    public final void refreshProfileImage() {
        UserInfo userInfo = (UserInfo) Hawk.get("USERINFO");
        this.userInfo = userInfo;
        d_2.A(
                imageView,
                userInfo != null ? userInfo.getImage() : "",
                "",
                userInfo);

        int imageResourceId;
        if (this.userInfo != null) {
            hasProfileImage = this.userInfo.getImage() != null && !this.userInfo.getImage().equals("");
        }
        if (hasProfileImage) {
            imageResourceId = R.drawable.ic_iconoeditarpurpura;
        } else {
            imageResourceId = R.drawable.ic_iconomaspurpura;
        }

        imageProfileIcon.setImageResource(imageResourceId);
        imageProfileIcon.setColorFilter(d_2.p());
    }

    /**
     * Builds the shortcut list in a fixed order: personal info, status (only when working status
     * is on), office groups, fixed resources, parking, preferences, notifications, help manual,
     * logout. The order is the display order.
     */
    public final void loadShortcuts() {
        LinearLayoutManager mLinearLayoutManager;
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listPreferences.setLayoutManager(mLinearLayoutManager);

        ArrayList<Shortcut> preferencesList = new ArrayList<>();

        String personalinfoString = getResources().getString(R.string.personalinfo_title);
        Shortcut personalinfoShortcut = new Shortcut(personalinfoString, R.drawable.ic_account_circle_24_px);
        preferencesList.add(personalinfoShortcut);

        if (BookingUtils.isWorkingStatusActivated()) {
            String estadosetting = getResources().getString(R.string.status_title);
            Shortcut estadosShortcut = new Shortcut(estadosetting, R.drawable.ic_iconofechapurpura);
            preferencesList.add(estadosShortcut);
        }

        String gruposoficinasetting = getResources().getString(R.string.gruposdeoficinasetting);
        Shortcut gruposoficinasShortcut = new Shortcut(gruposoficinasetting, R.drawable.ic_iconogrupopurpura);
        preferencesList.add(gruposoficinasShortcut);

        String myitems_string = getResources().getString(R.string.fixed_resources_setting);
        Shortcut myitems = new Shortcut(myitems_string, R.drawable.ic_iconorecursofijopurpura);
        preferencesList.add(myitems);

        UserResources userResources = GlobalApplication.userResources;
        boolean isVehicleRequired = BookingUtils.isVehicleRequired();
        // Parking needs both of these: a vehicle requirement or smart-parking access, and parking
        // enabled with loaded userResources. For example, vehicle required, parking enabled and
        // resources present, plus a stored fixed slot, adds the row even when no building has
        // PARKING.
        if ((isVehicleRequired || GlobalApplication.hasSmartParkingAccess())
                && (BookingUtils.isParkingEnabled() && userResources != null)) {
            //Check if user has SmartParking Config
            boolean hasParkingSmartParking = false;
            // Stops at the first building containing the PARKING category. A null or empty
            // building map leaves the flag false.
            if (GlobalApplication.buildings != null && GlobalApplication.buildings.size() > 0) {
                for (Building building : (java.util.Collection<Building>) GlobalApplication.buildings.values()) {
                    boolean buildingHasParking = BookingUtils.isCategoryInBuilding(building, "PARKING");
                    if (buildingHasParking) {
                        hasParkingSmartParking = true;
                        break;
                    }
                }
            }

            Object userVehicleLot = Hawk.get("USERFIXEDPARKINGSLOT", null);
            if (hasParkingSmartParking || userVehicleLot != null) {
                String parking = getResources().getString(R.string.myparking_title);
                Shortcut misparking = new Shortcut(parking, R.drawable.ic_iconocochepurpura);
                preferencesList.add(misparking);
            }
        }

        List<String> resourcesParam = new ArrayList<>();
        UserResources resources = GlobalApplication.userResources;

        if (resources != null) {
            List<Subcategory> subcategories = resources.getAllSubcategories();
            if (subcategories != null) {
                // Collects distinct non-PARKING categories. Subcategories with categories A, A,
                // PARKING, B give [A, B], which shows the preferences row. Only PARKING entries
                // give an empty list and no row.
                for (int i = 0; i < subcategories.size(); i++) {
                    if(!resourcesParam.contains(subcategories.get(i).getCategory()) && !subcategories.get(i).getCategory().equals("PARKING")) {
                        resourcesParam.add(subcategories.get(i).getCategory());
                    }
                }
            }
        }
        boolean categoriesAvailable = false;
        if (resourcesParam.size() > 0) {
            categoriesAvailable = true;
        }

        if (categoriesAvailable) {
            String preferenciassetting = getResources().getString(R.string.preferenciassetting);

            // The third Shortcut argument carries the stored NOTIFICATION_TABBAR flag, which
            // defaults to false.
            Boolean updatedNotification = Hawk.get("NOTIFICATION_TABBAR", false);
            Shortcut preferenciassShortcut = new Shortcut(preferenciassetting, R.drawable.ic_iconoajustespurpura, updatedNotification);

            preferencesList.add(preferenciassShortcut);

        }

        String notificacionessetting = getResources().getString(R.string.notificacionessettings);
        Shortcut notificacionesShortcut = new Shortcut(notificacionessetting, R.drawable.ic_notifications_black_24dp);
        preferencesList.add(notificacionesShortcut);

        String openmanual = getResources().getString(R.string.openmanual);
        Shortcut openmanualShortcut = new Shortcut(openmanual, R.drawable.ic_iconoayudapurpura);
        preferencesList.add(openmanualShortcut);


        String logoutsessionsetting = getResources().getString(R.string.logoutsession);
        Shortcut logoutsessionShortcut = new Shortcut(logoutsessionsetting, R.drawable.ic_iconosalirgris);
        preferencesList.add(logoutsessionShortcut);

        //init recyclerview
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listPreferences.setLayoutManager(mLinearLayoutManager);

        preferencesAdapter = new ShortcutsAdapter(preferencesList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listPreferences.setLayoutManager(layoutManager);
        listPreferences.setAdapter(preferencesAdapter);


        //Add decoration
        if (listPreferences.getItemDecorationCount() == 0) {
            listPreferences.addItemDecoration(new ListSpacingDecoration(listPreferences.getContext()));
        }

        listPreferences.invalidate();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, consuming menu selections without acting on them.
        return true;
    }

    @Override
    public final void onOptionSelected(String itemSelected) {
        // Dispatch compares the tapped label with the same string resources loadShortcuts used, so
        // these labels must stay distinct. A label with no match does nothing.
        if (itemSelected.equals(getResources().getString(R.string.status_title))) {
            UserStatusFragment userStatusFragment = new UserStatusFragment();

            Bundle args = new Bundle();
            userStatusFragment.setArguments(args);
            startForResult(userStatusFragment, 0);

        } else if (itemSelected.equals(getResources().getString(R.string.myparking_title))) {
            startForResult(MyParkingFragment.newInstance(false), 0);
        } else if (itemSelected.equals(getResources().getString(R.string.preferenciassetting))) {
            PreferenciasUserFragment preferenciasUserFragment = new PreferenciasUserFragment();

            Bundle args = new Bundle();
            preferenciasUserFragment.setArguments(args);
            // Preferences (305) and notifications (300) get their own request codes; the other
            // child screens use 0.
            startForResult(preferenciasUserFragment, 305);
        } else if (itemSelected.equals(getResources().getString(R.string.notificacionessettings))) {
            NotificationsFragment notificationsFragment = new NotificationsFragment();

            Bundle args = new Bundle();
            notificationsFragment.setArguments(args);
            startForResult(notificationsFragment, 300);
        } else if (itemSelected.equals(getResources().getString(R.string.gruposdeoficinasetting))) {
            UserGroupsFragment userGroupsFragment = new UserGroupsFragment();
            // Office groups open with start rather than startForResult, so no request code is
            // attached.
            start(userGroupsFragment);
        } else if (itemSelected.equals(getResources().getString(R.string.logoutsession))) {
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.title = getString(R.string.do_you_want_log_out);
            errorDialogConfig.positiveLabel = getString(R.string.logoutsession);
            // 9001 here is the same value onEventReceive treats as a logout code.
            errorDialogConfig.iconRes = 9001;
            errorDialogConfig.cancelable = true;
            errorDialogConfig.visible = false;
            showDialogOnUiThread(errorDialogConfig);
        } else if (itemSelected.equals(getResources().getString(R.string.openmanual))) {
            //abrir web de ayuda
            Context context = getContext();
            // Takes the first configured locale. Spanish, "ca" and "cat" keep the default help
            // page, and any other language switches to the English path.
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            String url = "https://help.workspace.example/";
            if (!locale.getLanguage().equals("es") && !locale.getLanguage().equals("ca") && !locale.getLanguage().equals("cat")) {
                url = "https://help.workspace.example/en/";
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else if (itemSelected.equals(getResources().getString(R.string.fixed_resources_setting))) {
            MyFixedResourcesFragment myFixedResourcesFragment = new MyFixedResourcesFragment();

            Bundle args = new Bundle();
            args.putBoolean("EXTRA_SYNCINFO", false);
            myFixedResourcesFragment.setArguments(args);

            startForResult(myFixedResourcesFragment, 0);
        } else if (itemSelected.equals(getResources().getString(R.string.personalinfo_title))) {
            PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();

            Bundle args = new Bundle();
            personalInfoFragment.setArguments(args);
            startForResult(personalInfoFragment, 0);
        }
    }

    /**
     * Same logic as the gallery button in the photo dialog. Bus code 9008 and pendingAction 9008
     * reach it from outside the dialog.
     */
    public final void pickPhotoFromGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            //check external storage
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        12345);

            } else {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK)
                        .setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(
                        Intent.createChooser(photoPickerIntent, requireContext().getResources().getString(R.string.choose_existing_photo)),
                        302);
            }

        } else {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            startActivityForResult(intent, 302);
        }
    }

    /**
     * Checks only CAMERA before dispatching. The storage check exists only in the dialog's camera
     * button.
     */
    public final void takePhoto() {
        //check camera permission
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[] {
                    Manifest.permission.CAMERA
            }, 1234);

        } else {
            dispatchPictureIntent();
        }
    }

    private void dispatchPictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The "yyyyMMdd_HHmmss" pattern gives a 15-character prefix, above the 3-character minimum
        // of createTempFile, which appends its own unique part and ".png". The pattern uses the
        // default locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = new File(GlobalApplication.getDataDirectory());
        File image = null;
        try {
            // If the file cannot be created, the error is only logged, image stays null and no
            // camera is launched.
            image = File.createTempFile(
                    timeStamp,
                    ".png",
                    storageDir
            );
        } catch (IOException ex) {
            Log.e("SettingsFragment", ex.toString());
        }

        // Get the temporary file path and create a Uri using FileProvider
        if (image != null) {
            String currentPhotoPath = image.getAbsolutePath();

            // The authority string must match a FileProvider declared by the app, otherwise
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(requireContext(), "com.selrivio.b2b.fileprovider",
                            image);


            // Stored because a capture result with EXTRA_OUTPUT need not carry a data URI. Request
            // 301 then crops this same file.
            inputUri = photoURI;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            startActivityForResult(takePictureIntent, 301);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chains the photo steps: 301 crops the camera file, 302 crops the picked URI, and 69
        // uploads the crop result. Any other result code except 96 is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 301) {
                startCrop();
            } else if (requestCode == 302) {
                try {
                    // A null data intent throws here and is only logged, so no crop starts.
                    inputUri = data.getData();
                    startCrop();
                } catch (Exception ex) {
                    Log.e("SettingsFragment", ex.getMessage());
                }

            } else if (requestCode == 69) {
                // The cropper returns its output URI under this extra key. Its path is read as a
                // local file for upload.
                final Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                String path = resultUri.getPath();

                try {
                    File fileNew = new File(path);
                    AuthToken token = Hawk.get("AUTHTOKEN");
                    // The loader shows before the call is queued, and RequestCallback with 5
                    // handles the reply. Any exception while building the request, such as no
                    // AUTHTOKEN stored, hides the loader and shows the generic error dialog.
                    showLoadingView(true, false);

                    RequestBody i = RequestBody.create(MediaType.parse("image/png"), fileNew);
                    MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", fileNew.getName(), i);
                    // The server expects the token as "Bearer <token>" plus a fixed client tag,
                    // with the file in a form part named "image".
                    logger.uploadProfileImage("Bearer " + token.getToken(),
                                    "ANDROID/3.11.7",
                                    fileToUpload)
                            .enqueue(new RequestCallback(this, 5));
                } catch (Exception ex) {
                    showLoadingView(false, false);
                    showEmptyErrorDialog();
                }
            }

        } else if (resultCode == 96) {
            // Crop error
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            // The crop error is only logged; the user sees no dialog.
            Log.e("SettingsFragment", cropError.getMessage());
        }
    }

    /**
     * Prepares the crop: it targets a fixed "sample.png", so every crop overwrites the previous
     * output. An empty data directory makes substring throw, which is caught and logged.
     */
    public final void startCrop() {
        try {
            // get cache directory
            File cacheDir = getContext().getCacheDir();
            String dataDirectory = GlobalApplication.getDataDirectory();
            // A leading slash is stripped. For example, "/abc/def" becomes "abc/def", so the
            // path is taken from the root again: the output file is "/abc/def/sample.png" whatever the working directory.
            if (dataDirectory.substring(0, 1).equals("/")) {
                dataDirectory = dataDirectory.substring(1);
            }
            File newPath = new File("/", dataDirectory);
            File file2 = new File(newPath, "sample.png");
            outputUri = Uri.fromFile(file2);
            Bundle options = new Bundle();
            // The crop is forced to a square (1:1) and scaled to at most 250 by 250 pixels, saved
            // as PNG.
            options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
            options.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            options.putInt("com.yalantis.ucrop.MaxSizeX", 250);
            options.putInt("com.yalantis.ucrop.MaxSizeY", 250);
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", d_2.q());
            options.putInt("com.yalantis.ucrop.ToolbarColor", d_2.p());
            options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", d_2.q());

            Intent cropIntent = new Intent();
            Bundle cropExtras = new Bundle();
            cropExtras.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
            cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
            cropExtras.putAll(options);
            cropIntent.setClass(getContext(), UCropActivity.class);
            cropIntent.putExtras(cropExtras);

            // Request 69 is the code onActivityResult handles to upload the cropped image.
            startActivityForResult(cropIntent, 69);
        } catch (Exception ex) {
            Log.e("SettingsFragment", ex.getMessage());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        //For Accessibility purpose
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // Re-runs the version check on every resume.
        observeNewVersion();

        // OPEN_SETTINGS_MYPARKING is one-shot. A stored code (e.g. 9009) is wrapped in a
        // CodeHolder for the activity-scoped bus, and the key is deleted so later resumes don't
        // repeat it.
        int myparkingCode = Hawk.get("OPEN_SETTINGS_MYPARKING", -1);
        if(myparkingCode != -1) {
            EventBusActivityScope.getDefault(getActivity()).post(new CodeHolder(myparkingCode));
            Hawk.delete("OPEN_SETTINGS_MYPARKING");
        }
    }

    public final void observeNewVersion() {
        com.google.android.play.core.appupdate.AppUpdateManagerFactory
                .create(getContext())
                .getAppUpdateInfo().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, meta -> {
            // The answer may come after the user has left the screen: a detached fragment has no resources.
            if (!isAdded()) {
                return;
            }
            // The callback compares the fetched version_code with the stored APP_NEW_VERSION_CODE,
            // which defaults to -1. A fetched 42 against the default -1 shows the bubble, the
            // label and the version text. Otherwise nothing changes, and nothing is hidden.
            newVersionCode = meta.availableVersionCode();
            int currentVersionCode = Hawk.get("APP_NEW_VERSION_CODE", -1);
            boolean newVersionAvailable = newVersionCode > currentVersionCode;
            if (newVersionAvailable) {
                //Show Alert
                imgBubbleNewVersion.setVisibility(View.VISIBLE);
                txtNewVersionAvailable.setVisibility(View.VISIBLE);
                txtAppVersion.setText(getResources().getString(R.string.about_description) + " " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
            }
        });
    }

}
