/*
 * Maps any throwable into the app's single error type, so screens deal with one kind of failure.
 * HTTP errors try the JSON error body first, I/O failures get the network text, and everything
 * else gets the generic text.
 */
package errors;

import com.drarilix.ade.R;
import com.drarilix.ade.data.api.dto.ErrorDTO;
import com.drarilix.ade.exception.AppException;
import com.google.gson.Gson;

import java.io.IOException;

import app.di.StringProvider;
import logging.Logger;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns any failure into an AppException. An API error body in the ErrorDTO shape gives its code
 * and message (code 103: the session expired); other failures get the network or unknown text.
 */
public final class AppExceptionFactory {
    private final StringProvider strings;
    private final Gson gson;
    private final Logger logger;

    public AppExceptionFactory(StringProvider strings, Gson gson, Logger logger) {
        this.strings = strings;
        this.gson = gson;
        this.logger = logger;
    }

    public AppException create(Throwable throwable) {
        if (throwable instanceof AppException) {
            // An AppException passes through unchanged and is not logged again.
            return (AppException) throwable;
        }
        // Every other failure reaches the crash reporter once, before it is mapped.
        logger.log(throwable);
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            ErrorDTO.ApiError error = null;
            try {
                ErrorDTO body = response == null || response.errorBody() == null ? null
                        : gson.fromJson(response.errorBody().charStream(), ErrorDTO.class);
                error = body != null ? body.getError() : null;
            } catch (RuntimeException ignored) {
                // An error body that is not an ErrorDTO falls back to the HTTP code below.
            }
            // Example: a body whose error carries code 7 and no message yields AppException(7, the
            // unknown_error text, its debugger, throwable).
            if (error != null) {
                String message = error.getMessage() != null ? error.getMessage() : strings.getString(R.string.unknown_error);
                return new AppException(error.getCode(), message, error.getDebugger(), throwable);
            }
            // Example: an HTTP 500 with a non-JSON body yields code 500, the generic text and the
            // exception's own message.
            return new AppException(((HttpException) throwable).code(), strings.getString(R.string.unknown_error), throwable.getMessage(), throwable);
        }
        if (throwable instanceof IOException) {
            // Code 0 marks failures that carry no server code.
            return new AppException(0, strings.getString(R.string.network_error), throwable.getMessage(), throwable);
        }
        return new AppException(0, strings.getString(R.string.unknown_error), throwable.getMessage(), throwable);
    }
}
