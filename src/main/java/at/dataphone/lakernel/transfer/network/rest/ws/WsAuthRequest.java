/*
 * Login request body with tenant, username, password and device id. The @SerializedName keys pin
 * the JSON names to these exact strings, so renaming a field does not change the wire format. All
 * four values come from the constructor and stay public and mutable.
 */
package at.dataphone.lakernel.transfer.network.rest.ws;

import com.google.gson.annotations.SerializedName;

public class WsAuthRequest {
	
	@SerializedName("tenant")
	public String tenant;
	
	@SerializedName("username")
	public String username;
	
	@SerializedName("password")
	public String password;
	
	@SerializedName("mdeId")
	public String mdeId;

	public WsAuthRequest(final String tenant, final String username, final String password, final String mdeId) {
		this.tenant = tenant;
		this.username = username;
		this.password = password;
		this.mdeId = mdeId;
	}

}
