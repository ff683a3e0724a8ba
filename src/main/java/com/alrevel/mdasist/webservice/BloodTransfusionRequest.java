package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

/**
 * Every field is read by key in the constructor and exposed by index through a(int) and a(int,
 * Hashtable, i). All three must keep the same field order, and a() must return the field count.
 */
public class BloodTransfusionRequest implements org.a.a.f {
  public boolean isEmergency;
  public int requestNo;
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


  public BloodTransfusionRequest(){
  }

	/**
	 * A null tObj, a missing key, or a value of any other type leaves the field at its Java
	 * default: false, 0 or null.
	 */
	public BloodTransfusionRequest(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("IsEmergency")){
			Object objIsEmergency =  tObj.d("IsEmergency");
			// The exact-class test means a subclass of org.a.a.k skips this branch and falls
			// through to the instanceof check.
			if(objIsEmergency!=null && objIsEmergency.getClass().equals(org.a.a.k.class)){
				// parseBoolean yields true only for "true" in any letter case, so "1" or "yes"
				// becomes false.
				isEmergency = Boolean.parseBoolean(((org.a.a.k)objIsEmergency).toString());
			}else if (objIsEmergency!=null && objIsEmergency instanceof Boolean){
				isEmergency = (Boolean)objIsEmergency;
			}		
		}
		if(tObj.e("RequestNo")){
			Object objRequestNo =  tObj.d("RequestNo");
			if(objRequestNo!=null && objRequestNo.getClass().equals(org.a.a.k.class)){
				// Throws NumberFormatException if the text is not a decimal int, e.g. "12a" or
				// "3000000000", aborting the whole constructor.
				requestNo = Integer.parseInt(((org.a.a.k)objRequestNo).toString());
			}else if (objRequestNo!=null && objRequestNo instanceof Number){
				requestNo = (Integer)objRequestNo;
			}		
		}
		if(tObj.e("ProductName")){
			Object objProductName =  tObj.d("ProductName");
			if(objProductName!=null && objProductName.getClass().equals(org.a.a.k.class)){
				productName = ((org.a.a.k)objProductName).toString();
			}else if (objProductName!=null && objProductName instanceof String){
				productName = (String)objProductName;
			}		
		}
		if(tObj.e("BloodGroup")){
			Object objBloodGroup =  tObj.d("BloodGroup");
			if(objBloodGroup!=null && objBloodGroup.getClass().equals(org.a.a.k.class)){
				bloodGroup = ((org.a.a.k)objBloodGroup).toString();
			}else if (objBloodGroup!=null && objBloodGroup instanceof String){
				bloodGroup = (String)objBloodGroup;
			}		
		}
		if(tObj.e("ISBTNo")){
			Object objISBTNo =  tObj.d("ISBTNo");
			if(objISBTNo!=null && objISBTNo.getClass().equals(org.a.a.k.class)){
				isbtNo = ((org.a.a.k)objISBTNo).toString();
			}else if (objISBTNo!=null && objISBTNo instanceof String){
				isbtNo = (String)objISBTNo;
			}		
		}
		if(tObj.e("ISTBTComponentCode")){
			Object objISTBTComponentCode =  tObj.d("ISTBTComponentCode");
			if(objISTBTComponentCode!=null && objISTBTComponentCode.getClass().equals(org.a.a.k.class)){
				istbtComponentCode = ((org.a.a.k)objISTBTComponentCode).toString();
			}else if (objISTBTComponentCode!=null && objISTBTComponentCode instanceof String){
				istbtComponentCode = (String)objISTBTComponentCode;
			}		
		}
		if(tObj.e("KMNO")){
			Object objKMNO =  tObj.d("KMNO");
			if(objKMNO!=null && objKMNO.getClass().equals(org.a.a.k.class)){
				kmno = Integer.parseInt(((org.a.a.k)objKMNO).toString());
			}else if (objKMNO!=null && objKMNO instanceof Number){
				kmno = (Integer)objKMNO;
			}		
		}
		if(tObj.e("CrossResult")){
			Object objCrossResult =  tObj.d("CrossResult");
			if(objCrossResult!=null && objCrossResult.getClass().equals(org.a.a.k.class)){
				crossResult = ((org.a.a.k)objCrossResult).toString();
			}else if (objCrossResult!=null && objCrossResult instanceof String){
				crossResult = (String)objCrossResult;
			}		
		}
		if(tObj.e("ExpirationDate")){
			Object objExpirationDate =  tObj.d("ExpirationDate");
			if(objExpirationDate!=null && objExpirationDate.getClass().equals(org.a.a.k.class)){
				expirationDate = ((org.a.a.k)objExpirationDate).toString();
			}else if (objExpirationDate!=null && objExpirationDate instanceof String){
				expirationDate = (String)objExpirationDate;
			}		
		}
		if(tObj.e("DeliveryDate")){
			Object objDeliveryDate =  tObj.d("DeliveryDate");
			if(objDeliveryDate!=null && objDeliveryDate.getClass().equals(org.a.a.k.class)){
				deliveryDate = ((org.a.a.k)objDeliveryDate).toString();
			}else if (objDeliveryDate!=null && objDeliveryDate instanceof String){
				deliveryDate = (String)objDeliveryDate;
			}		
		}
		if(tObj.e("DeliveredTo")){
			Object objDeliveredTo =  tObj.d("DeliveredTo");
			if(objDeliveredTo!=null && objDeliveredTo.getClass().equals(org.a.a.k.class)){
				deliveredTo = ((org.a.a.k)objDeliveredTo).toString();
			}else if (objDeliveredTo!=null && objDeliveredTo instanceof String){
				deliveredTo = (String)objDeliveredTo;
			}		
		}
		if(tObj.e("OwnerOID")){
			Object objOwnerOID =  tObj.d("OwnerOID");
			if(objOwnerOID!=null && objOwnerOID.getClass().equals(org.a.a.k.class)){
				ownerOid = Integer.parseInt(((org.a.a.k)objOwnerOID).toString());
			}else if (objOwnerOID!=null && objOwnerOID instanceof Number){
				ownerOid = (Integer)objOwnerOID;
			}		
		}
		if(tObj.e("RequestV2ID")){
			Object objRequestV2ID =  tObj.d("RequestV2ID");
			if(objRequestV2ID!=null && objRequestV2ID.getClass().equals(org.a.a.k.class)){
				requestV2Id = Integer.parseInt(((org.a.a.k)objRequestV2ID).toString());
			}else if (objRequestV2ID!=null && objRequestV2ID instanceof Number){
				requestV2Id = (Integer)objRequestV2ID;
			}		
		}
		if(tObj.e("BloodProductID")){
			Object objBloodProductID =  tObj.d("BloodProductID");
			if(objBloodProductID!=null && objBloodProductID.getClass().equals(org.a.a.k.class)){
				bloodProductId = Integer.parseInt(((org.a.a.k)objBloodProductID).toString());
			}else if (objBloodProductID!=null && objBloodProductID instanceof Number){
				bloodProductId = (Integer)objBloodProductID;
			}		
		}
		if(tObj.e("TransfusionStartTime")){
			Object objTransfusionStartTime =  tObj.d("TransfusionStartTime");
			if(objTransfusionStartTime!=null && objTransfusionStartTime.getClass().equals(org.a.a.k.class)){
				transfusionStartTime = ((org.a.a.k)objTransfusionStartTime).toString();
			}else if (objTransfusionStartTime!=null && objTransfusionStartTime instanceof String){
				transfusionStartTime = (String)objTransfusionStartTime;
			}		
		}
		if(tObj.e("TransfusionEndTime")){
			Object objTransfusionEndTime =  tObj.d("TransfusionEndTime");
			if(objTransfusionEndTime!=null && objTransfusionEndTime.getClass().equals(org.a.a.k.class)){
				transfusionEndTime = ((org.a.a.k)objTransfusionEndTime).toString();
			}else if (objTransfusionEndTime!=null && objTransfusionEndTime instanceof String){
				transfusionEndTime = (String)objTransfusionEndTime;
			}		
		}
	}

	/**
	 * Always null for this class.
	 */
	@Override
  public String b() {
    return null;
  }

	@Override
  public int a() {
		// Must equal the number of cases in both switches below; 16 covers indices 0 to 15.
		return 16;
	}

	@Override
  public Object a(int arg0) {
		// An out-of-range index returns null instead of throwing.
		switch(arg0){
		
		case 0:
			// Primitive fields come back boxed, e.g. isEmergency as a Boolean and requestNo as an
			// Integer.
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
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		// Each key here must match the key the constructor reads for the same field, e.g. index 5
		// and "ISTBTComponentCode". An out-of-range i leaves pi unchanged.
		switch(i){
		case 0:
			pi.l = org.a.a.i.e;
			pi.h = "IsEmergency";
			break;

		case 1:
			pi.l = org.a.a.i.c;
			pi.h = "RequestNo";
			break;

		case 2:
			pi.l = org.a.a.i.b;
			pi.h = "ProductName";
			break;

		case 3:
			pi.l = org.a.a.i.b;
			pi.h = "BloodGroup";
			break;

		case 4:
			pi.l = org.a.a.i.b;
			pi.h = "ISBTNo";
			break;

		case 5:
			pi.l = org.a.a.i.b;
			pi.h = "ISTBTComponentCode";
			break;

		case 6:
			pi.l = org.a.a.i.c;
			pi.h = "KMNO";
			break;

		case 7:
			pi.l = org.a.a.i.b;
			pi.h = "CrossResult";
			break;

		case 8:
			pi.l = org.a.a.i.b;
			pi.h = "ExpirationDate";
			break;

		case 9:
			pi.l = org.a.a.i.b;
			pi.h = "DeliveryDate";
			break;

		case 10:
			pi.l = org.a.a.i.b;
			pi.h = "DeliveredTo";
			break;

		case 11:
			pi.l = org.a.a.i.c;
			pi.h = "OwnerOID";
			break;

		case 12:
			pi.l = org.a.a.i.c;
			pi.h = "RequestV2ID";
			break;

		case 13:
			pi.l = org.a.a.i.c;
			pi.h = "BloodProductID";
			break;

		case 14:
			pi.l = org.a.a.i.b;
			pi.h = "TransfusionStartTime";
			break;

		case 15:
			pi.l = org.a.a.i.b;
			pi.h = "TransfusionEndTime";
			break;
		}
	
	}

	/**
	 * Left empty, so a value passed here is dropped. Fields are set only by the constructor or by
	 * direct assignment.
	 */
	@Override
  public void a(String arg0) {
	}

	/**
	 * Also empty, so setting by index has no effect on any field.
	 */
	@Override
  public void a(int arg0, Object arg1) {
	}


}
