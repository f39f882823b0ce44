/*
 * A name/ID pair read from JSON through the keys Name and ID, both kept as text; a missing key
 * leaves its field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Places {
	@Expose
	@SerializedName("Name")
	private String Name;

	public String getName(){
		return Name;
	}

	public void setName(String Name){
		this.Name = Name;
	}

	@Expose
	@SerializedName("ID")
	private String ID;

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}
}
