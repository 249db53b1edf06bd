/*
 * Defines a speech session interface over Android Binder, laid out like AIDL-generated code.
 * asInterface gives a caller either the local implementation or a ManagerProxy, which packs each
 * call into a Parcel and sends it with a transaction code. On the serving side, a ManagerStub
 * subclass receives those codes in onTransact, unpacks the same fields in the same order and calls
 * its own implementation. Both sides must agree on DESCRIPTOR, the transaction numbers and the
 * argument order.
 */
package com.belvelio.speechlibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SpeechManager extends IInterface {
	boolean startSession(String content) throws RemoteException;
	boolean stopSession(String content) throws RemoteException;
	void setParameter(String key, String value) throws RemoteException;
	void setAttribute(String attribute, String value) throws RemoteException;
	boolean hasFeature(String feature) throws RemoteException;
	boolean isReady(String flags) throws RemoteException;

	/**
	 * Abstract and defines neither the six operations nor asBinder, so a concrete subclass must
	 * supply them.
	 */
	public  static abstract class ManagerStub extends Binder implements SpeechManager {
		/**
		 * Cast an IBinder object into an com.belvelio.speechlibrary.IManager interface, generating a proxy if needed.
		 */
		public static SpeechManager asInterface(IBinder service) {
			
			// A null binder yields null rather than a proxy.
			if (service == null) 
				return null;
			
			// queryLocalInterface returns an object only when the binder lives in this process and
			// was attached under DESCRIPTOR; calls then go straight to it without marshalling.
			IInterface iin = service.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof SpeechManager) {
				return (SpeechManager) iin;
			}
			
			return new ManagerProxy(service);
		}

		/**
		 * Every method writes the interface token and its strings in declaration order and makes a
		 * blocking transact with flags 0. readException then rethrows any exception the remote
		 * side reported, and a boolean comes back as an int where nonzero means true. Both Parcels
		 * are recycled in finally, so they return to the pool even when transact throws.
		 */
		private static class ManagerProxy implements SpeechManager {

			private IBinder remote;

			ManagerProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public boolean startSession(String content) throws RemoteException {
				boolean result = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(content);
					remote.transact(ManagerStub.TRANSACTION_startSession, data, reply, 0);
					reply.readException();
					result = 0 != reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public boolean stopSession(String content) throws RemoteException {
				boolean result = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(content);
					remote.transact(ManagerStub.TRANSACTION_stopSession, data, reply, 0);
					reply.readException();
					result = 0 != reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			@Override
			public void setParameter(String key, String value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(key);
					data.writeString(value);
					remote.transact(ManagerStub.TRANSACTION_setParameter, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public void setAttribute(String attribute, String value) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(attribute);
					data.writeString(value);
					remote.transact(ManagerStub.TRANSACTION_setAttribute, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			
			@Override
			public boolean hasFeature(String feature) throws RemoteException {
				boolean result = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(feature);
					remote.transact(ManagerStub.TRANSACTION_hasFeature, data, reply, 0);
					reply.readException();
					result = 0 != reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			
			@Override
			public boolean isReady(String flags) throws RemoteException {
				boolean result = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(flags);
					remote.transact(ManagerStub.TRANSACTION_isReady, data, reply, 0);
					reply.readException();
					result = 0 != reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}
		private static final String DESCRIPTOR = "com.belvelio.speechlibrary.IManager";
		
        /**
         * Codes start at FIRST_CALL_TRANSACTION, so startSession is FIRST_CALL_TRANSACTION + 0 and
         * isReady is + 5; changing a number breaks any peer that still uses the other value.
         */
        static final int TRANSACTION_startSession = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_stopSession = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setParameter = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setAttribute = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_hasFeature = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isReady = (IBinder.FIRST_CALL_TRANSACTION + 5);
        
        
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case TRANSACTION_startSession: {
				// enforceInterface throws SecurityException if the caller's token is not
				// DESCRIPTOR, so a mismatched peer is rejected before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				String content = data.readString();
				boolean result = this.startSession(content);
				reply.writeNoException();
				// Booleans travel as 1 or 0 to match the proxy's 0 != readInt().
				reply.writeInt((result ? 1 : 0));
				return true;
			}
			case TRANSACTION_stopSession: {
				data.enforceInterface(DESCRIPTOR);
				String content = data.readString();
				boolean result = this.stopSession(content);
				reply.writeNoException();
				reply.writeInt((result ? 1 : 0));
				return true;
			}
			
			// Void methods write only the no-exception marker, and the proxy reads nothing after
			// readException.
			case TRANSACTION_setParameter: {
				data.enforceInterface(DESCRIPTOR);
				String key = data.readString();
				String value = data.readString();
				this.setParameter(key, value);
				reply.writeNoException();
				return true;
			}
			
			case TRANSACTION_setAttribute: {
				data.enforceInterface(DESCRIPTOR);
				String key = data.readString();
				String value = data.readString();
				this.setAttribute(key, value);
				reply.writeNoException();
				return true;
			}
			
			case TRANSACTION_hasFeature: {
				data.enforceInterface(DESCRIPTOR);
				String feature = data.readString();
				boolean result = this.hasFeature(feature);
				reply.writeNoException();
				reply.writeInt((result ? 1 : 0));
				return true;
			}
			
			case TRANSACTION_isReady: {
				data.enforceInterface(DESCRIPTOR);
				String flag = data.readString();
				boolean result = this.isReady(flag);
				reply.writeNoException();
				reply.writeInt((result ? 1 : 0));
				return true;
			}
			
			// Answers the system's descriptor query with DESCRIPTOR.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			}
			// Codes not handled above go to Binder's default handling, which returns false for
			// codes it does not know.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
