package com.alrevel.mdasist.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

public class LabOperation implements org.a.a.f, Parcelable {
  public int labOperationId;
  public String labOperationName;
  // Only kept in the parcel, not part of the SOAP properties.
  public boolean active;


  public LabOperation(){
  }

  /**
   * Reads in the order writeToParcel writes: int, String, then one byte. Changing one side alone
   * misreads every later field.
   */
  private LabOperation(Parcel in) {
    labOperationId = in.readInt();
    labOperationName = in.readString();
    // Any nonzero byte reads as true.
    active = in.readByte() != 0;
  }

	public LabOperation(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("LabOperationID")){
			Object objLabOperationID =  tObj.d("LabOperationID");
			if(objLabOperationID!=null && objLabOperationID.getClass().equals(org.a.a.k.class)){
				labOperationId = Integer.parseInt(((org.a.a.k)objLabOperationID).toString());
			}else if (objLabOperationID!=null && objLabOperationID instanceof Number){
				labOperationId = (Integer)objLabOperationID;
			}		
		}
		if(tObj.e("LabOperationName")){
			Object objLabOperationName =  tObj.d("LabOperationName");
			if(objLabOperationName!=null && objLabOperationName.getClass().equals(org.a.a.k.class)){
				labOperationName = ((org.a.a.k)objLabOperationName).toString();
			}else if (objLabOperationName!=null && objLabOperationName instanceof String){
				labOperationName = (String)objLabOperationName;
			}		
		}
	}

	@Override
  public String b() {
    return null;
  }

	@Override
  public int a() {
		// Counts only the two properties in the switches below; active is not among them.
		return 2;
	}

	@Override
  public Object a(int arg0) {
		switch(arg0){
		
		case 0:
			return labOperationId;

		case 1:
			return labOperationName;

		}
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		switch(i){
		case 0:
			pi.l = org.a.a.i.c;
			pi.h = "LabOperationID";
			break;

		case 1:
			pi.l = org.a.a.i.b;
			pi.h = "LabOperationName";
			break;
		}
	
	}

	@Override
  public void a(String arg0) {
	}

	@Override
  public void a(int arg0, Object arg1) {
	}

  @Override
  public int describeContents() {
    // 0, since no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(labOperationId);
    dest.writeString(labOperationName);
    dest.writeByte((byte) (active ? 1 : 0));
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
   * must stay public static final.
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
