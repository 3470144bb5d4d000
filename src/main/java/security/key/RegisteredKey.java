/*
 * Pairs a FIDO U2F KeyHandle with a challenge and an app id. It gives value equality over all
 * three, a JSON rendering for toString, and safe-parcel writing of them as fields 2 to 4. Only the
 * key handle is checked for null at construction; challenge and appId may be null, and equals,
 * hashCode and toString all accept that.
 */
package security.key;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.zzj;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import safeparcel.SafeParcelWriter;

@Deprecated
public class RegisteredKey extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<RegisteredKey> CREATOR = new zzj();
    public final String appId;
    public String challenge;
    public final KeyHandle registeredKey;

    public RegisteredKey(@NonNull KeyHandle keyHandle, @NonNull String challenge, @NonNull String appId) {
        Objects.requireNonNull(keyHandle, "null reference");
        this.registeredKey = keyHandle;
        this.challenge = challenge;
        this.appId = appId;
    }

    @Override
    public boolean equals(@NonNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisteredKey)) {
            return false;
        }
        RegisteredKey other = (RegisteredKey) obj;
        String challenge = this.challenge;
        // A null challenge equals only another null challenge; appId below follows the same rule.
        if (challenge == null) {
            if (other.challenge != null) {
                return false;
            }
        } else if (!challenge.equals(other.challenge)) {
            return false;
        }
        // registeredKey needs no null guard here because the constructor rejects a null key
        // handle.
        if (!this.registeredKey.equals(other.registeredKey)) {
            return false;
        }
        String appId = this.appId;
        if (appId == null) {
            if (other.appId != null) {
                return false;
            }
        } else if (!appId.equals(other.appId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String challenge = this.challenge;
        int i = 0;
        // This matches Arrays.hashCode over (challenge, key handle, appId) with each null counted
        // as 0. For example, with both strings null the result is (31 * 31 + keyHash) * 31.
        int hashCode = ((((challenge == null ? 0 : challenge.hashCode()) + 31) * 31) + this.registeredKey.hashCode()) * 31;
        String appId = this.appId;
        if (appId != null) {
            i = appId.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NonNull
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            // Flag 11 is URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1), which gives single-line
            // URL-safe text without trailing '='.
            json.put("keyHandle", Base64.encodeToString(this.registeredKey.b, 11));
            ProtocolVersion version = this.registeredKey.c;
            // The version key is left out of the JSON entirely when the version is UNKNOWN.
            if (version != ProtocolVersion.UNKNOWN) {
                json.put("version", version.a);
            }
            List list = this.registeredKey.d;
            if (list != null) {
                // Transports are stored as the list's toString text, not as a JSON array.
                json.put("transports", list.toString());
            }
            String challenge = this.challenge;
            if (challenge != null) {
                json.put("challenge", challenge);
            }
            String appId = this.appId;
            if (appId != null) {
                json.put("appId", appId);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        int r = SafeParcelWriter.r(parcel, 20293);
        SafeParcelWriter.l(parcel, 2, this.registeredKey, i, false);
        SafeParcelWriter.m(parcel, 3, this.challenge, false);
        SafeParcelWriter.m(parcel, 4, this.appId, false);
        SafeParcelWriter.s(parcel, r);
    }
}
