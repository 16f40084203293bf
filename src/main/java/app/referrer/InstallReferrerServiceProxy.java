/*
 * Base Binder client proxy for the install referrer service. A subclass obtains a request parcel,
 * which already carries the interface token, writes its arguments, and sends it with
 * transactForReply as the first call transaction. transactForReply always recycles the request
 * parcel. On success the caller owns the reply and has to recycle it; on failure the reply is
 * recycled and the exception is rethrown.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerServiceProxy implements IInterface {
    private final String descriptor;
    private final IBinder binder;

    protected final Parcel transactForReply(Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            // Flags 0 make this a blocking call that waits for the reply.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, reply, 0);
            // readException rethrows an exception the remote side wrote into the reply, so a
            // service-side error surfaces here.
            reply.readException();
        } catch (RemoteException | RuntimeException err) {
            reply.recycle();
            throw err;
        } finally {
            parcel.recycle();
        }

        return reply;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected InstallReferrerServiceProxy(IBinder binder) {
        super();
        this.binder = binder;
        // The service checks this descriptor against the interface token written at the start of
        // each request parcel.
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
