package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.referrer2.InstallReferrerServiceProxy;
import app.referrer2.ParcelBinder;
import app.referrer2.ParcelUtils;

/**
 * Binder interface for the install referrer service. The descriptor in asInterface must match the
 * one on the remote side.
 */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle paramBundle) throws RemoteException;

    public static abstract class Stub extends ParcelBinder implements InstallReferrerService {

        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder
                    .queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A same-process binder returns its local object directly. Any other binder is wrapped
            // in a Proxy that marshals calls.
            if (iInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) iInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy extends InstallReferrerServiceProxy implements InstallReferrerService {

            Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtainRequestParcel = obtainRequestParcel();
                ParcelUtils.writeBundle(obtainRequestParcel, bundle);
                Parcel transactForReply = this.transactForReply(obtainRequestParcel);
                Bundle createParcelable = ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
                // The Bundle is read before the reply is recycled, because a recycled parcel
                // returns to the pool.
                transactForReply.recycle();
                return createParcelable;
            }
        }
    }
}
