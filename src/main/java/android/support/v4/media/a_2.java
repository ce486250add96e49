/*
 * Rebuilds objects from a Parcel and allocates typed arrays, picking one of nine types by the
 * index a set at construction; the static method a writes ConnectionRequest. Most readers share
 * one loop: read the object header to learn the end position, then repeatedly read a field header,
 * take its low 16 bits as the field id, and read or skip that field until the end. Fields may come
 * in any order, a repeated id keeps its last value, and an absent id keeps the default set before
 * the loop. Each index must map to the same type in createFromParcel and in newArray.
 */
package android.support.v4.media;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import binders.BinderWrapper;

import com.google.android.gms.common.api.Scope;

import connection.FeatureInfo;
import connection.Header;
import connection.LabeledValue;

import envelopes.Envelope;

import labels.LabelFlag;

import mediainfo.ByteArrayHolder;
import mediainfo.CompositeInfo;
import mediainfo.MediaInfo;
import mediainfo.PlaybackInfo;
import mediainfo.SessionInfo;
import mediainfo.StateInfo;

import parcelreader.ParcelReader;

import parcelwriter.ParcelWriter;

import requests.ConnectionRequest;
import requests.Footer;
import requests.MeasurementEvent;

public final class a_2 implements Parcelable.Creator {

    /**
     * Selects the type: 0 MediaItem, 1 ByteArrayHolder, 2 CompositeInfo, 3 LabelFlag, 4
     * BinderWrapper, 5 LabeledValue, 6 Envelope, 7 MeasurementEvent, and any other value
     * ConnectionRequest.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    /**
     * Writes the request as fields 1 to 15, each tagged with the id the default reader branch
     * expects. Id 9 is neither written nor read, so a 9 in the input is skipped.
     */
    public static void a(ConnectionRequest request, Parcel parcel, int i) {
        // The returned start is handed to finishObjectHeader last, so every field write must stay
        // between the two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        int version = request.version;
        // Fixed-size ints get an explicit header with size 4, followed by the value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        int serviceId = request.serviceId;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = request.clientVersion;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        // Strings, binders, arrays, bundles and parcelables go through ParcelWriter helpers that
        // take the id directly, with no separate writeHeader call here.
        ParcelWriter.writeString(parcel, 4, request.packageName);
        ParcelWriter.writeBinder(parcel, 5, request.binder);
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, i);
        ParcelWriter.writeBundle(parcel, 7, request.extras);
        ParcelWriter.writeParcelable(parcel, 8, request.account, i);
        ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, i);
        ParcelWriter.writeTypedArray(parcel, 11, request.features, i);
        boolean telemetryEnabled = request.telemetryEnabled;
        ParcelWriter.writeHeader(parcel, 12, 4);
        // Booleans go out as the int 1 or 0 and are read back from field 12 with readBoolean.
        parcel.writeInt(telemetryEnabled ? 1 : 0);
        int requestCode = request.requestCode;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(requestCode);
        boolean idsRequested = request.idsRequested;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(idsRequested ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, request.attributionTag);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch builds a different type under the same layout rules; which branch runs is
        // fixed for the life of this creator.
        switch (this.a) {
            case 0:
                // Index 0 hands the whole parcel to the MediaItem constructor, with no object or
                // field headers read here.
                return new MediaBrowserCompat.MediaItem(parcel);
            case 1: {
                byte[][] arrays = null;
                // end is the position where this object's fields stop; the loop runs until the
                // parcel position reaches it.
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id; any id
                    // but 1 is skipped.
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // size is the payload length, and position marks where the payload starts,
                        // so the reader can jump to its end later.
                        int size = ParcelReader.readSize(parcel, header);
                        int position = parcel.dataPosition();
                        // A zero-size field gives null, not an empty array.
                        if (size == 0) {
                            arrays = null;
                        } else {
                            // The layout is a count followed by that many byte arrays; for
                            // example, a count of 2 fills arrays[0] and arrays[1].
                            int count = parcel.readInt();
                            arrays = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                arrays[index] = parcel.createByteArray();
                            }
                            // Jumps to the field's end whatever the arrays used; for example, size
                            // 12 from position 100 resumes at 112.
                            parcel.setDataPosition(position + size);
                        }
                    }
                }
                // Called once the position has reached the end read before the loop.
                ParcelReader.finishHeader(parcel, end);
                return new ByteArrayHolder(arrays);
            }
            case 2: {
                // Each part stays null when its field is absent, and CompositeInfo then receives
                // that null.
                MediaInfo mediaInfo = null;
                PlaybackInfo playbackInfo = null;
                StateInfo stateInfo = null;
                SessionInfo sessionInfo = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 1 to 4 select media, playback, state and session info in that order; any
                    // other id is skipped.
                    if (field == 1) {
                        mediaInfo = (MediaInfo) ParcelReader.readParcelable(parcel, header, MediaInfo.CREATOR);
                    } else if (field == 2) {
                        playbackInfo = (PlaybackInfo) ParcelReader.readParcelable(parcel, header, PlaybackInfo.CREATOR);
                    } else if (field == 3) {
                        stateInfo = (StateInfo) ParcelReader.readParcelable(parcel, header, StateInfo.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        sessionInfo = (SessionInfo) ParcelReader.readParcelable(parcel, header, SessionInfo.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new CompositeInfo(mediaInfo, playbackInfo, stateInfo, sessionInfo);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                String label = null;
                // When fields are absent, the result has a null label and a false flag.
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 1 is the flag and field 2 the label, the reverse of the constructor's
                    // argument order.
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        label = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new LabelFlag(label, flag);
            }
            case 4:
                // Index 4 reads only a strong binder, with no object or field headers.
                return new BinderWrapper(parcel.readStrongBinder());
            case 5: {
                String label = null;
                int end = ParcelReader.readHeader(parcel);
                int fourthValue = 0;
                int thirdValue = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 2) {
                        label = ParcelReader.readString(parcel, header);
                    } else if (field == 3) {
                        thirdValue = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fourthValue = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                // Arguments run label, field 3, field 4, flag, so field 1 comes last; absent
                // numbers are 0.
                return new LabeledValue(label, thirdValue, fourthValue, flag);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                Footer footer = null;
                Header header = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int fieldHeader = parcel.readInt();
                    char field = (char) fieldHeader;
                    // Field 1 is the int value, 2 the Header and 3 the Footer; the nested branches
                    // skip every other id.
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknownField(parcel, fieldHeader);
                            } else {
                                footer = (Footer) ParcelReader.readParcelable(parcel, fieldHeader, Footer.CREATOR);
                            }
                        } else {
                            header = (Header) ParcelReader.readParcelable(parcel, fieldHeader, Header.CREATOR);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, fieldHeader);
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new Envelope(value, header, footer);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                long firstTime = 0;
                long secondTime = 0;
                // Field 9 defaults to -1, while the others default to 0 or null, so an event
                // without field 9 carries -1.
                int ninthValue = -1;
                int eighthValue = 0;
                int thirdValue = 0;
                int secondValue = 0;
                int firstValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 3 are ints, 4 and 5 longs, 6 and 7 strings, and 8 and 9 ints; the
                    // char literals '\b' and '\t' are 8 and 9.
                    switch ((char) header) {
                        case 1:
                            firstValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            firstTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            secondTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            eighthValue = ParcelReader.readInt(parcel, header);
                            break;
                        case '\t':
                            ninthValue = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                // Arguments follow field ids 1 to 9 in order, the same order logEvent in
                // TimeSelectorPresenter uses when it builds an event.
                return new MeasurementEvent(firstValue, secondValue, thirdValue, firstTime, secondTime, firstText, secondText, eighthValue, ninthValue);
            }
            default: {
                int end = ParcelReader.readHeader(parcel);
                // Defaults for absent fields: an empty Bundle, DEFAULT_SCOPES, DEFAULT_FEATURES
                // for both feature arrays, zeros, false and nulls.
                Bundle bundle = new Bundle();
                Scope[] scopes = ConnectionRequest.DEFAULT_SCOPES;
                FeatureInfo[] defaultFeatures = ConnectionRequest.DEFAULT_FEATURES;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String attributionTag = null;
                // features starts as the same default array as defaultFeatures; field 10 replaces
                // only defaultFeatures, and field 11 only features.
                FeatureInfo[] features = defaultFeatures;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                int requestCode = 0;
                boolean telemetryEnabled = false;
                boolean idsRequested = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids match the writer a: '\n' is 10, '\f' is 12 and '\r' is 13; 9 and
                    // anything above 15 fall through to the skip.
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            clientVersion = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case '\b':
                            // Field 8 is the Account, read with the platform Account.CREATOR.
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case '\n':
                            defaultFeatures = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            features = (FeatureInfo[]) ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case '\f':
                            telemetryEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\r':
                            requestCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            idsRequested = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            attributionTag = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                // The constructor takes the fields in id order, with defaultFeatures (10) before
                // features (11).
                return new ConnectionRequest(version, serviceId, clientVersion, packageName, binder, scopes, bundle, account, defaultFeatures, features, telemetryEnabled, requestCode, idsRequested, attributionTag);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must pick the same type as createFromParcel for each index, or the arrays would not
        // match the objects it creates.
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat.MediaItem[i];
            case 1:
                return new ByteArrayHolder[i];
            case 2:
                return new CompositeInfo[i];
            case 3:
                return new LabelFlag[i];
            case 4:
                return new BinderWrapper[i];
            case 5:
                return new LabeledValue[i];
            case 6:
                return new Envelope[i];
            case 7:
                return new MeasurementEvent[i];
            default:
                // Any index outside 0 to 7, including negative ones, gives ConnectionRequest
                // arrays.
                return new ConnectionRequest[i];
        }
    }
}
