/*
 * Holds one paid package's descriptive and price fields as strings and carries them between
 * Android components through Parcelable. writeToParcel writes the eight fields in a fixed
 * sequence. The Parcel constructor, reached through CREATOR, and readFromParcel both read them
 * back in that same sequence, so all three must stay aligned. The getters and setters pass each
 * field through without conversion, so prices stay as text.
 */
package com.galredex.pbook.bean.classmanage;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPriceInfo implements Parcelable {
	
	/**
	 * Builds an instance field by field through the setters; every field stays null until it is
	 * set.
	 */
	public VipPriceInfo(){
		
	}
	
	private String package_id;
	private String package_name;
	private String package_price;
	private String package_desc;
	private String package_listprice;
	private String package_renewprice;
	private String package_delivery_status;
	private String scholarship_fee;

	/**
	 * Refills an existing instance from a parcel in the same order as writeToParcel and the Parcel
	 * constructor. Adding or reordering a field means changing all three, or values land in the
	 * wrong fields.
	 */
	public void readFromParcel(Parcel in) {
		package_id = in.readString();
		package_name = in.readString();
		package_price = in.readString();
		package_desc = in.readString();
		package_listprice = in.readString();
		package_renewprice = in.readString();
		package_delivery_status = in.readString();
		scholarship_fee = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order defines the parcel layout. Parcel string writes and reads carry null, so
		// fields that were never set come back as null.
		dest.writeString(package_id);
		dest.writeString(package_name);
		dest.writeString(package_price);
		dest.writeString(package_desc);
		dest.writeString(package_listprice);
		dest.writeString(package_renewprice);
		dest.writeString(package_delivery_status);
		dest.writeString(scholarship_fee);
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild instances; newArray only
	 * allocates an empty array of the requested size.
	 */
	public static final Parcelable.Creator<VipPriceInfo> CREATOR = new Parcelable.Creator<VipPriceInfo>() {
		public VipPriceInfo createFromParcel(Parcel in) {
			return new VipPriceInfo(in);
		}

		public VipPriceInfo[] newArray(int size) {
			return new VipPriceInfo[size];
		}
	};

	public VipPriceInfo(Parcel in) {
		package_id = in.readString();
		package_name = in.readString();
		package_price = in.readString();
		package_desc = in.readString();
		package_listprice = in.readString();
		package_renewprice = in.readString();
		package_delivery_status = in.readString();
		scholarship_fee = in.readString();
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor or another special parcel object.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getPackage_delivery_status() {
		return package_delivery_status;
	}

	public String getPackage_desc() {
		return package_desc;
	}

	public String getPackage_id() {
		return package_id;
	}

	public String getPackage_listprice() {
		return package_listprice;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getPackage_price() {
		return package_price;
	}

	public String getPackage_renewprice() {
		return package_renewprice;
	}

	public String getScholarship_fee() {
		return scholarship_fee;
	}

	public void setPackage_delivery_status(String package_delivery_status) {
		this.package_delivery_status = package_delivery_status;
	}

	public void setPackage_desc(String package_desc) {
		this.package_desc = package_desc;
	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}

	public void setPackage_listprice(String package_listprice) {
		this.package_listprice = package_listprice;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public void setPackage_price(String package_price) {
		this.package_price = package_price;
	}

	public void setPackage_renewprice(String package_renewprice) {
		this.package_renewprice = package_renewprice;
	}

	public void setScholarship_fee(String scholarship_fee) {
		this.scholarship_fee = scholarship_fee;
	}

}
