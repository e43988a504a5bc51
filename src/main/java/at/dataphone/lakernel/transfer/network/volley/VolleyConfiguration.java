/*
 * Provides one shared Gson instance and mutable network timeout settings for the Volley request
 * classes. The Gson reads and writes dates as "yyyy-MM-dd'T'HH:mm:ss", with no zone part. It
 * routes byte[] through ByteArrayToBase64TypeAdapter. It applies the three Ws* field annotations
 * as separate rules for reading and writing.
 */
package at.dataphone.lakernel.transfer.network.volley;

import at.dataphone.lakernel.transfer.network.anotiations.WsExclude;
import at.dataphone.lakernel.transfer.network.anotiations.WsExcludeDeserialization;
import at.dataphone.lakernel.transfer.network.anotiations.WsExcludeSerialization;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VolleyConfiguration {
	
	public static final Gson gson = new GsonBuilder()
			.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
			.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter())
			.addDeserializationExclusionStrategy(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					return f.getAnnotation(WsExclude.class) != null
							|| f.getAnnotation(WsExcludeDeserialization.class) != null;
				}
				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					return false;
				}
			})
			.addSerializationExclusionStrategy(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					return f.getAnnotation(WsExclude.class) != null
							|| f.getAnnotation(WsExcludeSerialization.class) != null;
				}
				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					return false;
				}
			})
			.create();
	
	/**
	 * These are non-final statics, so any caller can change them at runtime for every later
	 * reader. The values are 30 s, 180 s and one retry.
	 */
	public static int INITIAL_TIMEOUT_MS = 30000;
	public static int TRANSFER_TIMEOUT_MS = 180000;
	public static int TRANSFER_MAX_RETRIES = 1;

}
