package com.evvirix.app.converter;

import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.exception.AppException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson JSON for @Body beans and for the BaseResponse replies. A reply with code 400 (token
 * invalid) becomes an AppException; every other code reaches the caller, which branches on it.
 */
public final class GsonConverterFactory extends Converter.Factory {

    private static final int TOKEN_INVALID_CODE = 400;
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                String json = body.string();
                // The envelope is read first, so a code 400 reply fails even when its data does
                // not fit the expected type.
                BaseResponse<?> head = gson.fromJson(json, BaseResponse.class);
                if (head != null && head.code == TOKEN_INVALID_CODE) {
                    throw AppException.createCustomAppException(head.code, head.msg);
                }
                return adapter.fromJson(json);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
    }
}
