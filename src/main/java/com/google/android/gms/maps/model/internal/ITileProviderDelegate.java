/*
 * Fetches map tiles by x, y and zoom across a Binder boundary. asInterface hands callers either
 * the local object or a Proxy. The Proxy writes the three ints as transaction 1, and
 * Stub.onTransact reads them, calls getTile and sends the tile back behind a presence flag.
 */
package com.google.android.gms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileCreator;

public interface ITileProviderDelegate extends IInterface
{
	public abstract Tile getTile(int x, int y, int zoom) throws RemoteException;

	static abstract class Stub extends Binder
			implements ITileProviderDelegate
	{
		/**
		 * A null binder gives null. If the binder lives in this process and implements the
		 * interface, it is returned directly with no parceling; otherwise it is wrapped in a
		 * Proxy.
		 */
		public static ITileProviderDelegate asInterface(IBinder binder)
		{
			if (binder == null)
				return null;
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
			return (localInterface == null) || (!(localInterface instanceof ITileProviderDelegate)) ? new Proxy(binder) : (ITileProviderDelegate)localInterface;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException
		{
			switch (code)
			{
				default:
					return super.onTransact(code, data, reply, flags);
				case 1598968902:
					reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
					return true;
				// Code 1 falls out of the switch into the code below, because every other code has
				// already returned.
				case 1:
			}
			data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
			// Java evaluates arguments left to right, so the ints are read as x, y, zoom, the same
			// order the Proxy writes them.
			Tile tile = getTile(data.readInt(), data.readInt(), data.readInt());
			reply.writeNoException();
			// The reply holds the exception header, then a 1/0 flag, then the tile only when the
			// flag is 1; the Proxy reads it back in that order.
			if (tile != null)
			{
				reply.writeInt(1);
				tile.writeToParcel(reply, 1);
			}
			else
			{
				reply.writeInt(0);
			}
			return true;
		}

		private static final class Proxy implements ITileProviderDelegate
		{
			private IBinder remote;

			Proxy(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder()
			{
				return this.remote;
			}

			@Override
			public final Tile getTile(int x, int y, int zoom) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
					data.writeInt(x);
					data.writeInt(y);
					data.writeInt(zoom);
					this.remote.transact(1, data, reply, 0);
					// Rethrows any exception reported by the remote side before the tile data is
					// read.
					reply.readException();
					Tile tile;
					// A 0 flag means the remote getTile returned null, so null is passed on to the
					// caller.
					if (reply.readInt() != 0)
					{
						TileCreator creator = Tile.CREATOR;
						tile = creator.createFromParcel(reply);
					}
					else
					{
						tile = null;
					}
					return tile;
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
