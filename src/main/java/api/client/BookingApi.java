/*
 * Declares the typed HTTP contract that Retrofit turns into requests against the booking backend.
 * It covers sign-in, profile, vehicles, parking and workstation cessions, and space, workstation,
 * dining, camera and parking bookings. It also covers supervised bookings, find-slot votes,
 * working status, and building, floor and resource lookups. Each method only describes one
 * request: Retrofit builds the URL from the path plus @Path, @Query or @Url values, adds the
 * static @Headers and per-call @Header values, and serializes the @Body into the request. The
 * interface keeps no state, so callers must supply the session token in Authorization and the
 * client version in app-version on almost every call. The exceptions are login, the auth domain
 * and endpoint lookups, the Google and Outlook validations and the password reset, which take no
 * Authorization argument.
 */
package api.client;

import com.selrivio.b2b.data.models.cessionparkingslot.response.ParkingSlot;
import com.selrivio.b2b.application.cessionfixedresource.domain.models.request.CessionFixedWorkstationRequest;
import com.selrivio.b2b.application.cessionfixedresource.domain.models.request.CessionParkingRequest;
import com.selrivio.b2b.application.cessionfixedresource.domain.models.response.CessionFixedWorkstationResponse;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.global.domain.models.UserProfile;
import com.selrivio.b2b.application.incident.domain.models.Incident;
import com.selrivio.b2b.application.login.nativelogin.domain.models.request.LoginUser;
import com.selrivio.b2b.application.suggestion.domain.models.Suggestion;
import com.selrivio.b2b.data.models.assignResourcetosupervisedbooking.request.AssignResourceToSupervisedBookingRequest;
import com.selrivio.b2b.data.models.assignattendee.request.AssignAttendeeRequest;
import com.selrivio.b2b.data.models.assignsupervisedbooking.request.AssignationInfoWrapper;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypeRequest;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpaceResponse;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response.CheckDinnerFreeByShiftResponse;
import com.selrivio.b2b.data.models.checkendpoint.EndPoint;
import com.selrivio.b2b.data.models.checkendpoint.RequestEndPoint;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList;
import com.selrivio.b2b.data.models.checkinfixedresource.request.CheckInFixedResourceRequest;
import com.selrivio.b2b.data.models.checkinfixedresource.response.CheckInFixedResourceResponse;
import com.selrivio.b2b.data.models.checkoutfixedresource.request.CheckOutFixedResourceRequest;
import com.selrivio.b2b.data.models.checkoutfixedresource.response.CheckOutFixedResourceResponse;
import com.selrivio.b2b.data.models.checkspaceavailability.request.BookingAvailability;
import com.selrivio.b2b.data.models.checkspaceavailability.response.BookingAvailabilityResponse;
import com.selrivio.b2b.data.models.createParkingBookingSelected.request.CreateParkingBookingSelectedRequest;
import com.selrivio.b2b.data.models.createParkingBookingSelected.response.CreateParkingBookingSelectedResponse;
import com.selrivio.b2b.data.models.createautomaticbooking.request.AutomaticBookingRequest;
import com.selrivio.b2b.data.models.createautomaticbooking.response.AutomaticBookingResponse;
import com.selrivio.b2b.data.models.createautomaticdinnerbooking.request.DinningAreaAutomaticBooking;
import com.selrivio.b2b.data.models.createautomaticdinnerbooking.request.DinningAreaBooking;
import com.selrivio.b2b.data.models.createcamerabooking.request.space.CameraSpaceBooking;
import com.selrivio.b2b.data.models.createcamerabooking.request.workstation.CameraWorkstationBooking;
import com.selrivio.b2b.data.models.createdataparking.request.DataParking;
import com.selrivio.b2b.data.models.createdataparking.response.ResponseDataParking;
import com.selrivio.b2b.data.models.createdinnerbooking.request.DinnerBooking;
import com.selrivio.b2b.data.models.createdinnerbooking.response.BookedDinnerResponse;
import com.selrivio.b2b.data.models.createexternaluser.CreateExternalUserRequest;
import com.selrivio.b2b.data.models.createexternaluser.response.CreateExternalUserResponse;
import com.selrivio.b2b.data.models.createprebookingfindslot.request.CreateBookingFindSlotRequest;
import com.selrivio.b2b.data.models.createprebookingfindslot.response.CreatePreBookingFindSlotResponse;
import com.selrivio.b2b.data.models.createstandardbooking.request.StandardBooking;
import com.selrivio.b2b.data.models.createstandardbooking.response.BookedSpaceResponse;
import com.selrivio.b2b.data.models.createstandardbooking.response.BookedWorkstationResponse;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.StandarSpaceBooking;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.SpaceCreatedBooking;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.createsupervisedbooking.response.SupervisedBookingResponseOld;
import com.selrivio.b2b.data.models.editbooking.request.space.SpaceBooking;
import com.selrivio.b2b.data.models.editbooking.response.workstation.WorkstationBooking;
import com.selrivio.b2b.data.models.editparkingbooking.request.EditParkingBookingRequest;
import com.selrivio.b2b.data.models.editparkingbooking.response.EditParkingBookingResponse;
import com.selrivio.b2b.data.models.editsupervisedbooking.request.NewAssignationInfo;
import com.selrivio.b2b.data.models.edituseruorkstatusevent.request.UserWorkingStatus;
import com.selrivio.b2b.data.models.edituseruorkstatusevent.response.CreatedAndModifiedEvents;
import com.selrivio.b2b.data.models.editvehicle.request.EditVehicleRequest;
import com.selrivio.b2b.data.models.editvehicle.response.EditVehicleResponse;
import com.selrivio.b2b.data.models.findcontacts.FindContactsResponse;
import com.selrivio.b2b.data.models.getFavouriteContacts.FavouriteContactsResponse;
import com.selrivio.b2b.data.models.getassistancesbooking.response.BookingAttendes;
import com.selrivio.b2b.data.models.getblacklistdates.response.BlackListDates;
import com.selrivio.b2b.data.models.getbookingsresource.ScheduleInfoOfResource;
import com.selrivio.b2b.data.models.getbuildingcontactinformation.response.GetBuildingContactInfoResponse;
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.request.FreeSpacesByBuildingRequest;
import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeSpacesByBuildingResponse;
import com.selrivio.b2b.data.models.getfreespacesbyfloors.request.FreeSpacesByFloorsRequest;
import com.selrivio.b2b.data.models.getfreespacesbyfloors.response.FreeSpacesByFloorsResponse;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getorganizationconfiguration.response.GetOrganizationConfigurationResponse;
import com.selrivio.b2b.data.models.getparkingslotsceded.request.ParkingSlotsCededRequest;
import com.selrivio.b2b.data.models.getparkingslotsceded.response.ParkingSlotsCededResponse;
import com.selrivio.b2b.data.models.getreservablesbooking.response.GetReservablesBookingResponse;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.getresourcesbyfloor.ResourcesByFloor;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.ResourcesWithAccess;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingRequestsResponse;
import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBookingItem;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.GetSupervisedBookingsInfoResponse;
import com.selrivio.b2b.data.models.getuserbookingbyid.UserBookingByIdResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.UserBooking;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.GetUserCessionsResponse;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.UserFixedWorkstationCessions;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserJobStatusEvents;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatuses;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.GetVotingInfoResponse;
import com.selrivio.b2b.data.models.hirereservablesforbooking.request.HireReservablesForBookingRequest;
import com.selrivio.b2b.data.models.hirereservablesforbooking.response.HireReservablesForBookingResponse;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse;
import com.selrivio.b2b.data.models.reasoncancellation.response.ReasonCancellation;
import com.selrivio.b2b.data.models.refreshmicrosoftattendeesstatus.response.RefreshMicrosoftAttendeesStatusResponse;
import com.selrivio.b2b.data.models.refreshtoken.response.RefreshToken;
import com.selrivio.b2b.data.models.registerdevice.request.Device;
import com.selrivio.b2b.data.models.registervehicle.request.RegisterVehicleRequest;
import com.selrivio.b2b.data.models.registervehicle.response.RegisterVehicleResponse;
import com.selrivio.b2b.data.models.reportbug.request.ReportBug;
import com.selrivio.b2b.data.models.requestSmartParking.request.SmartParkingRequest;
import com.selrivio.b2b.data.models.requestSmartParking.response.SmartParkingRequestAPIResponse;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.usercanbooking.UserCanBookingRequest;
import com.selrivio.b2b.data.models.usergroups.response.UserGroups;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfo;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfoEdit;
import com.selrivio.b2b.data.models.votefindslotoption.request.VoteFindSlotOptionRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BookingApi {

    /**
     * No Authorization header is taken; only app-version travels with the LoginUser JSON body, and
     * a successful response is deserialized into AuthToken.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/login")
    Call<AuthToken> login(@Header("app-version") String appversion, @Body LoginUser loginUser);

    /**
     * Sent without a session token, like login; the AuthTypeRequest body is posted and the
     * server's answer is mapped to AuthType.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/auth/domains")
    Call<AuthType> getAuthDomains(@Header("app-version") String appversion, @Body AuthTypeRequest request);

    /**
     * Also sent without Authorization; posts a RequestEndPoint body and reads the reply as an
     * EndPoint.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/auth/endpoint")
    Call<EndPoint> getAuthEndpoint(@Header("app-version") String appversion, @Body RequestEndPoint request);

    /**
     * Carries a Google access token in the user-access-token header rather than in Authorization
     * and gets back the backend's own AuthToken; the POST has no body at all.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/applications/google/validateuser")
    Call<AuthToken> validateGoogleUser(@Header("user-access-token") String accessToken, @Header("app-version") String appversion);

    /**
     * Same exchange as validateGoogleUser but for an Outlook access token; the two differ only in
     * the path segment naming the provider.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/applications/outlook/validateuser")
    Call<AuthToken> validateOutlookUser(@Header("user-access-token") String accessToken, @Header("app-version") String appversion);

    /**
     * The Suggestion goes as the JSON body; because the result is typed Void, any response body is
     * discarded and only the status code tells success.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/feedback/suggestions")
    Call<Void> sendSuggestion(@Header("Authorization") String token, @Header("app-version") String appversion, @Body Suggestion suggestion);

    /**
     * Posts an Incident to the issues endpoint next to the suggestions one; again only the HTTP
     * status carries the outcome.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/feedback/issues")
    Call<Void> reportIssue(@Header("Authorization") String token, @Header("app-version") String appversion, @Body Incident incident);

    /**
     * PATCH on the current user with the UserProfile body; the Void result means the caller learns
     * nothing but the status code.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("/api/v1/users/me")
    Call<Void> updateUserProfile(@Header("Authorization") String token, @Header("app-version") String appversion, @Body UserProfile userProfile);

    /**
     * The caller must build the MultipartBody.Part itself, including its form name and media type,
     * because Retrofit adds such a part unchanged. Retrofit sets the multipart Content-Type, which
     * is why no static JSON Content-Type is declared here.
     */
    @Multipart
    @PATCH("/api/v1/users/me/image")
    Call<Void> uploadProfileImage(@Header("Authorization") String token, @Header("app-version") String appversion, @Part MultipartBody.Part image);

    /**
     * Counterpart of uploadProfileImage on the same path, using DELETE with no body.
     */
    @DELETE("/api/v1/users/me/image")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteProfileImage(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Unlike its neighbours it declares no static Accept or Content-Type headers, so the body's
     * content type comes from whichever converter serializes the Device object.
     */
    @POST("/api/v1/users/me/devices")
    Call<Void> registerDevice(@Header("Authorization") String token, @Header("app-version") String appversion, @Body Device deviceToken);

    /**
     * The device token travels as the deviceToken query parameter, not in a body; a null token
     * leaves the parameter out of the URL entirely.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/logout")
    Call<Void> logout(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("deviceToken") String deviceToken);

    /**
     * Reads the user's vehicles. The same collection path is used by registerVehicle with POST,
     * and with a plate appended by editVehicle and deleteVehicle.
     */
    @GET("/api/v1/parkings/vehicles")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ListVehicles> getVehicles(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Creates a vehicle on the collection path from a RegisterVehicleRequest body and returns the
     * server's RegisterVehicleResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/parkings/vehicles")
    Call<RegisterVehicleResponse> registerVehicle(@Header("Authorization") String token, @Header("app-version") String appversion, @Body RegisterVehicleRequest registerVehicleRequest);

    /**
     * The plate picks the vehicle through a path segment that Retrofit percent-encodes, so a plate
     * written "AB 12" is sent as AB%2012 and a slash inside it cannot split the path. A null plate
     * throws before sending.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v1/parkings/vehicles/{licensePlate}")
    Call<EditVehicleResponse> editVehicle(@Header("Authorization") String token, @Header("app-version") String appversion, @Body EditVehicleRequest editVehicleRequest, @Path("licensePlate") String licensePlate);

    /**
     * Same plate-addressed path as editVehicle, using DELETE with no body; the plate is encoded
     * the same way.
     */
    @DELETE("/api/v1/parkings/vehicles/{licensePlate}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteVehicle(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("licensePlate") String licensePlate);

    /**
     * Asks for free parking slots with a POST because the search criteria travel in the
     * ParkingSlotsAvailableRequest body rather than in query parameters.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/parkings/bookings/manual/free")
    Call<ParkingSlotsAvailableResponse> getAvailableParkingSlots(@Header("Authorization") String token, @Header("app-version") String appversion, @Body ParkingSlotsAvailableRequest parkingSlotsAvailableRequest);

    /**
     * Lists parking cessions. The same path takes POST in createParkingCession and, with an id
     * appended, DELETE in deleteParkingCession.
     */
    @GET("/api/v1/parkings/cessions")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetUserCessionsResponse> getParkingCessions(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Check-in for a fixed resource on the v2 fixed-resources path; checkOutFixedResource is its
     * pair on the sibling checkout path with a matching request type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v2/users/me/fixedresources/checkin")
    Call<CheckInFixedResourceResponse> checkInFixedResource(@Header("Authorization") String token, @Header("app-version") String appversion, @Body CheckInFixedResourceRequest checkInFixedParkingSlotRequest);

    /**
     * Check-out counterpart of checkInFixedResource; the response is read as
     * CheckOutFixedResourceResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v2/users/me/fixedresources/checkout")
    Call<CheckOutFixedResourceResponse> checkOutFixedResource(@Header("Authorization") String token, @Header("app-version") String appversion, @Body CheckOutFixedResourceRequest checkOutFixedParkingSlotRequest);

    /**
     * Creates a parking cession from a CessionParkingRequest body and reads the reply back as a
     * ParkingSlot rather than as a cession object.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/parkings/cessions")
    Call<ParkingSlot> createParkingCession(@Header("Authorization") String token, @Header("app-version") String appversion, @Body CessionParkingRequest cessionParkingRequest);


    /**
     * Carries both the session token and a separate user-access-token header. When the caller
     * passes null for the access token, Retrofit drops that header and only Authorization is sent.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v2/spacebookings")
    Call<SpaceCreatedBooking> createSpaceBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Header("user-access-token") String userAccessToken, @Body StandarSpaceBooking bookingRequest);

    /**
     * Deletes one parking cession; the argument named idCession fills the cessionId path segment
     * and must not be null.
     */
    @DELETE("/api/v1/parkings/cessions/{cessionId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteParkingCession(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("cessionId") String idCession);

    /**
     * Addresses a recurrent series: the value passed as idCession fills the recurrentId segment,
     * so it must be the series id and not a single cession id.
     */
    @DELETE("/api/v1/parkings/cessions/recurrent/{recurrentId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> cancelRecurrentParkingCession(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("recurrentId") String idCession);

    /**
     * Removes cessions through the fixed deleteAll path; no id or body is sent, so the scope is
     * whatever the server associates with the token.
     */
    @DELETE("/api/v1/parkings/cessions/deleteAll")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteAllParkingCessions(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * No static JSON headers are declared, so the body's content type comes from the converter.
     * The other find-slot methods address one find-slot through a findSlotId segment appended to
     * this same path.
     */
    @POST("/api/v1/users/me/bookings/spaces/findslot")
    Call<CreatePreBookingFindSlotResponse> createFindSlot(@Header("Authorization") String token, @Header("app-version") String appversion, @Body CreateBookingFindSlotRequest createBookingFindSlotRequest);


    /**
     * Deletes a whole find-slot identified by findSlotId, with no body.
     */
    @DELETE("/api/v1/users/me/bookings/spaces/findslot/{findSlotId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteFindSlot(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("findSlotId") String findSlotId);

    /**
     * The votes go as one JSON list body, one VoteFindSlotOptionRequest per option, so several
     * options are voted in a single request; findSlotId must not be null.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/bookings/spaces/findslot/{findSlotId}/vote")
    Call<Void> voteFindSlotOptions(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("findSlotId") String findSlotId, @Body List<VoteFindSlotOptionRequest> optionsRequest);

    /**
     * Reads the voting state of one find-slot, addressed by the same findSlotId used for voting
     * and deletion.
     */
    @GET("/api/v1/users/me/bookings/spaces/findslot/{findSlotId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetVotingInfoResponse> getFindSlotVotingInfo(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("findSlotId") String findSlotId);

    /**
     * Removes one option of a find-slot; both findSlotId and bookingId fill path segments, so both
     * must be non-null.
     */
    @DELETE("/api/v1/users/me/bookings/spaces/findslot/{findSlotId}/option/{bookingId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteFindSlotOption(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("findSlotId") String findSlotId, @Path("bookingId") String bookingId);

    /**
     * POST with no body on the option's force sub-path; it takes the same two path ids as
     * deleteFindSlotOption.
     */
    @POST("/api/v1/users/me/bookings/spaces/findslot/{findSlotId}/option/{bookingId}/force")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> forceFindSlotOption(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("findSlotId") String findSlotId, @Path("bookingId") String bookingId);

    /**
     * Automatic workstation booking from an AutomaticBookingRequest;
     * createAutomaticCededWorkstationBooking sends the same request type and expects the same
     * response type on a different path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/bookings/workstations/automatic")
    Call<AutomaticBookingResponse> createAutomaticWorkstationBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body AutomaticBookingRequest automaticBookingRequest);

    /**
     * Declares no static headers, so content negotiation relies on the converter defaults. The
     * reply is read as SupervisedBookingResponseOld, a different type from the one
     * getSupervisedBookingInfo returns.
     */
    @POST("/api/v2/supervisedBookings")
    Call<SupervisedBookingResponseOld> createSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body SupervisedBookingInfo supervisedBookingRequest);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v2/supervisedBookings/{supervisedId}")
    Call<Void> updateSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body NewAssignationInfo newAssingInfo, @Path("supervisedId") String supervisedId);

    /**
     * PATCH on a fixed path: the booking being assigned is identified inside the
     * AssignationInfoWrapper body, not in the URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("/api/v1/users/me/bookings/supervised/assign")
    Call<Void> assignSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body AssignationInfoWrapper assignationInfoWrapper);

    /**
     * The supervised id is a required path segment while date is a query value; a null date is
     * simply left out of the URL.
     */
    @GET("/api/v2/supervisedBookings/{supervisedId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetSupervisedBookingsInfoResponse> getSupervisedBookingInfo(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId, @Query("date") String date);

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. With
     * a base path of /app/ the request goes to /app/api/v2/cancel/supervisedBookings/{id}, whereas
     * the slash-prefixed cancelSupervisedBookingDate always resolves from the host root.
     */
    @DELETE("api/v2/cancel/supervisedBookings/{supervisedId}")
    Call<Void> cancelSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId);

    /**
     * Cancels one resource of a supervised booking; like cancelSupervisedBooking its path lacks a
     * leading slash and is resolved relative to the base URL's path.
     */
    @DELETE("api/v2/cancel/supervisedBookings/{supervisedId}/resource/{resourceId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> cancelSupervisedBookingResource(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId, @Path("resourceId") String resourceId);

    /**
     * Cancels a single date. Here the date is a path segment, so it is percent-encoded and must be
     * non-null, unlike the optional date query used by check-in and check-out.
     */
    @DELETE("/api/v2/cancel/supervisedBookings/{supervisedId}/date/{date}")
    Call<Void> cancelSupervisedBookingDate(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId, @Path("date") String date);

    /**
     * Check-out of a supervised booking for the date in the query string; the POST has no body.
     */
    @POST("/api/v2/checkout/supervisedBookings/{supervisedId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> checkOutSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId, @Query("date") String date);

    /**
     * Check-in twin of checkOutSupervisedBooking, with the same id path segment and optional date
     * query.
     */
    @POST("/api/v2/checkin/supervisedBookings/{supervisedId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> checkInSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId, @Query("date") String date);

    /**
     * The response is a JSON array mapped straight into a List of SupervisedBookingItem.
     */
    @GET("/api/v2/supervisedBookings")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<SupervisedBookingItem>> getSupervisedBookings(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Check-in for a regular booking. The presence validation type travels as a query string and
     * is left out when null.
     */
    @POST("/api/v2/bookings/checkin/{bookingId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> checkInBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId, @Query("presenceValidation") String presenceValidationType);

    /**
     * Check-out takes the user-access-token header instead of a presence-validation query, so it
     * does not mirror checkInBooking's parameters.
     */
    @POST("/api/v2/bookings/checkout/{bookingId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> checkOutBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Header("user-access-token") String accessToken, @Path("bookingId") String bookingId);

    /**
     * Reads the cancellation reasons for the organization in the path, delivered as a JSON array
     * of ReasonCancellation.
     */
    @GET("/api/v1/organizations/{organizationId}/cancellation")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<ReasonCancellation>> getCancellationReasons(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("organizationId") String organizationId);

    /**
     * Books a slot the user selected. Its path is the prefix of getAvailableParkingSlots
     * (…/manual/free) and createAutomaticParkingBooking (…/manual/automatic).
     */
    @POST("/api/v1/parkings/bookings/manual")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CreateParkingBookingSelectedResponse> createManualParkingBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body CreateParkingBookingSelectedRequest reservationRequest);

    /**
     * Edits an existing parking booking; the booking id is a required path segment and the changes
     * travel in the EditParkingBookingRequest body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v1/parkings/bookings/{bookingId}")
    Call<EditParkingBookingResponse> editParkingBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId, @Body EditParkingBookingRequest editParkingBookingRequest);

    /**
     * Cancels a whole recurrent series. The result is typed Object, so the body is handed to the
     * converter without a model. A null access token or cancellation reason is omitted, while
     * recurrentId is required.
     */
    @DELETE("/api/v1/users/me/bookings/recurrent/{recurrentId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Object> cancelRecurrentBooking(@Header("Authorization") String token, @Header("app-version") String appversion,
                                        @Header("user-access-token") String accessToken, @Path("recurrentId") String recurrentId,
                                        @Query("cancellationReasonId") String cancellationReasonId);

    // Cancels a single booking
    @DELETE("/api/v2/bookings/{bookingId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Object> cancelBooking(@Header("Authorization") String token, @Header("app-version") String appversion,
                                        @Header("user-access-token") String accessToken, @Path("bookingId") String bookingId,
                                        @Query("cancellationReasonId") String cancellationReasonId);

    // multiple booking cancel at once
    @DELETE("/api/v2/multiple/bookings/{multipleBookingId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Object> cancelMultipleBooking(@Header("Authorization") String token, @Header("app-version") String appversion,
                                       @Header("user-access-token") String accessToken, @Path("multipleBookingId") String multipleBookingId,
                                       @Query("cancellationReasonId") String cancellationReasonId);

    // Outlook sync of a single booking (user-access-token = the Microsoft token; location of the calendar event)
    @PUT("/api/v2/bookings/{bookingId}/outlook")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Object> syncBookingOutlook(@Header("Authorization") String token, @Header("app-version") String appversion,
                                    @Header("user-access-token") String accessToken, @Path("bookingId") String bookingId,
                                    @Query("location") String location);

    // Outlook sync of all the bookings of a multiple booking
    @PUT("/api/v2/multiple/bookings/{multipleBookingId}/outlook")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Object> syncMultipleBookingOutlook(@Header("Authorization") String token, @Header("app-version") String appversion,
                                            @Header("user-access-token") String accessToken, @Path("multipleBookingId") String multipleBookingId,
                                            @Query("location") String location);

    // Outlook sync of a whole recurrent series
    @PUT("/api/v1/users/me/bookings/recurrent/{recurrentId}/outlook")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Object> syncRecurrentBookingOutlook(@Header("Authorization") String token, @Header("app-version") String appversion,
                                             @Header("user-access-token") String accessToken, @Path("recurrentId") String recurrentId,
                                             @Query("location") String location);

    /**
     * Posts the BookingAvailability body to a space's schedule path. The workstation and parking
     * variants below share this request and response type and differ only in path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/spaces/{spaceId}/schedule")
    Call<BookingAvailabilityResponse> checkSpaceAvailability(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("spaceId") String space_id, @Body BookingAvailability bookingAvailability);

    /**
     * Workstation variant of checkSpaceAvailability; same BookingAvailability body and
     * BookingAvailabilityResponse result.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/workstation/{resourceId}/schedule")
    Call<BookingAvailabilityResponse> checkWorkstationAvailability(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("resourceId") String resourceId, @Body BookingAvailability bookingAvailability);

    /**
     * Parking variant of the schedule check, with the same body and response types as the space
     * and workstation ones.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/parking/{resourceId}/schedule")
    Call<BookingAvailabilityResponse> checkParkingAvailability(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("resourceId") String resourceId, @Body BookingAvailability bookingAvailability);

    /**
     * Ceded-workstation counterpart of createAutomaticWorkstationBooking, sending the same
     * AutomaticBookingRequest to a different path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/bookings/cededfixedworkstations/automatic")
    Call<AutomaticBookingResponse> createAutomaticCededWorkstationBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body AutomaticBookingRequest automaticBookingRequest);

    /**
     * Several bookings go in one request as a JSON list of StandardBooking, and one
     * BookedWorkstationResponse covers the whole batch.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/bookings/workstations/standard")
    Call<BookedWorkstationResponse> createStandardWorkstationBookings(@Header("Authorization") String token, @Header("app-version") String appversion, @Body List<StandardBooking> standardBookings);

    /**
     * PATCH of the user's working status; the reply lists the events as CreatedAndModifiedEvents.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("/api/v1/users/me/workingstatus")
    Call<CreatedAndModifiedEvents> updateWorkingStatus(@Header("Authorization") String token, @Header("app-version") String appversion, @Body UserWorkingStatus userWorkingStatus);

    /**
     * The same WorkstationBooking type is used for the body and for the response; the booking id
     * must be supplied for the path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v1/users/me/bookings/workstations/{bookingId}")
    Call<WorkstationBooking> editWorkstationBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId, @Body WorkstationBooking workstationBooking);

    /**
     * Request and response types are both named SpaceBooking but come from different packages. The
     * request uses the imported editbooking.request.space class, so the response class is written
     * fully qualified to avoid the name clash.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v2/spacebookings/{bookingId}")
    Call<com.selrivio.b2b.data.models.editbooking.response.space.SpaceBooking> editSpaceBooking(@Header("Authorization") String token, @Header("app-version") String appversion,
                                              @Header("user-access-token") String accessToken, @Path("bookingId") String bookingId,
                                              @Body SpaceBooking spaceBooking);

    /**
     * Batch dinner booking: a list of DinningAreaBooking goes in a single body and one
     * BookedDinnerResponse comes back.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/bookings/dinningareaseats/standard")
    Call<BookedDinnerResponse> createStandardDinnerBookings(@Header("Authorization") String token, @Header("app-version") String appversion, @Body List<DinningAreaBooking> standardBookings);

    /**
     * Automatic dinner booking takes a single DinningAreaAutomaticBooking object, not a list,
     * despite the parameter name, and returns the same response type as the batch call.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/bookings/dinningareaseats/automatic")
    Call<BookedDinnerResponse> createAutomaticDinnerBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body DinningAreaAutomaticBooking standardBookings);

    /**
     * The path has no leading slash, so it resolves against the base URL's path. The ceded variant
     * below uses a slash-prefixed path with the same DataParking body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v1/parkings/bookings/manual/automatic")
    Call<ResponseDataParking> createAutomaticParkingBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body DataParking dataParkingRequest);

    /**
     * Ceded-parking-slot variant of createAutomaticParkingBooking, with the same body and response
     * types but a root-resolved path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/parkings/cededfixedparkingslot/bookings/manual/automatic")
    Call<ResponseDataParking> createAutomaticCededParkingBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Body DataParking dataParkingRequest);

    /**
     * Edits a dinner booking, using DinnerBooking both as the body and as the response type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v1/users/me/bookings/dinningareaseats/{bookingId}")
    Call<DinnerBooking> editDinnerBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId, @Body DinnerBooking dinnerBooking);

    /**
     * Returns the signed-in user. The user-language header is dropped when language is null, and
     * the path keeps its trailing slash, so the URL ends in /me/.
     */
    @GET("/api/v1/users/me/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserInfo> getCurrentUser(@Header("Authorization") String token, @Header("app-version") String appversion, @Header("user-language") String language);


    /**
     * The new status is a query value, so attendeeStatus "X" makes the URL end in
     * /attendees/{attendeeId}?attendeeStatus=X. The attendee id is required, and a null access
     * token drops that header.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("/api/v1/bookings/attendees/{attendeeId}")
    Call<Void> updateAttendeeStatus(@Header("Authorization") String token, @Header("app-version") String appversion, @Header("user-access-token") String accessToken, @Path("attendeeId") String attendeeId, @Query("attendeeStatus") String attendeeStatus);

    /**
     * PUT with no body; the user-access-token header is passed alongside Authorization.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v1/bookings/{bookingId}/refreshMicrosoftAttendeesStatus")
    Call<RefreshMicrosoftAttendeesStatusResponse> refreshMicrosoftAttendeesStatus(@Header("Authorization") String token, @Header("app-version") String appversion, @Header("user-access-token") String accessToken, @Path("bookingId") String bookingId);

    /**
     * Reads the attendees of one booking, addressed by its required booking id.
     */
    @GET("/api/v1/bookings/{bookingId}/attendees")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookingAttendes> getBookingAttendees(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId);

    /**
     * Unlike the other booking endpoints, this path has no bookings segment; the booking id sits
     * directly after the version prefix.
     */
    @GET("/api/v1/{bookingId}/reservables")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetReservablesBookingResponse> getBookingReservables(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId);

    /**
     * PUT on the reservables/all sub-path of a booking, with the items described in the
     * HireReservablesForBookingRequest body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v1/bookings/{bookingId}/reservables/all")
    Call<HireReservablesForBookingResponse> hireReservablesForBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId, @Body HireReservablesForBookingRequest hireReservablesForBookingRequest);

    /**
     * Reads the current user's blacklisted dates as a JSON array of BlackListDates.
     */
    @GET("/api/v2/blacklist/user/me")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<BlackListDates>> getBlacklistDates(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * getNextBookings is a String query rather than a boolean, so the caller's text is sent
     * percent-encoded as given and a null value leaves it out.
     */
    @GET("/api/v1/users/{userId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserInfo> getUserInfo(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("userId") String userId,
                               @Query("getNextBookings") String getNextBookings);

    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CheckDinnerFreeByShiftResponse> getDinnerFreeByShift(@Header("Authorization") String token, @Header("app-version") String appversion, @Url String requestURL);

    /**
     * Same caller-built URL pattern as getDinnerFreeByShift, with the reply parsed as
     * ScheduleInfoOfResource.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ScheduleInfoOfResource> getResourceSchedule(@Header("Authorization") String token, @Header("app-version") String appversion, @Url String requestURL);

    /**
     * Caller-built URL again; the response is parsed as FreeSpaceResponse.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FreeSpaceResponse> getFreeSpaces(@Header("Authorization") String token, @Header("app-version") String appversion, @Url String requestURL);

    /**
     * The only call here that sends neither Authorization nor app-version; the email travels in
     * the query string of a GET and is percent-encoded.
     */
    @GET("/api/v1/users/forgotpassword")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> requestPasswordReset(@Query("email") String requestPasswordReset);

    /**
     * Caller-built URL whose reply is parsed as FreeWorkstationResponse.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FreeWorkstationResponse> getFreeWorkstationList(@Header("Authorization") String token, @Header("app-version") String appversion, @Url String requestURL);

    /**
     * Same request shape and response type as getFreeWorkstationList; only the caller's URL
     * distinguishes them.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FreeWorkstationResponse> getFreeWorkstations(@Header("Authorization") String token, @Header("app-version") String appversion, @Url String requestURL);

    /**
     * Returns the undecoded ResponseBody instead of a model, so the caller parses it and must
     * close it to release the connection. No static Accept header is set.
     */
    @GET
    Call<ResponseBody> fetchRawResponse(@Header("Authorization") String authToken, @Header("app-version") String appVersion, @Url String requestURL);

    /**
     * Reads the organization configuration for the token's user; no path or query arguments are
     * needed.
     */
    @GET("/api/v1/organizations/config")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetOrganizationConfigurationResponse> getOrganizationConfiguration(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Reads the info of one resource, addressed by its required resource id.
     */
    @GET("/api/v1/resources/{resourceId}/info")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetInfoResourceResponse> getResourceInfo(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("resourceId") String resourceId);

    /**
     * Same endpoint as getResourcesByFloor but without any filter query parameters; both ids are
     * required path segments.
     */
    @GET("/api/v1/buildings/{buildingId}/floors/{floorId}/resources")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResourcesByFloor> getResourcesOfFloor(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("buildingId") String buildingId, @Path("floorId") String floorId);

    /**
     * Declares no static headers; the resource id is a required path segment.
     */
    @GET("/api/v1/resources/{resourceId}/configuration")
    Call<GetResourceConfigurationResponse> getResourceConfiguration(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("resourceId") String resourceId);

    /**
     * The verdict comes only from the HTTP status, because the body is typed Void.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/userCanBooking")
    Call<Void> checkUserCanBook(@Header("Authorization") String token, @Header("app-version") String appversion, @Body UserCanBookingRequest userCanBookingRequest);


    /**
     * POST with no body; the contact to add is named only by the required path segment.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/contacts/{contactId}")
    Call<Void> addContact(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("contactId") String contactId);

    /**
     * Removes the contact on the same path that addContact posts to.
     */
    @DELETE("/api/v1/users/me/contacts/{contactId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteContact(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("contactId") String contactId);

    /**
     * Writes preferences with a UserPreferencesInfoEdit body. Reading them back with
     * getUserPreferences yields the different UserPreferencesInfo type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v1/user/app/preferences")
    Call<Void> updateUserPreferences(@Header("Authorization") String token, @Header("app-version") String appversion, @Body UserPreferencesInfoEdit userPreferencesInfoEdit);

    /**
     * Reads the app preferences from the path that updateUserPreferences writes with PUT.
     */
    @GET("/api/v1/user/app/preferences")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserPreferencesInfo> getUserPreferences(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Fixed workstation of the user given by userId; getFixedWorkstation is the same lookup with
     * me in place of the id.
     */
    @GET("/api/v2/users/{userId}/resources/workstations/fixedworkstation")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FixedWorkstation> getUserFixedWorkstation(@Header("Authorization") String token,@Header("app-version") String appversion, @Path("userId") String userId);


    /**
     * Current-user variant of getUserFixedWorkstation, with no path argument.
     */
    @GET("/api/v2/users/me/resources/workstations/fixedworkstation")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FixedWorkstation> getFixedWorkstation(@Header("Authorization") String token,@Header("app-version") String appversion);

    /**
     * groupsInfoDate is a primitive long, so it is always sent; for 123 the URL ends in
     * groups?groupsInfoDate=123.
     */
    @GET("/api/v1/users/me/groups")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserGroups> getUserGroups(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("groupsInfoDate") long groupsInfoDate);

    /**
     * Reads the current user's favourite contacts, with no arguments beyond the two headers.
     */
    @GET("/api/v1/users/me/favoritecontacts")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FavouriteContactsResponse> getFavoriteContacts(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * page is a primitive int and is always sent, while a null query string is dropped. For query
     * "room" and page 2 the URL ends in findcontacts?query=room&page=2.
     */
    @GET("/api/v1/users/me/findcontacts")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FindContactsResponse> findContacts(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("query") String query, @Query("page") int page);

    /**
     * Reads the holiday calendars of one building, addressed by its required id.
     */
    @GET("/api/v1/buildings/{buildingId}/holidayCalendars")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetBuildingHolidayCalendarsResponse> getBuildingHolidayCalendars(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("buildingId") String buildingId);


    /**
     * PUT on the assing path with an AssignAttendeeRequest body. assignResourceToSupervisedBooking
     * uses POST on the same path, so the two differ in HTTP method and body type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("/api/v2/assing/supervisedBookings/{supervisedId}")
    Call<Void> assignAttendeeToSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId, @Body AssignAttendeeRequest request);



    /**
     * Searches free spaces by floor with a POST, the criteria riding in the
     * FreeSpacesByFloorsRequest body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/spaces/freeSpacesByFloors")
    Call<FreeSpacesByFloorsResponse> getFreeSpacesByFloors(@Header("Authorization") String token, @Header("app-version") String appversion, @Body FreeSpacesByFloorsRequest request);

    /**
     * Building-level counterpart of getFreeSpacesByFloors, with its own request and response
     * types.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/spaces/freeSpacesByBuildings")
    Call<FreeSpacesByBuildingResponse> getFreeSpacesByBuildings(@Header("Authorization") String token, @Header("app-version") String appversion, @Body FreeSpacesByBuildingRequest request);

    /**
     * Every filter is a boxed type, so passing null drops it from the URL. The features array is
     * repeated per element, so capacity 4 with features {"a","b"} gives
     * ?capacity=4&features=a&features=b.
     */
    @GET("/api/v1/buildings/{buildingId}/floors/{floorId}/resources")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResourcesByFloor> getResourcesByFloor(@Header("Authorization") String token, @Header("app-version") String appversion,
                                               @Path("buildingId") String buildingId, @Path("floorId") String floorId,
                                               @Query("capacity") Integer capacity, @Query("maxCostPerHour") Double maxCostPerHour,
                                               @Query("subcategoryId") String subcategoryId, @Query("features") String[] features,
                                               @Query("hasReservables") Boolean hasReservables);

    /**
     * versionDate is a primitive long, so it is always present in the query string.
     */
    @GET("/api/v1/users/me/resourceswithaccess")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResourcesWithAccess> getResourcesWithAccess(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("versionDate") long versionDate);

    /**
     * The Java parameter postCode fills the query key postercode exactly as written; null leaves
     * it out.
     */
    @GET("/api/v1/users/me/resources/statusinfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResponseResource> getResourcesStatus(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("postercode") String postCode);

    /**
     * Creates a smart parking request on the v2 path; the same path serves the GET listing and the
     * DELETE below.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v2/smartparking")
    Call<SmartParkingRequestAPIResponse> createSmartParkingRequest(@Header("Authorization") String token, @Header("app-version") String appversion, @Body SmartParkingRequest smartParkingRequest);

    /**
     * Lists smart parking requests, filtered by the status query when one is given; a null status
     * sends no filter.
     */
    @GET("/api/v2/smartparking")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<SmartParkingRequestsResponse>> getSmartParkingRequests(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("status") String status);

    /**
     * Takes an ArrayList body plus a presenceValidation query. Unlike createCameraSpaceBookings,
     * it sends no user-access-token header.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/bookings/workstations/camera")
    Call<BookedWorkstationResponse> createCameraWorkstationBookings(@Header("Authorization") String token, @Header("app-version") String appversion, @Body ArrayList<CameraWorkstationBooking> list, @Query("presenceValidation") String presenceValidationType);

    /**
     * Camera space bookings add the user-access-token header to the list body and
     * presenceValidation query used by the workstation variant.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/bookings/spaces/camera")
    Call<BookedSpaceResponse> createCameraSpaceBookings(@Header("Authorization") String token, @Header("app-version") String appversion, @Header("user-access-token") String accessToken, @Body ArrayList<CameraSpaceBooking> list, @Query("presenceValidation") String presenceValidationType);

    /**
     * Deletes one workstation cession; the argument idCession fills the cessionId segment,
     * mirroring deleteParkingCession.
     */
    @DELETE("/api/v1/users/me/workstation/cessions/{cessionId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteWorkstationCession(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("cessionId") String idCession);

    /**
     * The value passed as idCession fills recurrentId, so it must identify the recurrent series.
     */
    @DELETE("/api/v1/users/me/workstation/cessions/recurrent/{recurrentId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> cancelRecurrentWorkstationCession(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("recurrentId") String idCession);

    /**
     * Creates a workstation cession and returns a CessionFixedWorkstationResponse; the body
     * parameter keeps the name used for parking cessions.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v1/users/me/workstation/cessions")
    Call<CessionFixedWorkstationResponse> createWorkstationCession(@Header("Authorization") String token, @Header("app-version") String appversion, @Body CessionFixedWorkstationRequest cessionParkingRequest);

    /**
     * Lists the user's workstation cessions from the collection path that createWorkstationCession
     * posts to.
     */
    @GET("/api/v1/users/me/workstation/cessions")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserFixedWorkstationCessions> getWorkstationCessions(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Removes workstation cessions through the fixed deleteAll path with no id or body, as
     * deleteAllParkingCessions does for parking.
     */
    @DELETE("/api/v1/users/me/workstation/cessions/deleteAll")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteAllWorkstationCessions(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Current user's fixed parking slot; getFixedParkingSlot is the same lookup for an explicit
     * userId.
     */
    @GET("/api/v2/users/me/resources/parkingslots/fixedparkingslot")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FixedParkingSlot> getMyFixedParkingSlot(@Header("Authorization") String token, @Header("app-version") String appversion);

    /**
     * Fixed parking slot of the user named in the required userId path segment.
     */
    @GET("/api/v2/users/{userId}/resources/parkingslots/fixedparkingslot")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FixedParkingSlot> getFixedParkingSlot(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("userId") String userId);

    /**
     * Reads the working statuses available in one organization, addressed by its required id.
     */
    @GET("/api/v1/users/me/organizations/{organizationId}/workingstatus")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserWorkingStatuses> getOrganizationWorkingStatuses(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("organizationId") String organizationId);

    /**
     * Deletes one working-status entry identified by its required path id.
     */
    @DELETE("/api/v1/users/me/workingstatus/{userWorkingStatusId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteWorkingStatus(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("userWorkingStatusId") String userWorkingStatusId);

    /**
     * Both values are queries, so a null drops its key instead of failing. With dayToDelete D and
     * seriesMasterId S, the URL ends in ?dayToDelete=D&seriesMasterId=S.
     */
    @DELETE("/api/v1/users/me/workingstatus/seriesmaster/day")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteSeriesMasterDay(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("dayToDelete") String dayToDelete, @Query("seriesMasterId") String seriesMasterId);

    /**
     * User search also uses a caller-built URL, so the search terms must already be encoded into
     * requestURL.
     */
    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<SearchedUserInfoList> searchUsers(@Header("Authorization") String token, @Header("app-version") String appversion, @Url String requestURL);

    /**
     * POST on the same assing path that assignAttendeeToSupervisedBooking reaches with PUT,
     * sending an AssignResourceToSupervisedBookingRequest instead.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v2/assing/supervisedBookings/{supervisedId}")
    Call<Void> assignResourceToSupervisedBooking(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("supervisedId") String supervisedId, @Body AssignResourceToSupervisedBookingRequest request);

    /**
     * Reads the user's working-status events between two dates given as query strings; either
     * bound is dropped when null.
     */
    @GET("/api/v2/users/me/workingstatus")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserJobStatusEvents> getUserJobStatusEvents(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("rangeStartDate") String rangeStartDate, @Query("rangeEndDate") String rangeEndDate);

    /**
     * Reads the user's bookings in the range given by the two query strings, with the same null
     * handling as getUserJobStatusEvents.
     */
    @GET("/api/v2/user/bookings")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserBooking> getUserBookings(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("rangeStartDate") String rangeStartDate, @Query("rangeEndDate") String rangeEndDate);

    /**
     * findOccurrences is a primitive boolean, sent on every call as findOcurrences=true or
     * findOcurrences=false.
     */
    @GET("/api/v2/user/bookings/{bookingId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserBookingByIdResponse> getUserBookingById(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("bookingId") String bookingId, @Query("findOcurrences") boolean findOccurrences);

    /**
     * Creates an external user for supervised bookings from a CreateExternalUserRequest body and
     * reads back a CreateExternalUserResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v2/supervisedBookings/create/external")
    Call<CreateExternalUserResponse> createExternalSupervisedUser(
            @Header("Authorization") String authorizationToken,
            @Header("app-version") String appVersion,
            @Body CreateExternalUserRequest createExternalUserRequest
    );

    /**
     * Reads the contact information of the building in the required path segment.
     */
    @GET("/api/v2/buildings/{buildingId}/contactInformation")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<GetBuildingContactInfoResponse> getBuildingContactInfo(@Header("Authorization") String token, @Header("app-version") String appversion, @Path("buildingId") String buildingId);

    /**
     * DELETE filtered by the applicationDate query; a null date sends the DELETE with no query at
     * all.
     */
    @DELETE("/api/v2/smartparking")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> deleteSmartParkingRequests(@Header("Authorization") String token, @Header("app-version") String appversion, @Query("applicationDate") String applicationDate);

    /**
     * The path is built from three ids, all of which must be non-null. The
     * ParkingSlotsCededRequest body carries the remaining criteria of the search.
     */
    @POST("/api/v1/buildings/{buildingId}/floors/{floorId}/cedeFixedParkingSlot/subcategories/{subcategoryId}/free")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ParkingSlotsCededResponse> freeCededParkingSlots(@Header("Authorization") String token,
                                                           @Header("app-version") String appVersion,
                                                           @Path("buildingId") String buildingId,
                                                           @Path("floorId") String floorId,
                                                           @Path("subcategoryId") String subcategoryId,
                                                           @Body ParkingSlotsCededRequest freeParkingSlotsRequest);

    @POST
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<Void> sendBugReport(
            @Url String url,
            @Header("Authorization") String authToken,
            @Header("App-Version") String appVersion,
            @Header("User-Agent") String userAgent,
            @Body List<ReportBug> reportBugs
    );

    /**
     * GET carrying both the current Authorization token and the user-access-token, the latter
     * omitted when null; the reply is parsed as RefreshToken.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("/api/v1/login/refresh")
    Call<RefreshToken> refreshToken(@Header("Authorization") String authToken, @Header("app-version") String appVersion, @Header("user-access-token") String accessToken);

}
