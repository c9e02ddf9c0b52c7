/*
 * Builds Retrofit service proxies for a given endpoint. Each proxy gets its own OkHttp client and
 * basic logging, plus a request interceptor that adds the JSON content type and optional token and
 * X-ZUMO-APPLICATION headers. It also gets either a caller-supplied converter or a default Gson
 * converter that reads and writes Uri and reads EToolType. The header values are captured when the
 * proxy is built, so a different token needs a new proxy.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.belsania.lab4physics.common.utils.GSONUtils;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Type;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

/**
 * ServiceGenerator para el servicio de la Api Restful.
 */
public class ServiceGenerator {

	private static RestAdapter.Builder getBuilder(String endpoint) {
		return new RestAdapter.Builder()
				.setEndpoint(endpoint)
				.setLogLevel(RestAdapter.LogLevel.BASIC)
				.setClient(new OkClient(new OkHttpClient()));

	}

	public static <S> S createService(Class<S> serviceClass,
			final String endpoint) {
		// Services made this way send neither a token nor an application header.
		return createService(serviceClass, endpoint, null, null);
	}
	public static <S> S createService(Class<S> serviceClass,
			final String endpoint, final String authToken, final String zumoToken, final Converter converter) {
		RestAdapter.Builder builder = getBuilder(endpoint);
		builder.setRequestInterceptor(new RequestInterceptor() {
			@Override
			public void intercept(RequestInterceptor.RequestFacade request) {
				// Runs on every request; null header values are left out rather than sent empty.
				if (authToken != null) {
					request.addHeader("token", authToken);
				}
				request.addHeader("Content-Type", "application/json");
				if (zumoToken != null) {
					request.addHeader("X-ZUMO-APPLICATION", zumoToken);
				}
            }

		});
		RestAdapter adapter;
		// A supplied converter replaces the default one entirely, so its Gson lacks the Uri and
		// EToolType adapters unless it registers them itself.
		if (converter != null)
			adapter = builder.setConverter(converter).build();
		else
			adapter = builder
					.setConverter(new GsonConverter(
							new GsonBuilder().registerTypeAdapter(Uri.class, new UriInOut())
									.registerTypeAdapter(EToolType.class, new GSONUtils.ESubTypeDeserializerV2()).create())).build();
		return adapter.create(serviceClass);
	}
public static <S> S createService(Class<S> serviceClass,
			final String endpoint, final String authToken, final String zumoToken) {
		return createService(serviceClass, endpoint, authToken, zumoToken, null);
	}
	
	/**
	 * Writes a Uri as its string form and reads one back with Uri.parse on the JSON string.
	 */
	public static class UriInOut implements JsonSerializer<Uri>, JsonDeserializer<Uri> {

		@Override
		public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
		    return new JsonPrimitive(src.toString());
		}

		@Override
		public Uri deserialize(final JsonElement src, final Type srcType, final JsonDeserializationContext context)
				throws JsonParseException {
		        return Uri.parse(src.getAsString());
		}
	}
}
