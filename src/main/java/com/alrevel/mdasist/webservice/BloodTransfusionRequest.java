/*
 * Maps a SOAP response element into sixteen public fields and hands the same fields back to the
 * ksoap2 serializer by index. The SoapObject constructor looks up each field by its element name.
 * It accepts either a SoapPrimitive, whose text is parsed, or a value that already has a Java
 * type, and it leaves the field at its default when the key is missing or the value has another
 * type. getPropertyCount, getProperty and getPropertyInfo then describe the fields in one fixed
 * order, so the serializer can walk indexes 0 to 15 and pair each value with its name and type.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is read by key in the constructor and exposed by index through getProperty(int) and
 * getPropertyInfo(int, Hashtable, PropertyInfo). All three must keep the same field order, and
 * getPropertyCount() must return the field count.
 */
public class BloodTransfusionRequest implements KvmSerializable {
  /**
   * Sent at index 0 under the element name IsEmergency, and stays false when that element is
   * absent or its text is not true.
   */
  public boolean isEmergency;
  /**
   * Like the other int fields, this stays 0 when its element is missing or holds a value of
   * another type, so 0 cannot be told apart from an absent value.
   */
  public int requestNo;
  /**
   * String fields stay null when their element is missing, when the element value is null, or when
   * it is neither exactly a SoapPrimitive nor a String.
   */
  public String productName;
  public String bloodGroup;
  public String isbtNo;
  public String istbtComponentCode;
  public int kmno;
  public String crossResult;
  public String expirationDate;
  public String deliveryDate;
  public String deliveredTo;
  public int ownerOid;
  public int requestV2Id;
  public int bloodProductId;
  public String transfusionStartTime;
  public String transfusionEndTime;


  /**
   * Leaves every field at its Java default: false for the flag, 0 for the ints and null for the
   * strings.
   */
  public BloodTransfusionRequest(){
  }

	/**
	 * Each element is optional and read on its own, so a response missing some elements still
	 * yields an object with the rest filled in.
	 */
	public BloodTransfusionRequest(SoapObject tObj){
		// A null source gives the same all-default object as the no-argument constructor.
		if(tObj == null) {
			return;
		}
		// Checking hasProperty first means an absent element leaves the field at its default
		// instead of being looked up.
		if(tObj.hasProperty("IsEmergency")){
			Object objIsEmergency =  tObj.getProperty("IsEmergency");
			// The exact-class test means a subclass of SoapPrimitive skips this branch and falls
			// through to the instanceof check.
			if(objIsEmergency!=null && objIsEmergency.getClass().equals(SoapPrimitive.class)){
				// Boolean.parseBoolean treats only the text true, in any letter case, as true; for
				// example "True" gives true, while "1" or "yes" give false.
				isEmergency = Boolean.parseBoolean(((SoapPrimitive)objIsEmergency).toString());
			}else if (objIsEmergency!=null && objIsEmergency instanceof Boolean){
				// Reached when the value already arrived as a Boolean; the cast unboxes it into
				// the primitive field.
				isEmergency = (Boolean)objIsEmergency;
			}		
		}
		if(tObj.hasProperty("RequestNo")){
			Object objRequestNo =  tObj.getProperty("RequestNo");
			if(objRequestNo!=null && objRequestNo.getClass().equals(SoapPrimitive.class)){
				// Integer.parseInt turns the text "42" into 42, while empty text, surrounding
				// spaces or a decimal such as "4.2" throw NumberFormatException and abort the
				// whole constructor.
				requestNo = Integer.parseInt(((SoapPrimitive)objRequestNo).toString());
			}else if (objRequestNo!=null && objRequestNo instanceof Number){
				requestNo = (Integer)objRequestNo;
			}		
		}
		if(tObj.hasProperty("ProductName")){
			Object objProductName =  tObj.getProperty("ProductName");
			if(objProductName!=null && objProductName.getClass().equals(SoapPrimitive.class)){
				// The text of the SoapPrimitive is stored as it is, with no trimming or other
				// change.
				productName = ((SoapPrimitive)objProductName).toString();
			}else if (objProductName!=null && objProductName instanceof String){
				productName = (String)objProductName;
			}		
		}
		if(tObj.hasProperty("BloodGroup")){
			Object objBloodGroup =  tObj.getProperty("BloodGroup");
			if(objBloodGroup!=null && objBloodGroup.getClass().equals(SoapPrimitive.class)){
				bloodGroup = ((SoapPrimitive)objBloodGroup).toString();
			}else if (objBloodGroup!=null && objBloodGroup instanceof String){
				bloodGroup = (String)objBloodGroup;
			}		
		}
		if(tObj.hasProperty("ISBTNo")){
			Object objISBTNo =  tObj.getProperty("ISBTNo");
			if(objISBTNo!=null && objISBTNo.getClass().equals(SoapPrimitive.class)){
				isbtNo = ((SoapPrimitive)objISBTNo).toString();
			}else if (objISBTNo!=null && objISBTNo instanceof String){
				isbtNo = (String)objISBTNo;
			}		
		}
		if(tObj.hasProperty("ISTBTComponentCode")){
			Object objISTBTComponentCode =  tObj.getProperty("ISTBTComponentCode");
			if(objISTBTComponentCode!=null && objISTBTComponentCode.getClass().equals(SoapPrimitive.class)){
				istbtComponentCode = ((SoapPrimitive)objISTBTComponentCode).toString();
			}else if (objISTBTComponentCode!=null && objISTBTComponentCode instanceof String){
				istbtComponentCode = (String)objISTBTComponentCode;
			}		
		}
		// Parsed the same way as RequestNo, so text that is not a plain integer throws
		// NumberFormatException here as well.
		if(tObj.hasProperty("KMNO")){
			Object objKMNO =  tObj.getProperty("KMNO");
			if(objKMNO!=null && objKMNO.getClass().equals(SoapPrimitive.class)){
				kmno = Integer.parseInt(((SoapPrimitive)objKMNO).toString());
			}else if (objKMNO!=null && objKMNO instanceof Number){
				kmno = (Integer)objKMNO;
			}		
		}
		if(tObj.hasProperty("CrossResult")){
			Object objCrossResult =  tObj.getProperty("CrossResult");
			if(objCrossResult!=null && objCrossResult.getClass().equals(SoapPrimitive.class)){
				crossResult = ((SoapPrimitive)objCrossResult).toString();
			}else if (objCrossResult!=null && objCrossResult instanceof String){
				crossResult = (String)objCrossResult;
			}		
		}
		// Dates and times are kept as the raw text from the response; nothing here parses them or
		// checks their format.
		if(tObj.hasProperty("ExpirationDate")){
			Object objExpirationDate =  tObj.getProperty("ExpirationDate");
			if(objExpirationDate!=null && objExpirationDate.getClass().equals(SoapPrimitive.class)){
				expirationDate = ((SoapPrimitive)objExpirationDate).toString();
			}else if (objExpirationDate!=null && objExpirationDate instanceof String){
				expirationDate = (String)objExpirationDate;
			}		
		}
		if(tObj.hasProperty("DeliveryDate")){
			Object objDeliveryDate =  tObj.getProperty("DeliveryDate");
			if(objDeliveryDate!=null && objDeliveryDate.getClass().equals(SoapPrimitive.class)){
				deliveryDate = ((SoapPrimitive)objDeliveryDate).toString();
			}else if (objDeliveryDate!=null && objDeliveryDate instanceof String){
				deliveryDate = (String)objDeliveryDate;
			}		
		}
		if(tObj.hasProperty("DeliveredTo")){
			Object objDeliveredTo =  tObj.getProperty("DeliveredTo");
			if(objDeliveredTo!=null && objDeliveredTo.getClass().equals(SoapPrimitive.class)){
				deliveredTo = ((SoapPrimitive)objDeliveredTo).toString();
			}else if (objDeliveredTo!=null && objDeliveredTo instanceof String){
				deliveredTo = (String)objDeliveredTo;
			}		
		}
		if(tObj.hasProperty("OwnerOID")){
			Object objOwnerOID =  tObj.getProperty("OwnerOID");
			if(objOwnerOID!=null && objOwnerOID.getClass().equals(SoapPrimitive.class)){
				ownerOid = Integer.parseInt(((SoapPrimitive)objOwnerOID).toString());
			}else if (objOwnerOID!=null && objOwnerOID instanceof Number){
				ownerOid = (Integer)objOwnerOID;
			}		
		}
		if(tObj.hasProperty("RequestV2ID")){
			Object objRequestV2ID =  tObj.getProperty("RequestV2ID");
			if(objRequestV2ID!=null && objRequestV2ID.getClass().equals(SoapPrimitive.class)){
				requestV2Id = Integer.parseInt(((SoapPrimitive)objRequestV2ID).toString());
			}else if (objRequestV2ID!=null && objRequestV2ID instanceof Number){
				requestV2Id = (Integer)objRequestV2ID;
			}		
		}
		if(tObj.hasProperty("BloodProductID")){
			Object objBloodProductID =  tObj.getProperty("BloodProductID");
			if(objBloodProductID!=null && objBloodProductID.getClass().equals(SoapPrimitive.class)){
				bloodProductId = Integer.parseInt(((SoapPrimitive)objBloodProductID).toString());
			}else if (objBloodProductID!=null && objBloodProductID instanceof Number){
				bloodProductId = (Integer)objBloodProductID;
			}		
		}
		// TransfusionStartTime and TransfusionEndTime are the last two elements read, and they map
		// to indexes 14 and 15.
		if(tObj.hasProperty("TransfusionStartTime")){
			Object objTransfusionStartTime =  tObj.getProperty("TransfusionStartTime");
			if(objTransfusionStartTime!=null && objTransfusionStartTime.getClass().equals(SoapPrimitive.class)){
				transfusionStartTime = ((SoapPrimitive)objTransfusionStartTime).toString();
			}else if (objTransfusionStartTime!=null && objTransfusionStartTime instanceof String){
				transfusionStartTime = (String)objTransfusionStartTime;
			}		
		}
		if(tObj.hasProperty("TransfusionEndTime")){
			Object objTransfusionEndTime =  tObj.getProperty("TransfusionEndTime");
			if(objTransfusionEndTime!=null && objTransfusionEndTime.getClass().equals(SoapPrimitive.class)){
				transfusionEndTime = ((SoapPrimitive)objTransfusionEndTime).toString();
			}else if (objTransfusionEndTime!=null && objTransfusionEndTime instanceof String){
				transfusionEndTime = (String)objTransfusionEndTime;
			}		
		}
	}

	@Override
  public String getInnerText() {
    // No text content is given for this element; only the indexed properties carry data.
    return null;
  }

	@Override
  public int getPropertyCount() {
		// Must equal the number of cases in getProperty and getPropertyInfo; a larger value would
		// make the serializer ask for an index that returns null and has no name set.
		return 16;
	}

	@Override
  public Object getProperty(int index) {
		// Primitive fields are autoboxed here, so index 0 returns a Boolean and indexes 1, 6, 11,
		// 12 and 13 return an Integer.
		switch(index){
		
		case 0:
			return isEmergency;

		case 1:
			return requestNo;

		case 2:
			return productName;

		case 3:
			return bloodGroup;

		case 4:
			return isbtNo;

		case 5:
			return istbtComponentCode;

		case 6:
			return kmno;

		case 7:
			return crossResult;

		case 8:
			return expirationDate;

		case 9:
			return deliveryDate;

		case 10:
			return deliveredTo;

		case 11:
			return ownerOid;

		case 12:
			return requestV2Id;

		case 13:
			return bloodProductId;

		case 14:
			return transfusionStartTime;

		case 15:
			return transfusionEndTime;

		}
		// Any index outside 0 to 15 ends up here and returns null.
		return null;
	}

	@Override
  public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo pi) {
		// Each case sets both type and name, and each name is the same key the constructor reads
		// for that field; an index outside 0 to 15 leaves pi unchanged.
		switch(i){
		case 0:
			// BOOLEAN_CLASS here and INTEGER_CLASS below line up with the boxed types getProperty
			// returns for the same indexes.
			pi.type = PropertyInfo.BOOLEAN_CLASS;
			pi.name = "IsEmergency";
			break;

		case 1:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "RequestNo";
			break;

		case 2:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "ProductName";
			break;

		case 3:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "BloodGroup";
			break;

		case 4:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "ISBTNo";
			break;

		case 5:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "ISTBTComponentCode";
			break;

		case 6:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "KMNO";
			break;

		case 7:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "CrossResult";
			break;

		case 8:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "ExpirationDate";
			break;

		case 9:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "DeliveryDate";
			break;

		case 10:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "DeliveredTo";
			break;

		case 11:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "OwnerOID";
			break;

		case 12:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "RequestV2ID";
			break;

		case 13:
			pi.type = PropertyInfo.INTEGER_CLASS;
			pi.name = "BloodProductID";
			break;

		case 14:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "TransfusionStartTime";
			break;

		case 15:
			pi.type = PropertyInfo.STRING_CLASS;
			pi.name = "TransfusionEndTime";
			break;
		}
	
	}

	@Override
  public void setInnerText(String innerText) {
	}

	@Override
  public void setProperty(int index, Object value) {
	}


}
