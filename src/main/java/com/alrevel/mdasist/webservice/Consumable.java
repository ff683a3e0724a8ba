/*
 * Maps one consumable record between a ksoap2 SoapObject and Java fields, and also carries it
 * between Android components as a Parcelable. The SoapObject constructor reads ConsumableID,
 * ConsumableTitle and StockAmount by name, while the positional KvmSerializable methods expose the
 * same three values at positions 0 to 2. The flag field has no SOAP position and travels only
 * through the parcel, whose write and read orders must match.
 */
package com.alrevel.mdasist.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Consumable implements Parcelable, KvmSerializable{

    public int consumableId;
    public String consumableTitle;
    public double stockAmount;
    public boolean flag;

    public Consumable(){
    }

    /**
     * A null soapObject or a missing property leaves that field at its Java default, so a missing
     * ID reads the same as an ID of 0.
     */
    public Consumable(SoapObject soapObject){

        if (soapObject == null)
            return;

        if (soapObject != null){

            if(soapObject.hasProperty("ConsumableID")){
            	Object obj = soapObject.getProperty("ConsumableID");
                // Primitive text such as "42" parses to 42, while text that is not an integer
                // throws NumberFormatException and the later properties are never read.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    consumableId = Integer.parseInt(primitive.toString());
                }
                else if (obj != null && obj instanceof Number){
                	consumableId = (Integer) obj;
                }
            }

            if(soapObject.hasProperty("ConsumableTitle")){
                Object obj = soapObject.getProperty("ConsumableTitle");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    consumableTitle = primitive.toString();
                }
                else if (obj != null && obj instanceof String){
                	consumableTitle = (String) obj;
                }
            }

            if(soapObject.hasProperty("StockAmount")){
            	Object obj = soapObject.getProperty("StockAmount");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive = (SoapPrimitive) obj;
                    stockAmount = Double.parseDouble(primitive.toString());
                }
                else if (obj != null && obj instanceof Number){
                	stockAmount = (Double) obj;
                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo. flag has no position,
        // so it is never sent over SOAP.
        return 3;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public Object getProperty(int index) {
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
    public void setInnerText(String innerText) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {

        // Uses the same names the SOAP constructor reads, so a parsed object serializes back under
        // those names. An index outside 0..2 leaves info unchanged.
        switch(index){
            case 0:
            	info.type = PropertyInfo.INTEGER_CLASS;
            	info.name = "ConsumableID";
                break;
            case 1:
            	info.type = PropertyInfo.STRING_CLASS;
            	info.name = "ConsumableTitle";
                break;
            case 2:
            	info.type = Double.class;
            	info.name = "StockAmount";
                break;
         }
    }
    
   
  //Parcelable container start
    
    private Consumable(Parcel in) {
    	// Reads in exactly the order writeToParcel writes: int, String, double, then one byte for
    	// flag, where any nonzero byte means true.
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
		out.writeByte((byte) (flag ? 1 : 0));
	}
    
    @Override
	public int describeContents() {
		return 0;
	}
    
    /**
     * Android uses this static CREATOR to rebuild objects from a Parcel. newArray returns an array
     * of the given size holding only nulls.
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
	public String getInnerText() {
		return null;
	}
}
