package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.j;
import org.a.a.k;

/**
 * Six fields are exposed by position 0 to 5. That order must match a(int), the info switch and the
 * count returned by a().
 */
public class VerificationOperation implements f{


	   public int opPerformerId;
	   public String operationUnit;
	   public String requestedBy;	   
	   public String operationInfo;
	   public String operationStatus;
	   public boolean isVerified;
	  
	    public VerificationOperation(){
	    }
	    
	    /**
	     * Every key is optional. A missing key, a null value or an unhandled value type leaves the
	     * field at its default of 0, null or false.
	     */
	    public VerificationOperation(j soapObject){	    	
	    	if (soapObject == null)
	            return;
	        if (soapObject != null){
	        	
	        	if(soapObject.e("OpPerformerId")){
		        	Object obj = soapObject.d("OpPerformerId");
		        	if (obj != null && obj.getClass().equals(k.class)){
		        		k j = (k) obj;
		        		// Non-numeric text such as "12a" throws NumberFormatException out of the
		        		// constructor.
		        		opPerformerId = Integer.parseInt(j.toString());
		        	}
		        	else if (obj != null && obj instanceof Number){
		    			// Only an Integer passes this cast. A Long or Double throws
		    			// ClassCastException.
		    			opPerformerId = (Integer) obj;
		    		}
		        }
	        	
	        	if(soapObject.e("IslemBirim")){
	        		Object obj = soapObject.d("IslemBirim");
		        	if (obj != null && obj.getClass().equals(k.class)){
		        		k j = (k) obj;
		        		operationUnit = j.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			operationUnit = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.e("IslemIsteyen")){
	        		Object obj = soapObject.d("IslemIsteyen");
		        	if (obj != null && obj.getClass().equals(k.class)){
		        		k j = (k) obj;
		        		requestedBy = j.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			requestedBy = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.e("IslemBilgisi")){
	        		Object obj = soapObject.d("IslemBilgisi");
		        	if (obj != null && obj.getClass().equals(k.class)){
		        		k j = (k) obj;
		        		operationInfo = j.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			operationInfo = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.e("IslemDurumu")){
	        		Object obj = soapObject.d("IslemDurumu");
		        	if (obj != null && obj.getClass().equals(k.class)){
		        		k j = (k) obj;
		        		operationStatus = j.toString();
		        	}
		        	else if (obj != null && obj instanceof String){
		    			operationStatus = (String) obj;
		    		}
	        	}
	        	
	        	if(soapObject.e("IsVerified")){
	        		Object obj = soapObject.d("IsVerified");
		        	if (obj != null && obj.getClass().equals(k.class)){
		        		k j = (k) obj;
		        		// parseBoolean gives true only for "true" in any letter case, so "1" or
		        		// "yes" give false.
		        		isVerified = Boolean.parseBoolean(j.toString());
		        	}
		        	else if (obj != null && obj instanceof String){
		    			isVerified = Boolean.parseBoolean((String) obj);
		    		}
	        	}
	        }
	    }

		@Override
		public int a() {
			return 6;
		}

		@Override
		public void a(int index, Object obj) {
		}

		@Override
		public Object a(int index) {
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
	        // An index outside 0 to 5 returns null.
	        return null;
		}
		
		@Override
		public void a(String name) {
			
		}
		
		@Override
		public void a(int index, Hashtable n, org.a.a.i info)
	    {		    
		    // The names here must match the keys read in the constructor. An index outside 0 to 5
		    // leaves info untouched.
		    switch(index){
			    case 0:
			    	info.l = org.a.a.i.c;
			    	info.h="OpPerformerId";
			        break;
				case 1:
				    info.l = org.a.a.i.b;
				    info.h = "IslemBirim";
				    break;
				case 2:
					info.l = org.a.a.i.b;
				    info.h = "IslemIsteyen";
				    break;
				case 3:
					info.l = org.a.a.i.b;
				    info.h = "IslemBilgisi";
				    break;
				case 4:
					info.l = org.a.a.i.b;
				    info.h = "IslemDurumu";
				    break;
				case 5:
					info.l = org.a.a.i.b;
				    info.h = "IsVerified";
				    break;
			}		    
	    	
	    }

		@Override
		public String b() {
			return null;
		}
}
