/*
 * Carries a version code, an account, an int of flags and a sign-in account across a Parcel.
 * writeToParcel writes them as numbered fields 1 to 4 inside one object header, and CREATOR
 * rebuilds the object when reading.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSignInParcel extends BaseParcelable {
    public static final Parcelable.Creator<AccountSignInParcel> CREATOR = new AccountSignInParcelCreator(3);
    public final int versionCode;
    public final Account account;
    public final int flags;
    public final GoogleSignInAccount signInAccount;

    public AccountSignInParcel(int versionCode, Account account, int flags, GoogleSignInAccount signInAccount) {
        super();
        this.versionCode = versionCode;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        // The position returned here is kept so that finishObjectHeader can close the object once
        // all four fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields get an explicit header with their field id and size 4 before the raw
        // writeInt. Fields 2 and 4 go through writeParcelable instead.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeParcelable(parcel, 2, account, writeFlags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(flags);
        ParcelWriter.writeParcelable(parcel, 4, signInAccount, writeFlags);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
