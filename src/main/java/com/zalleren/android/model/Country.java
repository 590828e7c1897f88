/*
 * Represents a country and converts it between three forms: an org.json object, a protobuf-style
 * Country message, and Gson, whose JSON names come from the SerializedName annotations. Equality
 * and hashing depend only on country_id, while sorting compares country_name without case, so
 * countries that sort as equal need not be equal. The mapper method builds the message back,
 * copying only the fields that are non-empty.
 */
package com.zalleren.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class Country implements Serializable,Comparable<Country>
{
	/** 国家ID */
	@SerializedName(value = "id_")
	public String country_id;
	/** 国家名称 */
	@SerializedName(value = "name_")
	public String country_name;
	/** 国家显示名称 */
	public String country_title;
	@SerializedName(value = "isoCode2_")
	public String country_iso_code_2;
	@SerializedName(value = "isoCode3_")
	public String country_iso_code_3;
	@SerializedName(value = "phoneAreaCode_")
	public String phoneCode;

	public Country() {
	}

	public Country(String country_id) {
	}

	@Override
	public boolean equals(Object object)
	{
		if (object instanceof Country)
		{
			Country c = (Country) object;
			// Two countries without an id, as after the no-argument or id constructor, are equal.
			return TextUtils.equals(this.country_id, c.country_id);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
		return country_id == null ? 0 : country_id.hashCode();
	}

	@Override
	public int compareTo(Country c) {
		// Both country_name values must be non-null, or this throws NullPointerException. Example:
		// france sorts before Germany because case is ignored.
		return country_name.compareToIgnoreCase(c.country_name);
	}

	public Country(JSONObject result)
	{
		// A null object leaves every field null.
		if (result == null)
		{ return; }
		//set the country id
		this.country_id = result.optString("country_id");
		//set the country name
		this.country_name = result.optString("country_name");
		// phoneCode is not read from the JSON and stays null on this path.
		this.country_title = result.optString("country_title");
		this.country_iso_code_2 = result.optString("country_iso_code_2");
		this.country_iso_code_3 = result.optString("country_iso_code_3");
	}

	public Country(com.velsatia.protoapi.common.Country country){
		this.country_id = String.valueOf(country.getId());
		// The message name fills both country_title and country_name.
		this.country_title = country.getName();
		this.country_name = country.getName();
		this.country_iso_code_2 = country.getIsoCode2();
		this.country_iso_code_3 = country.getIsoCode3();
		this.phoneCode = country.getPhoneAreaCode();
	}

	public String getCountryId()
	{
		return country_id;
	}

	public String getCountryName()
	{
		return country_name;
	}

	public com.velsatia.protoapi.common.Country mapper(){
		com.velsatia.protoapi.common.Country.Builder builder = com.velsatia.protoapi.common.Country.newBuilder();
		if (!TextUtils.isEmpty(country_id)) {
			// A non-empty country_id must hold a decimal int, or parseInt throws
			// NumberFormatException. country_title is not copied into the message.
			builder.setId(Integer.parseInt(country_id));
		}
		if (!TextUtils.isEmpty(country_iso_code_2)){
			builder.setIsoCode2(country_iso_code_2);
		}
		if (!TextUtils.isEmpty(country_iso_code_3)){
			builder.setIsoCode3(country_iso_code_3);
		}
		if (!TextUtils.isEmpty(country_name)) {
			builder.setName(country_name);
		}
		if (!TextUtils.isEmpty(phoneCode)){
			builder.setPhoneAreaCode(phoneCode);
		}
		return builder.build();
	}


	@Override
	public String toString() {
		return "Country{" +
				"country_id='" + country_id + '\'' +
				", country_name='" + country_name + '\'' +
				", country_title='" + country_title + '\'' +
				", country_iso_code_2='" + country_iso_code_2 + '\'' +
				", country_iso_code_3='" + country_iso_code_3 + '\'' +
				", phoneCode='" + phoneCode + '\'' +
				'}';
	}
}
