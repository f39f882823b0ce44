/*
 * One sub-service entry that Gson reads from the keys Price, Count, ServiceId and ServiceName,
 * each kept as a String, so a caller that multiplies Price by Count must parse both and handle
 * null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubServicesObject {
	@Expose
	@SerializedName("Price")
	private String Price;

	@Expose
	@SerializedName("Count")
	private String Count;

	@Expose
	@SerializedName("ServiceId")
	private String ServiceId;

	@Expose
	@SerializedName("ServiceName")
	private String ServiceName;

	public String getServiceName() {
		return ServiceName;
	}

	public void setServiceName(String serviceName) {
		this.ServiceName = serviceName;
	}
	
	public String getPrice ()
	{
		return Price;
	}

	public void setPrice (String Price)
	{
		this.Price = Price;
	}
	public String getCount ()
	{
		return Count;
	}

	public void setCount (String Count)
	{
		this.Count = Count;
	}

	public String getServiceId ()
	{
		return ServiceId;
	}

	public void setServiceId (String ServiceId)
	{
		this.ServiceId = ServiceId;
	}

	/**
	 * Prints all four fields under the label ClassPojo, showing null for any that were never set.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [ServiceName = "+ServiceName+", Price = "+Price+", Count = "+Count+", ServiceId = "+ServiceId+"]";
	}
}
