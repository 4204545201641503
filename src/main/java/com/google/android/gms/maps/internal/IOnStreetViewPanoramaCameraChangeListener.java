/*
 * Carries Street View camera changes across a Binder boundary. The Proxy flattens a camera into a
 * parcel as transaction 1, and Stub.onTransact reads it back and calls the local
 * onStreetViewPanoramaCameraChange. The two sides must agree on the descriptor string and on the
 * presence flag that is written before the camera.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaCameraCreator;

public interface IOnStreetViewPanoramaCameraChangeListener extends IInterface {
  
  void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera) throws RemoteException;
  
  abstract class Stub extends Binder
    implements IOnStreetViewPanoramaCameraChangeListener {
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      StreetViewPanoramaCamera camera = null;
      switch (code) {
      default: 
    	  return super.onTransact(code, data, reply, flags);
      // Answers the descriptor query by writing the interface name into the reply, without calling
      // the listener.
      case 1598968902: 
    	  reply.writeString("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
    	  return true;
      case 1: 
    	  data.enforceInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
    	  // A leading int marks whether a camera follows, matching what the Proxy writes; 0 hands
    	  // the listener a null camera.
    	  if (data.readInt() != 0) {
    		  StreetViewPanoramaCameraCreator creator = StreetViewPanoramaCamera.CREATOR;
    		  camera = creator.createFromParcel(data);
    	  }
    	  onStreetViewPanoramaCameraChange(camera);
    	  // Writes the header that the Proxy's readException expects before it returns.
    	  reply.writeNoException();
      }
      return true;
    }
    
    static final class Proxy
      implements IOnStreetViewPanoramaCameraChangeListener {
      private IBinder remote;
      
      Proxy(IBinder remote) {
    	  this.remote = remote;
      }
      
      @Override
      public final IBinder asBinder() {
    	  return this.remote;
      }
      
      @Override
      public final void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera) throws RemoteException {
    	  Parcel data = Parcel.obtain();
    	  Parcel reply = Parcel.obtain();
    	  try {
    		  data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
    		  // A null camera is sent as a single 0 int with no camera body, so the receiving Stub
    		  // rebuilds it as null.
    		  if (camera != null) {
    			  data.writeInt(1);
    			  camera.writeToParcel(data, 0);
    		  } else {
    			  data.writeInt(0);
    		  }
    		  // A flags value of 0 makes this a two-way call that waits until the remote listener
    		  // has run and written its reply.
    		  this.remote.transact(1, data, reply, 0);
    		  reply.readException();
    	  }
    	  finally
    	  {
    		  // Both parcels are recycled in finally, so a RemoteException from transact or
    		  // readException does not leak them.
    		  reply.recycle();
    		  data.recycle();
    	  }
      }
    }
  }
}
