/*
 * Gson adapter that writes byte arrays as one Base64 JSON string and reads them back, so binary
 * data travels as text; for example, bytes {1, 2, 3} become "AQID".
 */
package at.dataphone.lakernel.transfer.network.volley;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes byte arrays as Base64 strings and reads them back.
 */
public class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {

	@Override
	public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Input must be valid Base64 text, or decode throws IllegalArgumentException.
		return Base64.decode(json.getAsString(), Base64.NO_WRAP);
	}

	@Override
	public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
	}

}
