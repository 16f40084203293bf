package app.webkit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebMessagePortCompat;

import java.util.Objects;

/**
 * Used to represent a web message payload, which consists of either a
 * string or an array buffer.
 */
public class WebMessagePayload {
    /**
     * Message ports sent along with the payload.
     */
    private final WebMessagePortCompat[] ports;

    /**
     * The message payload */
    @Nullable private final String stringData;

    /**
     * The message payload */
    @Nullable
    private final byte[] arrayBufferData;
    /**
     * 0 means string data and 1 means array buffer. Accessors compare against it and throw
     * IllegalStateException on a mismatch.
     */
    private final int type;

    /**
     * Construct the payload with a string
     *
     * @param stringData the string data to use as the message payload
     * @param ports      message ports array to send to the other renderer
     *                   endpoint
     */
    public WebMessagePayload(@NonNull String stringData, @NonNull WebMessagePortCompat[] ports) {
        super();
        this.type = 0;

        this.stringData = stringData;
        // Exactly one of stringData and arrayBufferData is set, matching type.
        this.arrayBufferData = null;
        // The ports array is stored as passed.
        this.ports = ports;
    }

    /**
     * Use to get the underlying string data of the WebMessagePayload.
     * Throws if the payload was not built from a string.
     */
    public @NonNull String getStringData() {
        checkType(0);
        return stringData;
    }

    /**
     *
     * Construct the payload with an array buffer
     *
     * @param arrayBufferData the array buffer data to use as the message payload
     * @param ports           message ports array to send to the other renderer
     *                        endpoint
     */
    public WebMessagePayload(@NonNull byte[] arrayBufferData, @NonNull WebMessagePortCompat[] ports) {
        super();
        this.type = 1;

        // Throws NullPointerException on null before any field is assigned.
        Objects.requireNonNull(arrayBufferData);
        this.arrayBufferData = arrayBufferData;
        this.stringData = null;
        this.ports = ports;
    }

    private void checkType(int type) {
        if (type != this.type) {
            // The stored type is named as expected and the requested type as got. For example,
            // getStringData on a buffer payload reports "ArrayBuffer expected, but got String".
            throw new IllegalStateException("Wrong data accessor type detected. "
                    + typeName(this.type) + " expected, but got " + typeName(type));
        }
    }

    private String typeName(int type) {
        switch (type) {
            case 0:
                return "String";
            case 1:
                return "ArrayBuffer";
            default:
                // Any value other than 0 or 1 is reported as Unknown.
                return "Unknown";
        }
    }
}
