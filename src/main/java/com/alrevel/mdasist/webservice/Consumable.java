package com.alrevel.mdasist.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.j;
import org.a.a.k;

/**
 * Positions 0 to 2 cover consumableId, consumableTitle and stockAmount. flag is not among them and
 * only travels through the Parcel.
 */
public class Consumable implements Parcelable, f{

    public int consumableId;
    public String consumableTitle;
    public double stockAmount;
    public boolean flag;

    public Consumable(){
    }

    /**
     * This constructor never sets flag, so it stays false. Absent keys leave their fields at 0 or
     * null.
     */
    public Consumable(j soapObject){

        if (soapObject == null)
            return;

        if (soapObject != null){

            if(soapObject.e("ConsumableID")){
            	Object obj = soapObject.d("ConsumableID");
                if (obj != null && obj.getClass().equals(k.class)){
                    k j = (k) obj;
                    consumableId = Integer.parseInt(j.toString());
                }
                else if (obj != null && obj instanceof Number){
                	consumableId = (Integer) obj;
                }
            }

            if(soapObject.e("ConsumableTitle")){
                Object obj = soapObject.d("ConsumableTitle");
                if (obj != null && obj.getClass().equals(k.class)){
                    k j = (k) obj;
                    consumableTitle = j.toString();
                }
                else if (obj != null && obj instanceof String){
                	consumableTitle = (String) obj;
                }
            }

            if(soapObject.e("StockAmount")){
            	Object obj = soapObject.d("StockAmount");
                if (obj != null && obj.getClass().equals(k.class)){
                    k j = (k) obj;
                    // Accepts decimal text, so "12.5" gives 12.5. Non-numeric text throws
                    // NumberFormatException.
                    stockAmount = Double.parseDouble(j.toString());
                }
                else if (obj != null && obj instanceof Number){
                	// Only a Double passes this cast. An Integer such as 3 throws
                	// ClassCastException.
                	stockAmount = (Double) obj;
                }
            }
        }
    }

    @Override
    public int a() {
        return 3;
    }

    @Override
    public void a(int index, Object value) {
    }

    @Override
    public Object a(int index) {
        switch(index){
            case 0:
                return consumableId;
            case 1:
                return consumableTitle;
            case 2:
            	return stockAmount;
        }
        return null;
    }

    @Override
    public void a(String name) {
    }

    @Override
    public void a(int index, Hashtable n, org.a.a.i info)
    {

        switch(index){
            case 0:
            	info.l = org.a.a.i.c;
            	info.h = "ConsumableID";
                break;
            case 1:
            	info.l = org.a.a.i.b;
            	info.h = "ConsumableTitle";
                break;
            case 2:
            	info.l = Double.class;
            	info.h = "StockAmount";
                break;
         }
    }
    
   
  //Parcelable container start
    
    private Consumable(Parcel in) {
    	// Reads must follow the order and types written in writeToParcel: int, String, double,
    	// byte. A mismatch misreads every later field.
    	consumableId = in.readInt();
    	consumableTitle = in.readString();
    	stockAmount = in.readDouble();
    	flag = in.readByte() != 0;
    }
    
    @Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(consumableId);
		out.writeString(consumableTitle);
		out.writeDouble(stockAmount); 
		// flag is stored as one byte, 1 or 0, and read back as true for any nonzero value.
		out.writeByte((byte) (flag ? 1 : 0));
	}
    
    @Override
	public int describeContents() {
		return 0;
	}
    
    /**
     * Android looks this up by the field name CREATOR, so it must keep that name and stay public
     * static.
     */
    public static final Parcelable.Creator<Consumable> CREATOR =
            new Parcelable.Creator<Consumable>() {
        @Override
        public Consumable createFromParcel(Parcel in) {
            return new Consumable(in);
        }

        @Override
        public Consumable[] newArray(int size) {
            return new Consumable[size];
        }
    };
    
    //Parcelable container end
    

	@Override
	public String b() {
		return null;
	}
}
