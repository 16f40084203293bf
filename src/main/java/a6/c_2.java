package a6;

public interface c_2 {
    /**
     * Records an impression for a content id at a nanosecond timestamp.
     */
    void e(long timestampNs, v5.c_2.b_2 impression, String contentId);

    void a();

    v5.a_2 c();
}
