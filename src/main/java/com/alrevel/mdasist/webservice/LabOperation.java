/*
 * Represents a lab operation that travels two ways: from a SOAP element through the SoapObject
 * constructor, and between Android components as a Parcel. The SOAP side covers only the id and
 * the name, while the Parcel side also carries the active flag. writeToParcel and the private
 * Parcel constructor must write and read the same fields in the same order: int, then string, then
 * byte.
 */
package com.alrevel.mdasist.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LabOperation implements KvmSerializable, Parcelable {
  public int labOperationId;
  public String labOperationName;
  // Only kept in the parcel, not part of the SOAP properties.
  public boolean active;


  public LabOperation(){
  }

  /**
   * Reads in exactly the order writeToParcel writes; reordering either side would shift every
   * later value.
   */
  private LabOperation(Parcel in) {
    labOperationId = in.readInt();
    labOperationName = in.readString();
    // The flag travels as a byte, so any nonzero byte reads back as true.
    active = in.readByte() != 0;
  }

	/**
	 * Leaves active false, since no SOAP element feeds it.
	 */
	public LabOperation(SoapObject tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.hasProperty("LabOperationID")){
			Object objLabOperationID =  tObj.getProperty("LabOperationID");
			if(objLabOperationID!=null && objLabOperationID.getClass().equals(SoapPrimitive.class)){
				labOperationId = Integer.parseInt(((SoapPrimitive)objLabOperationID).toString());
			}else if (objLabOperationID!=null && objLabOperationID instanceof Number){
				labOperationId = (Integer)objLabOperationID;
			}		
		}
		if(tObj.hasProperty("LabOperationName")){
			Object objLabOperationName =  tObj.getProperty("LabOperationName");
			if(objLabOperationName!=null && objLabOperationName.getClass().equals(SoapPrimitive.class)){
				labOperationName = ((SoapPrimitive)objLabOperationName).toString();
			}else if (objLabOperationName!=null && objLabOperationName instanceof String){
				labOperationName = (String)objLabOperationName;
			}		
		}
	}

	@Override
  public String getInnerText() {
    return null;
  }

	@Override
  public int getPropertyCount() {
		return 2;
	}

	@Override
  public Object getProperty(int index) {
		switch(index){
		
		case 0:
			// The int is autoboxed to an Integer to match INTEGER_CLASS at index 0 in
			// getPropertyInfo.
			return labOperationId;

		case 1:
			return labOperationName;

		}
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		switch(i){
		case 0:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "LabOperationID";
			break;

		case 1:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "LabOperationName";
			break;
		}
	
	}

	@Override
  public void setInnerText(String innerText) {
	}

	@Override
  public void setProperty(int index, Object value) {
	}

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(labOperationId);
    dest.writeString(labOperationName);
    dest.writeByte((byte) (active ? 1 : 0));
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel, and
   * newArray supplies typed arrays of them.
   */
  public static final Creator<LabOperation> CREATOR = new Creator<LabOperation>() {
    @Override
    public LabOperation createFromParcel(Parcel in) {
      return new LabOperation(in);
    }

    @Override
    public LabOperation[] newArray(int size) {
      return new LabOperation[size];
    }
  };

}
