/*
 * Defines a one-method Binder callback that delivers a string through receive, in the same
 * AIDL-style layout. An SdkSpeechStub subclass implements receive and attaches itself under
 * DESCRIPTOR when built. asInterface therefore returns that object directly in its own process and
 * wraps any other binder in SdkSpeechProxy. The proxy marshals the string into a transaction,
 * which onTransact unpacks back into receive.
 */
package com.belvelio.speechsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SdkSpeech extends IInterface {
    void receive(String str) throws RemoteException;

	public  static abstract class SdkSpeechStub extends Binder implements SdkSpeech {

		/** Construct the stub at attach it to the interface. */
        public SdkSpeechStub() {
            // Without this attachment, queryLocalInterface would find nothing and even
            // same-process callers would go through the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
		
        /**
         * Cast an IBinder object into an com.belvelio.speechsdk.ISDKSpeech interface, generating a proxy if needed.
         */
        public static SdkSpeech asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            
            if (((iin != null) && (iin instanceof SdkSpeech))) {
                return ((SdkSpeech) iin);
            }
            
            return new SdkSpeechProxy(obj);
        }
		
        @Override
        public IBinder asBinder() {
            return this;
        }
		
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads the token-checked string and calls receive; it is a void call, so only the
                // no-exception marker is written back.
                case TRANSACTION_receive: {
                    data.enforceInterface(DESCRIPTOR);
                    String flag = data.readString();
                    this.receive(flag);
                    reply.writeNoException();
                    return true;
                }
            }
            
            return super.onTransact(code, data, reply, flags);
        }
        
		
        private static final String DESCRIPTOR = "com.belvelio.speechsdk.ISDKSpeech";
		
		//transactions
        static final int TRANSACTION_receive = (IBinder.FIRST_CALL_TRANSACTION + 0);
		
		
		private static class SdkSpeechProxy implements SdkSpeech {
			
			private IBinder remote;

			SdkSpeechProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
			
			@Override
			public void receive(String flag) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(flag);
					// Flags 0 make this a blocking call that waits for the reply, so readException
					// can rethrow an exception from the other side.
					remote.transact(SdkSpeechStub.TRANSACTION_receive, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
    
}
