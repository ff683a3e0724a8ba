/*
 * Holds one operation as an id, a title and an enabled flag, readable from a ksoap2 SoapObject,
 * passable between Android components as a Parcelable and written back to SOAP through
 * KvmSerializable. The SOAP constructor reads only OperationID and OperationTitle, and the
 * KvmSerializable methods expose only those two, at index 0 and 1. enabled travels only through
 * the Parcel, so after SOAP parsing it stays false until other code sets it. The Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package com.alrevel.mdasist.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Operation implements Parcelable, KvmSerializable {

	/**
	 * Leaves operationId 0, operationTitle null and enabled false.
	 */
	public Operation() {}

	private Operation(Parcel in) {
		// Order must match writeToParcel: int, then string, then byte.
		operationId = in.readInt();
		operationTitle = in.readString();
		// A nonzero byte means true, matching the 1 or 0 written out.
		enabled = in.readByte() != 0;
	}

	/**
	 * A null soap, or a missing property, leaves the field at its default.
	 */
	public Operation(SoapObject soap) {
		if (soap != null) {
			if (soap.hasProperty("OperationID")) {
				Object temp = soap.getProperty("OperationID");
				if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
					// A primitive is parsed as text; non-numeric text throws
					// NumberFormatException.
					operationId = Integer.parseInt(((SoapPrimitive) temp).toString());
				} else if (temp != null && temp instanceof Number) {
					// Only an Integer passes this cast; another Number type such as Long throws
					// ClassCastException.
					operationId = (Integer)temp;
				}
			}
			if (soap.hasProperty("OperationTitle")) {
				Object temp = soap.getProperty("OperationTitle");
				if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
					operationTitle = ((SoapPrimitive) temp).toString();
				} else if (temp != null && temp instanceof String) {
					operationTitle = (String)temp;
				}
			}

		}
	}

	public int    operationId;
	public String operationTitle;
	/**
	 * Not part of the SOAP mapping; only the Parcel path carries it.
	 */
	public boolean enabled;

	// inner text setter (ignored)
	@Override
	public void setInnerText(String innerText) {}

	// inner text getter
	@Override
	public String getInnerText() {return null;}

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
	public int getPropertyCount() {
		// Two, so enabled is never written to SOAP.
		return 2;
	}

	// property value by index
	@Override
	public Object getProperty(int i) {
		switch (i){
        // The int is boxed to an Integer on return.
        case 0: return operationId;
        case 1: return operationTitle;
        default: return null;
        }
	}

	// property setter (ignored)
	@Override
	public void setProperty(int i, Object o) {}

	// property type and name by index
	@Override
	public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo info) {
		 switch (index) {
		 case 0:
		  info.type = PropertyInfo.INTEGER_CLASS;
		  // Names match the properties the SOAP constructor reads, so a round trip keeps the same
		  // keys.
		  info.name = "OperationID";
		  break;
		 case 1:
		  info.type = PropertyInfo.STRING_CLASS;
		  info.name = "OperationTitle";
		  break;

		 // Indexes other than 0 and 1 leave info unchanged.
		 default:
		  break;
		 }
	}

}
