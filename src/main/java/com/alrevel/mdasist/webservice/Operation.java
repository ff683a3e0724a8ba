package com.alrevel.mdasist.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

/**
 * Parcelable so it can travel between Android components. The Parcel field order must stay the
 * same in the private Parcel constructor and in writeToParcel.
 */
public class Operation implements Parcelable, org.a.a.f {

	public Operation() {}

	/**
	 * Reads in the order writeToParcel writes: id, then title, then enabled as one byte where any
	 * nonzero value means true.
	 */
	private Operation(Parcel in) {
		operationId = in.readInt();
		operationTitle = in.readString();
		enabled = in.readByte() != 0;
	}

	/**
	 * A null argument or a missing property leaves the defaults: id 0, title null. enabled is
	 * never set here, so it stays false.
	 */
	public Operation(org.a.a.j soap) {
		if (soap != null) {
			if (soap.e("OperationID")) {
				Object temp = soap.d("OperationID");
				if (temp != null && temp.getClass().equals(org.a.a.k.class)) {
					operationId = Integer.parseInt(((org.a.a.k) temp).toString());
				} else if (temp != null && temp instanceof Number) {
					operationId = (Integer)temp;
				}
			}
			if (soap.e("OperationTitle")) {
				Object temp = soap.d("OperationTitle");
				if (temp != null && temp.getClass().equals(org.a.a.k.class)) {
					operationTitle = ((org.a.a.k) temp).toString();
				} else if (temp != null && temp instanceof String) {
					operationTitle = (String)temp;
				}
			}

		}
	}

	public int    operationId;
	public String operationTitle;
	public boolean enabled;

	// namespace setter (ignored)
	@Override
	public void a(String nsp) {}

	// namespace getter
	@Override
	public String b() {return null;}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(operationId);
		dest.writeString(operationTitle);
		dest.writeByte((byte) (enabled ? 1 : 0));
	}

	public static final Creator<Operation> CREATOR = new Creator<Operation>() {
		@Override
		public Operation createFromParcel(Parcel in) {
			return new Operation(in);
		}

		@Override
		public Operation[] newArray(int size) {
			return new Operation[size];
		}
	};

	// number of serialized properties
	@Override
	public int a() {
		// Must equal the number of indexes handled by both index methods below. enabled is not
		// counted, so it is never serialized here.
		return 2;
	}

	// property value by index
	@Override
	public Object a(int i) {
		switch (i){
        case 0: return operationId;
        case 1: return operationTitle;
        default: return null;
        }
	}

	// property setter (ignored)
	@Override
	public void a(int i, Object o) {}

	// property type and name by index
	@Override
	public void a(int index, Hashtable hashTable, org.a.a.i info) {
		 switch (index) {
		 case 0:
		  info.l = org.a.a.i.c;
		  info.h = "OperationID";
		  break;
		 case 1:
		  info.l = org.a.a.i.b;
		  info.h = "OperationTitle";
		  break;

		 default:
		  break;
		 }
	}

}
