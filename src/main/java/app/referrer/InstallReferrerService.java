/*
 * Binder interface with a single call that takes a Bundle and returns the install referrer Bundle.
 * Stub serves the call in the process that implements it. asInterface gives callers either that
 * local object or a Proxy. Proxy writes the request Bundle, sends the transaction and reads the
 * Bundle reply.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    /**
     * The library's base binder (com.google.android.a.b) attaches the descriptor, checks it on each
     * call and hands the call to a; com.google.android.a.c holds the library's parcel helpers.
     */
    public static abstract class Stub extends com.google.android.a.b implements InstallReferrerService {

        @Override
        protected final boolean a(int code, Parcel data, Parcel reply) throws RemoteException {
            // Only FIRST_CALL_TRANSACTION is handled. Any other code returns false, so it is not
            // treated as handled here.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                return false;
            }
            Bundle result = getInstallReferrer(com.google.android.a.c.a(data, Bundle.CREATOR));
            // The no-exception header goes before the result, following the Binder reply layout
            // that callers read in order.
            reply.writeNoException();
            com.google.android.a.c.b(reply, result);
            return true;
        }

        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A same-process implementation registered under this descriptor is returned directly.
            // Otherwise calls go through a Proxy over the binder.
            IInterface iInterface = iBinder
                    .queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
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
                Parcel request = obtainRequestParcel();
                com.google.android.a.c.b(request, bundle);
                Parcel reply = transactForReply(request);
                Bundle result = com.google.android.a.c.a(reply, Bundle.CREATOR);
                // The result is read before the reply parcel is recycled.
                reply.recycle();
                return result;
            }
        }
    }
}
