/*
 * Wraps a service-list response: a status Code and Message, the list version string and the root
 * ServiceListRs node, all settable after construction.
 */
package com.mivotra.newapp.models.base;

public class ServicesResponse {

	private int Code ;
	private String Message, ServiceListVersion ;
    /**
     * Has no access modifier, unlike the private fields above, so classes in this package can read
     * it directly.
     */
    ServiceListRs ServiceList;

	public ServicesResponse(int code, String message, String serviceListVersion, ServiceListRs serviceList) {
		Code = code;
		Message = message;
		ServiceListVersion = serviceListVersion;
		ServiceList = serviceList;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		Code = code;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public String getServiceListVersion() {
		return ServiceListVersion;
	}

	public void setServiceListVersion(String serviceListVersion) {
		ServiceListVersion = serviceListVersion;
	}

	public ServiceListRs getServiceList() {
		return ServiceList;
	}

	public void setServiceList(ServiceListRs serviceList) {
		ServiceList = serviceList;
	}
}
