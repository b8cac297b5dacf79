package com.torvovio.app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torvovio.app.App;
import com.torvovio.app.R;
import com.torvovio.app.utlis.SPUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the one Retrofit client: the stored token goes in the header "token", the base URL is
 * R.string.base_url, and the Observable methods get the unwrapped data of the envelope
 * {success, errCode, errMsg, data}.
 */
public class ApiRetrofit {

    private static ApiRetrofit apiRetrofit;

    private final ApiServer apiServer;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("token", SPUtils.getInstance().getString("c_user_token"))
                            .build();
                    return chain.proceed(request);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.base_url))
                .client(client)
                // As Retrofit does on Android: enqueue callbacks run on the main thread.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(new EnvelopeConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }

    /**
     * Unwraps the envelope. success false throws BaseException(errMsg, null, errCode); a null data
     * becomes "" (String, Object), an empty list or an empty bean, since RxJava refuses null. A
     * ResponseBody target is left to Retrofit's built-in converter (the raw envelope).
     */
    private static class EnvelopeConverterFactory extends Converter.Factory {

        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == ResponseBody.class) {
                return null;
            }
            return (Converter<ResponseBody, Object>) body -> convert(body, type);
        }

        private Object convert(ResponseBody body, Type type) throws IOException {
            JsonObject envelope;
            try {
                envelope = gson.fromJson(body.string(), JsonObject.class);
            } finally {
                body.close();
            }
            if (!envelope.has("success") || !envelope.get("success").getAsBoolean()) {
                throw new BaseException(getString(envelope, "errMsg"), null, getString(envelope, "errCode"));
            }
            JsonElement data = envelope.get("data");
            if (data == null || data.isJsonNull()) {
                Class<?> raw = TypeToken.get(type).getRawType();
                if (raw == String.class || raw == Object.class) {
                    return "";
                }
                data = Collection.class.isAssignableFrom(raw) ? new JsonArray() : new JsonObject();
            }
            return gson.fromJson(data, type);
        }

        private static String getString(JsonObject object, String key) {
            JsonElement element = object.get(key);
            return element == null || element.isJsonNull() ? null : element.getAsString();
        }
    }
}
