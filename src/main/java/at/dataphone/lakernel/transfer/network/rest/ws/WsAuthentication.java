/*
 * Holds an authenticated session: token, user identity, tenant, credentials, permission, feature
 * and process lists, and validity dates. All values are set once through the constructor.
 * Afterwards only the token, language and feature list can be replaced through setters; the other
 * fields are exposed through getters only. Two list getters return an empty list when their field
 * is null, so callers need no null check for features or user processes. The permissions getter
 * has no such fallback.
 */
package at.dataphone.lakernel.transfer.network.rest.ws;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WsAuthentication {
	
	private String token;
	
	private String username;

	private String cdmUser;
	
	private String cdmPass;

	private long userId;

	private String tenant;

	private List<String> permissions;

	private String mdeId;
	
	private Date issuedAt;
	
	private Date notBefore;
	
	private Date expiration;
	
	private String lang;
	
	private List<String> features;

	private List<String> userProcesses;
	
	/**
	 * Stores the caller's list and Date references directly, without copies, so later changes by
	 * the caller show through this object.
	 */
	public WsAuthentication(final String token, final String username, final String cdmUser, final String cdmPass, final long userId, final String tenant, final List<String> permissions, final String mdeId, final Date issuedAt, final Date notBefore, final Date expiration, final String lang, final List<String> features, final List<String> userProcesses) {
		this.token = token;
		this.username = username;
		this.cdmUser = cdmUser;
		this.cdmPass = cdmPass;
		this.userId = userId;
		this.tenant = tenant;
		this.permissions = permissions;
		this.mdeId = mdeId;
		this.issuedAt = issuedAt;
		this.notBefore = notBefore;
		this.expiration = expiration;
		this.lang = lang;
		this.features = features;
		this.userProcesses = userProcesses;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUsername() {
		return username;
	}

	public long getUserId() {
		return userId;
	}

	public String getTenant() {
		return tenant;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	/**
	 * On null this returns a fresh empty list that is not stored, so anything added to it is lost
	 * and the field stays null.
	 */
	public List<String> getUserProcesses() {
		if (userProcesses == null) return new ArrayList<>();
		return userProcesses;
	}

	public String getMdeId() {
		return mdeId;
	}

	public Date getIssuedAt() {
		return issuedAt;
	}

	public Date getNotBefore() {
		return notBefore;
	}

	public Date getExpiration() {
		return expiration;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * Same null fallback as getUserProcesses: the empty list is new on each call and is not kept;
	 * use setFeatures to store a list.
	 */
	public List<String> getFeatures() {
		if (features == null) return new ArrayList<>();
		return features;
	}

	public void setFeatures(List<String> features) {
		this.features = features;
	}

	public String getCdmUser() {
		return cdmUser;
	}

	public String getCdmPass() {
		return cdmPass;
	}

	/**
	 * Prints every field except userProcesses, including token and cdmPass as plain text. Dates
	 * use Date.toString and are not quoted, unlike most string fields.
	 */
	@Override
	public String toString() {
		return "WsAuthentication{" +
				"token='" + token + '\'' +
				", username='" + username + '\'' +
				", cdmUser='" + cdmUser + '\'' +
				", cdmPass='" + cdmPass + '\'' +
				", userId='" + userId + '\'' +
				", tenant='" + tenant + '\'' +
				", permissions='" + permissions + '\'' +
				", mdeId='" + mdeId + '\'' +
				", issuedAt=" + issuedAt +
				", notBefore=" + notBefore +
				", expiration=" + expiration +
				", lang=" + lang +
				", features='" + features + '\'' +
				'}';
	}
}
