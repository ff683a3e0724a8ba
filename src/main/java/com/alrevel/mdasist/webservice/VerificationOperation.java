/*
 * Builds one verification record from a ksoap2 SoapObject and exposes it back by position for
 * serialization. The constructor looks up six properties by name, turning SoapPrimitive text into
 * an int, Strings or a boolean, and leaves any property missing from the response at its Java
 * default. getPropertyInfo gives each position the same name the constructor reads, so a record
 * parsed from a response carries those names when written out again.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Six fields are exposed by position 0 to 5. That order must match getProperty(int), the info
 * switch and the count returned by getPropertyCount().
 */
public class VerificationOperation implements KvmSerializable{


	   public int opPerformerId;
	   public String operationUnit;
	   public String requestedBy;	   
	   public String operationInfo;
	   public String operationStatus;
	   /**
	    * Set from IsVerified and stays false when that property is absent or its text is anything
	    * but "true" in any letter case.
	    */
	   public boolean isVerified;
	  
	    public VerificationOperation(){
	    }
	    
	    /**
	     * A null soapObject gives a record with every field at its default: 0, null strings and
	     * false.
	     */
	    public VerificationOperation(SoapObject soapObject){	    	
	    	if (soapObject == null)
	            return;
	        if (soapObject != null){
	        	
	        	if(soapObject.hasProperty("OpPerformerId")){
		        	Object obj = soapObject.getProperty("OpPerformerId");
		        	// Text such as "17" parses to 17. Text that is not an integer throws
		        	// NumberFormatException, and the five properties after it are then never read.
		        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
		        		SoapPrimitive primitive = (SoapPrimitive) obj;
		        		opPerformerId = Integer.parseInt(primitive.toString());
		        	}
		        	else if (obj != null && obj instanceof Number){
		    			opPerformerId = (Integer) obj;
		    		}
		        }
	        	
	        	if(soapObject.hasProperty("IslemBirim")){
	        		Object obj = soapObject.getProperty("IslemBirim");
		        	// For the four string properties, a SoapPrimitive gives its text and a plain
		        	// String is taken as is. Any other value type leaves the field null.
		        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
		        		SoapPrimitive primitive = (SoapPrimitive) obj;
		        		operationUnit = primitive.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			operationUnit = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.hasProperty("IslemIsteyen")){
	        		Object obj = soapObject.getProperty("IslemIsteyen");
		        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
		        		SoapPrimitive primitive = (SoapPrimitive) obj;
		        		requestedBy = primitive.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			requestedBy = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.hasProperty("IslemBilgisi")){
	        		Object obj = soapObject.getProperty("IslemBilgisi");
		        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
		        		SoapPrimitive primitive = (SoapPrimitive) obj;
		        		operationInfo = primitive.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			operationInfo = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.hasProperty("IslemDurumu")){
	        		Object obj = soapObject.getProperty("IslemDurumu");
		        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
		        		SoapPrimitive primitive = (SoapPrimitive) obj;
		        		operationStatus = primitive.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			operationStatus = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.hasProperty("IsVerified")){
	        		Object obj = soapObject.getProperty("IsVerified");
		        	if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
		        		SoapPrimitive primitive = (SoapPrimitive) obj;
		        		// Boolean.parseBoolean never throws: "True" or "TRUE" give true, while
		        		// "1", "yes" or empty text give false.
		        		isVerified = Boolean.parseBoolean(primitive.toString());
		        	}
		        	else if (obj != null && obj instanceof String){
		    			// A plain String value is parsed the same way as primitive text, so both
		    			// paths give the same result.
		    			isVerified = Boolean.parseBoolean((String) obj);
		    		}
	        	}
	        }
	    }

		@Override
		public int getPropertyCount() {
			// Must equal the number of cases in getProperty and getPropertyInfo. Raising it
			// without adding a case makes the extra position return null.
			return 6;
		}

		@Override
		public void setProperty(int index, Object obj) {
		}

		@Override
		public Object getProperty(int index) {
	        // The int and boolean fields are autoboxed, and an index outside 0..5 returns null.
	        switch(index){
	            case 0:
	                return opPerformerId;
	            case 1:
	                return operationUnit;
	            case 2:
	                return requestedBy;
	            case 3:
	                return operationInfo;
	            case 4:
	                return operationStatus;
	            case 5:
	                return isVerified;	                
	        }
	        return null;
		}
		
		@Override
		public void setInnerText(String innerText) {
			
		}
		
		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	    {		    
		    // An index outside 0..5 matches no case and leaves info as the caller passed it.
		    switch(index){
			    case 0:
			    	info.type = PropertyInfo.INTEGER_CLASS;
			    	info.name="OpPerformerId";
			        break;
				case 1:
				    info.type = PropertyInfo.STRING_CLASS;
				    info.name = "IslemBirim";
				    break;
				case 2:
					info.type = PropertyInfo.STRING_CLASS;
				    info.name = "IslemIsteyen";
				    break;
				case 3:
					info.type = PropertyInfo.STRING_CLASS;
				    info.name = "IslemBilgisi";
				    break;
				case 4:
					info.type = PropertyInfo.STRING_CLASS;
				    info.name = "IslemDurumu";
				    break;
				case 5:
					info.type = PropertyInfo.STRING_CLASS;
				    info.name = "IsVerified";
				    break;
			}		    
	    	
	    }

		@Override
		public String getInnerText() {
			return null;
		}
}
